/*
 * Lists the questions of one FAQ entry from the default Realm and opens FaqDetailActivity for a
 * tapped question. The entry is found either by category or by sub-category, chosen from the
 * intent extras in onCreate. The chosen key is held in the menu and feature fields, which
 * PopulatePopularTopic then reads. A help button opens FAQEmailActivity.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.FAQQuestionAdapter;
import id.co.torretro.metapos.models.realm.FAQ;
import id.co.torretro.metapos.models.realm.FAQContent;

import io.realm.Realm;

public class FaqListActivity extends AppCompatActivity {
    @BindView(R.id.rvListQuestion) RecyclerView recyclerView;
    @BindView(R.id.titleDescListQA) TextView tvTitleDesc;
    @BindView(R.id.btnHelpCenter) Button btnHelpCenter;
    @BindView(R.id.toolbar) Toolbar toolbar;

    Realm mRealm;
    boolean isTablet = false;
    /**
     * Default category key, used when no extras change it.
     */
    String menu = "Topik Populer";
    String feature = "";

    String subFaqCategory = "";
    String FaqCategory = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_list);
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

        mRealm = Realm.getDefaultInstance();
        isTablet = getResources().getBoolean(R.bool.isTablet);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // -1 marks an absent "menu" extra, which is the case for intents from
            // FaqFeatureActivity.
            int getMenuId = extras.getInt("menu", -1);
            if(getMenuId != -1){
                feature = "";
                String getMenuTitle = extras.getString("category");
                String descTitle = getResources().getString(R.string.faq_descinfitur)+" "+getMenuTitle;
                tvTitleDesc.setText(descTitle);
                // The category path leaves feature empty, so the later query matches on
                // FaqCategory.
                menu = getMenuTitle;
            } else {
                String getFeature = extras.getString("feature");
                String getTitle = extras.getString("title");
                String getTitleStr = extras.getString("titleStr");
                // Only a non-empty title switches to sub-category mode; an empty one keeps the
                // default "Topik Populer" category.
                if(!getTitle.equals("")){
                    String descTitle = getResources().getString(R.string.faq_descinfitur)+" "+getTitle;
                    tvTitleDesc.setText(descTitle);
                    // Example: a tapped menu item with label "X" gives feature "X" and menu "", so
                    // the query matches SubFaqCategory "X".
                    feature = getTitleStr;
                    menu = "";
                }
            }
        }

        btnHelpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gotoFAQEmail = new Intent(FaqListActivity.this, FAQEmailActivity.class);
                startActivity(gotoFAQEmail);
            }
        });

        PopulatePopularTopic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    /**
     * Exactly one of menu and feature being non-empty decides the field. Any other mix falls
     * through to FaqCategory with an empty key.
     */
    private void PopulatePopularTopic(){
        String key = "";
        String fieldName = "FaqCategory";
        if(menu.equals("") && !feature.equals("")){
            key = feature;
            fieldName = "SubFaqCategory";
        }
        else if(!menu.equals("") && feature.equals("")){
            key = menu;
        }

        // The match is exact and case-sensitive, unlike the queries in FaqFeatureActivity, and
        // only the first hit is used.
        final FAQ faqPopular = mRealm.where(FAQ.class).equalTo(fieldName, key).findFirst();
        // When nothing matches, the list simply gets no adapter and stays empty.
        if(faqPopular != null){
            FAQQuestionAdapter faqQuestionAdapter = new FAQQuestionAdapter(faqPopular.getFaqContent(), new FAQQuestionAdapter.OnItemClickListener() {
                @Override
                public void onClick(FAQContent faqContent, int posisi) {
                    Intent gotoDetail = new Intent(FaqListActivity.this, FaqDetailActivity.class);
                    gotoDetail.putExtra("ID_CAT", faqPopular.getId());
                    gotoDetail.putExtra("ID_QA", faqContent.getId());
                    startActivity(gotoDetail);
                }
            });
            // Tablets show questions in a two-column grid; phones show a single list.
            if(isTablet) recyclerView.setLayoutManager(new GridLayoutManager(FaqListActivity.this, 2));
            else recyclerView.setLayoutManager(new LinearLayoutManager(FaqListActivity.this));
            recyclerView.setAdapter(faqQuestionAdapter);
        }
    }
}
