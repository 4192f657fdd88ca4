/*
 * Queued job that uploads one header saved offline, through RemoteService. Its params require
 * network, persist the job, and put every sync job in one group so they run one at a time. They
 * also keep at most one queued job per receipt number. A RemoteException with a 4xx code cancels
 * the job, and any other failure asks for a retry.
 */
package id.co.torretro.metapos.services.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import id.co.torretro.metapos.models.realm.HeaderOffline;
import id.co.torretro.metapos.rest.RemoteException;

public class SyncJob extends Job {
  private static final String TAG = SyncJob.class.getName();
  /**
   * syncJob reads ids and fields from this object and looks up the live rows by header_id.
   */
  private final HeaderOffline headerOff;

  public SyncJob(HeaderOffline headerOff) {
    super(new Params(JobPriority.MID).requireNetwork().groupBy(TAG).persist()
        .singleInstanceBy(headerOff.getReceiptNumber()));
    Log.d("canon",TAG);
    this.headerOff = headerOff;
  }

  @Override
  public void onAdded() {
      Log.d("onAdded","Executing onAdded() for comment " + headerOff.getReceiptNumber());
  }

  @Override
  public void onRun() throws Throwable {
      Log.d("onRun","Executing onRun() for header " + headerOff.getReceiptNumber());
      RemoteService.getInstance().syncJob(headerOff);
  }

  @Override
  protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
  }

  @Override
  protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount,
                                                   int maxRunCount) {
    if (throwable instanceof RemoteException) {
      RemoteException remote = (RemoteException) throwable;

      // For example, 404 or 422 cancels the job, while 500 or 503 falls through to RETRY.
      int code = remote.getResponse().code();
      if (code >= 400 && code < 500) {
          //Cancel run job of offline journal if request to API return a 4xx error code
          return RetryConstraint.CANCEL;
      }
    }
    // IOExceptions, Realm errors and all other throwables are retried.
    return RetryConstraint.RETRY;
  }
}
