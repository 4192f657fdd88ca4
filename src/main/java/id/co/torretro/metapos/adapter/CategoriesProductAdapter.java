/*
 * Shows product categories as cards with a name, a parent name and a two-letter initial, and
 * filters them by a search string. Two lists take part. plu is the list on screen, the very list
 * the caller passed in; pluOri is a private copy that filtering reads from. PluFilter builds the
 * matching rows from pluOri off the main thread. publishResults then empties and refills plu in
 * place and redraws, so the caller's list changes with each filter. When the caller changes its
 * data it must hand the full set to updateDataOri, or later filters will work on the old copy.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.CategoriesProductModel;

import java.util.ArrayList;
import java.util.List;

public class CategoriesProductAdapter extends RecyclerView.Adapter<CategoriesProductAdapter.ViewHolder> implements Filterable{

    private List<CategoriesProductModel> plu;
    /**
     * Holds the full unfiltered set. Every filter starts from it, so it must not be replaced by a
     * filtered result.
     */
    private List<CategoriesProductModel> pluOri;
    private final CategoriesProductAdapter.OnItemClickListener listener;
    boolean isTablet = false;
    Context mContext;
    SessionManagement session;


    Filter filter;


    @Override
    public Filter getFilter() {
        if(filter == null) {
            filter = new PluFilter();
        }
        return filter;
    }

    /**
     * Returns the displayed list itself, so after a filter it holds only the matching rows.
     */
    public List<CategoriesProductModel> getData() {
        return plu;
    }

    public CategoriesProductAdapter(Context context, List<CategoriesProductModel> plu, OnItemClickListener listener) {
        this.plu = plu;
        this.listener = listener;

        // A separate copy is needed because publishResults clears plu. Filtering from that same
        // list would lose the rows that did not match.
        this.pluOri = new ArrayList<>(plu);

        filter = new PluFilter();

        this.mContext = context;
        session = new SessionManagement(mContext);
        isTablet = mContext.getResources().getBoolean(R.bool.isTablet);

    }

    public interface OnItemClickListener {
        void onClick(CategoriesProductModel name);
        void onDelete(CategoriesProductModel name);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView title, titleParent, txtInitial;
        ImageButton delete;
        CardView cardRow;
        View viewLeft;


        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtCategoryName);
            titleParent = (TextView) view.findViewById(R.id.txtCategoryParent);
            txtInitial = (TextView) view.findViewById(R.id.txtInitial);
            delete = (ImageButton) view.findViewById(R.id.btnDelete);
            cardRow = (CardView) view.findViewById(R.id.cardRow);
            viewLeft = (View) view.findViewById(R.id.viewLeft);

        }

        public void click(final CategoriesProductModel dataModel,
                          final CategoriesProductAdapter.OnItemClickListener listener) {

            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(dataModel);
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDelete(dataModel);
                }
            });
        }

    }



    @Override
    public CategoriesProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_new, parent, false);

        return new CategoriesProductAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoriesProductAdapter.ViewHolder holder, int position) {

        // Rows are read through getData, that is from the filtered list, so positions refer to
        // what is on screen.
        CategoriesProductModel dataModel = getData().get(position);
        holder.click(dataModel, listener);

        String categoryName = dataModel.getCategory_name();

        // Name, parent name and initials are set only for a non-null name. The initial keeps at
        // most two characters, so "Snacks" shows "Sn".
        if(categoryName != null) {

            holder.title.setText(categoryName);
            holder.titleParent.setText(dataModel.getParent_category_name());

            holder.txtInitial.setText(categoryName.length() > 2 ? categoryName.substring(0, 2) : categoryName);

            if(isTablet){
                holder.viewLeft.setVisibility(View.GONE);
            }

        }

        // Delete is hidden only when an event is active and tenant management is locked; either
        // condition alone does not hide it here.
        if (session.getKeyEventId() != 0 && session.getKeyTenantManage() == Constant.TENANT_LOCK) {
            holder.delete.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return plu.size();
    }

    /**
     * Replaces the source copy without touching the displayed list, so the screen changes only
     * when a filter runs again.
     */
    public void updateDataOri(List<CategoriesProductModel> list){
        this.pluOri.clear();
        this.pluOri.addAll(list);
    }

    private class PluFilter extends Filter {


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // Both the query and the candidates are lowercased, which makes the match
            // case-insensitive.
            String searchStr = constraint.toString().toLowerCase();

            // An empty query restores all rows from the source copy.
            if(searchStr == null || searchStr.length() == 0){

                // A new list is handed back, so in this branch the results do not alias pluOri
                // itself.
                ArrayList<CategoriesProductModel> tempList = new ArrayList<CategoriesProductModel>(pluOri);
                results.values = tempList;
                results.count = tempList.size();

            }
            else{
                // The loop walks a copy taken at the start, so the list being iterated stays fixed
                // once the copy is made.
                ArrayList<CategoriesProductModel> tempList = new ArrayList<CategoriesProductModel>(pluOri);
                ArrayList<CategoriesProductModel> filterList = new ArrayList<CategoriesProductModel>();

                int i;
                CategoriesProductModel dataNames;
                int count = tempList.size();


                for(i=0; i < count; i++){
                    dataNames = tempList.get(i);


                    // Matching is a case-insensitive substring test on the name or the id: the
                    // query "12" matches ids 120 and 512. A row with a null name matches on its id
                    // only.
                    String categoryName = dataNames.getCategory_name();
                    String searchName = categoryName == null ? "" : categoryName.toLowerCase();

                    String searchId = String.valueOf(dataNames.getCategory_id()).toLowerCase();


                    if(searchName.contains(searchStr) || searchId.contains(searchStr)){
                        filterList.add(dataNames);
                    }

                }
                results.values = filterList;
                results.count = filterList.size();



            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread. plu is cleared and refilled in place rather than
            // reassigned, which keeps the caller's list and getData in step with the screen;
            // notifyDataSetChanged then redraws every row.
            plu.clear();
            plu.addAll((ArrayList<CategoriesProductModel>) filterResults.values);
            notifyDataSetChanged();
        }
    }
}
