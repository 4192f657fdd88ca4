// Stand-in for Epson's ePOS2 SDK (Epos2Exception), a vendor SDK no registry serves.
package com.epson.epos2;

public class Epos2Exception extends Exception {

    public static final int ERR_ILLEGAL = 5;
    public static final int ERR_PROCESSING = 6;

    private final int errorStatus;

    public Epos2Exception(int errorStatus) {
        super("Epos2 error " + errorStatus);
        this.errorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return errorStatus;
    }
}
