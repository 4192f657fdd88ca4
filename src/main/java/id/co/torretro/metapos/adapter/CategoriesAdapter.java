/*
 * Lists categories as clickable cards, each showing the name and its first two characters as an
 * initial badge. Each bind re-attaches the card and delete listeners with the model at that
 * position. A recycled holder therefore reports the category it currently shows to the caller's
 * OnItemClickListener. The delete button is hidden on every row.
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

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {

    private List<NewCategoryModel> categories;
    private final OnItemClickListener listener;



    public CategoriesAdapter(List<NewCategoryModel> categories,
                             OnItemClickListener listener) {

        this.categories = categories;
        this.listener = listener;

    }

    public interface OnItemClickListener {
        void onClick(NewCategoryModel name);
        void onDelete(NewCategoryModel name);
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
         * Both listeners capture the model passed in, which is why this must run on each bind
         * rather than once in the constructor.
         */
        public void click(final NewCategoryModel dataModel,
                          final OnItemClickListener listener) {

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
        // The category name must be non-null here. Names longer than two characters are cut to
        // two, so "Drinks" gives "Dr", while a two-letter name such as "Ok" is shown whole.
        holder.txtInitial.setText(str.length() > 2 ? str.substring(0, 2) : str);
        // Because the button is gone on every row, onDelete cannot be triggered from this
        // adapter's rows.
        holder.delete.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

}
