/*
 * Lists refund reasons as clickable cards, each with an icon resource and reason text taken from a
 * RefundModel. A click hands the tapped view, the model and its bind-time position to the
 * onItemClickListener given in the constructor.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.RefundModel;

import java.util.ArrayList;

public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.ViewHolder> {
    private ArrayList<RefundModel> refunds;
    Context context;
    onItemClickListener listener;

    public RefundAdapter(Context context, ArrayList<RefundModel> refunds, onItemClickListener listener) {
        this.context = context;
        this.refunds = refunds;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RefundModel data = refunds.get(position);
        // getImage must return a drawable resource id, because it goes straight to
        // setImageResource.
        holder.ivImage.setImageResource(data.getImage());
        holder.tvText.setText(data.getReason());

        // The whole row is the click target; data and position are captured when the row is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, data, position);
            }
        });
    }

    public interface onItemClickListener {
        void onClick(View view, RefundModel data, int position);
    }

    @Override
    public int getItemCount() {
        return refunds.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;
        ImageView ivImage;
        CardView cvCard;

        public ViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
            ivImage = itemView.findViewById(R.id.iv_image);
            cvCard = itemView.findViewById(R.id.cv_card);
            ButterKnife.bind(this, itemView);
        }
    }
}
