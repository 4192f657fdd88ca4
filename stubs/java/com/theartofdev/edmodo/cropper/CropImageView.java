// Stand-in for com.theartofdev.edmodo:android-image-cropper (CropImageView), which no registry
// serves. The project uses only its Guidelines choice, passed on to the crop screen.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When the crop guidelines are shown. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
