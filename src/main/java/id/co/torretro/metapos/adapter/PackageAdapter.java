/*
 * Lists subscription packages as cards with an image, name, price, feature list and subscribe
 * button, each card having a collapsed and an expanded view. onCreateViewHolder reads whether the
 * device is a tablet into a shared field that onBindViewHolder and the button handler then use.
 * Phones show a short feature list with a "see more" link that expands to the full list, while
 * tablets split all features over two columns. The holder handles the expand, collapse and close
 * taps itself, and the subscribe button opens PackageDurationActivity for a result with the
 * package id.
 */
package id.co.torretro.metapos.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.PackageDurationActivity;
import id.co.torretro.metapos.models.PackageModel;

import java.util.ArrayList;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {

    private ArrayList<PackageModel> dataList;
    /**
     * Set in onCreateViewHolder, which runs before the first bind, so binds see the device's
     * value.
     */
    private boolean isTablet;
    private Context context;

    public PackageAdapter(ArrayList<PackageModel> dataList, Context context){
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_packagelist, parent, false);
        isTablet = context.getResources().getBoolean(R.bool.isTablet);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        final PackageModel pckg = dataList.get(position);

        // The package description is a comma-separated feature list; each piece becomes one
        // feature row.
        String[] lsDesc = pckg.getPackage_desc().split(",");

        // A recycled holder may have been left expanded, so every bind starts from the collapsed
        // card with the link shown.
        holder.cvLess.setVisibility(View.VISIBLE);
        holder.cvMore.setVisibility(View.GONE);
        holder.llLihatLebih.setVisibility(View.VISIBLE);

        holder.txtTitle.setText(dataList.get(position).getPackage_name());
        holder.txtTitleMore.setText(dataList.get(position).getPackage_name());

        // The image is loaded only for a non-empty URL; otherwise the view keeps whatever it
        // showed before.
        if(pckg.getPackage_image() != null && !pckg.getPackage_image().equals("")){
            Log.d("printLog", pckg.getPackage_image());
            Picasso.with(context)
                    .load(pckg.getPackage_image())
                    .into(holder.ivImage);
        }

        // The "see more" link is kept only with six or more features, since up to five fit in the
        // collapsed list.
        if(lsDesc.length < 6){
            holder.llLihatLebih.setVisibility(View.GONE);
        }

        if(!isTablet){
            holder.llFeatureList2.setVisibility(View.GONE);

            // Recycled holders still carry the previous package's rows, so each list is emptied
            // before refilling; the expanded list receives every feature.
            holder.llFeatureListMore.removeAllViewsInLayout();
            for(String item: lsDesc){
                View viewItem = LayoutInflater.from(context).inflate(R.layout.item_feature_package, null);
                TextView txtTitle = viewItem.findViewById(R.id.tv_feature_name);
                txtTitle.setText(item);
                holder.llFeatureListMore.addView(viewItem);
            }
            holder.llFeatureListMore.setGravity(Gravity.CENTER);

            holder.llFeatureList.removeAllViewsInLayout();
            // With six or more features the collapsed list shows only the first four, e.g. seven
            // features show four collapsed and seven expanded; five or fewer all appear collapsed.
            if (lsDesc.length > 5) {
                for (int i=0; i < 4; i++) {
                    View viewItem = LayoutInflater.from(context).inflate(R.layout.item_feature_package, null);
                    TextView txtTitle = viewItem.findViewById(R.id.tv_feature_name);
                    txtTitle.setText(lsDesc[i]);
                    holder.llFeatureList.addView(viewItem);
                }
            } else {
                for (String item : lsDesc) {
                    View viewItem = LayoutInflater.from(context).inflate(R.layout.item_feature_package, null);
                    TextView txtTitle = viewItem.findViewById(R.id.tv_feature_name);
                    txtTitle.setText(item);
                    holder.llFeatureList.addView(viewItem);
                }
            }

            // On phones both lists get equal weight and centred gravity.
            LinearLayout.LayoutParams lpList = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lpList.weight = 1.0f;
            lpList.gravity = Gravity.CENTER;
            holder.llFeatureList.setLayoutParams(lpList);
            holder.llFeatureListMore.setLayoutParams(lpList);
        }else{
            holder.llFeatureList2.setVisibility(View.VISIBLE);
            // Tablets show every feature at once, so the link is hidden whatever the count check
            // above decided.
            holder.llLihatLebih.setVisibility(View.GONE);

            holder.llFeatureList.removeAllViewsInLayout();
            holder.llFeatureList2.removeAllViewsInLayout();
            // Features alternate between columns by index: 0, 2, 4 go to the first list and 1, 3,
            // 5 to the second.
            int i=0;
            for(String item: lsDesc){
                View viewItem = LayoutInflater.from(context).inflate(R.layout.item_feature_package, null);
                TextView txtTitle = viewItem.findViewById(R.id.tv_feature_name);
                txtTitle.setText(item);
                if(i%2==0){
                    holder.llFeatureList.addView(viewItem);
                }else{
                    holder.llFeatureList2.addView(viewItem);
                }
                i++;
            }

            // Unlike the phone branch no weight is set, and the lists align to the end.
            LinearLayout.LayoutParams lpList = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lpList.gravity = Gravity.END;
            holder.llFeatureList.setLayoutParams(lpList);
            holder.llFeatureListMore.setLayoutParams(lpList);
        }

        String price = String.valueOf(dataList.get(position).getPackage_price());
        // The last three characters of the price's string form are cut off; that string must be at
        // least three characters long or substring throws.
        price = price.substring(0, price.length() - 3);

        holder.tvPrice.setText(price);
        holder.tvPriceMore.setText(price);

        // Status 0 shows the enabled subscribe button; any other value shows the disabled one,
        // which gets no click handler here.
        if(dataList.get(position).getActive_status() == 0){
            holder.btnAktif.setVisibility(View.VISIBLE);
            holder.btnInaktif.setVisibility(View.GONE);
        }else{
            holder.btnAktif.setVisibility(View.GONE);
            holder.btnInaktif.setVisibility(View.VISIBLE);
        }

        holder.btnAktif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result returns to the hosting activity under request code 200; context must
                // be an Activity for the cast below.
                Intent pckdetail = new Intent(view.getContext(), PackageDurationActivity.class);

                pckdetail.putExtra("ID_PACKAGE", pckg.getPackage_id());
                ((Activity)context).startActivityForResult(pckdetail, 200);

                // Only phones get the slide transition.
                if(!isTablet){
                    ((Activity)context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * One listener serves the close icon, the collapse icon and the "see more" link, telling them
     * apart by view id.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView txtTitle, txtTitleMore, tvPrice, tvPriceMore;
        private ImageView ivClose, ivLess, ivImage;
        private Button btnAktif, btnInaktif;
        private LinearLayout llFeatureList, llFeatureList2, llFeatureListMore, llLihatLebih;
        private CardView cvLess, cvMore;

        public PackageViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.tv_package_title);
            txtTitleMore = itemView.findViewById(R.id.tv_package_title_more);
            ivClose = itemView.findViewById(R.id.iv_close);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvPrice = itemView.findViewById(R.id.tv_package_price);
            tvPriceMore = itemView.findViewById(R.id.tv_package_price_more);
            btnAktif = itemView.findViewById(R.id.btn_ss_berlangganan);
            btnInaktif = itemView.findViewById(R.id.btn_ss_berlangganan_disabled);
            llFeatureList = itemView.findViewById(R.id.ll_feature_item);
            llFeatureList2 = itemView.findViewById(R.id.ll_feature_item_2);
            llFeatureListMore = itemView.findViewById(R.id.ll_feature_item_more);
            llLihatLebih = itemView.findViewById(R.id.ll_lihat_lebih);
            ivLess = itemView.findViewById(R.id.iv_ss_less);
            cvLess = itemView.findViewById(R.id.cv_ss_less);
            cvMore = itemView.findViewById(R.id.cv_ss_more);

            llLihatLebih.setOnClickListener(this);
            ivClose.setOnClickListener(this);
            ivLess.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Animation slideUp = AnimationUtils.loadAnimation((Activity)v.getContext(), R.anim.slide_up);
            Animation slideUpUp = AnimationUtils.loadAnimation((Activity)v.getContext(), R.anim.slide_up_up);

            // Closing finishes the whole hosting activity, not just the card.
            if(v.getId() == ivClose.getId()){
                ((Activity)v.getContext()).finish();
            }else if(v.getId() == ivLess.getId()){
                // Each toggle acts only when the card is in the opposite state, so repeated taps
                // do not replay the animations.
                if(cvMore.getVisibility() == View.VISIBLE && cvLess.getVisibility() == View.GONE){
                    cvMore.setVisibility(View.GONE);
                    cvMore.startAnimation(slideUpUp);
                    cvLess.setVisibility(View.VISIBLE);
                    cvLess.startAnimation(slideUp);
                }
            }else if(v.getId() == llLihatLebih.getId()){
                if(cvMore.getVisibility() == View.GONE && cvLess.getVisibility() == View.VISIBLE){
                    cvLess.setVisibility(View.GONE);
                    cvLess.startAnimation(slideUpUp);
                    cvMore.setVisibility(View.VISIBLE);
                    cvMore.startAnimation(slideUp);
                }
            }
        }
    }
}
