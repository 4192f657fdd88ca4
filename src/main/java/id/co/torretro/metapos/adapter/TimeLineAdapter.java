/*
 * Binds timeline entries to rows whose layout depends on orientation and on whether line padding
 * is wanted. The view type is each position's place in the timeline as computed by TimelineView,
 * and the holder uses it to set up its line. The context and inflater are captured when a holder
 * is created and reused during binding to load marker drawables. Each row's marker follows its
 * status, its date is hidden when empty, and tapping the message shows it in a toast.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.vipulasri.timelineview.TimelineView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.VectorDrawableUtils;
import id.co.torretro.metapos.models.timeline.Orientation;
import id.co.torretro.metapos.models.timeline.TimeLineModel;
import id.co.torretro.metapos.models.timeline.TimelineStatus;

import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<TimeLineModel> mFeedList;
    private Orientation mOrientation;
    private boolean mWithLinePadding;

    public TimeLineAdapter(List<TimeLineModel> feedList, Orientation orientation, boolean withLinePadding) {
        mFeedList = feedList;
        mOrientation = orientation;
        mWithLinePadding = withLinePadding;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both the position and the item count, so adding or removing items
        // can change the type of the first and last rows.
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because the constructor takes no context; RecyclerView always creates a
        // holder before binding one, so mContext is set by the time it is read during binding.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;

        if (mOrientation == Orientation.HORIZONTAL){
            view = mLayoutInflater.inflate
                    (mWithLinePadding?R.layout.item_timeline_horizontal_line_padding: R.layout.item_timeline_horizontal,parent,false);
        }else {
            view = mLayoutInflater.inflate
                    (mWithLinePadding?R.layout.item_timeline_line_padding: R.layout.item_timeline,parent,false);
        }

        return new TimeLineViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {

        TimeLineModel timeLineModel = mFeedList.get(position);
        // INACTIVE gets a grey-tinted inactive marker, ACTIVE a primary-tinted active marker, and
        // any other status the plain marker with the primary colour.
        if(timeLineModel.getStatus() == TimelineStatus.INACTIVE) {

            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker_inactive, android.R.color.darker_gray));
        } else if(timeLineModel.getStatus() == TimelineStatus.ACTIVE) {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker_active, R.color.colorPrimary));
        } else {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(mContext, R.drawable.ic_marker),ContextCompat.getColor(mContext,R.color.colorPrimary));
        }

        // getDate() must be non-null; an empty date hides the date view instead of leaving a blank
        // gap.
        if (!timeLineModel.getDate().isEmpty()){
            holder.mDate.setVisibility(View.VISIBLE);
            holder.mDate.setText(timeLineModel.getDate());
        }
        else {
            holder.mDate.setVisibility(View.GONE);
        }

        holder.mMessage.setText(timeLineModel.getMessage());


        final String msg = timeLineModel.getMessage();
        holder.mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(holder.itemView.getContext(), "Test Click: "+msg, Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null feed list counts as zero items.
        return (mFeedList!=null? mFeedList.size():0);
    }
}
