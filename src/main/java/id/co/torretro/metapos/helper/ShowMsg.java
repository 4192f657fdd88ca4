package id.co.torretro.metapos.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.epson.epos2.Epos2Exception;

/**
 * Reports printer errors to the user as a toast. Safe to call from a worker thread: the toast is
 * shown on the main thread.
 */
public class ShowMsg {

    /** "method: error", where error is the Epson error status or the exception's message. */
    public static void showException(Exception e, String method, Context context) {
        String error;
        if (e instanceof Epos2Exception) {
            error = "error " + ((Epos2Exception) e).getErrorStatus();
        } else {
            error = e.toString();
        }
        showMsg(method + ": " + error, context);
    }

    public static void showMsg(final String msg, final Context context) {
        showMsg(msg, context, Toast.LENGTH_LONG);
    }

    public static void showMsg(final String msg, final Context context, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration).show();
            }
        });
    }
}
