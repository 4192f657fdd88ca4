/*
 * Builds and keeps one JobManager for the whole process. The Context overload creates it on the
 * first call, and the no-argument overload returns whatever already exists, which is null before
 * that first call. Both accessors are synchronized on the class, so the manager is created only
 * once. The configuration picks a system scheduler service based on the platform level and sends
 * the library's log output to Timber.
 */
package id.co.torretro.metapos.services.jobs;

import android.content.Context;
import android.os.Build;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import timber.log.Timber;

public class JobManagerFactory {

    private static JobManager jobManager;

    /**
     * The scheduler services have no Context, so they call this overload. It returns null until
     * getJobManager(Context) has run, so SyncJobManagerInitializer must run first.
     */
    public synchronized static JobManager getJobManager() {
        return jobManager;
    }

    public synchronized static JobManager getJobManager(Context context) {
        if (jobManager == null) {
            jobManager = configureJobManager(context);
        }
        return jobManager;
    }

    private static JobManager configureJobManager(Context context) {
        Configuration.Builder builder = new Configuration.Builder(context)
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .consumerKeepAlive(120)//wait 2 minute
                .customLogger(customLogger);
        // Lollipop and later use the framework JobScheduler through SchedulerJobService. Older
        // devices use GcmJobService, but only when Play Services reports SUCCESS; otherwise no
        // scheduler is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(context,
                    SchedulerJobService.class), false);
        }  else if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            builder.scheduler(GcmJobSchedulerService.createSchedulerFor(context,
                    GcmJobService.class), false);
        }
        return new JobManager(builder.build());
    }


    /**
     * Formats the text with String.format before passing it to Timber, so the text must be a valid
     * format string for the args given.
     */
    private static CustomLogger customLogger = new CustomLogger() {
        @Override
        public boolean isDebugEnabled() {
            // Always returns true, so every debug message from the library reaches Timber.
            return true;
        }

        @Override
        public void d(String text, Object... args) {
            Timber.d(String.format(text, args));
        }

        @Override
        public void e(Throwable t, String text, Object... args) {
            Timber.e(t, String.format(text, args));
        }

        @Override
        public void e(String text, Object... args) {
            Timber.e(String.format(text, args));
        }

        // Verbose messages are dropped.
        @Override
        public void v(String text, Object... args) {
        }
    };
}
