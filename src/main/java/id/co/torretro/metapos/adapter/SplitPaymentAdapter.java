/*
 * Renders the parts of a split payment, one SplitPayment per row, with a payment icon, a formatted
 * amount and a searchable spinner for the payment type. Rows whose status is STAT_SPLIT_PAID
 * become read-only and show either a reference number or a charge amount. On unpaid rows the user
 * can change the type, which is written straight back to the SplitPayment in Realm that has the
 * same rowNo. The charge button and the delete icon report to the listener. The constructor opens
 * a Realm instance that all binds share; it is closed when the adapter detaches from its
 * RecyclerView and reopened when it attaches again.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.CustomSearchableSpinner;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.PaymentMethod;
import id.co.torretro.metapos.models.realm.SplitPayment;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.List;

public class SplitPaymentAdapter extends RecyclerView.Adapter<SplitPaymentAdapter.ViewHolder> {
    /**
     * Rows in display order. The positions passed to the listener are indices into this list.
     */
    private List<SplitPayment> plu;
    private final SplitPaymentAdapter.OnItemClickListener listener;
    boolean isTablet = false;
    Context mContext;
    SessionManagement session;
    Realm realm;
    Double amount;
    /**
     * The labels offered by every row's spinner. A row's current type is preselected by matching
     * its text against this list.
     */
    private List<String> paymentTypeModels;

    /**
     * onClick comes from the charge button and onDelete from the delete icon. Both receive the
     * row's model and the position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onClick(SplitPayment obj, int position);
        void onDelete(SplitPayment obj, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPaymentName, txtPaymentCode, txtSpinnerType,txtCardNo,txtRefNo,txtCharge, txtPaid, txtAmountStr,labelRefNo;
        Button btnCharge;
        LinearLayout llStore,llSpinner,llCharge,llRefNo;
        Spinner        spinnerType;
        CardView cardRow;
        ImageView iv_image;
        ImageButton imgDelete;
        EditText             txtAmount, txtCouponNo;



        public ViewHolder(View view) {
            super(view);
            txtPaymentName = (TextView) view.findViewById(R.id.txtPaymentName);
            txtPaymentCode = (TextView) view.findViewById(R.id.txtPaymentCode);
            txtCharge = view.findViewById(R.id.txtCharge);
            txtPaid = view.findViewById(R.id.txtPaid);
            txtAmountStr = (TextView) view.findViewById(R.id.txtAmountStr);
            btnCharge = view.findViewById(R.id.btnCharge);
            llStore = (LinearLayout) view.findViewById(R.id.llItem);
            llSpinner = view.findViewById(R.id.llSpinner);
            llRefNo = view.findViewById(R.id.llRefNo);
            llCharge = view.findViewById(R.id.llCharge);
            txtRefNo = view.findViewById(R.id.txtRefNo);
            cardRow = view.findViewById(R.id.cardRow);
            imgDelete = view.findViewById(R.id.imgDelete);
            iv_image = view.findViewById(R.id.iv_image);
            spinnerType = view.findViewById(R.id.spinnerType);
            txtSpinnerType = (TextView) view.findViewById(R.id.txtSpinnerType);
            txtCouponNo = view.findViewById(R.id.txtCouponNo);
            txtCardNo = view.findViewById(R.id.txtCardNo);
            labelRefNo = view.findViewById(R.id.labelRefNo);
        }

        /**
         * The listeners are replaced on every bind, so a recycled holder reports its current model
         * and the position it was bound at.
         */
        public void click(final SplitPayment dataModel, final SplitPaymentAdapter.OnItemClickListener listener, final int position) {
            btnCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(dataModel,position);
                }
            });
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDelete(dataModel,position);
                }
            });
        }
    }



    public SplitPaymentAdapter(Context mContext,Double amount,List<String> paymentTypeModels,List<SplitPayment> plu, SplitPaymentAdapter.OnItemClickListener listener) {
        this.plu = plu;
        this.listener = listener;
        this.paymentTypeModels = paymentTypeModels;
        this.mContext = mContext;
        this.amount = amount;
        this.isTablet = mContext.getResources().getBoolean(R.bool.isTablet);
        // Realm is opened here and also in onAttachedToRecyclerView when the field is null. That
        // way an adapter reattached after onDetachedFromRecyclerView closed the instance gets a
        // fresh one.
        realm   = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();
    }

    public List<SplitPayment> getData() {
        return plu;
    }

    @Override
    public SplitPaymentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_split_payment, parent, false);

        return new SplitPaymentAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SplitPaymentAdapter.ViewHolder holder, final int position) {
        final SplitPayment model = plu.get(position);
        holder.click(model,listener,position);

        holder.txtPaymentName.setText(model.getPaymentName());
        holder.txtSpinnerType.setText(model.getPaymentType());
        // The payment method is looked up by name only to choose the icon. A missing method, or an
        // image URL that is null or empty, falls back to the cash icon.
        PaymentMethod pm = realm.where(PaymentMethod.class)
                .equalTo("payment_name",model.getPaymentName())
                .findFirst();

        //set image icon
        if (pm != null){
            if (pm.getImage_url() != null && !pm.getImage_url().equals(""))
                Picasso.with(mContext)
                        .load(pm.getImage_url())
                        .into(holder.iv_image);
            else{
                holder.iv_image.setImageResource(R.drawable.ic_cashflow_tunai);
            }
        }else{
            holder.iv_image.setImageResource(R.drawable.ic_cashflow_tunai);
        }


        // The grouping separator follows the device locale. For example, 1500000 shows as
        // "1,500,000" where the separator is a comma and as "1.500.000" where it is a period. The
        // pattern has no fraction digits, so any decimals are rounded away.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        DecimalFormat formatter = new DecimalFormat("#,###,###", symbols);

        holder.txtAmountStr.setText("- Rp. "+formatter.format(model.getAmount()));

        //spinner
        ((CustomSearchableSpinner) holder.spinnerType).setPositiveButton(mContext.getString(R.string.close));
        ((CustomSearchableSpinner) holder.spinnerType).setTitle(mContext.getString(R.string.selectpayment));
        // A new ArrayAdapter over the same shared label list is built on every bind.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext,
                android.R.layout.simple_spinner_item, paymentTypeModels);
        holder.spinnerType.setAdapter(dataAdapter);
        // indexOf needs an exact string match. When the stored type is not in the list (-1), the
        // selection is left as setAdapter set it.
        int typeIndex = paymentTypeModels.indexOf(model.getPaymentType());
        if (typeIndex >= 0) {
            // The false argument turns off the selection animation.
            holder.spinnerType.setSelection(typeIndex, false);
        }

        // Paid rows are made non-recyclable. The hidden and disabled views set below are therefore
        // never reused for an unpaid row, and the unpaid branch does not restore them.
        if (model.getStatus() == Constant.STAT_SPLIT_PAID){
            holder.setIsRecyclable(false);
            holder.llSpinner.setVisibility(View.GONE);
            holder.txtPaymentName.setText(model.getPaymentName() + " - "+model.getPaymentType());
            holder.txtAmountStr.setText("- Rp. "+formatter.format(model.getAmount()));
            holder.btnCharge.setVisibility(View.GONE);
            holder.txtPaid.setVisibility(View.VISIBLE);
            holder.spinnerType.setEnabled(false);
            holder.imgDelete.setVisibility(View.GONE);

            // The match is case-insensitive, so any type containing "cash" (for example "Cash" or
            // "CASHBACK") shows the charge amount. Every other type shows the reference number
            // instead.
            if (!model.getPaymentType().toLowerCase().contains("cash")){
                holder.llRefNo.setVisibility(View.VISIBLE);
                holder.txtRefNo.setText(model.getRefNo());
                holder.llCharge.setVisibility(View.GONE);
            }else {
                holder.txtCharge.setText("Rp. "+formatter.format(model.getAmountCharge()));
                holder.llCharge.setVisibility(View.VISIBLE);
                holder.llRefNo.setVisibility(View.GONE);
            }
        }else {

            // The delete icon appears only while Realm holds more than two SplitPayment records.
            // This counts the whole table, not this list, so with two or fewer stored records no
            // row offers deletion.
            if (realm.where(SplitPayment.class).findAll().size() > 2){
                holder.imgDelete.setVisibility(View.VISIBLE);
            }else{
                holder.imgDelete.setVisibility(View.GONE);
            }

            // Each selection copies the chosen label into txtSpinnerType and saves it on the
            // matching stored SplitPayment inside a Realm write transaction.
            holder.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    holder.txtSpinnerType.setText(holder.spinnerType.getSelectedItem().toString());
                    // The stored record is looked up by the row's rowNo. If none matches, only the
                    // visible label changes.
                    SplitPayment posPayment = realm.where(SplitPayment.class).equalTo("rowNo",model.getRowNo()).findFirst();
                    if (posPayment != null){
                        realm.beginTransaction();
                        posPayment.setPaymentType(holder.spinnerType.getSelectedItem().toString());
                        realm.commitTransaction();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return plu.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The field is set to null on detach, so reopening it here keeps binds working after the
        // adapter is attached again.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Setting the field to null after closing tells onAttachedToRecyclerView that it must open
        // a new instance.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }


    /**
     * A TextWatcher that reformats an amount EditText with locale grouping separators as the user
     * types and keeps the cursor near the same place.
     */
    public class NumberTextWatcher2 implements TextWatcher {
        private DecimalFormat df;
        private DecimalFormat dfnd;
        private boolean hasFractionalPart;
        SplitPayment model;

        private EditText et;
        private static final String TAG = "NumberTextWatcher";

        public NumberTextWatcher2(EditText et, SplitPayment model) {

            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);

            // df keeps the decimal separator and up to two fraction digits, for text that already
            // has one. dfnd drops any fraction, for whole-number text.
            df = new DecimalFormat("#,###.##", symbols);
            df.setDecimalSeparatorAlwaysShown(true);
            dfnd = new DecimalFormat("#,###", symbols);
            this.et = et;
            hasFractionalPart = false;
            this.model = model;
        }


        @Override
        public void afterTextChanged(Editable s) {
            // The watcher removes itself while setText runs, so the reformat does not call
            // afterTextChanged again. It is added back at the end in every case, including after a
            // parse failure.
            et.removeTextChangedListener(this);

            try {
                int inilen, endlen;
                inilen = et.getText().length();

                // Grouping separators are stripped before parsing. For example, with "," as the
                // separator, "12,3456" becomes "123456", which is shown as "123,456".
                String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                // Text that cannot be parsed, such as an empty field, throws ParseException and is
                // left as typed.
                Number n = df.parse(v);
                int cp = et.getSelectionStart();
                if (hasFractionalPart) {
                    et.setText(df.format(n));
                } else {
                    et.setText(dfnd.format(n));
                }
                endlen = et.getText().length();
                // The cursor moves by the change in length. For example, a cursor at 4 in "1234"
                // (length 4) that becomes "1,234" (length 5) moves to 5, the end. A result outside
                // 1 to length puts the cursor before the last character, or at 0 when the text is
                // empty.
                int sel = (cp + (endlen - inilen));
                if (sel > 0 && sel <= et.getText().length()) {
                    et.setSelection(sel);
                } else {
                    et.setSelection(et.getText().length() == 0 ? 0 : et.getText().length()-1);
                }
            } catch (NumberFormatException nfe) {
            } catch (ParseException e) {
            }

            et.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This runs before afterTextChanged, so the choice of format follows whether the new
            // text contains the locale's decimal separator.
            hasFractionalPart = s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()));
        }
    }
}
