/*
 * Holds a promotion list with a search over promo name and id that ignores case. pluOri is the
 * full set that searches read. plu is the caller's list, which publishResults() clears and refills
 * with the matches. updateDataOri() replaces only the full set, so plu changes at the next filter
 * pass.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.NewPromoModel;

import java.util.ArrayList;
import java.util.List;

public class AdvancePromoAdapter extends RecyclerView.Adapter<AdvancePromoAdapter.ViewHolder> implements Filterable {
    /**
     * The same object the caller passed in, so filtering changes the caller's list as well.
     */
    private List<NewPromoModel> plu;
    private List<NewPromoModel> pluOri;
    Filter filter;
    Context mContext;
    boolean isTablet = false;
    private final AdvancePromoAdapter.OnItemClickListener listener;

    public AdvancePromoAdapter(Context context, List<NewPromoModel> plus, AdvancePromoAdapter.OnItemClickListener listener) {
        this.plu = plus;
        // A copy, so filtering plu never shrinks the set that later searches start from.
        pluOri = new ArrayList<>(plu);
        this.listener = listener;
        filter = new AdvancePromoAdapter.PluFilter();
        mContext = context;
        isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new AdvancePromoAdapter.PluFilter();

        return filter;
    }

    /**
     * Replaces only the search source. The displayed list plu is rebuilt from it the next time the
     * filter runs.
     */
    public void updateDataOri(List<NewPromoModel> promo) {
        pluOri.clear();
        pluOri.addAll(promo);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }


    }

    public interface OnItemClickListener {
        void onClick(NewPromoModel data, int position);
        void onClickMore(NewPromoModel data, View v, int position);
    }

    private class PluFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Lower-casing the query here, and each field below, makes matching ignore case.
            String filterString = constraint.toString().toLowerCase();

            // An empty query copies the whole set back, so every promotion is listed again.
            if(filterString == null || filterString.length() == 0) {
                ArrayList<NewPromoModel> list = new ArrayList<NewPromoModel>(pluOri);
                results.values = list;
                results.count = list.size();
                return results;
            } else {
                ArrayList<NewPromoModel> list = new ArrayList<NewPromoModel>(pluOri);
                ArrayList<NewPromoModel> newlist = new ArrayList<>();

                for(NewPromoModel v : list) {
                    String promoName = v.getPromo_name().toLowerCase();
                    // The id is turned into text so a query can match part of it, e.g. query "12"
                    // matches promo id 3120.
                    String promoId = String.valueOf(v.getPromo_id()).toLowerCase();
                    if( promoName.contains(filterString) || promoId.contains(filterString) ) {
                        newlist.add(v);
                    }
                }
                results.values = newlist;
                results.count = newlist.size();

                return results;
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering finishes. The caller's list receives
            // the matches, then every observer is told the whole data set changed.
            plu.clear();
            plu.addAll((ArrayList<NewPromoModel>)results.values);
            notifyDataSetChanged();

        }
    }


}
