// Stand-in for the Rongta Bluetooth printer SDK's HsBluetoothPrintDriver (a vendor jar no registry
// serves). It talks to no device: connect(device) succeeds at once for any device and reports
// state 17 (connected) through the Handler (a null device is ignored). A write while not connected
// is dropped; the first such write after a connect/stop reports state 16 (no connection), once. Every byte written while connected, ESC/POS commands included, is
// kept, so a run can read the receipt with getPrinted().
package com.mocoo.hang.rtprinter.driver;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class HsBluetoothPrintDriver {

    /** getState() values. */
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTED = 3;

    /** The "state" values in the Handler message data. */
    private static final int REPORT_NO_CONNECTION = 16;
    private static final int REPORT_CONNECTED = 17;

    private static final Charset TEXT = Charset.forName("UTF-8");
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static final HsBluetoothPrintDriver instance = new HsBluetoothPrintDriver();

    private Handler handler;
    private int state = STATE_NONE;
    private boolean noConnectionReported;

    private HsBluetoothPrintDriver() {
    }

    public static HsBluetoothPrintDriver getInstance() {
        return instance;
    }

    /** Everything written so far, as text (command bytes included). */
    public static String getPrinted() {
        synchronized (printed) {
            return new String(printed.toByteArray(), TEXT);
        }
    }

    /** Everything written so far, byte for byte. */
    public static byte[] getPrintedBytes() {
        synchronized (printed) {
            return printed.toByteArray();
        }
    }

    public static void clearPrinted() {
        synchronized (printed) {
            printed.reset();
        }
    }

    public synchronized void setHandler(Handler handler) {
        this.handler = handler;
    }

    public synchronized int getState() {
        return state;
    }

    /** Waits for a connection (stand-in: only moves from none to listening). */
    public synchronized void start() {
        if (state != STATE_CONNECTED) {
            state = STATE_LISTEN;
        }
    }

    public synchronized void connect(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        state = STATE_CONNECTED;
        noConnectionReported = false;
        report(REPORT_CONNECTED);
    }

    public synchronized void stop() {
        state = STATE_NONE;
        noConnectionReported = false;
    }

    public synchronized boolean IsNoConnection() {
        return state != STATE_CONNECTED;
    }

    public void BT_Write(String text) {
        write(text.getBytes(TEXT));
    }

    public void BT_Write(byte[] data) {
        write(data);
    }

    public void printByteData(byte[] data) {
        write(data);
    }

    /** ESC @: resets the printer. */
    public void Begin() {
        write(new byte[]{0x1B, 0x40});
    }

    public void LF() {
        write(new byte[]{0x0A});
    }

    public void CR() {
        write(new byte[]{0x0D});
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public void SetAlignMode(byte mode) {
        write(new byte[]{0x1B, 0x61, mode});
    }

    /** ESC E n. */
    public void SetBold(byte bold) {
        write(new byte[]{0x1B, 0x45, bold});
    }

    /** GS ! n: character width and height. */
    public void SetFontEnlarge(byte size) {
        write(new byte[]{0x1D, 0x21, size});
    }

    /** ESC - n. */
    public void SetUnderline(byte underline) {
        write(new byte[]{0x1B, 0x2D, underline});
    }

    private void write(byte[] data) {
        synchronized (this) {
            if (state != STATE_CONNECTED) {
                if (!noConnectionReported) {
                    noConnectionReported = true;
                    report(REPORT_NO_CONNECTION);
                }
                return;
            }
        }
        if (data == null) {
            return;
        }
        synchronized (printed) {
            printed.write(data, 0, data.length);
        }
    }

    /** Sends a message whose data holds int "state", as the driver's callers expect. */
    private void report(int reportedState) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("state", reportedState);
        message.setData(data);
        handler.sendMessage(message);
    }
}
