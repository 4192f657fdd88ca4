/*
 * Shows a vertical list of two account settings, change password and language, and opens the
 * screen for the tapped one. onCreate builds the list, and onCreateView hands it to
 * NewSettingListAdapter with this fragment as the click listener. onDetailClick picks the activity
 * by the item's title resource. The password screen is started for a result, so onActivityResult
 * can show a success notice.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.EditAccountActivity;
import id.co.torretro.metapos.activity.LanguageSettingActivity;
import id.co.torretro.metapos.adapter.NewSettingListAdapter;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.NewSettingListModel;

import java.util.ArrayList;
import java.util.List;

public class NewSettingListFragment extends Fragment implements NewSettingListAdapter.AccountInterface {
    View view;
    @BindView(R.id.rvSettingList)
    RecyclerView recyclerView;
    private List<NewSettingListModel> newSettingListModels;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_setting_list, container, false);
        ButterKnife.bind(this, view);

        // Relies on onCreate having filled newSettingListModels, which the fragment lifecycle runs
        // before onCreateView.
        NewSettingListAdapter adapter = new NewSettingListAdapter(getContext(), newSettingListModels, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each entry is a title string resource and an icon; the title id doubles as the key
        // onDetailClick switches on.
        newSettingListModels = new ArrayList<>();
        newSettingListModels.add(new NewSettingListModel(R.string.nav_setting_Change_Password, R.drawable.ic_change_pass));
        newSettingListModels.add(new NewSettingListModel(R.string.nav_setting_language, R.drawable.ic_change_lang));
    }

    @Override
    public void onDetailClick(NewSettingListModel newSetting) {
        Toast toast;
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // Switching on the title resource id ties each entry to its screen. A title other than the
        // two added in onCreate falls to the default toast.
        switch (newSetting.getTitle()) {
            case R.string.nav_setting_Change_Password:
                Intent intent = new Intent(getActivity(), EditAccountActivity.class);
                // Request code 200 must match the check in onActivityResult, or the success notice
                // never appears.
                startActivityForResult(intent, 200);
                return;
            case R.string.nav_setting_language:
                startActivity(new Intent(getActivity(), LanguageSettingActivity.class));
                return;
            default:
               toast =  Toast.makeText(getActivity(), "On Progress", Toast.LENGTH_SHORT);
               toast.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the request-200 screen shows the password-changed alert; a cancel or
        // any other code shows nothing.
        if(requestCode == 200 && resultCode == Activity.RESULT_OK){
            Tools.alert(getActivity(), getString(R.string.notice), "" + getString(R.string.successchangepass));
        }
    }
}
