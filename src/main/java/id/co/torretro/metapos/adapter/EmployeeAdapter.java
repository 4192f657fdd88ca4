/*
 * Shows employees as a filterable RecyclerView list, where each row has a two-letter initial, user
 * code, name, an optional store label and a profile photo. The adapter keeps two lists. plu is the
 * caller's list that is displayed, and pluOri is a private snapshot that every filter pass
 * searches. PluFilter builds the matching subset off the UI thread, then publishResults refills
 * plu in place and notifies the view. Session flags decide whether a photo load also invalidates
 * Picasso's cache entry for that URL.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.EmployeeModel;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.ViewHolder> implements Filterable {

    /**
     * The caller's list, displayed directly; publishResults clears and refills it in place, so any
     * outside reference to it sees the filtered contents.
     */
    private List<EmployeeModel> plu;
    /**
     * Full snapshot copied at construction; filtering always starts from it, so it stays unchanged
     * until updateDataOri replaces it.
     */
    private List<EmployeeModel> pluOri;
    private final OnItemClickListener listener;
    Filter f;
    Context mContext;

    private SessionManagement session;
    boolean isTablet = false;

    public interface OnItemClickListener {
        void onClick(EmployeeModel item, int pos);
        void onClickMore(EmployeeModel item, View v, int pos);
    }

    /**
     * Compared with Constant.ROLE_SPV_TENANT on each bind to decide whether the store label and
     * store icon are shown.
     */
    int mode = 0;

    public EmployeeAdapter(Context context, List<EmployeeModel> PluModels, OnItemClickListener listener, int mode) {
        this.plu = PluModels;
        this.pluOri = new ArrayList<EmployeeModel>(PluModels);
        this.listener = listener;
        this.f = new PluFilter();
        this.mContext = context;
        this.mode = mode;
        // The session's after-login flag and updated-picture key drive the cache invalidation
        // choices in onBindViewHolder.
        session = CoreApplication.getInstance().getSession();
        isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
    }

    public List<EmployeeModel> getData(){return plu;}

    @Override
    public Filter getFilter() {
        // f is already set by the constructor; this only rebuilds a filter if the field was
        // cleared.
        if (f == null) {
            f = new PluFilter();
        }
        return f;
    }

    @Override
    public EmployeeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newcashier, parent, false);
        return new EmployeeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EmployeeModel data = plu.get(position);

        holder.click(data, listener, position);
        // Takes the first two characters of the user name, or the whole name when it has two or
        // fewer, e.g. "abcd" gives "ab" and "x" gives "x".
        holder.txtInitial.setText(data.getUser_name().length() > 2 ? data.getUser_name().substring(0, 2) : data.getUser_name());
        // Hidden up front and shown again at the end of the bind only when a profile image URL is
        // present.
        holder.imgItem.setVisibility(View.GONE);

        holder.cashiercode.setText(data.getUser_code());
        holder.cashiername.setText(data.getUser_name());

        // A null or empty store name draws the label red; any real name draws it grey.
        if(data.getStore_name()==null || (data.getStore_name()!=null && data.getStore_name().equals("")))
            holder.storename.setTextColor(ContextCompat.getColor(mContext, R.color.material_red_400));
        else
            holder.storename.setTextColor(ContextCompat.getColor(mContext, R.color.material_grey_700));

        // Only this role shows the store label, falling back to the notassigned string for a null
        // or empty name; other roles hide both the label and its icon.
        if(mode == Constant.ROLE_SPV_TENANT) {
            String sName = (data.getStore_name()!=null && (data.getStore_name()==null || !data.getStore_name().equals(""))) ? data.getStore_name() :
                    mContext.getString(R.string.notassigned);
            holder.storename.setText(sName);
        } else {
            holder.storename.setVisibility(View.GONE);
            holder.ivStore.setVisibility(View.GONE);
        }

        // A non-null, non-empty image URL hides the default image and loads the photo; otherwise
        // the default image is shown and the photo view hidden.
        if(data.getProfileImage()!=null && (data.getProfileImage()==null || !data.getProfileImage().isEmpty())){
            holder.imgDefault.setVisibility(View.GONE);

            // Right after login, every bound row loads bypassing both Picasso caches and
            // invalidates its URL. The flag is cleared when the last position binds, so later
            // binds fall to the other branch.
            if(session.getKeyAfterLogin()){
                // setting Image
                Picasso.with(mContext)
                        .load(data.getProfileImage())
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .placeholder(R.drawable.ic_people)
                        .into(holder.imgItem);

                Picasso.with(mContext).invalidate(data.getProfileImage());

                if(position == getItemCount()-1)
                    session.setKeyAfterLogin(false);
            } else {
                // The row whose user name equals the stored updated-picture key gets the same
                // reload and invalidation, then the key is reset to "" so this happens once.
                if (data.getUser_name().equals(session.getKeyUpdatedProfilePicture())) {
                    // setting Image
                    Picasso.with(mContext)
                            .load(data.getProfileImage())
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .placeholder(R.drawable.ic_people)
                            .into(holder.imgItem);

                    Picasso.with(mContext).invalidate(data.getProfileImage());

                    session.setKeyUpdatedProfilePicture("");
                } else {
                    // Other rows still skip both caches but do not invalidate the URL.
                    Picasso.with(mContext)
                            .load(data.getProfileImage())
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .placeholder(R.drawable.ic_people)
                            .into(holder.imgItem);
                }
            }

            holder.imgItem.setVisibility(View.VISIBLE);
        } else {
            holder.imgDefault.setVisibility(View.VISIBLE);
            holder.imgItem.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return plu.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView cashiername, cashiercode, storename, txtInitial;
        CircleImageView imgItem;
        ImageView ivStore, imgDefault;
        CardView cardRow;
        LinearLayout llEmployee;

        public ViewHolder(View itemView) {
            super(itemView);
            cashiername = (TextView) itemView.findViewById(R.id.txtCashierName);
            storename = (TextView) itemView.findViewById(R.id.txtStoreName);
            cashiercode = (TextView) itemView.findViewById(R.id.txtUserCode);
            llEmployee = (LinearLayout) itemView.findViewById(R.id.llItem);
            imgItem = (CircleImageView) itemView.findViewById(R.id.imgItem);
            ivStore = (ImageView) itemView.findViewById(R.id.iv_store);
            imgDefault = (ImageView) itemView.findViewById(R.id.imgItemDefault);
            txtInitial = (TextView) itemView.findViewById(R.id.txtInitial);
        }

        /**
         * Rebinding on every bind keeps the captured item and position current for recycled
         * holders; taps go to listener.onClick through the row's llEmployee layout.
         */
        public void click(final EmployeeModel dataModel, final OnItemClickListener listener, final int pos) {
            llEmployee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel, pos);
                }
            });
        }
    }

    private class PluFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // The query is lowercased once and each name is lowercased below, so matching is a
            // case-insensitive substring test.
            String query = constraint.toString().toLowerCase();
            if (query != null && query.length() != 0) {
                // performFiltering runs on a worker thread, so it reads a copy of pluOri instead
                // of the displayed list.
                List<EmployeeModel> tempList = new ArrayList<EmployeeModel>(pluOri);
                List<EmployeeModel> filterItem = new ArrayList<EmployeeModel>();

                int count = tempList.size();
                for (int i = 0; i < count; i++) {
                    EmployeeModel data = tempList.get(i);

                    // getUser_name must be non-null here, since it is lowercased without a check.
                    String user_name = data.getUser_name().toLowerCase();
                    // A null store name is matched against the not-assigned label instead. Like
                    // real store names, the label is lowercased.
                    String store_name = data.getStore_name() == null ? mContext.getString(R.string.notassigned).toLowerCase() : data.getStore_name().toLowerCase();
                    // A row matches on either field, e.g. query "ma" keeps a user "Mark" or a
                    // store "Main hall". A null store name matches through the notassigned text,
                    // but an empty one never matches on store, because the query is non-empty.
                    if (user_name.contains(query) || store_name.contains(query)) {
                        filterItem.add(data);
                    }
                }

                results.values = filterItem;
                results.count = filterItem.size();
            } else {
                // An empty query returns the whole snapshot, which undoes any earlier filtering.
                List<EmployeeModel> tempList = new ArrayList<EmployeeModel>(pluOri);
                results.values = tempList;
                results.count = tempList.size();
            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; clearing and refilling instead of reassigning keeps the
            // caller's list in step with the rows on screen.
            plu.clear();
            plu.addAll((List<EmployeeModel>) results.values);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the snapshot is replaced; plu is untouched and nothing is notified, so the rows change
     * on the next filter pass.
     */
    public void  updateDataOri(List<EmployeeModel> models){
        pluOri = new ArrayList<EmployeeModel>(models);
    }
}
