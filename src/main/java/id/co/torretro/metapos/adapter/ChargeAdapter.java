/*
 * Lists charges with their name, percentage and store; each row carries a switch that turns
 * charges on or off through a server call. Flipping a switch updates the row's look at once and
 * then sends the request. On an "ok" reply, all charges stored in Realm for the session's store
 * take the new state and the session tax flag is saved. Any other reply, an HTTP error or a
 * network failure puts the switch back. The adapter opens its own Realm, closes it when detached
 * from the RecyclerView and reopens it on the next attach; the request callback checks that the
 * Realm is still open before writing.
 */
package id.co.torretro.metapos.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.angads25.toggle.LabeledSwitch;
import com.github.angads25.toggle.interfaces.OnToggledListener;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.GetChargesModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.EnableDisableChargesResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChargeAdapter extends RecyclerView.Adapter<ChargeAdapter.ViewHolder> {
    private List<GetChargesModel> plu;
    /**
     * Copy of the initial list, replaced through updateDataOri; rows are drawn from plu.
     */
    private List<GetChargesModel> pluOri;
    private final ChargeAdapter.OnItemClickListener listener;

    private Context mContext;
    SessionManagement session;
    boolean isTablet = false;
    ApiService api;
    Realm mRealm;

    public List<GetChargesModel> getData() {
        return plu;
    }

    public ChargeAdapter(Context context, List<GetChargesModel> plu, OnItemClickListener listener) {
        this.plu = plu;
        this.pluOri = new ArrayList<>(plu);
        this.listener = listener;
        this.mContext = context;
        isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
        session = new SessionManagement(mContext);
        api = ApiClient.getClient().create(ApiService.class);
        // The adapter owns this Realm instance; onDetachedFromRecyclerView closes it.
        mRealm = Realm.getDefaultInstance();
    }

    public interface OnItemClickListener {
        void onClick(GetChargesModel name, int pst);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView taxname, taxvalue;
        TextView storename, tvindicator;

        LinearLayout llTooggel;
        CardView cardRow;
        ImageView taxstatus;
        /**
         * The constructor also assigns this field with findViewById, using the same id as the
         * generated binding.
         */
        @BindView(R.id.tbTax)
        LabeledSwitch tbTax;

        public ViewHolder(View view) {
            super(view);
            taxname = (TextView) view.findViewById(R.id.txtTaxName);
            taxvalue = (TextView) view.findViewById(R.id.txtTaxValue);
            storename = (TextView) view.findViewById(R.id.txtStoreName);
            cardRow = (CardView) view.findViewById(R.id.cardRow);
            taxstatus = (ImageView) view.findViewById(R.id.ivTaxStatus);
            tbTax = (LabeledSwitch) view.findViewById(R.id.tbTax);
            tvindicator = (TextView) view.findViewById(R.id.txtTaxSwitchLabel);
            llTooggel = (LinearLayout) view.findViewById(R.id.llTooggel);
        }

        public void click(final GetChargesModel dataModel,
                          final ChargeAdapter.OnItemClickListener listener, final int pst) {


            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(dataModel,pst);
                }
            });

        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // onDetachedFromRecyclerView leaves mRealm null, so a reattached adapter opens a fresh
        // instance here.
        if (mRealm == null) {
            mRealm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Nulling the field lets a request still in flight see that the Realm is closed and skip
        // its write.
        mRealm.close();
        mRealm = null;
    }

    /**
     * Sets the switch position and its colours for the given state, and labels the text with the
     * action the switch offers. On shows the deactivate string with the accent colour; off shows
     * the activate string with grey and white.
     */
    private void showSwitchState(boolean isOn, LabeledSwitch ls, TextView view) {
        ls.setOn(isOn);
        if (isOn) {
            view.setText(mContext.getResources().getString(R.string.deactivate));
            ls.setColorOff(mContext.getResources().getColor(R.color.white));
            ls.setColorOn(mContext.getResources().getColor(R.color.button_bg_color_acc));
        } else {
            view.setText(mContext.getResources().getString(R.string.activate));
            ls.setColorOff(Color.rgb(208, 208, 208));
            ls.setColorOn(Color.rgb(255, 255, 255));
        }
    }

    @Override
    public ChargeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_charge, parent, false);

        return new ChargeAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChargeAdapter.ViewHolder holder, int position) {
        final GetChargesModel dataModel = plu.get(position);
        holder.click(dataModel, listener,position);
        holder.taxname.setText(dataModel.getCharge_name());
        holder.taxvalue.setText(dataModel.getPercentage()+"%");
        holder.storename.setText(dataModel.getStore_name());

        // Label and colours are set for both states because holders are recycled. The label names
        // the action the switch offers, so an active charge shows "deactivate".
        showSwitchState(dataModel.isCharge(), holder.tbTax, holder.tvindicator);


        // enable atau disable status tax
        if (dataModel.getStore_id() == Integer.parseInt(session.getKeyNewStoreId().equals("")?"0":session.getKeyNewStoreId())) {
            // Only rows of the session's own store get a working switch. An empty stored store id
            // is read as 0. With session store "12", a row with store_id 12 is enabled and one
            // with store_id 7 is disabled.
            holder.tbTax.setEnabled(true);
        } else {
            holder.tbTax.setEnabled(false);
        }

        // hide toggle ketika masih mode event
        if (session.getKeyEventId() != 0) {
            holder.llTooggel.setVisibility(View.GONE);
        }

        // The anonymous listener needs a final local. Setting a new listener on every bind keeps a
        // recycled switch tied to its current row's label.
        final TextView tvIndicator=holder.tvindicator;

        holder.tbTax.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {

                // The new state is shown before the server answers; enabledisablecharge reverts it
                // on any outcome other than an ok reply.
                showSwitchState(isOn, labeledSwitch, tvIndicator);
                enabledisablecharge(isOn ? 1 : 0, labeledSwitch, tvIndicator);

            }
        });

    }

    /**
     * Sends the requested mode, 1 for on and 0 for off, with the session's user code, token, store
     * id and user id; the charge itself is not part of the request. Store id and user id must
     * parse as integers here, because unlike the bind check an empty store id is not mapped to 0.
     */
    public void enabledisablecharge(final int mode, final LabeledSwitch ls, final TextView view) {

        api.enabledisablecharges(session.getKeyNewUserCode(),session.getKeyNewUserToken(),
                Integer.parseInt(session.getKeyNewStoreId()),Integer.parseInt(session.getKeyNewUserId()), mode).enqueue(new Callback<EnableDisableChargesResponse>() {
            @Override
            public void onResponse(Call<EnableDisableChargesResponse> call, Response<EnableDisableChargesResponse> response) {
                if (response.isSuccessful()) {
                    // Success means a result string equal to "ok", ignoring case. Any other result
                    // shows the server message and reverts the switch.
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        // The request names only the store and user, not the toggled charge, and
                        // the server switches all of the store's charges, so each of them in Realm
                        // takes the new state.
                        RealmResults<GetChargesModel> charges =  mRealm == null ? null : mRealm.where(GetChargesModel.class).equalTo("store_id", Integer.parseInt(session.getKeyNewStoreId())).findAll();

                        // charges is null once the adapter has been detached and its Realm closed;
                        // in that case neither Realm nor the session flag is changed.
                        if(charges!=null)
                        {
                            mRealm.beginTransaction();
                            for (GetChargesModel charge : charges) charge.setCharge(mode == 1);
                            mRealm.commitTransaction();
                            // The session keeps the tax flag as the string "1" or "0".
                            session.setKeyTaxEnable(mode+"");
                        }


                    }else{
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        showSwitchState(mode != 1, ls, view);
                    }

                } else {
                    // An HTTP error restores the state opposite the requested mode, so a failed
                    // request to switch on shows the switch off again.
                    showSwitchState(mode != 1, ls, view);
                }
            }

            @Override
            public void onFailure(Call<EnableDisableChargesResponse> call, Throwable t) {

                final String error = mContext.getResources()
                        .getString(R.string.internetconnection);

                // The connection error text is shown in an alert; mContext must be an Activity for
                // this cast to succeed.
                showSwitchState(mode != 1, ls, view);

                // All three dialog callbacks do nothing, so the alert only informs.
                new UniversalAlertDialog(error,R.drawable.ic_alert_new, Constant.DURATION_TYPE,(Activity) mContext,new UniversalAlertDialog.onResponse()
                {
                    @Override
                    public void onYesClick(Dialog dialog)
                    {
                    }

                    @Override
                    public void onNoClick(Dialog dialog)
                    {

                    }

                    @Override
                    public void onTimeUp()
                    {
                    }
                }).showDialog();
            }
        });
    }



    @Override
    public int getItemCount() {
        return plu.size();
    }

    /**
     * Replaces the copy kept in pluOri without changing plu or redrawing.
     */
    public void updateDataOri(List<GetChargesModel> list) {
        this.pluOri.clear();
        this.pluOri.addAll(list);
    }

}
