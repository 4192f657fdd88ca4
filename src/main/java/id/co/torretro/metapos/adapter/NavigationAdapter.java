/*
 * Renders navigation entries and keeps at most one of them marked as selected; the selection is
 * only drawn on tablets. A row tap goes through MyViewHolder.click, which updates selectedItems,
 * refreshes the old and new rows, and then calls the OnItemClickListener. The tax-setting row also
 * wires a switch to enabledisablecharge. That method sends the new state to the server through
 * Retrofit. On an "ok" result it updates the first stored GetChargesModel in Realm and the
 * session. On "lg" it closes the day through CoreApplication, and any other result shows the
 * server's message.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.NavItem;
import id.co.torretro.metapos.models.realm.GetChargesModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.EnableDisableChargesResponse;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.MyViewHolder> {

    List<NavItem> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Maps adapter position to a selected flag; the click handler keeps no more than one true
     * entry.
     */
    private SparseBooleanArray selectedItems;

    SessionManagement session;

    ApiService api;
    /**
     * Opened in the constructor and used inside the Retrofit callback, which Retrofit on Android
     * runs on the main thread.
     */
    Realm mRealm;

    OnItemClickListener listener;

    public NavigationAdapter(Context context, List<NavItem> data, OnItemClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.listener = listener;
        selectedItems = new SparseBooleanArray(1);

        session = new SessionManagement(context);
        api = ApiClient.getClient().create(ApiService.class);
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_nav, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }




    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NavItem current = data.get(position);

        // The click listener is reattached on every bind so a recycled holder reports its current
        // item.
        holder.click(current,listener);

        holder.title.setText(current.getTitle());

        // Only tablets show the selected state and swap the title color; on phones the row keeps
        // the look the layout gives it.
        if(context.getResources().getBoolean(R.bool.isTablet)) {
            holder.llItem.setSelected(selectedItems.get(position, false));
            if (selectedItems.get(position, false)) {
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.title));
            }
        }

        // The switch is only wired for the row whose title matches the tax-setting string,
        // ignoring case.
        if(current.getTitle().equalsIgnoreCase(context.getString(R.string.nav_setting_Tax_setting))) {
            if (session.getKeyNewStoreId().equals("0") || session.isHaveTax()) {
                // The listener is removed before setChecked so that restoring the state from the
                // session does not fire onCheckedChanged and send a request. This also drops any
                // listener left on a recycled holder.
                holder.tbTax.setOnCheckedChangeListener(null);
                // A stored tax setting of "1" means checked; any other value means unchecked.
                if (session.getKeyTaxSetting().equals("1")) {
                    holder.tbTax.setChecked(true);
                } else {
                    holder.tbTax.setChecked(false);
                }
                holder.tbTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            enabledisablecharge(1);
                        } else {
                            enabledisablecharge(0);
                        }
                    }
                });
            }
        }
    }

    /**
     * enable_disable is 1 to enable charges or 0 to disable them. Integer.parseInt on the store
     * and user ids throws NumberFormatException before anything is sent if either id is not
     * numeric.
     */
    public void enabledisablecharge(final int enable_disable){
        api.enabledisablecharges(session.getKeyNewUserCode(),session.getKeyNewUserToken(),Integer.parseInt(session.getKeyNewStoreId()),Integer.parseInt(session.getKeyNewUserId()),enable_disable)
                .enqueue(new Callback<EnableDisableChargesResponse>() {
                    @Override
                    public void onResponse(Call<EnableDisableChargesResponse> call, Response<EnableDisableChargesResponse> response) {
                        // Responses that are not successful HTTP responses produce no feedback.
                        if (response.isSuccessful()){
                            if (response.body().getResult().equalsIgnoreCase("ok")){
                                // Only the first GetChargesModel is updated. If none is stored,
                                // neither Realm nor the session value changes, even on "ok".
                                GetChargesModel getChargesModel = mRealm.where(GetChargesModel.class).findFirst();
                                if (getChargesModel!=null){
                                    mRealm.beginTransaction();
                                    getChargesModel.setCharge(enable_disable == 1);
                                    mRealm.commitTransaction();
                                    // Stored as the string "1" or "0".
                                    session.setKeyTaxEnable(""+enable_disable);
                                }
                            }else if (response.body().getResult().equalsIgnoreCase("lg")){
                                CoreApplication.getInstance().closeDay("cart activity");
                            } else{
                                // Any result other than "ok" or "lg" shows the server's message
                                // text.
                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EnableDisableChargesResponse> call, Throwable t) {
                        // Any transport or parse failure shows the same connection message.
                        Toast.makeText(context, R.string.internetconnection, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public interface OnItemClickListener {
        void onClick(NavItem dataModel, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tbTax)
        SwitchCompat tbTax;
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.llItem)
        LinearLayout llItem;


        public MyViewHolder(View itemView1) {
            super(itemView1);
            ButterKnife.bind(this, itemView1);
        }

        /**
         * Clearing the previous selection before setting the new one keeps at most one selected
         * position. For example, with row 2 selected, tapping row 5 clears and redraws row 2, then
         * marks and redraws row 5. Tapping row 5 again only redraws row 5.
         */
        public void click(final NavItem dataModel, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int curentPosition;
                    int index = selectedItems.indexOfValue(true);
                    if (index == -1) {
                        curentPosition = -1;
                    } else {
                        curentPosition = selectedItems.keyAt(index);
                    }
                    if (curentPosition != -1 && curentPosition != getAdapterPosition()) {
                        selectedItems.put(curentPosition, false);
                        // The redraw runs later in a layout pass, by which time the key has been
                        // deleted; get(position, false) reads false either way.
                        notifyItemChanged(curentPosition);
                        selectedItems.delete(curentPosition);
                    }
                    selectedItems.put(getAdapterPosition(), true);
                    notifyItemChanged(getAdapterPosition());
                    // The listener gets the current adapter position, not the position from the
                    // last bind.
                    listener.onClick(dataModel, getAdapterPosition());
                }
            });
        }
    }
}
