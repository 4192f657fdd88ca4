/*
 * Shows a store's payment application progress as a list of steps. onCreateView takes storeId from
 * the arguments, finds the store's StorePaymentSetting in Realm for its status, and loads the
 * timeline records for that payment id sorted by status. setDataListItems turns these into
 * TimeLineModel rows that TimeLineAdapter displays. Each row's date is the matching record's
 * modified date, or empty, and its state comes from comparing the setting's status with that
 * step's number. The Realm opened here stays open while the results are in use and is closed in
 * onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.TimeLineAdapter;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.StorePaymentSetting;
import id.co.torretro.metapos.models.realm.StorePaymentTimeline;
import id.co.torretro.metapos.models.timeline.Orientation;
import id.co.torretro.metapos.models.timeline.TimeLineModel;
import id.co.torretro.metapos.models.timeline.TimelineStatus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TimelineFragment extends Fragment {

    private RecyclerView mRecyclerView;


    private TimeLineAdapter mTimeLineAdapter;
    private List<TimeLineModel> mDataList = new ArrayList<>();
    private Orientation mOrientation;
    private boolean mWithLinePadding;

    Realm realm;
    RealmResults<StorePaymentTimeline> timelines;
    /**
     * Stays 0 when no payment setting exists for the store.
     */
    int status = 0;

    public static final String EXTRA_ORIENTATION = "EXTRA_ORIENTATION";
    public static final String EXTRA_WITH_LINE_PADDING = "EXTRA_WITH_LINE_PADDING";

    Bundle bundle;
    int storeId = 0;

    public TimelineFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.content_timeline, container, false);
        bundle = getArguments();
        realm = Realm.getDefaultInstance();
        // The fragment must be created with arguments; a missing "storeId" key reads as 0.
        storeId = bundle.getInt("storeId");

        StorePaymentSetting paymentSetting = realm.where(StorePaymentSetting.class)
                .equalTo("storeId", storeId).findFirst();

        // Without a payment setting, status stays 0 and timelines stays null, so setDataListItems
        // builds its fallback rows.
        if (paymentSetting != null) {
            status = paymentSetting.getStatus();

            timelines = realm.where(StorePaymentTimeline.class)
                    .equalTo("paymentId", paymentSetting.getPaymentId())
                    .equalTo("storeId", storeId)
                    .sort("status").findAll();
        }

        final Intent intent = new Intent();
        intent.putExtra(EXTRA_ORIENTATION, Orientation.VERTICAL);
        intent.putExtra(EXTRA_WITH_LINE_PADDING, false);
        // Orientation is fixed to vertical here, so getLinearLayoutManager returns a vertical
        // manager.
        mOrientation = Orientation.VERTICAL;
        mWithLinePadding = false;
        mRecyclerView = layoutView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(getLinearLayoutManager());
        mRecyclerView.setHasFixedSize(true);
        initView();

        return layoutView;
    }

    private LinearLayoutManager getLinearLayoutManager() {
        // Only HORIZONTAL gives a horizontal layout; any other value, including null, gives a
        // vertical one.
        if (mOrientation == Orientation.HORIZONTAL) {
            return new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        }
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    private void initView() {
        // The list is filled before the adapter is built, and the adapter receives this same list
        // instance.
        setDataListItems();
        mTimeLineAdapter = new TimeLineAdapter(mDataList, mOrientation, mWithLinePadding);
        mRecyclerView.setAdapter(mTimeLineAdapter);
    }

    private void setDataListItems(){
        // The list is cleared first, so calling this again rebuilds the rows instead of appending
        // to them.
        mDataList.clear();
        if (timelines != null) {
            // Each step is looked up within the results already filtered by payment and store,
            // matching the step's Constant status.
            StorePaymentTimeline approveTimeline = timelines.where().equalTo("status", Constant.PENGAJUAN).findFirst();
            // The first step is active when status is 1; any other status, including 0, marks it
            // completed.
            mDataList.add(new TimeLineModel(getString(R.string.timeline_pengajuan),
                    approveTimeline != null ? approveTimeline.getModifiedDate() : "",
                    status == 1 ? TimelineStatus.ACTIVE : TimelineStatus.COMPLETED));

            // With status 3, the verification step is completed; with 0 or 1 it is inactive; with
            // 2 it is active.
            StorePaymentTimeline verifTimeline = timelines.where().equalTo("status", Constant.VERIFIKASI).findFirst();
            mDataList.add(new TimeLineModel(getString(R.string.timeline_verifikasi),
                    verifTimeline != null ? verifTimeline.getModifiedDate() : "",
                    status == 2 ? TimelineStatus.ACTIVE : status < 2 ? TimelineStatus.INACTIVE: TimelineStatus.COMPLETED));

            StorePaymentTimeline doneTimeline = timelines.where().equalTo("status", Constant.SELESAI).findFirst();
            // When a rejected record exists, its row replaces the done row, so only one of the two
            // is ever shown.
            StorePaymentTimeline rejectTimeline = timelines.where().equalTo("status", Constant.REJECTED).findFirst();
            if (rejectTimeline == null) {// tampil status done
                mDataList.add(new TimeLineModel(getString(R.string.timeline_done),
                        doneTimeline != null ? doneTimeline.getModifiedDate() : "",
                        status == 3 ? TimelineStatus.ACTIVE : status < 3 ? TimelineStatus.INACTIVE : TimelineStatus.COMPLETED));
            }

            if (rejectTimeline != null) {// tampil status reject
                mDataList.add(new TimeLineModel(getString(R.string.timeline_reject),
                        rejectTimeline != null ? rejectTimeline.getModifiedDate() : "",
                        status == 4 ? TimelineStatus.ACTIVE : status < 4 ? TimelineStatus.INACTIVE : TimelineStatus.COMPLETED));
            }

            // The cancel row appears only when a cancelled record exists; status 5 makes it
            // active.
            StorePaymentTimeline cancelTimeline = timelines.where().equalTo("status", Constant.CANCELLED).findFirst();
            if (cancelTimeline != null) {
                mDataList.add(new TimeLineModel(getString(R.string.timeline_cancel),
                        cancelTimeline.getModifiedDate(),
                        status == 5 ? TimelineStatus.ACTIVE : status < 5 ? TimelineStatus.INACTIVE : TimelineStatus.COMPLETED));
            }
        } else {
            // With no records, three rows with empty dates are shown. The last one uses the done
            // label but is compared against 5: status 0 gives completed, then inactive, then
            // inactive.
            mDataList.add(new TimeLineModel(getString(R.string.timeline_pengajuan), "",
                    status == 1 ? TimelineStatus.ACTIVE : TimelineStatus.COMPLETED));
            mDataList.add(new TimeLineModel(getString(R.string.timeline_verifikasi), "",
                    status == 2 ? TimelineStatus.ACTIVE : status < 2 ? TimelineStatus.INACTIVE: TimelineStatus.COMPLETED));
            mDataList.add(new TimeLineModel(getString(R.string.timeline_done), "",
                    status == 5 ? TimelineStatus.ACTIVE : status < 5 ? TimelineStatus.INACTIVE : TimelineStatus.COMPLETED));
        }
    }

    @Override
    public void onDestroyView() {
        // After this close, the RealmResults held in timelines can no longer be read.
        realm.close();

        super.onDestroyView();
    }
}
