/*
 * Shows the customers stored in Realm as selectable rows; a radio button marks the row whose id
 * equals customerId, and the list can be searched. Rows come from the auto-updating Realm
 * collection passed to the constructor. Tapping a row or its radio selects that customer, informs
 * the listener and redraws every row; the avatar, loyalty, delete and edit controls each forward
 * to their own callback. Searching runs new Realm queries and swaps the adapter's data. The Realm
 * used for those queries is opened in the constructor, closed on detach and reopened on attach.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.Customer;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class CustomCustomerAdapter extends RealmRecyclerViewAdapter<Customer, RecyclerView.ViewHolder> implements Filterable  {

    Context context;
    Realm realm;
    /**
     * Id of the selected customer. It starts at the value passed in and changes whenever a row or
     * its radio is tapped.
     */
    int customerId = 0;
    /**
     * Latest result of filterResults, which is handed to updateData.
     */
    RealmResults<Customer> customerList;
    onItemClickListener listener;
    public CustomCustomerAdapter(Context context, int customerId, OrderedRealmCollection<Customer> data, onItemClickListener listener){
        // true turns on automatic updates, so changes to the Realm collection notify the
        // RecyclerView without extra calls.
        super(data,true);
        this.context = context;
        this.customerId = customerId;
        // A separate Realm instance used only for the filter queries; it is released in
        // onDetachedFromRecyclerView.
        realm = Realm.getDefaultInstance();
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reopens the instance that a previous detach closed, so filtering works again after the
        // adapter is reattached.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // realm is null from here until the next attach, so filterResults must not run in between.
        realm.close();
        realm = null;
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_custom_customer, viewGroup, false);

        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // getData returns the collection currently held: either the one from the constructor or
        // the latest filter result.
        Customer data = getData().get(i);
        CustomerViewHolder customerViewHolder = (CustomerViewHolder)holder;
        customerViewHolder.tvName.setText(data.getCustomer_name());
        customerViewHolder.tvPhone.setText(data.getCustomer_phone());

        // Only the row whose customer_id equals customerId is checked. If no row matches, every
        // radio is unchecked.
        customerViewHolder.rbSelected.setChecked(data.getCustomer_id() == customerId);
        // Listeners are set again on every bind, so a recycled holder acts on the customer it
        // currently shows.
        customerViewHolder.click(data,listener);
    }



    /**
     * Not static, so its click handlers can change the adapter's customerId and call
     * notifyDataSetChanged.
     */
    class CustomerViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_edit)
        TextView tvEdit;

        @BindView(R.id.tv_phone)
        TextView tvPhone;

        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        @BindView(R.id.iv_loyalty)
        ImageView ivLoyalty;

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;

        @BindView(R.id.ll_desc)
        LinearLayout llDesc;

        @BindView(R.id.rb_selected)
        RadioButton rbSelected;


        public CustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * The row and the radio both select the customer. The avatar and the loyalty icon call
         * onClickDetail with type 1 and 2. Delete and edit forward the customer without changing
         * the selection.
         */
        public void click(final Customer cust, final onItemClickListener listener){
            rbSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(cust);
                    customerId = cust.getCustomer_id();
                    // Rebinds every row after customerId changes, so the previously checked radio
                    // turns off and only the tapped one stays on.
                    notifyDataSetChanged();
                }
            });
            llDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(cust);
                    customerId = cust.getCustomer_id();
                    notifyDataSetChanged();
                }
            });
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickDetail(cust,1);
                }
            });
            ivLoyalty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickDetail(cust,2);
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickDelete(cust);
                }
            });
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickEdit(cust);
                }
            });

        }
    }

    /**
     * The constraint is lowercased and trimmed. A null or blank constraint shows all customers
     * sorted by name. Any other constraint keeps customers whose name, phone or email contains it,
     * ignoring case, also sorted by name. For example, "  ANI " becomes "ani" and matches a
     * customer named "Rani".
     */
    public void filterResults(String constraint) {
        constraint = constraint == null ? null : constraint.toLowerCase().trim();

        // The full sorted list is fetched first; it becomes the data when there is no constraint.
        customerList = realm.where(Customer.class)
                .findAll()
                .sort("customer_name");
        if (customerList != null || customerList.size() > 0) {
            if (constraint != null && !constraint.isEmpty()) {

                // beginGroup and endGroup keep the three OR conditions together as one clause.
                customerList = realm.where(Customer.class)
                        .beginGroup()
                        .contains("customer_name", constraint, Case.INSENSITIVE)
                        .or()
                        .contains("customer_phone", constraint, Case.INSENSITIVE)
                        .or()
                        .contains("customer_email", constraint, Case.INSENSITIVE)
                        .endGroup()
                        .findAll()
                        .sort("customer_name");

                // updateData replaces the held collection and redraws the list with the new
                // results.
                updateData(customerList);
            } else {
                updateData(customerList);
            }
        }
    }


    @Override
    public Filter getFilter() {
        // Returns a new filter on every call, each tied to this adapter.
        return new CustomerFilter(this);
    }

    private class CustomerFilter extends Filter {
        private final CustomCustomerAdapter adapter;

        private CustomerFilter(CustomCustomerAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * No work happens on the filter's background thread; the empty result it returns is
         * ignored.
         */
        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            return new Filter.FilterResults();
        }

        /**
         * publishResults runs on the UI thread, so the Realm queries in filterResults use the
         * instance opened on that thread. A null constraint would throw here.
         */
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            adapter.filterResults(constraint.toString());
        }
    }

    /**
     * onClickDetail receives type 1 from the avatar and type 2 from the loyalty icon.
     */
    public interface onItemClickListener {
        void onClick(Customer item);
        void onClickDelete(Customer item);
        void onClickEdit(Customer item);
        void onClickDetail(Customer item, int type);
    }

}
