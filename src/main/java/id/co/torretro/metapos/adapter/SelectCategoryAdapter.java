/*
 * Lists product categories as tappable rows, each showing the category name and a product count
 * looked up through ProductHelper when the row is bound. The row whose category ID equals the ID
 * given at construction is drawn with the primary color and white text, and every other row keeps
 * the layout's own look. Tapping any row passes that row's category ID to the listener.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.CategoriesProductModel;
import id.co.torretro.metapos.realm.ProductHelper;

import java.util.ArrayList;

public class SelectCategoryAdapter extends RecyclerView.Adapter<SelectCategoryAdapter.MyViewHolder> {
    Context context;
    ArrayList<CategoriesProductModel> dataList;
    ProductHelper helper;
    private final OnItemClickListener listener;
    public interface OnItemClickListener{
        void onClick(int categoryId);
    }
    /**
     * Selected category; assigned only in the constructor, so the highlighted row stays the same
     * for this adapter's lifetime, and an ID not in the list highlights nothing.
     */
    private int catId;
    public SelectCategoryAdapter(Context context, ArrayList<CategoriesProductModel> dataList, ProductHelper helper, int catId,OnItemClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.helper = helper;
        this.listener = listener;
        this.catId= catId;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle,tvCount;
        private LinearLayout llCategory;
        /**
         * Text colors taken from the freshly inflated layout before any highlight, so a recycled
         * row can be returned to its original look.
         */
        private final ColorStateList defaultTitleColor, defaultCountColor;
        public MyViewHolder(View view) {
            super(view);
            tvTitle =(TextView)view.findViewById(R.id.tv_title);
            tvCount =(TextView)view.findViewById(R.id.tv_count);
            llCategory =(LinearLayout)view.findViewById(R.id.ll_select_category);
            defaultTitleColor = tvTitle.getTextColors();
            defaultCountColor = tvCount.getTextColors();
        }
        /**
         * Rebound on every bind because holders are recycled; the listener then reports the
         * category the row now shows.
         */
        public void click(final int catId){
            llCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(catId);
                }
            });
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_category, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CategoriesProductModel model = dataList.get(position);
        // Compares each row's category ID with the selected ID; exactly the matching rows get the
        // highlight.
        if (catId==model.getCategory_id()){
            holder.llCategory.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.tvCount.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // Undoes any highlight a recycled row may carry: the background is cleared and the
            // saved text colors restored.
            holder.llCategory.setBackground(null);
            holder.tvCount.setTextColor(holder.defaultCountColor);
            holder.tvTitle.setTextColor(holder.defaultTitleColor);
        }
        holder.tvTitle.setText(model.getCategory_name());
        // The count is queried from the helper on each bind and not cached, so scrolling repeats
        // the lookup for every row shown.
        holder.tvCount.setText(String.valueOf((helper.getProductCategoryCount(model.getCategory_id()))));
        holder.click(model.getCategory_id());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
