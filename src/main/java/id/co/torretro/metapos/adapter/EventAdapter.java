/*
 * Binds Realm Event records to list rows. Each row shows the organizer, the start–end period, the
 * title, the description, a banner, calendar icons for the start and end dates, and store counts.
 * One ImageGenerator is configured in the constructor and draws both date icons for every row. The
 * banner loads in two steps: first the bundled placeholder, then, in its success callback, the
 * event's logo URL. A tap passes the bound Event to the listener.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kd.dynamic.calendar.generator.ImageGenerator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Event;

import io.realm.RealmResults;

import java.util.Calendar;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Live Realm results; item count and items are read straight from it on each call.
     */
    private RealmResults<Event> events;
    private EventAdapter.OnClickListener listener;

    ImageGenerator mImageGenerator;

    public interface OnClickListener {
        void onClick(Event item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtValid, txtEventTitle, txtDesc,txtEventOrganizer,txtStatus,txtAllStore;
        public ImageView imgBanner;
        public ImageView imgEO,imgEnd;

        public MyViewHolder(View view) {
            super(view);
            txtValid        = (TextView) view.findViewById(R.id.txtEventPeriod);
            txtEventTitle   = (TextView) view.findViewById(R.id.txtEventTitle);
            txtDesc         = (TextView) view.findViewById(R.id.txtEventDesc);
            imgBanner       = (ImageView) view.findViewById(R.id.imgBanner);
            txtEventOrganizer = (TextView)view.findViewById(R.id.txtEventOrganizer);
            txtStatus       = (TextView)view.findViewById(R.id.txtStatus);
            txtAllStore     = (TextView)view.findViewById(R.id.txtAllStore);
            imgEO           = (ImageView)view.findViewById(R.id.imgStart);
            imgEnd          = (ImageView)view.findViewById(R.id.imgEnd);
        }

        public void click(final Event eventModel, final EventAdapter.OnClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(eventModel);
                }
            });
        }
    }


    public EventAdapter(Context mContext, RealmResults<Event> events, EventAdapter.OnClickListener listener) {
        this.events = events;
        this.listener = listener;
        this.mContext = mContext;
        // Configured once and reused by every bind, so every date icon shares these sizes,
        // positions and colors.
        mImageGenerator = new ImageGenerator(mContext);
        mImageGenerator.setIconSize(50, 50); //Icon width and height
        mImageGenerator.setDateSize(30); //Size of date text
        mImageGenerator.setMonthSize(10); //Size of month text
        mImageGenerator.setDatePosition(42); //Position of date text
        mImageGenerator.setMonthPosition(14); //Position of the month text
        mImageGenerator.setDateColor(Color.parseColor("#3c6eaf")); //Color of the date text
        mImageGenerator.setMonthColor(Color.WHITE); //Color of the month text
    }

    @Override
    public EventAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_list_row, parent, false);

        return new EventAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EventAdapter.MyViewHolder holder, int position) {
        final Event event = events.get(position);
        holder.txtEventOrganizer.setText(event.getPic_name());

        // Each date string is parsed by Tools.getDateFromString and formatted with
        // Tools.formatDate; the period text joins the two with " - ".
        String originalTimeStart = Tools.formatDate(mContext, Tools.getDateFromString(event.getStart_date()));
        String originalTimeEnd = Tools.formatDate(mContext, Tools.getDateFromString(event.getEnd_date()));

        holder.txtValid.setText(originalTimeStart+" - "+originalTimeEnd);
        holder.txtDesc.setText(event.getDescription());
        holder.txtEventTitle.setText(event.getEvent_name());

        // The placeholder is loaded and resized to 300x200 first. Only after it succeeds is the
        // logo requested, with the placeholder drawable kept in view until the logo replaces it.
        Picasso.with(mContext).load(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .resize(300,200)
                .into(holder.imgBanner, new Callback() {
                    @Override
                    public void onSuccess() {

                        // isValid guards against the Realm record being deleted between the bind
                        // and this callback; a null or empty logo URL leaves the placeholder in
                        // place.
                        if(event.isValid() && event.getUrlLogo()!=null && !event.getUrlLogo().isEmpty()){
                            Picasso.with(mContext)
                                    .load(event.getUrlLogo())
                                    .resize(300,200)
                                    .placeholder(holder.imgBanner.getDrawable())
                                    .into(holder.imgBanner);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });

        // One Calendar is reused. generateDateImage returns a bitmap at the call, so the start
        // icon is drawn before the calendar is moved to the end date.
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(Tools.getDateFromString(event.getStart_date()));
        holder.imgEO.setImageBitmap(mImageGenerator.generateDateImage(calendar, R.drawable.empty_calendar));

        calendar.setTime(Tools.getDateFromString(event.getEnd_date()));
        holder.imgEnd.setImageBitmap(mImageGenerator.generateDateImage(calendar, R.drawable.empty_calendar));

        // The count is shown only when positive. INVISIBLE rather than GONE keeps its space, so
        // rows with and without a count keep the same layout.
        if(event.getCount_store_event()>0) {
            // Concatenating with "" turns the int into text; TextView.setText(int) would treat the
            // number as a resource id instead.
            holder.txtStatus.setText(""+event.getCount_store_event());
            holder.txtStatus.setVisibility(View.VISIBLE);
        }else{
            holder.txtStatus.setVisibility(View.INVISIBLE);
        }

        holder.txtAllStore.setText(""+event.getCount_store_event_all());
        // Rebound on every bind so a recycled holder reports its current event.
        holder.click(event, listener);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }
}
