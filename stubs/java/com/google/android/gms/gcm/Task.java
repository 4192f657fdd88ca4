// Stand-in for play-services-gcm (Task), which no registry serves. Needed by the served
// android-priority-jobqueue.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {

    final Class<?> service;
    final String tag;
    final Bundle extras;

    Task(Class<?> service, String tag, Bundle extras) {
        this.service = service;
        this.tag = tag;
        this.extras = extras;
    }
}
