/*
 * Builds the settings menu from a string array, hiding some entries by index according to role,
 * event mode and tax availability. On tablets a tap replaces the right-pane fragment in the
 * parent's child manager; on phones it starts an activity. The static titles array is filled in
 * setRecyclerView before the static getData reads it, so getData depends on that order. On tablets
 * onViewCreated clicks the first visible row after a short delay, so the right pane shows that
 * entry's content.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.EditAccountActivity;
import id.co.torretro.metapos.activity.LanguageSettingActivity;
import id.co.torretro.metapos.activity.SettingUnikasActivity;
import id.co.torretro.metapos.activity.TaxListActivity;
import id.co.torretro.metapos.activity.TaxSettingActivity;
import id.co.torretro.metapos.adapter.DividerDecoration;
import id.co.torretro.metapos.adapter.NavigationAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.NavItem;

import java.util.ArrayList;
import java.util.List;

public class SettingListFragment extends Fragment {
    SessionManagement session;
    private RecyclerView recyclerView;
    /**
     * Static, so the array is shared by all instances and outlives the fragment; getData reads it
     * without receiving it as an argument.
     */
    private static String[] titles;
    private NavigationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_itemlist, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getActivity()));

        // Must be set before setRecyclerView, because getData and the click handler both read it.
        session = CoreApplication.getInstance().getSession();
        setRecyclerView();
        return view;
    }
    

    /**
     * Creates one NavItem per title but skips some indexes. Index 0 and index 2 are always
     * skipped. Index 3 is skipped for cashier, cashier-tenant or waiter roles, when
     * eventTransaction is "central", or when the session has no tax. Example: with five titles and
     * a cashier session, only the items at index 1 and 4 are returned.
     */
    public static List<NavItem> getData(SessionManagement session) {
        List<NavItem> data = new ArrayList<>();

        for (int i = 0; i < titles.length; i++) {
            NavItem current = new NavItem();
            current.setTitle(titles[i]);
            // An empty branch means the item is skipped; the else branch keeps it.
            if(i==0||i == 2||
                    (
                            (
                                    (session.getKeyNewUserRole().equals("" + Constant.ROLE_CASHIER))||
                                            (session.getKeyNewUserRole().equals(""+ Constant.ROLE_CSHR_TENANT))||
                                            session.getKeyNewUserRole().equals("" + Constant.ROLE_WAITER)||
                                            session.getData("eventTransaction").toString().equalsIgnoreCase("central")
                            )&&i==3
                    )
                    ||!session.isHaveTax() && (i==3)

                    ){
            }else {
                data.add(current);
            }

        }


        return data;
    }

    public void setRecyclerView() {
        // Reloads the titles before every getData call, so the static array matches the current
        // resources.
        titles = getActivity().getResources().getStringArray(R.array.new_nav_settings);
        adapter = new NavigationAdapter(getActivity(), getData(session), new NavigationAdapter.OnItemClickListener() {
            @Override
            public void onClick(NavItem item, int position) {

                // Routing compares item titles with localized strings; any title that matches none
                // of unikas, tax or language falls through to the account editor.
                if(getResources().getBoolean(R.bool.isTablet)) {

                    if (item.getTitle().equalsIgnoreCase(getString(R.string.nav_setting_unikas))) {

                        Intent i = new Intent(getActivity(), SettingUnikasActivity.class);
                        startActivity(i);
                    } else if (item.getTitle().equalsIgnoreCase(getString(R.string.nav_setting_Tax_setting))) {

                            // Within SettingFragment this is the parent's child manager, where
                            // fragment_container_right lives.
                            android.support.v4.app.FragmentManager fm = getFragmentManager();
                            android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
                            if (session.isHaveTax()) {

                                if (session.getKeyNewUserRole().equals("" + Constant.ROLE_OWNER_MERCHANT)){
                                    Fragment mFragment = new TaxListFragment();

                                    ft.replace(R.id.fragment_container_right, mFragment, "tax");
                                } else {
                                    Fragment mFragment = new TaxSettingFragment();

                                    ft.replace(R.id.fragment_container_right, mFragment, "tax");
                                }

                            } else {
                                // Without tax, a blank Fragment replaces the pane so earlier
                                // content under the "tax" tag is cleared.
                                Fragment mFragment = new Fragment();
                                ft.replace(R.id.fragment_container_right, mFragment, "tax");

                            }
                            ft.commit();


                        } else if (item.getTitle().equalsIgnoreCase(getString(R.string.nav_setting_language))) {

                            android.support.v4.app.FragmentManager fm = getFragmentManager();
                            android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
                            Fragment mFragment = new LanguageSettingFragment();
                            ft.replace(R.id.fragment_container_right, mFragment, "language");

                            ft.commit();
                        } else {
                            android.support.v4.app.FragmentManager fm = getFragmentManager();
                            android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
                            Fragment mFragment = new EditAccountFragment();
                            ft.replace(R.id.fragment_container_right, mFragment, "Account");
                            ft.commit();
                        }
                    } else {

                        if (item.getTitle().equalsIgnoreCase(getString(R.string.nav_setting_unikas))) {

                            Intent i = new Intent(getActivity(), SettingUnikasActivity.class);
                            startActivity(i);
                        } else if (item.getTitle().equalsIgnoreCase(getString(R.string.nav_setting_Tax_setting))) {

                            // On phones, a session without tax makes this tap do nothing.
                            if (session.isHaveTax()) {
                                if (session.getKeyNewUserRole().equals("" + Constant.ROLE_OWNER_MERCHANT)) {

                                    Intent i = new Intent(getActivity(), TaxListActivity.class);
                                    startActivity(i);
                                } else {
                                    Intent i = new Intent(getActivity(), TaxSettingActivity.class);
                                    startActivity(i);
                                }
                            }


                        } else if (item.getTitle().equalsIgnoreCase(getString(R.string.nav_setting_language))) {

                            Intent i = new Intent(getActivity(), LanguageSettingActivity.class);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(getActivity(), EditAccountActivity.class);
                            // Request code 200 is matched in onActivityResult to show the
                            // password-changed notice.
                            startActivityForResult(i, 200);
                        }
                    }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The notice appears only when the account screen returns RESULT_OK for request 200.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {

            Tools.alert(getActivity(), getString(R.string.notice), ""+getString(R.string.successchangepass));

        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter was set in onCreateView, so the count is known here. The 100 ms delay lets
        // the RecyclerView lay out its rows, and the getActivity check skips the click if the
        // fragment has been detached by then. Clicking adapter position 0 runs the same tap
        // handler.
        if(adapter.getItemCount()>0){
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getActivity()!=null){
                        if(getResources().getBoolean(R.bool.isTablet)) {
                            RecyclerView.ViewHolder holder=recyclerView.findViewHolderForAdapterPosition(0);
                            if(holder!=null && holder.itemView!=null){
                                holder.itemView.performClick();
                            }
                        }
                    }

                }
            }, 100);

        }
    }
}
