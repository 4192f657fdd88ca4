// Stand-in for play-services-gcm (TaskParams), which no registry serves. Needed by the served
// android-priority-jobqueue.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {

    private final Bundle extras;

    public TaskParams(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
