/*
 * Shows each subscription cart group as a card whose count strip and expandable detail list are
 * rebuilt on every bind from the Realm CartChild rows that share the group's id. The list entries
 * supply only names and ids; the price, image and package or feature id come from the CartGroup
 * found in Realm. The close icon deletes the group through SubscriptionHelper and makes the host
 * PurchaseCartActivity reload its data. The edit icon opens the package or feature duration screen
 * for that group. Expanding and collapsing animate the detail list's height through slideAnimator,
 * started from the open card in the header or the close card under the last child.
 */
package id.co.torretro.metapos.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.FeatureDurationActivity;
import id.co.torretro.metapos.activity.PackageDurationActivity;
import id.co.torretro.metapos.activity.PurchaseCartActivity;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.CartGroupModel;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.models.realm.CartChild;
import id.co.torretro.metapos.models.realm.CartGroup;
import id.co.torretro.metapos.realm.FeatureHelper;
import id.co.torretro.metapos.realm.SubscriptionHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class SubscriptionCartAdapter extends RecyclerView.Adapter<SubscriptionCartAdapter.SubscriptionCartViewHolder>{
    /**
     * Cast to Activity and to PurchaseCartActivity in the click handlers, so it must be that
     * activity.
     */
    private Context context;
    /**
     * Each entry provides only the group name and id; everything else for the row is read from
     * Realm.
     */
    private ArrayList<CartGroupModel> dataList;
    private Realm realm;
    /**
     * Set from the isTablet resource when a holder is created; on phones the edit screens open
     * with a slide transition.
     */
    private boolean isTablet=false;
    private SubscriptionHelper helperSS;
    /**
     * Created only when the edit icon of a feature group is tapped.
     */
    private FeatureHelper helperF;

    public SubscriptionCartAdapter(ArrayList<CartGroupModel> dataList, Realm realm, Context context, SubscriptionHelper helperSS) {
        this.dataList = dataList;
        this.realm = realm;
        this.context = context;
        this.helperSS = helperSS;

    }

    @Override
    public SubscriptionCartAdapter.SubscriptionCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cart_expandable_group,parent,false);
        isTablet = context.getResources().getBoolean(R.bool.isTablet);
        return new SubscriptionCartAdapter.SubscriptionCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubscriptionCartViewHolder holder, final int position) {
        String cgName = dataList.get(position).getCartGroupName();
        final long id = dataList.get(position).getCartGroupId();
        // Assumes a CartGroup with this id exists in Realm; the children are all CartChild rows
        // carrying the same group id.
        final CartGroup cg = realm.where(CartGroup.class).equalTo("cartGroupId",id).findFirst();
        final RealmResults<CartChild> countResult = realm.where(CartChild.class).equalTo("cartGroupId",cg.getCartGroupId()).findAll();

        // The divider line is hidden under the last card only.
        if (position == dataList.size()-1){
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }

        // Recycled holders still contain the rows of their previous group, so both containers are
        // emptied before being refilled.
        holder.llCount.removeAllViewsInLayout();
        for (CartChild cc : countResult){
            View v = LayoutInflater.from(context).inflate(R.layout.item_cart_subscription, null);

            String count;
            // Type "1" marks a count in days and any other type a count in months, so a child with
            // count 3 and type "1" shows as "3" followed by the days label.
            if (cc.getCartChildType().equals("1")){
                count = cc.getCartChildCount() + " " + context.getResources().getString(R.string.ss_days);
            } else {
                count = cc.getCartChildCount() + " " + context.getResources().getString(R.string.ss_months);
            }
            ((TextView) v.findViewById(R.id.tv_ss_count)).setText(count);
            holder.llCount.addView(v);


        }
        holder.llChild.removeAllViewsInLayout();
        int childIndex=1;
        // Second pass over the same children builds the detail rows; childIndex starts at 1 so it
        // equals the result size on the last child.
        for (CartChild cc : countResult){
            View v = LayoutInflater.from(context).inflate(R.layout.list_cart_expandable_child, null);

            TextView tvName = (TextView) v.findViewById(R.id.txtDesc);
            TextView tvDesc = (TextView) v.findViewById(R.id.tv_ss_desc);
            TextView tvDur = (TextView) v.findViewById(R.id.tv_ss_duration);
            TextView tvPrice = (TextView) v.findViewById(R.id.txtPrice);
            ImageView iv = (ImageView) v.findViewById(R.id.iv_dotted);
            CardView cv = (CardView) v.findViewById(R.id.cv_tutup_detil);
            View vTop = (View) v.findViewById(R.id.v_top);
            String dur = cc.getCartChildStart()+" - "+cc.getCartChildEnd();

            if (cc.getCartChildType().equals("1")){
                tvName.setText(cc.getCartChildName() + " "+ context.getResources().getString(R.string.ss_days));
            } else {
                tvName.setText(cc.getCartChildName() + " "+ context.getResources().getString(R.string.ss_months));
            }
            tvDesc.setText(cc.getCartChildDesc());
            tvDur.setText(dur);
            tvPrice.setText(Tools.formatRp(context,cc.getCartChildPrice()));

            // Each child view is freshly inflated, so these visibility changes start from the
            // layout's defaults; only the first row shows the top view.
            if (childIndex == 1) vTop.setVisibility(View.VISIBLE);
            // With three children the third has childIndex 3, equal to size 3, so it drops the
            // dotted separator and shows the card that collapses the whole detail list.
            if (childIndex == countResult.size()){
                iv.setVisibility(View.GONE);
                cv.setVisibility(View.VISIBLE);

                cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        collapse(holder.cvBuka, holder.llChild);
                    }
                });
            }

            holder.llChild.addView(v);

            childIndex++;
        }


        // The group total gets its prefix here and is formatted with formatWithoutRp, while each
        // child price uses formatRp.
        String price = "Rp "+ Tools.formatWithoutRp(context, cg.getCartGroupPrice());
        holder.tvPrice.setText(price);
        // Picasso loads the image only when the group has a non-empty image path.
        if (cg.getCartGroupImage() != null && !cg.getCartGroupImage().equals("")){
            Picasso.with(context).load(cg.getCartGroupImage()).into(holder.ivImage);
        }

        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("text", "test click");
                // The host activity rebuilds its list data and views whatever deleteItemCart
                // returns.
                if (helperSS.deleteItemCart(id)){
                    notifyDataSetChanged();
                }
                ((PurchaseCartActivity)context).prepareListData();
                ((PurchaseCartActivity)context).refreshData();
                ((PurchaseCartActivity)context).setRecyclerView();
                ((PurchaseCartActivity)context).setVisibleView();
            }
        });

        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A package id takes precedence over a feature id; a group with neither does
                // nothing on edit.
                if (cg.getCgPackageId() != 0){
                    Intent i = new Intent(view.getContext(), PackageDurationActivity.class);
                    i.putExtra("ID_PACKAGE", cg.getCgPackageId());
                    i.putExtra("TYPE_OPEN", 2);
                    view.getContext().startActivity(i);

                    if(!isTablet) {
                        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }

                } else if (cg.getCgFeatureId() != 0){
                    // The feature is loaded from Realm and sent whole as an extra, together with
                    // the cart group id so the duration screen knows which group it edits.
                    helperF = new FeatureHelper(realm);
                    FeatureModel fM = helperF.getFeatureById(cg.getCgFeatureId());

                    Intent i = new Intent(view.getContext(), FeatureDurationActivity.class);
                    i.putExtra("DATA_FEATURE", fM);
                    i.putExtra("TYPE_OPEN", 2);
                    i.putExtra("CG_ID", cg.getCartGroupId());
                    view.getContext().startActivity(i);

                    if(!isTablet) {
                        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                }
            }
        });
        holder.tvHeader.setText(cgName);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return (dataList != null) ? dataList.size() : 0;
    }

    /**
     * Starts with the detail list hidden and the open card shown; tapping the open card toggles
     * the list based on its current visibility.
     */
    public class SubscriptionCartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout llChild;
        TextView tvHeader;
        CardView cvBuka;
        View vLine;


        ImageView ivClose, ivEdit, ivImage;
        TextView tvPrice;
        LinearLayout llCount;

        public SubscriptionCartViewHolder(View itemView) {
            super(itemView);
            ivClose = (ImageView) itemView.findViewById(R.id.iv_ss_close);
            ivEdit = (ImageView) itemView.findViewById(R.id.iv_ss_edit);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_ss_image);

            tvPrice = (TextView) itemView.findViewById(R.id.tv_ss_price);

            llCount = (LinearLayout) itemView.findViewById(R.id.ll_ss_count);
            llChild = (LinearLayout) itemView.findViewById(R.id.ll_ss_child);
            tvHeader= (TextView) itemView.findViewById(R.id.lblListHeader);
            cvBuka= (CardView) itemView.findViewById(R.id.cv_buka_detil);
            vLine = (View) itemView.findViewById(R.id.v_line);

            llChild.setVisibility(View.GONE);
            cvBuka.setVisibility(View.VISIBLE);

            cvBuka.setOnClickListener(this);
        }



        @Override
        public void onClick(View view) {
            if (llChild.getVisibility() == View.GONE)
                expand(cvBuka, llChild);
            else
                collapse(cvBuka, llChild);
        }
    }

    /**
     * Shrinks the detail list from its current height to zero, then hides it and shows the open
     * card again so the group can be reopened.
     */
    private void collapse(final View cvBuka, final View llChild) {
        int finalHeight = llChild.getHeight();

        ValueAnimator mAnimator = slideAnimator(finalHeight, 0, llChild);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                //Height=0, but it set visibility to GONE
                cvBuka.setVisibility(View.VISIBLE);
                llChild.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimator.start();
    }

    /**
     * Measuring with UNSPECIFIED specs gives the list's full natural height; its height is set to
     * zero before it becomes visible so it grows from nothing, and the open card turns INVISIBLE
     * so the header keeps its space.
     */
    private void expand(final View view, final View llChild) {
        llChild.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        llChild.getLayoutParams().height = 0;
        llChild.setVisibility(View.VISIBLE);
        view.setVisibility(View.INVISIBLE);

        ValueAnimator mAnimator = slideAnimator(0, llChild.getMeasuredHeight(), llChild);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            // At the end the fixed animated height is replaced by WRAP_CONTENT and a relayout is
            // requested, so later content changes resize the list.
            @Override
            public void onAnimationEnd(Animator animator) {
                //Height=ViewGroup.LayoutParams.WRAP_CONTENT
                llChild.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llChild.requestLayout();

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimator.start();
    }

    /**
     * Returns an unstarted animator that writes each animated integer into the view's layout
     * height, with setLayoutParams triggering a relayout per frame. No duration is set, so
     * ValueAnimator's default applies, and callers attach their own end listener before starting
     * it.
     */
    private ValueAnimator slideAnimator(int start, int end, final View llChild) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llChild.getLayoutParams();
                layoutParams.height = value;
                llChild.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
