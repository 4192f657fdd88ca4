/*
 * Shows categories as cards with the category name and its first two letters, and reports a tap on
 * a card to the listener along with that row's model. The list is held by reference and bound by
 * position, and the delete button from the shared row layout is hidden on every bind.
 */
package id.co.torretro.metapos.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.NewCategoryModel;

import java.util.List;

/**
 * Category list for picking one category. A tap on the card goes to the listener with the row's
 * model; there is no delete.
 */
public class NewCategoryAdapter extends RecyclerView.Adapter<NewCategoryAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; any change to it shows only after the matching notify call.
     */
    private List<NewCategoryModel> categories;
    private final OnItemClickListener listener;

    public NewCategoryAdapter(List<NewCategoryModel> categories,
                              OnItemClickListener listener) {

        this.categories = categories;
        this.listener = listener;

    }

    public interface OnItemClickListener {
        void onClick(NewCategoryModel name);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title,txtInitial;
        ImageButton delete;
        CardView cardRow;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtCategoryName);
            txtInitial = (TextView) view.findViewById(R.id.txtInitial);
            delete = (ImageButton) view.findViewById(R.id.btnDelete);
            cardRow = (CardView) view.findViewById(R.id.cardRow);

        }

        /**
         * Called on every bind, so a recycled holder's card replaces its old listener and a tap
         * always reports the row now shown.
         */
        public void click(final NewCategoryModel dataModel,
                          final OnItemClickListener listener) {

            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(dataModel);
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_categories, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.click(categories.get(position), listener);
        holder.title.setText(categories.get(position).getCategory_name());
        String str = categories.get(position).getCategory_name();
        // "Food" shows "Fo"; a name of two characters or fewer is shown whole, and an empty name
        // shows nothing.
        holder.txtInitial.setText(str.length() > 2 ? str.substring(0, 2) : str);
        // The shared row layout has a delete button, which this list never shows.
        holder.delete.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

}
