// Stand-in for Realm's android-adapters RealmRecyclerViewAdapter, on the in-memory Realm stand-in.
package io.realm;

import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter over a managed Realm collection. With autoUpdate, while attached to a RecyclerView it
 * listens to the results and redraws all rows after each commit that changes them.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    private final RealmChangeListener<Object> listener;
    private OrderedRealmCollection<T> adapterData;
    private boolean attached;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        if (data != null && !data.isManaged()) {
            throw new IllegalStateException("Only use this adapter with managed RealmCollection, "
                    + "for un-managed lists you can just use the BaseRecyclerViewAdapter");
        }
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
        this.listener = new RealmChangeListener<Object>() {
            @Override
            public void onChange(Object results) {
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate && isDataValid()) {
            listen(adapterData, true);
        }
        attached = true;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (autoUpdate && isDataValid()) {
            listen(adapterData, false);
        }
        attached = false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void listen(OrderedRealmCollection<T> data, boolean on) {
        // Only RealmResults get a listener in this stub, so a RealmList given as data with
        // autoUpdate is never watched and its changes redraw nothing by themselves; Realm's own
        // adapter also registers a listener on a RealmList.
        if (data instanceof RealmResults) {
            RealmResults results = (RealmResults) data;
            if (on) {
                results.addChangeListener(listener);
            } else {
                results.removeChangeListener(listener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        if (autoUpdate && attached) {
            if (isDataValid()) {
                listen(adapterData, false);
            }
            if (data != null) {
                listen(data, true);
            }
        }
        adapterData = data;
        notifyDataSetChanged();
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }
}
