/*
 * Fills the signed-in user's name, code and phone from the session when the view is created.
 * Tapping save opens EditAccountActivity for a result, and only RESULT_OK for request 200 shows
 * the password-changed notice. The views are bound in onCreateView and unbound in onDestroyView
 * through the stored Unbinder.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.EditAccountActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;

import java.util.HashMap;

/**
 * Account pane of the tablet settings screen: who is signed in, and a button to
 * EditAccountActivity, which changes the password (the same screen the phone settings open).
 */
public class EditAccountFragment extends Fragment {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.imgProfile) ImageButton imgProfile;
    @BindView(R.id.txtName) TextView txtName;
    @BindView(R.id.txtUserCode) TextView txtUserCode;
    @BindView(R.id.editCashierPhone) EditText editCashierPhone;
    @BindView(R.id.editOldPassword) EditText editOldPassword;
    @BindView(R.id.editPassword) EditText editPassword;
    @BindView(R.id.editConfirmPass) EditText editConfirm;
    @BindView(R.id.btnSave) Button btnSave;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.progressSubmit) ProgressBar progressSubmit;

    /**
     * Kept from onCreateView so that onDestroyView can drop the view references once the view is
     * gone.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_account, container, false);
        unbinder = ButterKnife.bind(this, view);

        toolbar.setTitle(R.string.editprofiletitle);

        // Read once per view creation, so changes to the session made later show only after the
        // view is rebuilt.
        SessionManagement session = CoreApplication.getInstance().getSession();
        HashMap<String, String> activeUser = session.getUserDetails();
        txtName.setText(activeUser.get("NewFullName"));
        // Plain string concatenation writes a missing code as "(null)".
        txtUserCode.setText("(" + activeUser.get("NewUserCode") + ")");
        // The phone number comes from getUser(), a different map from getUserDetails() above.
        editCashierPhone.setText(session.getUser().get("NewPhone"));

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 200 as in the settings list; RESULT_OK means the password changed.
                startActivityForResult(new Intent(getActivity(), EditAccountActivity.class), 200);
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling or any other result code shows nothing.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Tools.alert(getActivity(), getString(R.string.notice), getString(R.string.successchangepass));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time would throw IllegalStateException, so this must run only once
        // for each bind.
        unbinder.unbind();
    }
}
