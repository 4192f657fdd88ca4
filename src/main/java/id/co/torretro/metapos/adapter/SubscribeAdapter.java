/*
 * Shows subscription limits as an expandable list and lets the user subscribe to one. Groups and
 * children arrive as '@'-separated strings, and a child's fields set its HTML description,
 * validity, price and whether a subscribe button shows. The button either opens
 * MerchantKTPActivity, when the session's KTP number is "0", or asks for confirmation, shows a
 * progress dialog and calls subscribelimit. After a successful subscribe is acknowledged,
 * getListLimit replaces all stored Limit rows in Realm with the server's list. Both requests send
 * the session's user code, token and merchant id.
 */
package id.co.torretro.metapos.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.MerchantKTPActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Limit;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.LimitResponse;
import id.co.torretro.metapos.rest.SubscribeLimitResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscribeAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    /**
     * Created in the confirm handler just before subscribelimit runs and dismissed in every
     * callback of that request, so subscribelimit expects it to be set already.
     */
    ProgressDialog progressDialog;
    private SessionManagement session;
    /**
     * Assigned only in subscribelimit. getListLimit uses it, and its only shown caller is the OK
     * button shown after a subscribe response, by which time it is set.
     */
    ApiService apiService;

    public SubscribeAdapter(Context context, List<String> listDataHeader,
                            HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        // The lists are stored by reference. Each header string must be a key in the child map,
        // since child lookups go through it.
        this._listDataChild = listChildData;

        CoreApplication app = CoreApplication.getInstance();

        session = app.getSession();

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Resolves the child through the header text at groupPosition, so groups with equal header
        // text share one child list.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // child entry format: html@limitId@active@name@price@days
        final String[] separatechildText = ((String) getChild(groupPosition, childPosition)).split("@");

        // A recycled view is reused as is. Its child views are looked up and every field is reset
        // below on each call, so nothing from the previous row remains. Inflating with a null
        // parent ignores the layout root's params.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_detail_subscribe, null);
        }

        WebView txtListChild = (WebView) convertView.findViewById(R.id.lblListItem);
        TextView txtValidFor = (TextView) convertView.findViewById(R.id.txtValidFor);
        TextView txtPrice = (TextView) convertView.findViewById(R.id.txtPrice);

        Button btnSubscribe = (Button) convertView.findViewById(R.id.btnPerSubscribe);

        // The button hides when field 2 is "1" or field 3 equals "free trial" in any case. For
        // example, "...@0@Free Trial@..." hides it, while "...@0@Basic@..." shows it.
        if (separatechildText[2].equals("1") || separatechildText[3].equalsIgnoreCase("free trial")) {
            btnSubscribe.setVisibility(View.GONE);
        } else {
            btnSubscribe.setVisibility(View.VISIBLE);
        }

        txtValidFor.setText("Expired Period : " + separatechildText[5] + " days");

        // Grouping symbols follow the device locale: price "150000.0" prints as "150,000" in an
        // English locale, or "150.000" where the locale groups with dots. Only the exact text
        // "0.0" shows "Free"; "0" goes through the formatter and prints "0".
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(_context.getResources().getConfiguration().locale);

        DecimalFormat f = new DecimalFormat("#,###", decimalFormatSymbols);
        String moneyFree = "Free";

        txtPrice.setText("Price : " + ((separatechildText[4].equals("0.0")) ? moneyFree : f.format(Double.valueOf(separatechildText[4]))));

        // The listener is replaced on every call so it captures this row's split fields, not those
        // of whatever row the recycled view showed before.
        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder dialog = new AlertDialog.Builder(_context, R.style.AppCompatAlertDialogStyle);
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                dialog.setTitle(_context.getString(R.string.notice));

                // With KTP number "0" the dialog offers only OK, which opens MerchantKTPActivity
                // with the limit id under the "limitid" extra. No subscribe request is sent from
                // this branch.
                if (session.getKTPNo().equals("0")) {
                    dialog.setMessage(_context.getString(R.string.noticektp) + " " + separatechildText[3]);
                    dialog.setPositiveButton(_context.getString(R.string.OK), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent ktpIntent = new Intent(_context, MerchantKTPActivity.class);
                            ktpIntent.putExtra("limitid", separatechildText[1]);
                            _context.startActivity(ktpIntent);
                        }
                    });
                } else {
                    dialog.setMessage(_context.getString(R.string.noticesubscribe) + " " + separatechildText[3] + "?");
                    dialog.setPositiveButton(_context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Not cancellable, so the dialog stays up until a subscribelimit
                            // callback dismisses it.
                            progressDialog = new ProgressDialog(_context , R.style.AppCompatAlertDialogStyle);
                            progressDialog.setMessage("Subscribe Limit..");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            subscribelimit(separatechildText[1]);
                        }
                    });
                    dialog.setNegativeButton(_context.getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                AlertDialog dialogAlert = dialog.create();
                // The background is set after create and before show so the shown window uses the
                // rounded drawable.
                dialogAlert.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(_context, R.drawable.rounded_white));
                dialogAlert.show();
            }
        });

        // Field 0 is loaded as HTML with a null base URL, so the WebView renders the markup string
        // itself.
        txtListChild.loadDataWithBaseURL(null, separatechildText[0], "text/html", "utf-8", null);
        return convertView;
    }

    public void getListLimit() {

        // On an "ok" result the stored limits are replaced. On "lg", closeDay runs. Other results,
        // HTTP errors and network failures leave Realm unchanged.
        Call<LimitResponse> user = apiService.getListLimit(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId());
        user.enqueue(new Callback<LimitResponse>() {
            @Override
            public void onResponse(Call<LimitResponse> call, final Response<LimitResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        final Realm mRealm = Realm.getDefaultInstance();

                        // All stored limits are removed in the same async transaction as the
                        // copy, so limits missing from the response do not remain and a failed
                        // copy keeps the old ones. This Realm instance was opened in this
                        // callback. It is closed in onSuccess or onError once the async write ends.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.where(Limit.class).findAll().deleteAllFromRealm();
                                realm.copyToRealmOrUpdate(response.body().getLimit());
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (mRealm != null && !mRealm.isClosed()) {
                                    mRealm.close();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                mRealm.close();
                            }
                        });
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        // Uses the same closeDay label as the "lg" branch of subscribelimit.
                        CoreApplication.getInstance().closeDay("employee detail");
                    }
                }
            }

            @Override
            public void onFailure(Call<LimitResponse> call, Throwable t) {
            }
        });
    }

    public void subscribelimit(String limitId) {
        // get user data from session
        new CoreApplication();
        // Each call re-reads the session from the application singleton and creates a fresh
        // ApiService through ApiClient. getListLimit later reuses that service.
        session = CoreApplication.getInstance().getSession();

        //create retrofit object
        apiService = ApiClient.getClient().create(ApiService.class);

        Call<SubscribeLimitResponse> call = apiService.subscribeLimit(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), limitId);
        call.enqueue(new Callback<SubscribeLimitResponse>() {
            @Override
            public void onResponse(Call<SubscribeLimitResponse> call, Response<SubscribeLimitResponse> response) {

                if (response.isSuccessful()) {

                    // Dismissed before the result is checked, so the dialog closes for "ok", "lg"
                    // and every other result alike.
                    progressDialog.dismiss();

                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(_context, R.style.AppCompatAlertDialogStyle);
                        alert.setIcon(android.R.drawable.ic_dialog_alert);
                        alert.setTitle("Notice");
                        alert.setMessage(response.body().getMessage());
                        alert.setPositiveButton(_context.getString(R.string.OK), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                // The refresh runs only after the user acknowledges the server
                                // message. It updates Realm, not this adapter's own header and
                                // child lists.
                                getListLimit();
                            }
                        });
                        alert.create().show();
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("employee detail");
                    } else {
                        Toast.makeText(_context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Covers any non-successful HTTP response. The body is not read here, only a
                    // fixed toast is shown.
                    progressDialog.dismiss();
                    Toast.makeText(_context, "Gagal", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SubscribeLimitResponse> call, Throwable t) {
                // On a network failure the dialog closes with no message to the user; the stack
                // trace goes only to the log.
                progressDialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the children through the same header-keyed lookup as getChild.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // header entry format: title@active[@validUntil]
        String[] headerTitle = ((String) getGroup(groupPosition)).split("@");
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_subscribe, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        ImageView checkActive = (ImageView) convertView.findViewById(R.id.imgCheck);
        TextView txtValid = (TextView) convertView.findViewById(R.id.txtValid);

        // Field 1 must exist. "Basic@1" shows the check mark and clears the validity text.
        // "Basic@0@X" hides the check and shows "until (X)".
        if (headerTitle[1].equals("1")){
            checkActive.setVisibility(View.VISIBLE);
        } else {
            checkActive.setVisibility(View.GONE);
        }

        if (headerTitle.length > 2) {
            txtValid.setText("until (" + headerTitle[2] + ")");
        } else {
            txtValid.setText("");
        }
        lblListHeader.setText(headerTitle[0]);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnItemClickListener {
        /**
         * Callback shape taking the Limit for a clicked entry.
         */
        void onClick(Limit limit);
    }
}
