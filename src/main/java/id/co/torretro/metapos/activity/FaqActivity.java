/*
 * Runs the help-center home screen: a fixed menu of five FAQ categories above a list of popular
 * questions. onCreate starts getDataFAQ, which replaces the cached FAQ rows in Realm with the
 * server's list. Its callback then calls PopulatePopularTopic, which reads the "Topik Populer"
 * subcategory back from Realm. Phones show a three-column menu grid, at most five popular
 * questions and a show-more link. Tablets show a horizontal menu and a two-column question grid.
 * Menu taps open a feature or list screen for the matching stored category, and question taps open
 * FaqDetailActivity with the category and question ids.
 */
package id.co.torretro.metapos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.FAQQuestionAdapter;
import id.co.torretro.metapos.adapter.FaqMenuAdapter;
import id.co.torretro.metapos.models.FaqMenuModel;
import id.co.torretro.metapos.models.FaqModel;
import id.co.torretro.metapos.models.realm.FAQ;
import id.co.torretro.metapos.models.realm.FAQContent;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.FaqResponse;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the menu adapter's click interface, so menu taps come back through onDetailClick.
 */
public class FaqActivity extends BaseActivity implements FaqMenuAdapter.AccountInterface{
    private ArrayList<FaqModel> dataListDesc;
    private ArrayList<String> dataList;
    @BindView(R.id.rvFaq)
    RecyclerView rvFaq;
    @BindView(R.id.rvItemMenu)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoPopularTopic)
    TextView tvNoPopularData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The same Realm instance inherited from BaseActivity. getDataFAQ uses both names for it.
     */
    Realm mRealm;
    /**
     * These two views are looked up only on phones and stay null on tablets, so every use is
     * behind an !isTablet check.
     */
    CardView cvQAList;
    TextView tvShowmore;
    private List<FaqMenuModel> faqMenuModels;
    /**
     * Read from a resource boolean, so its value depends on which resource qualifiers match the
     * device.
     */
    boolean isTablet = false;
    boolean expanded = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);

        isTablet = getResources().getBoolean(R.bool.isTablet);

        if(!isTablet){
            cvQAList = (CardView) findViewById(R.id.cvQAList);
            tvShowmore = (TextView) findViewById(R.id.tvShowMore);
        }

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
        // Called before the menu is built. Its callback runs later on the main thread, so the menu
        // setup below completes before the popular list is filled.
        getDataFAQ();

        // onDetailClick matches each model's getLabel() against stored FaqCategory values ignoring
        // case, so these entries only open a screen when the server sent a matching category.
        faqMenuModels = new ArrayList<>();
        faqMenuModels.add(new FaqMenuModel(0, getString(R.string.faq_report), R.drawable.ic_faq_dash, "report",""));
        faqMenuModels.add(new FaqMenuModel(1, getString(R.string.faq_master), R.drawable.ic_faq_master, "master",""));
        faqMenuModels.add(new FaqMenuModel(2, getString(R.string.faq_transaction), R.drawable.ic_faq_main, "transaksi",""));
        faqMenuModels.add(new FaqMenuModel(3, getString(R.string.faq_history), R.drawable.ic_faq_his, "riwayat",""));
        faqMenuModels.add(new FaqMenuModel(4, getString(R.string.faq_account), R.drawable.ic_faq_acc, "akun",""));


        FaqMenuAdapter adapter = new FaqMenuAdapter(this, 1, faqMenuModels, this);
        if (isTablet) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        } else {
            // Three columns on phones, so the five entries wrap onto a second row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        recyclerView.setAdapter(adapter);

        if(!isTablet){
            tvShowmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the full list with menu 0 and no label or category extras, unlike the
                    // menu path.
                    Intent fl = new Intent(FaqActivity.this, FaqListActivity.class);
                    fl.putExtra("menu",0);
                    startActivity(fl);

                }
            });
        }

    }

    /**
     * Reads the first FAQ whose SubFaqCategory is exactly "Topik Populer". It runs after the
     * network call, so it uses whatever that call left in Realm.
     */
    private void PopulatePopularTopic()
    {
        final FAQ faqPopular = mRealm.where(FAQ.class).equalTo("SubFaqCategory", "Topik Populer").findFirst();
        if(faqPopular != null)
        {
            RealmList<FAQContent> faqContents = faqPopular.getFaqContent();

            //limited 5
            if(!isTablet) {
                // On phones, only the first five questions are copied into a new unmanaged list.
                // For example, with 10 questions, items 0 to 4 are shown and the show-more link
                // leads to the rest.
                if (faqContents.size() > 5) {
                    RealmList<FAQContent> faqContents2 = new RealmList<>();
                    for (int i = 0; i < 5; i++) {
                        FAQContent content = faqContents.get(i);
                        faqContents2.add(content);
                    }
                    faqContents = faqContents2;
                }
            }


            FAQQuestionAdapter faqAdapter = new FAQQuestionAdapter(faqContents, new FAQQuestionAdapter.OnItemClickListener() {
                @Override
                public void onClick(FAQContent fm, int pos) {
                    Intent fl = new Intent(FaqActivity.this, FaqDetailActivity.class);
                    // Sends the parent category's Id together with the question Id, because
                    // FaqDetailActivity looks the question up by both.
                    fl.putExtra("ID_CAT", faqPopular.getId());
                    fl.putExtra("ID_QA", fm.getId());
                    startActivity(fl);
                }
            });
            if (isTablet) {
                rvFaq.setLayoutManager(new GridLayoutManager(this, 2));
            } else{
                rvFaq.setLayoutManager(new LinearLayoutManager(this));
            }
            rvFaq.setAdapter(faqAdapter);
        }
        else {
            // With no popular subcategory stored, the list and the show-more link are hidden and
            // the empty-state text is shown.
            rvFaq.setVisibility(View.GONE);
            if (!isTablet) {
                tvShowmore.setVisibility(View.GONE);
            }
            tvNoPopularData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes one FAQ with Id 1 holding ten numbered questions with ids 1 to 10.
     * copyToRealmOrUpdate overwrites any existing row with Id 1.
     */
    void GenerateDummyData(){
        FAQ f = new FAQ();
        RealmList<FAQContent> faqContents = new RealmList<>();
        f.setId(1);
        f.setFaqCategory("Main");
        f.setSubFaqCategory("Topik Populer");
        for(int i = 1; i < 11; i++)
        {
            FAQContent content = new FAQContent();
            content.setId(i);
            content.setQuestion("Pertanyaan ke-"+i+"??");
            content.setAnswer("Jawaban dari pertanyaan ke-"+i);
            faqContents.add(content);
        }
        f.setFaqContent(faqContents);
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(f);
        mRealm.commitTransaction();
    }
    @Override
    public void onDetailClick(FaqMenuModel fm) {
        String category = fm.getLabel();
        FAQ faq = mRealm.where(FAQ.class).
                equalTo("FaqCategory", category.trim(), Case.INSENSITIVE).
                findFirst();
        if(faq != null) {
            Intent fl = faq.getSubFaqCategory() != null && !faq.getSubFaqCategory().equals("") ? new Intent(FaqActivity.this, FaqFeatureActivity.class) : new Intent(FaqActivity.this, FaqListActivity.class);
            fl.putExtra("menu", 0);
            fl.putExtra("label", fm.getLabel());
            fl.putExtra("category", faq.getFaqCategory());
            startActivity(fl);
        }
        else {
            Toast.makeText(FaqActivity.this,"No Data",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Replaces the cached FAQ data with the server's list, then fills the popular list. On a
     * non-ok result or a failure, the dialog is dismissed and the popular list is filled from
     * the cached data.
     */
    void getDataFAQ(){
        // A new dialog is created on each call and replaces the shared field, so
        // dismissProgressDialog acts on this one.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        ApiService apiService = ApiClient.getClientFAQ().create(ApiService.class);
        apiService.getFAQ()
            .enqueue(new Callback<FaqResponse>() {
                @Override
                public void onResponse(Call<FaqResponse> call, Response<FaqResponse> response) {
                    // The response can arrive after the Realm is closed, when the activity has
                    // been destroyed. Returning early avoids touching the closed Realm.
                    if (mRealm.isClosed()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        if (response.body().getResult().equalsIgnoreCase("ok")) {
                            // Existing FAQ rows are deleted in their own committed transaction
                            // before the new rows are built and written.
                            mRealm.beginTransaction();
                            mRealm.delete(FAQ.class);
                            mRealm.commitTransaction();

                            List<FAQ> source = response.body().getContent();
                            List<FAQ> target = new ArrayList<>();
                            for(int i = 0; i < source.size(); i++)
                            {
                                int id = 1;
                                Number currentIdNum = realm.where(FAQ.class).max("Id");
                                if (currentIdNum != null) {
                                    id = currentIdNum.intValue();
                                }

                                FAQ faq = new FAQ();
                                // Each category's Id is its position in the server list. For
                                // example, the third category is stored with Id 2, and the
                                // popular-topic and detail lookups use these positional ids.
                                faq.setId(i);
                                faq.setFaqCategory(source.get(i).getFaqCategory());
                                faq.setFaqIcon(source.get(i).getFaqIcon());
                                faq.setSubFaqCategory(source.get(i).getSubFaqCategory());
                                RealmList<FAQContent> faqContents = new RealmList<>();
                                for(int j = 0; j<source.get(i).getFaqContent().size(); j++)
                                {
                                    FAQContent src = source.get(i).getFaqContent().get(j);
                                    FAQContent trg = new FAQContent();
                                    int combinedID = Integer.parseInt(""+i+j);
                                    // Question ids are copied from the server unchanged, unlike
                                    // the category ids.
                                    trg.setId(src.getId());
                                    trg.setViews(src.getViews());
                                    trg.setQuestion(src.getQuestion());
                                    trg.setAnswer(src.getAnswer());
                                    faqContents.add(trg);
                                }
                                faq.setFaqContent(faqContents);

                                target.add(faq);

                            }
                            // All categories and their questions are written in one transaction.
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(target);
                            realm.commitTransaction();
                        }

                    }
                    // Runs after every response that reaches this point, successful or not, so a
                    // non-ok result still shows whatever is cached in Realm.
                    PopulatePopularTopic();
                    dismissProgressDialog();


                }

                @Override
                public void onFailure(Call<FaqResponse> call, Throwable t) {
                    if (mRealm.isClosed()) {
                        return;
                    }
                    // On failure the popular list is filled from the cached data, so the screen
                    // still works offline when rows were stored earlier.
                    PopulatePopularTopic();
                    dismissProgressDialog();
                }
            });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
