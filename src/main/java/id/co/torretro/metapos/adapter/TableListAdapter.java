/*
 * Lists Realm ListTable rows by table name through RealmRecyclerViewAdapter, which reads from the
 * given OrderedRealmCollection and, with auto-update on, refreshes the RecyclerView itself when
 * that collection changes. Tapping a row hands its ListTable to the listener.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.ListTable;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class TableListAdapter extends RealmRecyclerViewAdapter<ListTable, TableListAdapter.ViewHolder> {

    private final OnItemClickListener listener;
    private RealmResults<ListTable> plu;

    Realm realm;
    Context mContext;

    //constructor
    public TableListAdapter(Context context, OrderedRealmCollection<ListTable> data, OnItemClickListener listener){
        // Passing true makes the base class listen for changes to the collection and notify the
        // RecyclerView, so callers need not call notify methods after Realm writes.
        super(data, true);
        this.listener = listener;
        this.mContext =context;
        this.realm = realm;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_home_mobile, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Reads the row from the base class's collection, the same one its item count is taken
        // from.
        final ListTable listtable = getData().get(position);

        // The handler is set again on every bind so a recycled holder reports the row now at its
        // position.
        holder.click(listtable, listener);
        holder.number.setText(""+listtable.getTable_name());
    }

    @Override
    public int getItemCount() {
        // Delegates to the base class so the count follows the Realm collection.
        return super.getItemCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        RelativeLayout m_container;

        public ViewHolder(View view) {
            super(view);

            number = (TextView) view.findViewById(R.id.txtNoTable);
            m_container = (RelativeLayout) view.findViewById(R.id.m_container);
        }

        /**
         * Each tap reports the ListTable captured at the last bind of this holder.
         */
        public void click(final ListTable dataModel, final TableListAdapter.OnItemClickListener listener){
            m_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dataModel);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onClick(ListTable dataModel);
    }


}
