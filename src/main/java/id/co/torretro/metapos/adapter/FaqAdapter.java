/*
 * Builds an expandable FAQ list. Each row's header shows a section title from dataList. On bind,
 * every FaqModel in dataListDesc whose parent title equals that title is inflated as a child line
 * inside bodyDesc. Tapping a header slides bodyDesc open or shut by animating its height. Tapping
 * a child with a non-empty description opens FaqDetailActivity, passing the model as the
 * "FAQ_MODEL" extra.
 */
package id.co.torretro.metapos.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.FaqDetailActivity;
import id.co.torretro.metapos.models.FaqModel;

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    /**
     * Section titles, one row per entry; dataListDesc is matched against these by exact string
     * equality.
     */
    private ArrayList<String> dataList;
    private Context context;
    private ArrayList<FaqModel> dataListDesc;

    public FaqAdapter(Context context, ArrayList<String> dataList, ArrayList<FaqModel> dataListDesc) {
        this.dataList = dataList;
        this.context = context;
        this.dataListDesc = dataListDesc;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
        return new FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FaqViewHolder holder, int position) {
        final String titleModel = dataList.get(position);
        holder.Title.setText(titleModel);

        // Clears children left from the section this recycled row showed before, otherwise the old
        // questions would stay under the new title.
        holder.bodyDesc.removeAllViewsInLayout();
        // A recycled row may still be expanded from the section it showed before.
        holder.bodyDesc.setVisibility(View.GONE);
        holder.icExpand.setImageResource(R.drawable.ic_bawah);
        // Scans the whole child list on every bind, so the cost grows with sections times
        // questions. The match is exact and case-sensitive, so a title differing only in case or
        // spacing gets no children.
        for (FaqModel childItem:dataListDesc) {
            if (childItem.getTitleParent().equals(titleModel)) {
                // Inflated without a parent, so the root's layout_ attributes are ignored and
                // addView supplies default layout parameters.
                View view = LayoutInflater.from(context).inflate(R.layout.item_faq_body, null);
                TextView titleDesc = (TextView)view.findViewById(R.id.titleDesc);
                titleDesc.setText(childItem.getTitle());
                final FaqModel modelDesc = childItem;
                titleDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A question with an empty description does nothing when tapped. putExtra
                        // with a model compiles only because FaqModel is Serializable or
                        // Parcelable.
                        if(modelDesc.getDesc().equals("")){
                            //do nothing
                        }else{
                            Intent intent = new Intent(view.getContext(), FaqDetailActivity.class);
                            intent.putExtra("FAQ_MODEL", modelDesc);
                            view.getContext().startActivity(intent);
                        }

                    }
                });
                holder.bodyDesc.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null title list yields zero rows instead of failing.
        return dataList != null ? dataList.size() : 0;
    }

    public class FaqViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView Title;
        private ImageView icExpand;
        private LinearLayout headerTitle;
        private LinearLayout bodyDesc;

        public FaqViewHolder(View itemView) {
            super(itemView);
            Title = (TextView) itemView.findViewById(R.id.Title);
            icExpand = (ImageView) itemView.findViewById(R.id.icExpand);
            headerTitle = (LinearLayout) itemView.findViewById(R.id.headerTitle);
            bodyDesc = (LinearLayout) itemView.findViewById(R.id.bodyDesc);
            // Expanded state lives only in bodyDesc's visibility, and every bind resets it to
            // collapsed.
            headerTitle.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Visibility is the only state: GONE means collapsed, anything else is treated as
            // expanded.
            if (bodyDesc.getVisibility() == View.GONE){
                expand();
            } else {
                collapse();
            }
        }

        private void collapse() {
            // Animates from the current on-screen height down to 0 and sets GONE only when the
            // animation ends, so the content stays laid out while shrinking.
            int finalHeight = bodyDesc.getHeight();

            icExpand.setImageResource(R.drawable.ic_bawah);

            ValueAnimator mAnimator = slideAnimator(finalHeight, 0);

            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    bodyDesc.setVisibility(View.GONE);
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

        private void expand() {

            icExpand.setImageResource(R.drawable.ic_atas);

            // Measuring with UNSPECIFIED specs gives the body's natural height as the target.
            // Setting the height to 0 before making it visible stops a frame at full size before
            // the slide starts.
            bodyDesc.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            bodyDesc.getLayoutParams().height = 0;
            bodyDesc.setVisibility(View.VISIBLE);
            int finalHeight = bodyDesc.getMeasuredHeight();

            ValueAnimator mAnimator = slideAnimator(0, finalHeight);
            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // Returns to WRAP_CONTENT after the slide, so later size changes are not stuck
                    // at the measured pixel height.
                    bodyDesc.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    bodyDesc.requestLayout();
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
         * Shared by expand and collapse. No duration is set, so ValueAnimator's default applies.
         */
        private ValueAnimator slideAnimator(int start, int end) {

            ValueAnimator animator = ValueAnimator.ofInt(start, end);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    //Update Height
                    int value = (Integer) valueAnimator.getAnimatedValue();

                    // Each frame writes the animated value as bodyDesc's height and re-applies the
                    // params so the view lays out again.
                    ViewGroup.LayoutParams layoutParams = bodyDesc.getLayoutParams();
                    layoutParams.height = value;
                    bodyDesc.setLayoutParams(layoutParams);
                }
            });
            return animator;
        }

    }

}
