/*
 * Shows one inbox message's title, date and body in three text views bound by ButterKnife. Callers
 * push the content in through updateView once the view exists. The bindings are made in
 * onCreateView and released in onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.Inbox;

import io.realm.Realm;
import io.realm.RealmResults;

public class InboxDetailFragment extends Fragment{

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtMessage)
    TextView txtMessage;

    private Realm realm;
    private RealmResults<Inbox> inboxResult;


    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_inbox_detail, container, false);

        unbinder = ButterKnife.bind(this,view);

        return view;
    }

    /**
     * Needs the bound views: calling it before onCreateView or after onDestroyView finds the
     * fields null.
     */
    public void updateView(String title, String date, String message){
        txtTitle.setText(title);
        txtDate.setText(date);
        txtMessage.setText(message);

    }


    @Override
    public void onDestroyView() {
        // Clears the bound view fields before the superclass tears the view down.
        unbinder.unbind();
        super.onDestroyView();

    }




}
