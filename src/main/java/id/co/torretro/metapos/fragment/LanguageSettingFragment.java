/*
 * Lets the user switch the app language between Indonesian and English. The current setting is
 * read from the session to pre-check a radio button. Tapping either button stores the new locale
 * through LocaleManager and restarts BottomActivity on a fresh task, so every screen is rebuilt in
 * that language. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.LocaleManager;
import id.co.torretro.metapos.helper.SessionManagement;

public class LanguageSettingFragment extends Fragment {
    SessionManagement session;
    private Unbinder unbinder;
    @BindView(R.id.radioLanguage)
    RadioGroup radioLanguageGroup;
    @BindView(R.id.indonesian)
    RadioButton rbIndonesian;
    @BindView(R.id.english)
    RadioButton rbEnglish;
    RadioButton radioLanguageButton;

    boolean tabletSize = false;

    public LanguageSettingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_language_setting, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        session = CoreApplication.getInstance().getSession();
        // A stored value other than "en" or "in" leaves both buttons unchecked.
        if (session.getKeyLanguageSetting().equalsIgnoreCase("en")) {
            rbEnglish.setChecked(true);
        } else if(session.getKeyLanguageSetting().equalsIgnoreCase("in")) {
            rbIndonesian.setChecked(true);
        }

        rbIndonesian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check states are set by hand in each listener so that exactly one button stays
                // checked.
                rbIndonesian.setChecked(true);
                rbEnglish.setChecked(false);
                int id = rbIndonesian.getId();

                String string = null;

                // id is always rbIndonesian's own id here, so this branch yields "in".
                if (id == R.id.indonesian){
                    string = "in";
                }else{
                    string = "en";
                }
                LocaleManager.setNewLocale(getContext(), string);
                Intent goMain = new Intent(getContext(), BottomActivity.class);
                // CLEAR_TASK together with NEW_TASK drops every existing activity, so no screen
                // keeps the old locale.
                goMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goMain);
            }
        });

        rbEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbIndonesian.setChecked(false);
                rbEnglish.setChecked(true);
                int id = rbEnglish.getId();

                String string = null;

                // rbEnglish's id never equals R.id.indonesian, so the code becomes "en".
                if (id == R.id.indonesian){
                    string = "in";
                }else{
                    string = "en";
                }
                LocaleManager.setNewLocale(getContext(), string);
                Intent goMain = new Intent(getContext(), BottomActivity.class);
                goMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goMain);
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Nulls the bound views; it must run only once per bind, because a second unbind throws.
        unbinder.unbind();
    }
}
