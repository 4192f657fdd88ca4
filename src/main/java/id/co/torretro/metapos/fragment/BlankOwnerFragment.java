/*
 * Shows a placeholder screen with its own toolbar as the action bar, then replaces the description
 * text only when the stored new-user role equals the waiter role constant; every other role keeps
 * the text from the layout.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;

public class BlankOwnerFragment extends Fragment {
    @BindView(R.id.tvDesc) TextView tvDesc;

    String role="";
    SessionManagement session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blank_owner, container, false);
        ButterKnife.bind(this, view);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("");

        session = CoreApplication.getInstance().getSession();

        // The stored role is handled as a string, so the check below turns the constant into text
        // by concatenating it with an empty string.
        role = session.getData("NewUserRole").toString();

        if (role.equals(""+ Constant.ROLE_WAITER)) {
            tvDesc.setText(getString(R.string.bownerf_waiter_desc));
        }

        return view;
    }
}
