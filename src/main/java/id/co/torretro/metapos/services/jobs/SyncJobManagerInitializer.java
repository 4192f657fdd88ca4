/*
 * Creates the shared JobManager early, so the scheduler services can fetch it later without a
 * Context.
 */
package id.co.torretro.metapos.services.jobs;

import android.content.Context;

public class SyncJobManagerInitializer {
    public void initialize(Context context) {
        // init sync
        JobManagerFactory.getJobManager(context);
    }
}
