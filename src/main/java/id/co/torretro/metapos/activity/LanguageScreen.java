/*
 * Lets the user choose Indonesian or English. Both handlers store the chosen locale through
 * LocaleManager, recreate the screen, mark the session as initialised, then pick the next screen
 * from the session state. With an empty last-update value, a logged-in user goes to
 * InitDataActivity; otherwise a logged-in user goes to BottomActivity after logUser. A user who is
 * not logged in always goes to StoreInfoActivity. The screen then finishes, and a toast names the
 * chosen button.
 */
package id.co.torretro.metapos.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.LocaleManager;

public class LanguageScreen extends BaseActivity {

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnIndonesian)
    public void clickIndonesian(Button button) {
        String locale = "in";
        // Applied to the application context so the choice outlives this activity.
        LocaleManager.setNewLocale(getApplicationContext(), locale);
        recreate();
        session.setInit();
        Intent intent;
        // An empty last-update string selects InitDataActivity for logged-in users; any other
        // value selects BottomActivity.
        if (session.getLastUpdate().equals("")) {
            if (session.isLoggedIn()) {
                intent = new Intent(this, InitDataActivity.class);
            } else {
                intent = new Intent(this, StoreInfoActivity.class);
            }
        } else {
            if (!session.isLoggedIn()) {
                intent = new Intent(this, StoreInfoActivity.class);
            } else {
                intent = new Intent(this, BottomActivity.class);
                CoreApplication.getInstance().logUser();
            }
        }
        // Finishing right after starting the next screen keeps this one off the back stack.
        startActivity(intent);
        finish();
        // The toast uses the application context because this activity is already finishing; its
        // text is the settingchange string followed by the button label.
        Toast.makeText(getApplicationContext(), getString(R.string.settingchange) + button.getText().toString(), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btnEnglish)
    public void clickEnglish(Button button) {
        String locale = "en";
        LocaleManager.setNewLocale(getApplicationContext(), locale);
        recreate();
        session.setInit();
        Intent intent;
        if (session.getLastUpdate().equals("")) {
            if (session.isLoggedIn()) {
                intent = new Intent(this, InitDataActivity.class);
            } else {
                intent = new Intent(this, StoreInfoActivity.class);
            }
        } else {
            if (!session.isLoggedIn()) {
                intent = new Intent(this, StoreInfoActivity.class);
            } else {
                intent = new Intent(this, BottomActivity.class);
                CoreApplication.getInstance().logUser();
            }
        }
        startActivity(intent);
        finish();
        Toast.makeText(getApplicationContext(), getString(R.string.settingchange) + button.getText().toString(), Toast.LENGTH_SHORT).show();
    }
}
