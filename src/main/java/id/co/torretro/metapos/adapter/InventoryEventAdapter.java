/*
 * Shows inventory-event rows from Realm and lets the user edit and save a quantity for each row.
 * Each event is joined to the product whose variant_store_id equals the event's variant detail id.
 * Binding fills a reused ViewHolder, whose text watcher shows the save button only when the typed
 * value differs from the stored one. The save button sends that value through
 * updateQtyInventoryEvent. A successful response writes the quantity into both the event and the
 * product in one Realm transaction, and the auto-updating data then refreshes the rows. Filtering
 * by keyword replaces the adapter's data with a new Realm query.
 */
package id.co.torretro.metapos.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.InventoryEvent;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.realm.ProductStoreHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.UpdateQtyEventResponse;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.math.BigInteger;

import retrofit2.Call;
import retrofit2.Response;

public class InventoryEventAdapter extends RealmRecyclerViewAdapter<InventoryEvent, InventoryEventAdapter.ViewHolder>
        implements Filterable {
    /**
     * Read once from the isTablet boolean resource and used in binding to pick the save button
     * size.
     */
    boolean tabletSize = false;
    String img = "";
    Context mContext;
    Realm realm;
    ProductStoreHelper productHelper;
    InventoryEventAdapter.OnItemClickListener listener;
    SessionManagement session;
    /**
     * Used only to hide the soft keyboard before a save is sent.
     */
    FragmentActivity activity;

    /**
     * Receives the event, the row's quantity TextView, and the image, category and description of
     * the matched product.
     */
    public interface OnItemClickListener {
        void onClick(InventoryEvent eventModel,
                     TextView txtinventory,
                     String imgprod,
                     String ctgory,
                     String description);
    }

    public InventoryEventAdapter(Context context,
                                 OrderedRealmCollection<InventoryEvent> data,
                                 FragmentActivity fragmentActivity,
                                 InventoryEventAdapter.OnItemClickListener listener1
                                 ) {
        // Passing true makes the adapter listen for Realm changes, so a committed quantity update
        // redraws the rows without an explicit notify call.
        super(data, true);
        mContext = context;
        tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);
        // This adapter opens its own default Realm for the queries in binding; closeRealm releases
        // it. The write in onResponse opens its own instance, as the response can arrive after
        // that.
        this.realm = Realm.getDefaultInstance();
        this.productHelper = new ProductStoreHelper(realm);
        activity = fragmentActivity;
        this.listener = listener1;
        session = CoreApplication.getInstance().getSession();
    }

    /**
     * After this call the queries in filterResults and onBindViewHolder can no longer use this
     * Realm, so call it only once the list has stopped binding.
     */
    public void closeRealm() {
        realm.close();
    }

    @Override
    public Filter getFilter() {
        return new InventoryFilter(this);
    }

    /**
     * Always queries every InventoryEvent again rather than narrowing the data already shown. For
     * example, the keyword " Kopi " becomes "kopi" and matches any event whose productName or
     * variantName contains it in any letter case.
     */
    public void filterResults(String skeyword) {
        String keyword = skeyword == null? null : skeyword.toLowerCase().trim();

        RealmResults<InventoryEvent> rsInventorys = realm.where(InventoryEvent.class)
                .findAll();

        if (rsInventorys != null || rsInventorys.size() > 0) {
            // A null or blank keyword restores the full list.
            if (keyword == null || "".equals(keyword)) {
                updateData(rsInventorys);
            } else
                updateData(rsInventorys
                        .where()
                        .beginGroup()
                        .contains("productName", keyword, Case.INSENSITIVE)
                        .or()
                        .contains("variantName", keyword, Case.INSENSITIVE)
                        .endGroup()
                        .findAll());
        }

    }

    /**
     * performFiltering runs on a worker thread and returns an empty result. The query itself runs
     * in publishResults on the UI thread, where this adapter's Realm was opened.
     */
    private class InventoryFilter extends Filter {
        private final InventoryEventAdapter adapter;

        private InventoryFilter(InventoryEventAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The constraint is only turned into a string and handed on; the FilterResults
            // argument is not read.
            adapter.filterResults(constraint.toString());
        }
    }


    @Override
    public InventoryEventAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inventory_event, parent, false);

        return new InventoryEventAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InventoryEventAdapter.ViewHolder holder, int position) {
        // The product is matched by variant_store_id equal to the event's productVariantDetailId.
        // If no product matches, the row shows the no-image drawable and has no click handler.
        final InventoryEvent dataModel = getData().get(position);
        final ProductModel pModel = realm.where(ProductModel.class)
                .equalTo("variant_store_id", dataModel.getProductVariantDetailId())
                .findFirst();

        // The id is kept as text because the save handler parses it back with Integer.parseInt to
        // get invId, so it must stay a plain integer string.
        holder.txtInvId.setText(""+dataModel.getProductVariantDetailId());

        if(pModel != null) {

            // The row gets a click handler only when a product matches, because the listener needs
            // the product's image, category and description.
            holder.click(dataModel,listener,holder.txtInvQty,pModel.getImage(),pModel.getCategory_name(),pModel.getProduct_description());

            if (pModel.getImage() == null || (pModel.getImage() != null && pModel.getImage().equals(""))) {
                holder.imgItem.setImageResource(R.drawable.ic_noimage);
            }
            else {
                // Loads the local placeholder first. Only once that succeeds does it request the
                // product image, using the placeholder now shown as that request's placeholder.
                Picasso.with(mContext).load(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(holder.imgItem, new Callback() {
                            @Override
                            public void onSuccess() {
                                // Both caches are skipped and the URL is then invalidated, so a
                                // new image uploaded under the same URL is fetched again rather
                                // than shown from cache.
                                Picasso.with(mContext).load(pModel.getImage()).placeholder(holder.imgItem.getDrawable()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(holder.imgItem);
                                Picasso.with(mContext).invalidate(pModel.getImage());
                            }

                            @Override
                            public void onError() {
                            }
                        });
            }
        } else {
            // A recycled holder may still carry the listener and a pending image request from an
            // earlier row. Both are cleared so that old load cannot replace the no-image drawable.
            holder.llHistory.setOnClickListener(null);
            Picasso.with(mContext).cancelRequest(holder.imgItem);
            holder.imgItem.setImageResource(R.drawable.ic_noimage);
        }
        holder.txtProName.setText(dataModel.getProductName());
        holder.txtInvName.setText(dataModel.getVariantName());
        // Zero or negative stock is shown in red, anything above zero in white.
        if(dataModel.getQty() <= 0){
            holder.editInvQty.setTextColor(mContext.getResources().getColor(R.color.material_red_900));
        } else holder.editInvQty.setTextColor(mContext.getResources().getColor(R.color.white));

        // When the session's event-transaction key is "central" (any letter case), the quantity
        // field cannot be edited in this row.
        if (session.getKeyEventTransaction().equalsIgnoreCase("central")) {
            Log.d("CekKeyEvent",session.getKeyEventTransaction());
                holder.editInvQty.setEnabled(false);
        }

        // txtInvQty is set before editInvQty. The text watcher fired by the next setText then
        // compares equal values and hides the save button.
        holder.txtInvQty.setText(String.valueOf(dataModel.getQty()));
        holder.editInvQty.setText(String.valueOf(dataModel.getQty()));

        // Layout params are in pixels, so the button is 30 by 30 on tablets and 75 by 75
        // otherwise.
        if (tabletSize) {
            holder.imgSave.getLayoutParams().height = 30;
            holder.imgSave.getLayoutParams().width = 30;
            holder.imgSave.requestLayout();
        } else {
            holder.imgSave.getLayoutParams().height = 75;
            holder.imgSave.getLayoutParams().width = 75;
            holder.imgSave.requestLayout();
        }

        // Runs on both gaining and losing focus and empties the field when it holds "0" or a
        // negative number, so the user types into a blank field.
        holder.editInvQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(holder.editInvQty.getText().toString().equals("0") || (!holder.editInvQty.getText().toString().isEmpty() &&
                        Integer.valueOf(holder.editInvQty.getText().toString()) < 0)) {
                    holder.editInvQty.setText("");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Sends the new quantity for one variant. Only an HTTP success whose result equals "ok"
     * (ignoring case) updates local data. Any other response, or a failure, leaves Realm unchanged
     * and shows an alert.
     */
    public void updateQtyInventoryEvent(final int qty,final int invId){

        // The session is read again here, so the credentials and store id are the current ones
        // when the request is sent.
        final SessionManagement session = CoreApplication.getInstance().getSession();

        final ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // The request carries the user code, token, new quantity, variant detail id and store id.
        Call<UpdateQtyEventResponse> call = apiService.updateQtyEvent(session.getKeyNewUserCode(), session.getKeyNewUserToken(), qty,
                invId, session.getKeyNewStoreId());
        call.enqueue(new retrofit2.Callback<UpdateQtyEventResponse>() {
            @Override
            public void onResponse(Call<UpdateQtyEventResponse> call, Response<UpdateQtyEventResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                        // Opens a separate default Realm and closes it after the commit, so this
                        // write does not depend on whether closeRealm has already run.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        // The event and its product are updated in the same transaction, so both
                        // always hold the same quantity. A record that is missing or invalid is
                        // simply skipped.
                        final InventoryEvent modelOfline = realm.where(InventoryEvent.class)
                                .equalTo("productVariantDetailId",invId)
                                .findFirst();
                        if(modelOfline != null && modelOfline.isValid()){
                            modelOfline.setQty(qty);
                        }

                        final ProductModel modelProduct = realm.where(ProductModel.class)
                                .equalTo("variant_store_id",invId)
                                .findFirst();

                        if(modelProduct != null && modelProduct.isValid()){
                            modelProduct.setCurrent_stock(qty);
                        }

                        realm.commitTransaction();
                        realm.close();
                    } else {
                        // The server's own message is shown. These alerts cast mContext to
                        // Activity, so the adapter must be built with an Activity context.
                        Tools.alert((Activity)mContext, mContext.getString(R.string.notice), response.body().getMessage());
                    }
                } else {
                    // A non-2xx HTTP response shows the same connection alert as a network
                    // failure.
                    Tools.alert((Activity)mContext, mContext.getString(R.string.notice), mContext.getString(R.string.internetconnection));
                }
            }

            @Override
            public void onFailure(Call<UpdateQtyEventResponse> call, Throwable t) {
                Tools.alert((Activity)mContext, mContext.getString(R.string.notice), mContext.getString(R.string.internetconnection));
            }
        });
    }

    /**
     * Holds one row's views and wires the quantity editor and save button once per holder, not
     * once per bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llHistory;
        TextView txtInvName, txtProName,txtInvQty,imgInv,txtAlert,txtInvId;
        EditText editInvQty;
        LinearLayout llButton;
        ImageButton imgSave;
        ImageView imgItem;

        public ViewHolder(View itemView) {
            super(itemView);
            llHistory = (LinearLayout) itemView.findViewById(R.id.llHistory);
            txtInvName = (TextView) itemView.findViewById(R.id.txtInventoryName);
            txtProName = (TextView) itemView.findViewById(R.id.txtProductName);
            txtInvQty = (TextView) itemView.findViewById(R.id.txtInventoryQty);
            imgInv = (TextView) itemView.findViewById(R.id.imgInvetory);
            txtAlert = (TextView) itemView.findViewById(R.id.txtAlert);
            editInvQty = (EditText) itemView.findViewById(R.id.editInventoryQty);
            imgSave = (ImageButton) itemView.findViewById(R.id.btnSave);
            llButton = (LinearLayout) itemView.findViewById(R.id.llButton);
            txtInvId = (TextView) itemView.findViewById(R.id.txtInventoryId);
            imgItem = (ImageView) itemView.findViewById(R.id.imgItem);


            // Only afterTextChanged does any work; the other two callbacks are empty.
            editInvQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Caps the quantity at 9999
                    if((editInvQty.getText().toString().length() >= 5) && new BigInteger(editInvQty.getText().toString()).signum() > 0){
                        // This setText fires afterTextChanged again, but "9999" has four
                        // characters, so the cap does not trigger a second time. For example,
                        // typing "12345" leaves "9999".
                        editInvQty.setText("9999");
                    }

                    // The save button appears only when the field is not empty and differs from
                    // the stored quantity in txtInvQty. For example, stored 5 with "5" typed hides
                    // it, and "7" shows it.
                    if (!txtInvQty.getText().toString().equals(editInvQty.getText().toString()) && !editInvQty.getText().toString().equals("") &&
                            !editInvQty.getText().toString().isEmpty()) {
                        imgSave.setVisibility(View.VISIBLE);
                    } else {
                        imgSave.setVisibility(View.GONE);
                    }
                }
            });


            // The keyboard is dismissed first. The quantity and the id are then both read from the
            // row's current text, not from the bound model.
            imgSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tools.dismissKeyboard(activity);
                    // An empty field sends nothing and shows the empty-inventory alert instead.
                    if(!editInvQty.getText().toString().isEmpty())
                        updateQtyInventoryEvent(Integer.parseInt(editInvQty.getText().toString()),Integer.parseInt(txtInvId.getText().toString()));
                    else {
                        Tools.alert((Activity)mContext, mContext.getString(R.string.notice), mContext.getString(R.string.inventory_empty));
                    }
                }
            });
        }

        /**
         * Replaces any earlier handler on llHistory, so a recycled holder always reports the row
         * it was last bound to.
         */
        public void click(final InventoryEvent dataModel, final OnItemClickListener listener, final TextView val,final String imgpro, final String cat, final String desc) {
            llHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(dataModel,val,imgpro,cat,desc);
                }
            });
        }
    }
}
