/*
 * Lifecycle callback that forces each started or resumed activity into portrait on phones or
 * sensor-driven landscape on tablets, judged by the isTablet boolean resource. It also asks Tools
 * to dismiss the keyboard on resume, pause and stop.
 */
package id.co.torretro.metapos.helper;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import id.co.torretro.metapos.R;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private int numStarted = 0;

    boolean isTablet = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Read from each activity's own resources every time rather than cached; the same
        // orientation request is repeated in onActivityResumed.
        isTablet = activity.getResources().getBoolean(R.bool.isTablet);
        // setRequestedOrientation can throw IllegalStateException. It is caught and printed, so
        // the activity still starts, keeping its current orientation.
        try{
            if( !isTablet) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else{
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Tools.dismissKeyboard(activity);
        isTablet = activity.getResources().getBoolean(R.bool.isTablet);
        try{
            if( !isTablet) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else{
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Called on pause and again on stop, so the keyboard is asked to close as the activity
        // leaves the foreground.
        Tools.dismissKeyboard(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Tools.dismissKeyboard(activity);
        numStarted--;
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}
}
