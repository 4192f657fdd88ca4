// Stand-in for Epson's ePOS2 SDK (Discovery), a vendor SDK no registry serves.
// Searches no network: start() finds the one stand-in printer and reports it to the listener on
// the main thread, unless stop() comes first. The stand-in printer answers at "TCP:127.0.0.1".
package com.epson.epos2.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;

public class Discovery {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_PRINTER = 1;
    public static final int FILTER_NAME = 0;

    static final String STAND_IN_NAME = "TM-T82 (stand-in)";
    static final String STAND_IN_TARGET = "TCP:127.0.0.1";

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static DiscoveryListener running;

    public static synchronized void start(Context context, FilterOption filter, final DiscoveryListener listener) throws Epos2Exception {
        running = listener;
        if (filter.getDeviceType() != TYPE_ALL && filter.getDeviceType() != TYPE_PRINTER) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (Discovery.class) {
                    if (running != listener) {
                        return;
                    }
                }
                listener.onDiscovery(new DeviceInfo(STAND_IN_NAME, STAND_IN_TARGET));
            }
        });
    }

    public static synchronized void stop() throws Epos2Exception {
        running = null;
    }
}
