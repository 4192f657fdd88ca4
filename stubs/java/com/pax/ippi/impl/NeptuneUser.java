// Stand-in for the PAX IPPI / Neptune SDK (NeptuneUser), a vendor SDK no registry serves. It hands
// out the stand-in device service, whose printer keeps what it prints (see PrinterStandIn).
package com.pax.ippi.impl;

import android.content.Context;

public class NeptuneUser {

    private static NeptuneUser instance;
    private static Context applicationContext;
    private final Neptune service = new Neptune();

    private NeptuneUser() {
    }

    public static synchronized NeptuneUser getInstance(Context context) {
        if (instance == null) {
            applicationContext = context.getApplicationContext();
            instance = new NeptuneUser();
        }
        return instance;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** The device service. */
    public Neptune getService() {
        return service;
    }
}
