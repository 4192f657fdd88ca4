/*
 * Shows one FAQ question and its answer, read from Realm with the category and question ids passed
 * by FaqActivity. It also sends a view report for that question to the FAQ server, along with the
 * session's user id and token. The report's callbacks ignore the result, so the displayed text
 * never depends on the network.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.FAQ;
import id.co.torretro.metapos.models.realm.FAQContent;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;

import io.realm.Realm;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    Realm mRealm;


    private FAQ fm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_detail);
        ButterKnife.bind(this);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.back_path_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRealm = realm;
        // Both ids default to -1 when the extra is missing.
        int Id_Category = getIntent().getIntExtra("ID_CAT", -1);
        int Id_QA = getIntent().getIntExtra("ID_QA", -1);
        // Runs before the id check, so the report is sent even when the question id is missing, as
        // the string "-1".
        setDataFAQ(String.valueOf(Id_QA));
        if(Id_Category != -1 && Id_QA != -1){
            FAQ faq = mRealm.where(FAQ.class).equalTo("Id", Id_Category).findFirst();
            // Besides the question Id, the contentsFaq.Id condition keeps only content linked from
            // the FAQ with the category Id, so the same question id under another category is not
            // picked.
            FAQContent qa = mRealm.where(FAQContent.class).
                    equalTo("Id", Id_QA).
                    equalTo("contentsFaq.Id", Id_Category).
                    findFirst();

            // When nothing matches, the title and description keep whatever the layout set.
            if (qa != null) {
                title.setText(qa.getQuestion());
                desc.setText(qa.getAnswer());
            }
        }
    }

    /**
     * Sends the question id as a string, with the session's user id and token, through the FAQ
     * client rather than the default one.
     */
    void setDataFAQ(String id){
        ApiService apiService = ApiClient.getClientFAQ().create(ApiService.class);
        apiService.setFAQView(id, session.getKeyNewUserId(), session.getKeyNewUserToken())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

    }

}
