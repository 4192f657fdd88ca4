/*
 * Lists table names from a Realm collection in a RecyclerView, one text row per table. Passing
 * true to the parent constructor makes it listen for Realm changes and refresh rows itself, so no
 * notify calls are needed here.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.ListTable;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class TableOrderListAdapter extends RealmRecyclerViewAdapter<ListTable, TableOrderListAdapter.ViewHolder> {

    Context mContext;
    Realm realm;
    private RealmResults<ListTable> plu;

    public TableOrderListAdapter(Context mContext, OrderedRealmCollection<ListTable> data) {
        super(data, true);

        this.mContext = mContext;
        this.realm = realm;
    }


    @Override
    public TableOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_management, parent, false);
        return new TableOrderListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // getData() returns the collection passed in, read at bind time so each row reflects the
        // current Realm state.
        ListTable dataModel = getData().get(position);

        // Concatenating with "" turns a null table name into the text "null".
        holder.number.setText(""+dataModel.getTable_name());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView number;

        public ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.txtInitial);
        }
    }
}
