// Stand-in for the PAX IPPI / Neptune SDK (the terminal printer behind IPrinter), a vendor SDK no
// registry serves. Prints on no paper: start() appends the job's text, with each picture written
// as an [image WxH] mark, to a log a run can read with getPrinted(). The indent only moves where
// the ink would go, so the log leaves it out.
package com.pax.ippi.impl;

import com.pax.ipp.service.aidl.dal.printer.Pic;
import com.pax.ippi.dal.interfaces.IPrinter;

public class PrinterStandIn implements IPrinter {

    private static final StringBuilder printed = new StringBuilder();
    private final StringBuilder job = new StringBuilder();

    PrinterStandIn() {
    }

    /** The text of every job printed so far. */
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

    @Override
    public synchronized void init() {
        job.setLength(0);
    }

    @Override
    public synchronized int start() {
        synchronized (printed) {
            printed.append(job);
        }
        job.setLength(0);
        return 0;
    }

    @Override
    public void leftIndent(short indent) {
    }

    @Override
    public synchronized void printStr(String str, String charset) {
        job.append(str);
    }

    @Override
    public synchronized void printBitmap(Pic pic) {
        job.append("[image ").append(pic.getBitmap().getWidth()).append('x')
                .append(pic.getBitmap().getHeight()).append("]\n");
    }
}
