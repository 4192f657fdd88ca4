/*
 * Google Play Services scheduler service that the job queue uses to reach the shared JobManager.
 * JobManagerFactory registers it only below Lollipop, and only when Play Services is available.
 */
package id.co.torretro.metapos.services.jobs;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

public class GcmJobService extends GcmJobSchedulerService {

    @NonNull
    @Override
    protected JobManager getJobManager() {
        return JobManagerFactory.getJobManager();
    }
}
