// Stand-in for play-services-gcm (GcmNetworkManager), which no registry serves. Needed by the
// served android-priority-jobqueue (only below API 21; above it the queue uses JobScheduler).
// Keeps the scheduled tasks; it never runs them, as no Google Play services are there to do so.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GcmNetworkManager {

    private static GcmNetworkManager instance;
    private final List<Task> scheduled = new ArrayList<>();

    private GcmNetworkManager() {
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager();
        }
        return instance;
    }

    /** A task with the service and tag of one already kept replaces it. */
    public synchronized void schedule(Task task) {
        Iterator<Task> it = scheduled.iterator();
        while (it.hasNext()) {
            Task kept = it.next();
            if (kept.service == task.service && kept.tag != null && kept.tag.equals(task.tag)) {
                it.remove();
            }
        }
        scheduled.add(task);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> gcmTaskService) {
        Iterator<Task> it = scheduled.iterator();
        while (it.hasNext()) {
            if (it.next().service == gcmTaskService) {
                it.remove();
            }
        }
    }
}
