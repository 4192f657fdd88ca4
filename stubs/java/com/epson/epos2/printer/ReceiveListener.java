// Stand-in for Epson's ePOS2 SDK (ReceiveListener), a vendor SDK no registry serves.
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printerObj, int code, PrinterStatusInfo status, String printJobId);
}
