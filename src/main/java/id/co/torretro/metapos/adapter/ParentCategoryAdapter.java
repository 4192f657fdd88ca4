/*
 * Shows parent categories as a searchable list and reports the tapped category's name and id. The
 * constructor copies the incoming list as the unfiltered source; the filter matches against that
 * copy and writes the result back into the displayed list, which is the caller's own list object.
 * Taps go to the supplied listener and, on phones, also to the hosting CategoryDetailActivity.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.CategoryDetailActivity;
import id.co.torretro.metapos.models.realm.ParentCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class ParentCategoryAdapter extends RecyclerView.Adapter<ParentCategoryAdapter.MyViewHolder> implements Filterable {
    Context context;
    /**
     * Created in the constructor, so getFilter's null check only matters if the field is later
     * cleared.
     */
    Filter filter;
    ArrayList<ParentCategoryModel> dataList;
    /**
     * Snapshot of the initial list; every filter starts from here, so earlier narrowing never
     * loses items.
     */
    private List<ParentCategoryModel> pluOri;
    private final OnItemClickListener listener;

    boolean tabletSize = false;

    @Override
    public Filter getFilter() {
        if (filter == null){
            filter = new PluFilter();
        }

        return filter;
    }

    public interface OnItemClickListener {
        void onClick(String txtCategory,String ID);
    }

    public ParentCategoryAdapter(Context context,ArrayList<ParentCategoryModel> dataList,  OnItemClickListener listener){
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;

        // Read once here; on phones a click also pushes the selection to the activity.
        tabletSize = context.getResources().getBoolean(R.bool.isTablet);

        filter = new PluFilter();
        pluOri = new ArrayList<>(dataList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_bottom_sheet, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ParentCategoryModel model = dataList.get(position);

        String txtTitle = model.getParent_category_name();
        // The id is passed as text to fit the listener's String parameter.
        String ID = String.valueOf(model.getParent_category_id());
        holder.tvTitle.setText(model.getParent_category_name());
        // The click handler is reattached on every bind so a recycled row reports its current
        // category.
        holder.click(txtTitle,ID);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private LinearLayout llCategory;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            llCategory = itemView.findViewById(R.id.ll_select_category);
        }

        public void click(final String txtTitle,final String ID){
            llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(txtTitle,ID);

                    // On phones context must be a CategoryDetailActivity or this cast throws.
                    if(!tabletSize){
                        ((CategoryDetailActivity)context).setData(txtTitle,ID);
                    }
                }
            });
        }
    }

    private class PluFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            // Matching is case-insensitive because both the query and the compared fields are
            // lower-cased.
            String filterString = constraint.toString().toLowerCase();
            ArrayList<ParentCategoryModel> arrSuggestion;

            if(filterString != null && filterString.length()!=0){
                List<ParentCategoryModel> tempList = new ArrayList<>(pluOri);

                // match on category name or id
                arrSuggestion = new ArrayList<>();

                int count = tempList.size();
                for (int i=0; i<count; i++) {
                    ParentCategoryModel prodModel = tempList.get(i);
                    String sParentCategoryName = prodModel.getParent_category_name().toLowerCase();

                    String sParentCategoryId = String.valueOf(prodModel.getParent_category_id()).toLowerCase();

                    // A plain substring test, so the query "2" matches ids 2, 12 and 20 as well as
                    // any name containing "2".
                    if(sParentCategoryName.contains(filterString) || sParentCategoryId.contains(filterString)){
                        arrSuggestion.add(prodModel);
                    }
                }

                result.values = arrSuggestion;
                result.count = arrSuggestion.size();
            }else{
                // An empty query restores a fresh copy of the full list.
                List<ParentCategoryModel> tempList = new ArrayList<>(pluOri);

                result.values = tempList;
                result.count = tempList.size();
            }

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // dataList is refilled in place rather than replaced, so the caller's list also shows
            // the filtered result.
            dataList.clear();
            dataList.addAll((List<ParentCategoryModel>)results.values);
            notifyDataSetChanged();
        }
    }
}
