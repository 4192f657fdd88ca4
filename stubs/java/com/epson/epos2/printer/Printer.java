// Stand-in for Epson's ePOS2 SDK (Printer), a vendor SDK no registry serves.
// Talks to no device: connect() accepts any target. The add* calls build a job; sendData() appends
// the job's text, with commands written as [..] marks, to a log a run can read with getPrinted(),
// then reports success (code 0, printer online) to the receive listener on the main thread.
// As in the SDK, the job stays in the buffer until clearCommandBuffer().
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;

public class Printer {

    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_UNSPECIFIED = -1;
    public static final int PARAM_DEFAULT = -2;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int CUT_FEED = 1;
    public static final int DRAWER_2PIN = 0;
    public static final int PAPER_OK = 0;
    public static final int PAPER_NEAR_END = 1;
    public static final int NO_ERR = 0;
    public static final int BATTERY_LEVEL_1 = 1;
    /** onPtrReceive code for a job printed without error. */
    public static final int CODE_SUCCESS = 0;

    private static final StringBuilder printed = new StringBuilder();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final StringBuilder commands = new StringBuilder();
    private ReceiveListener receiveListener;
    private boolean connected;

    public Printer(int series, int lang, Context context) throws Epos2Exception {
    }

    /** The text of every job sent so far. */
    public static String getPrinted() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    public static void clearPrinted() {
        synchronized (printed) {
            printed.setLength(0);
        }
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        receiveListener = listener;
    }

    public synchronized void connect(String target, int timeout) throws Epos2Exception {
        if (target == null || target.isEmpty()) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        connected = true;
    }

    public synchronized void disconnect() throws Epos2Exception {
        connected = false;
    }

    public synchronized void beginTransaction() throws Epos2Exception {
        checkConnected();
    }

    public synchronized void endTransaction() throws Epos2Exception {
        checkConnected();
    }

    public synchronized void clearCommandBuffer() {
        commands.setLength(0);
    }

    public synchronized PrinterStatusInfo getStatus() {
        return new PrinterStatusInfo(connected);
    }

    public void sendData(int timeout) throws Epos2Exception {
        final PrinterStatusInfo status;
        synchronized (this) {
            checkConnected();
            synchronized (printed) {
                printed.append(commands);
            }
            status = new PrinterStatusInfo(true);
        }
        final ReceiveListener listener = receiveListener;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPtrReceive(Printer.this, CODE_SUCCESS, status, "");
                }
            });
        }
    }

    public synchronized void addText(String data) throws Epos2Exception {
        commands.append(data);
    }

    public synchronized void addTextAlign(int align) throws Epos2Exception {
        commands.append(align == ALIGN_CENTER ? "[center]" : "[left]");
    }

    public synchronized void addFeedLine(int line) throws Epos2Exception {
        for (int i = 0; i < line; i++) {
            commands.append('\n');
        }
    }

    public synchronized void addCut(int type) throws Epos2Exception {
        commands.append("[cut]\n");
    }

    public synchronized void addPulse(int drawer, int time) throws Epos2Exception {
        commands.append("[drawer]\n");
    }

    public synchronized void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode,
                                      int halftone, double brightness, int compress) throws Epos2Exception {
        commands.append("[image ").append(width).append('x').append(height).append("]\n");
    }

    private void checkConnected() throws Epos2Exception {
        if (!connected) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
    }
}
