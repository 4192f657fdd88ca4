// Stand-in for the PAX IPPI / Neptune SDK (com.pax.utils.log), a vendor SDK no registry serves.
package com.pax.utils;

import android.util.Log;

public class log {

    public static void e(Throwable throwable) {
        Log.e("pax", String.valueOf(throwable.getMessage()), throwable);
    }
}
