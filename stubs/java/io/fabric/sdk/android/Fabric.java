// Stand-in for Fabric, which no registry serves. Starts nothing and reports nowhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static final Fabric instance = new Fabric();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return instance;
    }
}
