// Stand-in for the PAX IPPI / Neptune SDK (IPrinter), a vendor SDK no registry serves.
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.printer.Pic;

/** The terminal's printer: init() starts a job, the print calls add to it, start() prints it. */
public interface IPrinter {

    void init() throws Exceptions;

    /** Prints the job; returns the printer status, 0 when fine. */
    int start() throws Exceptions;

    void leftIndent(short indent) throws Exceptions;

    void printStr(String str, String charset) throws Exceptions;

    void printBitmap(Pic pic) throws Exceptions;
}
