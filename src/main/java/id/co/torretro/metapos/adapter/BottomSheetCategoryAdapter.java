/*
 * Shows active categories from Realm in a bottom sheet list and passes a tapped category's name
 * and id to a listener and, on phones, to the hosting product activity. The base adapter wraps a
 * live Realm collection and redraws it on change. filterResults, reached through getFilter,
 * replaces that collection with active categories whose name contains the search text. Those
 * queries use the Realm instance opened in the constructor.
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
import id.co.torretro.metapos.activity.ProductDetailActivity;
import id.co.torretro.metapos.activity.ProductWizardNewActivity;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.NewCategoryModel;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class BottomSheetCategoryAdapter extends RealmRecyclerViewAdapter<NewCategoryModel,RecyclerView.ViewHolder> implements Filterable {
    Context context;
    Realm realm;
    onItemClickListener listener;
    boolean tabletSize = false;
    /**
     * 1 routes phone taps to ProductDetailActivity and 2 to ProductWizardNewActivity; any other
     * value reaches only the listener.
     */
    int page;
    RealmResults<NewCategoryModel> categoryList;

    public interface onItemClickListener{
        void onClick(String name,int id);
    }

    public BottomSheetCategoryAdapter(Context context, int page, OrderedRealmCollection<NewCategoryModel> data, onItemClickListener listener) {
        // Passing true turns on auto-update, so Realm changes to the collection redraw the list.
        super(data, true);
        this.context = context;
        realm = Realm.getDefaultInstance();
        this.listener = listener;
        this.page = page;
        this.tabletSize = context.getResources().getBoolean(R.bool.isTablet);
    }



    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bottom_sheet, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewCategoryModel model = getData().get(position);
        CategoryViewHolder category = ((CategoryViewHolder) holder);
        String category_name = model.getCategory_name();
        int category_id = model.getCategory_id();
        category.tvTitle.setText(model.getCategory_name());

        // Each bind sets a fresh click listener, so a recycled holder reports the category of its
        // current row.
        category.click(category_name,category_id);

    }

    class CategoryViewHolder extends RecyclerView.ViewHolder{

        private TextView tvTitle;
        private LinearLayout llCategory;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            llCategory = itemView.findViewById(R.id.ll_select_category);
        }
        public void click(final String name, final int id){
            llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { listener.onClick(name,id);
                    // On phones the context is cast to the activity for page, so it must be that
                    // activity or a ClassCastException is thrown.
                    if (!tabletSize) {
                        if (page == 1) {
                            ((ProductDetailActivity) context).setDataCategory(name, id);
                        } else if (page == 2) {
                            ((ProductWizardNewActivity) context).setDataCategory(name, id);
                        }
                    }
                }
            });
        }
    }

    public void filterResults(String text) {
        // A null text stays null and skips narrowing; otherwise it is lower-cased and trimmed, so
        // blank input shows every active category.
        text = text == null ? null : text.toLowerCase().trim();
        // Only categories whose status equals Constant.ACTIVE, sorted by name; this list is shown
        // as is when the text is null or blank.
        categoryList = realm.where(NewCategoryModel.class).equalTo("status", Constant.ACTIVE).findAll().sort("category_name");
        if (categoryList != null || categoryList.size() > 0) {
            if (text != null && !text.isEmpty()) {
                // The status condition applies alongside the grouped case-insensitive name match,
                // so inactive categories never appear in search results.
                categoryList = realm.where(NewCategoryModel.class).equalTo("status", Constant.ACTIVE).beginGroup().contains("category_name", text, Case.INSENSITIVE).endGroup().findAll().sort("category_name");
                updateData(categoryList);
            } else {

                updateData(categoryList);
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new CategoryFilter(this);
    }
    private class CategoryFilter extends Filter {
        private final BottomSheetCategoryAdapter adapter;

        private CategoryFilter(BottomSheetCategoryAdapter adapter) {
            super();
            this.adapter = adapter;

        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Nothing is computed on the background thread, because the Realm instance belongs to
            // the thread that opened it; publishResults runs the query on the UI thread.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adapter.filterResults(charSequence.toString());
        }
    }


}
