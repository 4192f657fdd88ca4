/*
 * Lists the customers stored in Realm as cards showing initials, name, email, phone and a status
 * icon, and reports card taps to the listener. The icon depends on session values: in edit mode
 * every row shows an arrow; otherwise only the row whose customer_merchant_id equals the session's
 * "cust_id" shows a check mark. Searching runs new case-insensitive Realm queries and swaps the
 * adapter's data. The Realm for those queries opens in the constructor, closes on detach and
 * reopens on attach.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.models.realm.Customer;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class CustomerSearchAdapter extends RealmRecyclerViewAdapter<Customer, RecyclerView.ViewHolder> implements Filterable {

    Context context;
    Realm realm;

    RealmResults<Customer> customerList;

    onItemClickListener listener;

    public CustomerSearchAdapter(Context context, OrderedRealmCollection<Customer> data, onItemClickListener listener) {
        // true turns on automatic updates, so changes to the Realm collection redraw the list on
        // their own.
        super(data,true);
        this.context = context;
        // A separate Realm instance used for the filter queries; onDetachedFromRecyclerView closes
        // it.
        realm = Realm.getDefaultInstance();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_customer, viewGroup, false);

        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Customer data = getData().get(i);
        CustomerViewHolder customerViewHolder = (CustomerViewHolder) holder;

        customerViewHolder.txtDesc.setText(data.getCustomer_name());
        // The name must not be null here, because length() is called on it. The first two
        // characters become the initials: "Budi" gives "Bu", and a one-letter name stays whole.
        customerViewHolder.txtInitial.setText(data.getCustomer_name().length() > 2 ? data.getCustomer_name().substring(0, 2) : data.getCustomer_name());
        customerViewHolder.txtEmail.setText(data.getCustomer_email());
        customerViewHolder.txtPhone.setText(data.getCustomer_phone());

        // Edit mode wins: when "isEdit" is 1, every row shows the arrow and the check-mark test
        // below is skipped.
        if((int)CoreApplication.getInstance().getSession().getData("isEdit") == 1) {
            customerViewHolder.imgFlag.setVisibility(View.VISIBLE);
            customerViewHolder.imgFlag.setImageResource(R.drawable.ic_right_arrow);
        }
        else if((int)CoreApplication.getInstance().getSession().getData("cust_id") == data.getCustomer_merchant_id()){
            customerViewHolder.imgFlag.setVisibility(View.VISIBLE);
            customerViewHolder.imgFlag.setImageResource(R.drawable.ic_check_circle_black_24dp);
        }
        else
            customerViewHolder.imgFlag.setVisibility(View.GONE);
        // The card listener is set again on every bind, so taps report the customer the row
        // currently shows.
        customerViewHolder.click(data,listener);
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtInitial)
        TextView txtInitial;

        @BindView(R.id.txtDesc)
        TextView txtDesc;

        @BindView(R.id.txtEmail)
        TextView txtEmail;

        @BindView(R.id.txtPhone)
        TextView txtPhone;

        @BindView(R.id.imgFlag)
        ImageView imgFlag;

        @BindView(R.id.cardRow)
        CardView cardRow;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void click(final Customer cust, final onItemClickListener listener){
            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(cust);
                }
            });
        }
    }

    /**
     * The constraint is lowercased and trimmed. A null or blank constraint shows all customers
     * sorted by name. Any other constraint keeps customers whose name, phone or email contains it,
     * ignoring case, sorted by name. For example, "0812" matches every phone number containing
     * those digits.
     */
    public void filterResults(String constraint) {
        constraint = constraint == null ? null : constraint.toLowerCase().trim();

            customerList = realm.where(Customer.class)
                    .findAll()
                    .sort("customer_name");
        if (customerList != null || customerList.size() > 0) {
            if (constraint != null && !constraint.isEmpty()) {

                // beginGroup and endGroup hold the three OR conditions together as one clause.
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

                // updateData replaces the held collection and redraws the list with the matches.
                updateData(customerList);
            } else {
                updateData(customerList);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Delegates to the base class, which counts the collection currently held.
        return super.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reopens the instance a previous detach closed, so filtering works again after
        // reattaching.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // realm stays null until the next attach, so filterResults must not be called in between.
        realm.close();
        realm = null;
    }

    @Override
    public Filter getFilter() {
        return new CustomerFilter(this);
    }

    private class CustomerFilter extends Filter {
        private final CustomerSearchAdapter adapter;

        private CustomerFilter(CustomerSearchAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            // Nothing runs on the background thread; the empty result is ignored by
            // publishResults.
            return new Filter.FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Runs on the UI thread, so the Realm queries use the instance opened on that thread.
            // A null constraint would throw here.
            adapter.filterResults(constraint.toString());
        }
    }

    public interface onItemClickListener {
        void onClick(Customer item);
    }
}
