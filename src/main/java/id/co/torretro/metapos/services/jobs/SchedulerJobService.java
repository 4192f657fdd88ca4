/*
 * Framework JobScheduler service that the job queue uses on Lollipop and later to reach the shared
 * JobManager. It gets null if getJobManager(Context) has not run yet.
 */
package id.co.torretro.metapos.services.jobs;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

public class SchedulerJobService extends FrameworkJobSchedulerService {

    @NonNull
    @Override
    protected JobManager getJobManager() {
        return JobManagerFactory.getJobManager();
    }
}
