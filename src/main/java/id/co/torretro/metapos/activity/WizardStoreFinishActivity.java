/*
 * Final screen of the store setup wizard, which moves on either after a 1.5 second delay or when
 * the user taps the screen. If the session's wizard status is "withStatus", it finishes, opens
 * BottomActivity and clears the status; otherwise it opens WizardIntroActivity at step 2. Back
 * goes straight to BottomActivity in the "withStatus" case and otherwise asks for confirmation
 * first, marking the tutorial as done. Tapping, going back or confirming removes the pending
 * delayed callback, so the timer cannot start a second screen.
 */
package id.co.torretro.metapos.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;

public class WizardStoreFinishActivity extends BaseActivity {

    @BindView(R.id.wizardDefault) LinearLayout wizardDefault;

    @BindView(R.id.llbg) LinearLayout llbg;

    boolean tabletSize = false;

    /**
     * Created with the activity on the main thread, so posted callbacks run on the main looper.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme and the no-title feature have to be set before super.onCreate and
        // setContentView, or they do not apply to the window.
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        if(!tabletSize) {
            setTheme(R.style.AppTheme);
        }else{
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);

        int width = 0, height = 0;
        if (tabletSize)
        {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Tablets get a window at 60% of width and 95% of height, for example 1920x1200
            // becomes 1152x1140.
            width = (int) (dm.widthPixels * 0.6);
            height = (int) (dm.heightPixels * 0.95);
        }

        setContentView(R.layout.activity_wizard_store_finish);
        ButterKnife.bind(this);

        if (tabletSize)
        {
            getWindow().setLayout(width, height);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            setFinishOnTouchOutside(false);
        }

        // Moves on by itself after 1500 ms unless a tap or back press removes this callback first.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run() {
                if (session.getKeyWizardStatus().equals("withStatus"))
                {
                    finish();
                    Intent intent = new Intent(WizardStoreFinishActivity.this, BottomActivity.class);
                    startActivity(intent);
                    // Clearing the status after leaving means the next visit takes the intro path.
                    session.setKeyWizardStatus("");
                }
                else
                {
                    // This branch does not finish the activity, so it stays below the intro
                    // screen.
                    Intent intent = new Intent(WizardStoreFinishActivity.this, WizardIntroActivity.class);
                    intent.putExtra("stepNumber", 2);
                    startActivity(intent);
                }
            }
        }, 1500);

        wizardDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the pending delayed move so the tap does not also trigger it and open
                // the next screen twice.
                handler.removeCallbacksAndMessages(null);
                if (session.getKeyWizardStatus().equals("withStatus"))
                {
                    finish();
                    Intent intent = new Intent(WizardStoreFinishActivity.this, BottomActivity.class);
                    startActivity(intent);
                    session.setKeyWizardStatus("");
                }
                else
                {
                    Intent intent = new Intent(WizardStoreFinishActivity.this, WizardIntroActivity.class);
                    intent.putExtra("stepNumber", 2);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        if (session.getKeyWizardStatus().equals("withStatus"))
        {
            handler.removeCallbacksAndMessages(null);
            session.setKeyWizardStatus("");
            finish();
            Intent intent = new Intent(WizardStoreFinishActivity.this, BottomActivity.class);
            startActivity(intent);
        }
        else
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setTitle(getString(R.string.confirmation));
            builder.setMessage(getString(R.string.finishwizard));
            // Not cancelable, so only the two buttons can close the dialog.
            builder.setCancelable(false);

            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    handler.removeCallbacksAndMessages(null);
                    dialogInterface.cancel();
                    finish();
                    // Confirming marks the tutorial as done before leaving for BottomActivity.
                    session.setKeyTutorial(true);

                    Intent intent = new Intent(WizardStoreFinishActivity.this, BottomActivity.class);
                    startActivity(intent);
                }
            });

            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.rounded_white));
            // Keeps the dialog from being shown for a window that is already going away.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }
}
