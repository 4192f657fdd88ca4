// Stand-in for the PAX IPPI / Neptune SDK (Pic), a vendor SDK no registry serves.
package com.pax.ipp.service.aidl.dal.printer;

import android.graphics.Bitmap;

/** A picture for IPrinter.printBitmap. */
public class Pic {

    private final Bitmap bitmap;

    public Pic(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
