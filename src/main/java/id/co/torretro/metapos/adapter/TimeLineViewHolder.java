/*
 * Holds one timeline row's date, message and marker views, filled by ButterKnife, and sets up the
 * marker's line from the view type given by the adapter. Tapping the marker shows a toast with the
 * message text current at tap time.
 */
package id.co.torretro.metapos.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;

import id.co.torretro.metapos.R;

public class TimeLineViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_timeline_date)
    TextView mDate;
    @BindView(R.id.text_timeline_title)
    TextView mMessage;
    @BindView(R.id.time_marker)
    TimelineView mTimelineView;


    public TimeLineViewHolder(View itemView, int viewType) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // ButterKnife.bind must run first, because mTimelineView is null until the binding fills
        // it.
        mTimelineView.initLine(viewType);

        mTimelineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(itemView.getContext(), "Test Click: "+mMessage.getText().toString(), Toast.LENGTH_LONG).show();
            }
        });;

    }
}
