/*
 * Shows payment methods as tappable rows, each with a name and an icon, and reports the tapped
 * name to the listener. Names and icons come from two lists read at the same position, so entry i
 * of payments must describe entry i of paymentMethods. The row count comes from the names list.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.PaymentMethod;

import java.util.List;

public class ChoosePaymentAdapter extends RecyclerView.Adapter<ChoosePaymentAdapter.ViewHolder> {

    private List<String> payments;
    private List<PaymentMethod> paymentsMthd;
    Context context;
    SessionManagement session;
    onItemClickListener listener;

    public ChoosePaymentAdapter(Context context, List<String> payments, List<PaymentMethod> paymentMethods, onItemClickListener listener){
        this.payments = payments;
        this.context = context;
        this.paymentsMthd = paymentMethods;
        this.session = CoreApplication.getInstance().getSession();
        this.listener = listener;
    }

    public interface onItemClickListener{
        void onClick(String payment);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView txtPaymentName;
        ImageView ivImage;
        LinearLayout llPayment;

        public ViewHolder(View view){
            super(view);
            txtPaymentName = (TextView) view.findViewById(R.id.txtPaymentName);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            llPayment = (LinearLayout) view.findViewById(R.id.ll_payment);
        }

        /**
         * Re-attached on every bind so a recycled row reports the name it now shows. The listener
         * receives the name string, not the PaymentMethod.
         */
        public void click(final String payment, final onItemClickListener listener){

            llPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(payment);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_payment, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.click(payments.get(position), listener);
        holder.txtPaymentName.setText(payments.get(position));
        PaymentMethod pm = paymentsMthd.get(position);
        // A null or empty image URL falls back to the bundled cash icon. An image is set in both
        // branches, so a recycled row does not keep the previous row's picture.
        if(pm.getImage_url() != null && !pm.getImage_url().equals("")){
            Picasso.with(context).load(pm.getImage_url()).into(holder.ivImage);
        } else{
            holder.ivImage.setImageResource(R.drawable.ic_cashflow_tunai);
        }
    }

    @Override
    public int getItemCount() {
        // paymentMethods must hold at least as many entries as payments, because binding reads
        // both lists at every position counted here.
        return payments.size();
    }
}
