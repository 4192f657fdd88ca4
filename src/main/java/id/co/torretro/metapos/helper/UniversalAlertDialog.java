/*
 * Builds a title-less dialog from universal_alert_dialog and fills its message and icon. Then it
 * takes one of two paths chosen by type. In the yes/no path, the dialog can only be closed through
 * the buttons, and closing it is left to the callbacks. In every other path, the buttons are
 * hidden and a main-thread timer closes the dialog. Either the timer or a cancel then reports
 * onTimeUp.
 */
package id.co.torretro.metapos.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.torretro.metapos.R;

/**
 * The app's message dialog: an icon and a message. Constant.YESNO_TYPE adds Yes and No buttons
 * whose handlers get the dialog to dismiss. Constant.DURATION_TYPE shows no buttons and closes
 * itself after DURATION_MILLIS (or when cancelled with Back), then calls onTimeUp.
 */
public class UniversalAlertDialog {

    public interface onResponse {
        void onYesClick(Dialog dialog);

        void onNoClick(Dialog dialog);

        void onTimeUp();
    }

    /**
     * Time in milliseconds before a dialog with no buttons closes itself.
     */
    public static final long DURATION_MILLIS = 2000;

    private final String message;
    private final int icon;
    private final int type;
    private final Activity activity;
    private final onResponse response;

    public UniversalAlertDialog(String message, int icon, int type, Activity activity, onResponse response) {
        this.message = message;
        this.icon = icon;
        this.type = type;
        this.activity = activity;
        this.response = response;
    }

    public void showDialog() {
        // Nothing is shown and no callback of any kind runs when the activity is already
        // finishing.
        if (activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.universal_alert_dialog);

        ((TextView) dialog.findViewById(R.id.tvCaptionDialog)).setText(message);
        ((ImageView) dialog.findViewById(R.id.custom_dialog_imageView)).setImageResource(icon);
        Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);

        if (type == Constant.YESNO_TYPE) {
            // Back and outside taps cannot close it, so onYesClick or onNoClick must dismiss the
            // dialog they receive.
            dialog.setCancelable(false);
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    response.onYesClick(dialog);
                }
            });
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    response.onNoClick(dialog);
                }
            });
            dialog.show();
            // This path starts no timer, so onTimeUp is never called for a yes/no dialog.
            return;
        }

        // Any type other than YESNO_TYPE takes this timed path.
        btnYes.setVisibility(View.GONE);
        btnNo.setVisibility(View.GONE);
        // Bound to the main looper so the timer's dismiss and onTimeUp run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable timeUp = new Runnable() {
            @Override
            public void run() {
                // The dialog may already be gone, or the activity may be closing; dismissing then
                // is skipped, but onTimeUp still follows.
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                response.onTimeUp();
            }
        };
        // dismiss() in the timer does not fire this listener, since only a cancel does, so the two
        // paths never both report.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Back ends the wait early; onTimeUp still runs exactly once.
                handler.removeCallbacks(timeUp);
                response.onTimeUp();
            }
        });
        dialog.show();
        // The timer starts only after show, so the full wait counts from when the dialog appears.
        handler.postDelayed(timeUp, DURATION_MILLIS);
    }
}
