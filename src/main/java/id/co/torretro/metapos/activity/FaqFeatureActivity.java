/*
 * Shows one FAQ category as a screen with two parts, read from the default Realm. The category
 * comes from the "label" extra of the launching intent. A list of that category's popular
 * questions opens FaqDetailActivity. A list or grid of its sub-category menu items opens
 * FaqListActivity. onCreate opens the Realm before both populate calls. onDestroy closes it.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.FAQQuestionAdapter;
import id.co.torretro.metapos.adapter.FaqMenuAdapter;
import id.co.torretro.metapos.models.FaqMenuModel;
import id.co.torretro.metapos.models.FaqModel;
import id.co.torretro.metapos.models.realm.FAQ;
import id.co.torretro.metapos.models.realm.FAQContent;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls back into onDetailClick when a menu item is tapped.
 */
public class FaqFeatureActivity extends AppCompatActivity implements FaqMenuAdapter.AccountInterface {
    @BindView(R.id.rvItemMenuFeature) RecyclerView recyclerView;
    /**
     * Looked up by hand in onCreate instead of through a binding, so unbind never clears it.
     */
    RecyclerView rvFaq;
    @BindView(R.id.tvCaptioninFaqFeature) TextView tvCaption;
    @BindView(R.id.noavailableFAQFeature) TextView tvNoData;
    @BindView(R.id.toolbar) Toolbar toolbar;

    Realm mRealm;
    private List<FaqMenuModel> faqMenuModels;
    private ArrayList<String> dataList;
    private ArrayList<FaqModel> dataListDesc;
    /**
     * Layout mode passed to FaqMenuAdapter: 2 on phones and 1 on tablets.
     */
    int typeItemLayout;
    boolean isTablet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_feature);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.back_path_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must be opened before the populate calls below, which query it, and stays open until
        // onDestroy.
        mRealm = Realm.getDefaultInstance();
        isTablet = getResources().getBoolean(R.bool.isTablet);
        faqMenuModels = new ArrayList<>();
        typeItemLayout = 2;
        if(isTablet) typeItemLayout = 1;

        rvFaq = (RecyclerView) findViewById(R.id.rvFaqFeature);
        // Each method reads the intent extras on its own, so the order between them does not
        // matter.
        PopulatePopularTopic();
        PopulateFeatures();
    }

    /**
     * Appends one menu model per FAQ row whose category matches the label, ignoring case. With no
     * extras the label stays an empty string.
     */
    void PopulateFeatures(){
        String getLabel = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getLabel = extras.getString("label");
        }

        // The results are live Realm objects and can only be read while mRealm is open.
        RealmResults<FAQ> listFAQ = mRealm.where(FAQ.class).equalTo("FaqCategory", getLabel, Case.INSENSITIVE).findAll();
        for (int i = 0; i < listFAQ.size(); i++) {
            // Menu ids are 1-based positions: the first row gets 1 and the tenth gets 10.
            faqMenuModels.add(new FaqMenuModel(i+1, listFAQ.get(i).getSubFaqCategory(), R.drawable.logo_metapos,
                    listFAQ.get(i).getSubFaqCategory(), listFAQ.get(i).getFaqIcon()));
        }

        FaqMenuAdapter faqMenuAdapter = new FaqMenuAdapter(this, typeItemLayout, faqMenuModels, this);
        // Phones get a single vertical column; tablets get a five-column grid.
        if(!isTablet){
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else{
            recyclerView.setLayoutManager(new GridLayoutManager(FaqFeatureActivity.this, 5));
        }
        recyclerView.setAdapter(faqMenuAdapter);
    }

    /**
     * With no extras, or a null or empty label, the category defaults to "topik". Only the first
     * FAQ whose sub-category is "Topik Populer", ignoring case, is used.
     */
    private void PopulatePopularTopic(){
        String getLabel = "topik";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getLabel = extras.getString("label");
            if(getLabel == null || getLabel.equals("")) getLabel = "topik";
        }
        final FAQ faqPopular = mRealm.where(FAQ.class).equalTo("FaqCategory", getLabel, Case.INSENSITIVE).
                equalTo("SubFaqCategory", "Topik Populer", Case.INSENSITIVE).findFirst();
        if(faqPopular != null){
            // The caption is the resource text plus a space plus the category as stored, so its
            // case can differ from the label.
            String showPopular = getResources().getString(R.string.faq_moreinmenu)+" "+faqPopular.getFaqCategory();
            tvCaption.setText(showPopular);

            // The category id and the tapped question id are both passed, which lets the detail
            // screen find the question inside its category.
            FAQQuestionAdapter faqQuestionAdapter = new FAQQuestionAdapter(faqPopular.getFaqContent(), new FAQQuestionAdapter.OnItemClickListener() {
                @Override
                public void onClick(FAQContent faqContent, int posisi) {
                    Intent gotoDetail = new Intent(FaqFeatureActivity.this, FaqDetailActivity.class);
                    gotoDetail.putExtra("ID_CAT", faqPopular.getId());
                    gotoDetail.putExtra("ID_QA", faqContent.getId());
                    startActivity(gotoDetail);
                }
            });
            rvFaq.setLayoutManager(new GridLayoutManager(FaqFeatureActivity.this, 2));
            rvFaq.setAdapter(faqQuestionAdapter);
        } else{
            rvFaq.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one FAQ with id 1 and ten questions, ids 1 to 10, since the loop runs while i < 11.
     * copyToRealmOrUpdate upserts by primary key inside a single transaction.
     */
    void GenerateDummyData(){
        FAQ faq = new FAQ();
        faq.setId(1);
        faq.setFaqCategory("Topik");
        faq.setSubFaqCategory("Populer");
        RealmList<FAQContent> contentFAQ = new RealmList<>();
        for (int i = 1; i < 11; i++) {
            FAQContent content = new FAQContent();
            content.setId(i);
            content.setQuestion("Pertanyaan ke-"+i+"??");
            content.setAnswer("Jawaban dari pertanyaan ke-"+i);
            contentFAQ.add(content);
        }
        faq.setFaqContent(contentFAQ);
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(faq);
        mRealm.commitTransaction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed after super.onDestroy, which also invalidates any RealmResults still held by the
        // adapters.
        mRealm.close();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onDetailClick(FaqMenuModel dataAdapter) {
        // Ids from PopulateFeatures run from 1 to the list size. With four items, ids 1 to 4 all
        // pass this check.
        if(dataAdapter.getId() >= 0 && dataAdapter.getId() <= faqMenuModels.size()){
            Intent gotoFaqList = new Intent(FaqFeatureActivity.this, FaqListActivity.class);
            // FaqListActivity reads no "menu" extra from this intent, so it takes its else branch
            // and uses "titleStr" as the sub-category key.
            gotoFaqList.putExtra("feature", String.valueOf(dataAdapter.getId()));
            gotoFaqList.putExtra("title", dataAdapter.getTitle());
            gotoFaqList.putExtra("titleStr", dataAdapter.getLabel());
            startActivity(gotoFaqList);
        }
    }
}
