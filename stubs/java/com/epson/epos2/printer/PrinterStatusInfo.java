// Stand-in for Epson's ePOS2 SDK (PrinterStatusInfo), a vendor SDK no registry serves.
// The stand-in printer never has paper, cover or cutter trouble and has no battery.
package com.epson.epos2.printer;

public class PrinterStatusInfo {

    private final int connection;

    PrinterStatusInfo(boolean connected) {
        connection = connected ? Printer.TRUE : Printer.FALSE;
    }

    public int getConnection() {
        return connection;
    }

    public int getOnline() {
        return connection;
    }

    public int getCoverOpen() {
        return Printer.FALSE;
    }

    public int getPaper() {
        return Printer.PAPER_OK;
    }

    public int getPaperFeed() {
        return Printer.FALSE;
    }

    public int getPanelSwitch() {
        return Printer.FALSE;
    }

    public int getErrorStatus() {
        return Printer.NO_ERR;
    }

    public int getAutoRecoverError() {
        return Printer.PARAM_UNSPECIFIED;
    }

    public int getBatteryLevel() {
        return Printer.PARAM_UNSPECIFIED;
    }
}
