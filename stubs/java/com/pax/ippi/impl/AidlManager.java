// Stand-in for the PAX IPPI / Neptune SDK (AidlManager), a vendor SDK no registry serves. In the SDK
// it holds the error the device service reported for the last call; the stand-in service reports
// none, so checkExceptions() never throws.
package com.pax.ippi.impl;

import com.pax.ipp.service.aidl.Exceptions;

public class AidlManager {

    private static final AidlManager instance = new AidlManager();

    private AidlManager() {
    }

    public static AidlManager getInstance() {
        return instance;
    }

    public void checkExceptions() throws Exceptions {
    }
}
