/*
 * Shows one inbox message, with its title, date and HTML body, read from Realm and chosen by
 * whichever extras launched the activity. Notifications are cleared first. A notification launch
 * marks the stored message read. A launch with a title extra saves a read message built from the
 * extras. Otherwise an inboxid extra selects an existing row. The up button goes to the parent
 * activity.
 */
package id.co.torretro.metapos.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Inbox;

import java.util.Date;

public class InboxDetailActivity extends BaseActivity {

    int inboxid = 0;
    private Inbox inbox = null;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.txtMessage)
    TextView txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_detail);
        ButterKnife.bind(this);

        getSupportActionBar().setTitle(getString(R.string.inboxdetail));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Bundle params = getIntent().getExtras();
        //remove notification
        Tools.clearNotifications(InboxDetailActivity.this);
        // With fromNotif set, the message id comes from the order_id extra as a string.
        // Integer.valueOf throws NumberFormatException if that string is not a decimal integer.
        if (params.containsKey("fromNotif")){
            inbox = realm.where(Inbox.class)
                    .equalTo("inbox_id", Integer.valueOf(params.getString("order_id")))
                    .findFirst();

            if (inbox != null) {
                // Realm allows changes to managed objects only inside a write transaction, so
                // setStatus sits between begin and commit.
                realm.beginTransaction();
                inbox.setStatus(Constant.INBOX_READ);
                realm.commitTransaction();
            }
        }

        // A title extra means the message content came in the extras. copyToRealmOrUpdate upserts
        // it by inbox_id, so a repeat delivery overwrites the same row. The managed row is then
        // queried back for display, replacing any inbox found through fromNotif. google.sent_time
        // is read as epoch milliseconds.
        if(params.containsKey("title")){
            Inbox inboxx = new Inbox();
            inboxx.setInbox_id(Integer.valueOf(params.getString("value"))) ;
            inboxx.setMessage(params.getString("message"));
            inboxx.setTitle(params.getString("title"));
            inboxx.setDatenow(Tools.formatDateTime(new Date(params.getLong("google.sent_time"))));
            inboxx.setStatus(Constant.INBOX_READ);

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(inboxx);
            realm.commitTransaction();

            inbox = realm.where(Inbox.class)
                    .equalTo("inbox_id", Integer.valueOf(inboxx.getInbox_id()))
                    .findFirst();

        }else if (params.containsKey("inboxid")){
            inboxid = params.getInt("inboxid");
            inbox = realm.where(Inbox.class)
                    .equalTo("inbox_id", inboxid)
                    .findFirst();

        }

        if (inbox != null){
            txtTitle.setText(inbox.getTitle());
            txtDate.setText(inbox.getDatenow());

            Spanned result;
            // FROM_HTML_MODE_LEGACY matches the parsing of the one-argument fromHtml, which is
            // deprecated from API 24 on.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                result = Html.fromHtml(inbox.getMessage(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                result = Html.fromHtml(inbox.getMessage());
            }

            txtMessage.setText(result);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
