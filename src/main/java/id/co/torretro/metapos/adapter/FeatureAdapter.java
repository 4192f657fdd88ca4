/*
 * Binds a list of FeatureModel rows to item_resourcelist views and shows a lock overlay on each
 * row whose required predecessor (a package or a feature) has no active record in Realm. A tap
 * routes by feature code and predecessor. Code F99 opens the hardware subscription screen. Three
 * constant codes that are already active only show an end-date dialog. Every other row either
 * opens the duration screen directly or shows a yes/no prompt that leads to the predecessor's
 * package or feature duration screen. checkPredecessor is the one Realm query behind both the
 * overlay and the tap decision.
 */
package id.co.torretro.metapos.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import id.co.torretro.metapos.activity.HardwareSubscriptionActivity;
import id.co.torretro.metapos.activity.PackageDurationActivity;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.models.FeatureSubsModel;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.realm.FeatureHelper;
import id.co.torretro.metapos.realm.PackageHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {
    /**
     * Rows in display order. getItemCount treats null as empty, but onBindViewHolder reads the
     * list without a check.
     */
    private ArrayList<FeatureModel> dataList;
    /**
     * Refreshed from the isTablet resource in every onCreateViewHolder, and false before the first
     * one. The slide transitions after starting a screen run only when it is false.
     */
    private boolean isTablet = false;
    private Context context;
    /**
     * The caller supplies this Realm and must keep it open. checkPredecessor queries it on every
     * bind and every tap.
     */
    private Realm realm;
    /**
     * Looks up the predecessor feature by id when a locked row's predecessor type is not 1.
     */
    private FeatureHelper helper;
    /**
     * Looks up the predecessor package by id when a locked row's predecessor type is 1.
     */
    private PackageHelper helperP;

    public FeatureAdapter(ArrayList<FeatureModel> dataList, Realm realm, Context context, FeatureHelper helper, PackageHelper helperP) {
        this.dataList = dataList;
        this.realm = realm;
        this.context = context;
        this.helper = helper;
        this.helperP = helperP;
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resourcelist, parent, false);
        // The resource is read here rather than in the constructor, so the flag matches the
        // configuration in force when views are created.
        isTablet = context.getResources().getBoolean(R.bool.isTablet);
        return new FeatureViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final FeatureModel feature = dataList.get(position);

        // Show the lock overlay only when the predecessor is not active, and hide it when the
        // check passes.
        if (!checkPredecessor(feature.getActive_predecessor_type(), feature.getActive_predecessor_value())) {
            holder.llLockFeature.setVisibility(View.VISIBLE);
            holder.llLockFeatureDum.setVisibility(View.GONE);
        } else {
            holder.llLockFeature.setVisibility(View.GONE);
            holder.llLockFeatureDum.setVisibility(View.VISIBLE);
        }

        // The pair type 1 and value 1 always counts as unlocked and overrides the Realm result
        // above. The same pair also skips the predecessor check on tap.
        if (feature.getActive_predecessor_value() == 1 && feature.getActive_predecessor_type() == 1) {
            holder.llLockFeature.setVisibility(View.GONE);
            holder.llLockFeatureDum.setVisibility(View.VISIBLE);
        }

        holder.txtTitle.setText(feature.getFeature_name());
        // Captures the final feature for this position, so a tap acts on the row's model as it was
        // at bind time.
        holder.llFeatureList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This code bypasses every status and predecessor check.
                if ("F99".equals(feature.getFeature_code())) {
                    Intent i = new Intent(v.getContext(), HardwareSubscriptionActivity.class);
                    v.getContext().startActivity(i);
                } else {
                    // For these three codes, an active feature shows only an information dialog
                    // with its end date and then returns, so the tap opens no other screen.
                    if (feature.getFeature_code().equals(Constant.FEATURE_1) || feature.getFeature_code().equals(Constant.FEATURE_5) || feature.getFeature_code().equals(Constant.FEATURE_6)) {
                        if (feature.getActive_status() == 1) {
                            // The date comes from the first subscription's duration_end, formatted
                            // through Tools. This requires feature_subs to hold at least one entry
                            // whenever active_status is 1.
                            String date = Tools.formatDateFeature(Tools.getDateFromListFeature(((FeatureSubsModel) feature.getFeature_subs().get(0)).getDuration_end()));
                            String msg = "Anda masih memiliki fitur " + feature.getFeature_name() + " yang aktif hingga " + date;
                            // All three callbacks are empty, so the dialog only informs and leaves
                            // its own closing to UniversalAlertDialog.
                            new UniversalAlertDialog(msg, R.drawable.ss_lock_fix, Constant.DURATION_TYPE, (Activity) context, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onTimeUp() {

                                }

                                @Override
                                public void onNoClick(Dialog dialog) {

                                }

                                @Override
                                public void onYesClick(Dialog dialog) {

                                }
                            }).showDialog();
                            return;
                        }
                    }

                    // The unlocked (1, 1) pair opens the duration screen with DATA_TYPE 2 as well
                    // as the feature and TYPE_OPEN 1. The other direct path passes no DATA_TYPE.
                    if (feature.getActive_predecessor_value() == 1 && feature.getActive_predecessor_type() == 1) {
                        Intent i = new Intent(v.getContext(), FeatureDurationActivity.class);
                        i.putExtra("DATA_FEATURE", feature);
                        i.putExtra("DATA_TYPE", 2);
                        i.putExtra("TYPE_OPEN", 1);
                        context.startActivity(i);
                        if (!isTablet)
                            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                    } else {
                        // Kept final so the yes callback below can pick between the package screen
                        // and the feature screen after the dialog returns.
                        final int type = feature.getActive_predecessor_type();
                        // The predecessor is active, so the duration screen opens for the tapped
                        // feature itself.
                        if (checkPredecessor(type, feature.getActive_predecessor_value())) {
                            Log.e("printLogFeature", feature.getFeature_code() + " " + feature.getActive_status());
                            Intent i = new Intent(v.getContext(), FeatureDurationActivity.class);
                            i.putExtra("DATA_FEATURE", feature);
                            i.putExtra("TYPE_OPEN", 1);
                            v.getContext().startActivity(i);
                            if (!isTablet)
                                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                        } else {
                            // When locked, the prompt names the predecessor: a package name for
                            // type 1, otherwise a feature name. For example, type 2 with value 7
                            // loads the feature with id 7, and its name goes between the two
                            // string resources.
                            String uppgrade = "";
                            FeatureModel fm = null;
                            if (feature.getActive_predecessor_type() == 1) {
                                uppgrade = helperP.getPackageById(feature.getActive_predecessor_value()).getPackage_name();
                            } else {
                                fm = helper.getFeatureById(feature.getActive_predecessor_value());

                                uppgrade = fm.getFeature_name();
                            }

                            String msg = context.getResources().getString(R.string.ss_upgrade_into) + " " + uppgrade + " " + context.getResources().getString(R.string.ss_to_use);

                            // A final copy so the anonymous listener can capture it. It is null
                            // for type 1, and only the non-package branch reads it.
                            final FeatureModel finalFm = fm;
                            new UniversalAlertDialog(msg, R.drawable.ss_lock_fix, Constant.YESNO_TYPE, (Activity) context, new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onTimeUp() {

                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onYesClick(Dialog dialog) {
                                    // For type 1, Yes opens the package duration screen by
                                    // predecessor id and passes this row's feature code. Otherwise
                                    // it opens the duration screen for the predecessor feature,
                                    // not the tapped one.
                                    if (type == 1) {

                                        Intent i = new Intent(context, PackageDurationActivity.class);
                                        i.putExtra("ID_PACKAGE", feature.getActive_predecessor_value());
                                        i.putExtra("DATA_FEATURE", feature.getFeature_code());
                                        context.startActivity(i);

                                    } else {

                                        Intent i = new Intent(context, FeatureDurationActivity.class);
                                        i.putExtra("DATA_FEATURE", finalFm);
                                        i.putExtra("TYPE_OPEN", 1);
                                        context.startActivity(i);
                                        if (!isTablet)
                                            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                                    }
                                    // The dialog is dismissed after the next screen has been
                                    // started, on either branch.
                                    dialog.dismiss();
                                }
                            }).showDialog();
                        }
                    }


                }
            }
        });
        // Picasso only loads a non-null, non-empty image path; otherwise the placeholder is shown.
        if (!(feature.getFeature_image() == null || feature.getFeature_image().equals(""))) {
            Picasso.with(context).load(feature.getFeature_image()).into(holder.ivFeature);
        } else {
            // A recycled holder may still have a pending load from an earlier row. Cancelling it
            // stops that image from replacing the placeholder.
            Picasso.with(context).cancelRequest(holder.ivFeature);
            holder.ivFeature.setImageResource(R.drawable.placeholder_image);
        }
    }


    /**
     * Returns true when at least one active row matches. Type 1 matches Package.package_id and
     * type 2 matches Feature.feature_id. Any other type matches Feature.feature_subs.package_id.
     */
    public boolean checkPredecessor(int type, int predecessor_value) {
        // Left as a raw type because the queried class differs by branch. Only the size is read.
        RealmResults results;
        if (type == 1) {
            results = realm.where(id.co.torretro.metapos.models.realm.Package.class).equalTo("active_status", 1).equalTo("package_id", predecessor_value).findAll();

        } else if (type == 2) {
            results = realm.where(Feature.class).equalTo("active_status", 1).equalTo("feature_id", predecessor_value).findAll();
        } else {
            // Any type other than 1 or 2, including 0, matches features whose subscriptions carry
            // the given package_id.
            results = realm.where(Feature.class).equalTo("active_status", 1).equalTo("feature_subs.package_id", predecessor_value).findAll();
        }
        return results.size() > 0;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * A non-static inner class holding the five views this adapter toggles.
     */
    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private ImageView ivFeature;
        /**
         * The two lock layouts are always set as a pair, so after each bind exactly one of them is
         * visible.
         */
        private LinearLayout llFeatureList, llLockFeature, llLockFeatureDum;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            llFeatureList = (LinearLayout) itemView.findViewById(R.id.ll_feature_list);
            llLockFeature = (LinearLayout) itemView.findViewById(R.id.ll_lock_feature);
            llLockFeatureDum = (LinearLayout) itemView.findViewById(R.id.ll_lock_feature_dum);
            ivFeature = (ImageView) itemView.findViewById(R.id.iv_ss_feature);
        }
    }
}
