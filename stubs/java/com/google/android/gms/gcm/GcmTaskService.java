// Stand-in for play-services-gcm (GcmTaskService), which no registry serves. Needed by the served
// android-priority-jobqueue, whose GcmJobSchedulerService extends it.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public GcmTaskService() {
    }

    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
