/*
 * Shows a dialog-sized screen where the user enters a category name and picks a parent category,
 * then saves it through the remote API and copies the result into the local Realm store. onCreate
 * sizes the window, binds the views, loads parent categories from CategoryHelper and preselects
 * one. The parent can later be changed by a picker activity (request code 102) or through setData.
 * The Save handler checks its inputs and calls managecategory, which shows a progress dialog and
 * sends the request. On an "ok" result it writes the category in a Realm transaction, and a timed
 * alert then finishes the activity with RESULT_OK.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.ParentCategoryFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.models.realm.ParentCategoryModel;
import id.co.torretro.metapos.realm.CategoryHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ManageCategoryResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryDetailActivity extends BaseActivity{ 
    
    @BindView(R.id.spinnerparentcategory)
    Spinner spinerparent;
    @BindView(R.id.txtParentID)
    TextView txtParentID;
    @BindView(R.id.editCategoryName)
    EditText txtCategory;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.catTitle)TextView catTitle;
    @BindView(R.id.catBox)
    LinearLayout catBox;

    Bundle bundle;
    ArrayList<ParentCategoryModel> dataList;
    int[] parentcategoryid;
    String[] parentcategoryname;
    ArrayAdapter<String> adapterparent;
    ApiService api;
    CategoryHelper helper;
    ProgressDialog dialog;
    /**
     * nameParent and idParent hold the chosen parent. idParent stays empty until a parent is
     * chosen or preselected, and Save is ignored while it is empty; when creating, it must hold an
     * integer string because it is passed to Integer.parseInt.
     */
    String nameParent = "";
    String idParent = "";
    boolean isTablet;

    String nameParentDefaut = "";
    String idParentDefault = "";

    String idCategory = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = getResources().getBoolean(R.bool.isTablet);

        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        int width;
        
        // Window width is a fraction of the screen width, truncated to int: 0.75 on tablets, 0.9
        // otherwise; for example, 1080 px gives 810 or 972.
        if(isTablet){
            width = (int) (displaymetrics.widthPixels * 0.75);
        } else {
            width = (int) (displaymetrics.widthPixels * 0.9);
        }

        setContentView(R.layout.activity_category_detail);
        ButterKnife.bind(this);
        // Applies that width with the height wrapping the content, giving a dialog-like window;
        // touches outside it do not close the activity.
        getWindow().setLayout(width, LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
        txtTitle.setText(getString(R.string.addcategory));

        // Extras are optional. Without them a new category is created; with them, "category_name"
        // fills the field and "category_id" picks which stored category is renamed on save.
        bundle = getIntent().getExtras();

        api = ApiClient.getClient().create(ApiService.class);
        session = CoreApplication.getInstance().getSession();
        helper = new CategoryHelper(realm);
        // dataList must be loaded here, before the parent defaults further down, which index into
        // it.
        dataList = helper.getParentCategorie();

        if(bundle != null){

            txtCategory.setText(bundle.getString("category_name"));
        }

        catBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tablets pick the parent in a separate activity whose result comes back through
                // onActivityResult with request code 102; other devices show
                // ParentCategoryFragment as a non-cancelable dialog over this activity.
                if(isTablet) {
                    Intent intent = new Intent(CategoryDetailActivity.this, ParentCategoryActivity.class);
                    startActivityForResult(intent, 102);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else {
                    ParentCategoryFragment fragment = new ParentCategoryFragment();
                    fragment.setCancelable(false);
                    fragment.show(getSupportFragmentManager(), fragment.getTag());
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank or whitespace-only name, or no chosen parent, does nothing and shows no
                // message. Only this check trims; the untrimmed text is sent and stored.
                if(txtCategory.getText().toString().trim().length() > 0 && !idParent.isEmpty())
                {
                    managecategory();
                } 
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With an empty list nothing is preselected, so idParent stays empty and Save does nothing
        // until a parent is chosen. The first entry is only kept in the default fields.
        if (dataList.size() > 0 ){

            nameParentDefaut = dataList.get(0).getParent_category_name();
            idParentDefault = String.valueOf(dataList.get(0).getParent_category_id());

            // the second parent category is preselected
            if (dataList.size() > 1) {
                nameParent = dataList.get(1).getParent_category_name();
                idParent = String.valueOf(dataList.get(1).getParent_category_id());
            }
        }

        // The label shows the placeholder text even when a parent was preselected above; it
        // changes only when setText runs.
        setTextDefault();
        
    }

    /**
     * Records a parent choice and shows its name in the label, the same update onActivityResult
     * makes. idParent must be a non-empty integer string for Save to proceed and for creation to
     * parse it.
     */
    public void setData(String nameParent, String idParent){
        this.nameParent = nameParent;
        this.idParent = idParent;

        setText();
    }

    /**
     * Sends the save request and applies a successful result locally. Constant.ADD is sent as the
     * operation, with 0 as the last argument, whether or not extras were given.
     */
    public void managecategory() {

        // create category
        int create_category = Constant.ADD;

        // The progress dialog is created once and reused when Save is pressed again. The
        // isFinishing check keeps it from being shown on an activity that is already closing.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }

        dialog.setMessage(getString(R.string.save_category_dialog));
        dialog.setCancelable(false);

        if(!isFinishing())
            dialog.show();

        // call api
        final Call<ManageCategoryResponse> call = api.managecategory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(), create_category, txtCategory.getText().toString(), idParent, 0);
        // enqueue runs the request asynchronously; on Android, Retrofit delivers callbacks on the
        // main thread, which the view and Realm access below rely on.
        call.enqueue(new Callback<ManageCategoryResponse>() {
            @Override
            public void onResponse(Call<ManageCategoryResponse> call, Response<ManageCategoryResponse> response) {
                // The dialog is dismissed first on every response. A non-successful HTTP status,
                // or a result other than "ok" or "lg", leaves the activity open with no message,
                // so the user can press Save again.
                dialog.dismiss();
                if(response.isSuccessful()){
                    if(response.body().getResult().equalsIgnoreCase("ok")){

                        // Realm writes must happen inside a transaction. Both branches write with
                        // copyToRealmOrUpdate before the commit.
                        realm.beginTransaction();
                        if(bundle != null){
                            // When editing, only the name of the stored category with the extras'
                            // id changes; its parent and status stay as stored.
                            NewCategoryModel dataCategory = realm.where(NewCategoryModel.class).equalTo("category_id", bundle.getInt("category_id")).findFirst();
                            dataCategory.setCategory_name(txtCategory.getText().toString());
                            realm.copyToRealmOrUpdate(dataCategory);
                        } else {
                            // A new category takes the id returned by the server, the parent
                            // parsed from idParent, and status 1.
                            NewCategoryModel dataCategory = new NewCategoryModel();
                            dataCategory.setCategory_id(response.body().getCategory_id());
                            dataCategory.setCategory_name(txtCategory.getText().toString());
                            dataCategory.setParent_category_id(Integer.parseInt(idParent));
                            dataCategory.setStatus(1);
                            realm.copyToRealmOrUpdate(dataCategory);
                        }

                        realm.commitTransaction();

                        Intent intent = new Intent();
                        intent.putExtra("cat_name", txtCategory.getText().toString());
                        intent.putExtra("cat_id", response.body().getCategory_id());
                        // The alert's yes and no callbacks do nothing. Only onTimeUp sets
                        // RESULT_OK and closes the activity, so the caller sees the result once
                        // the alert's duration ends.
                        new UniversalAlertDialog
                                (getString(R.string.data_add)+ " " + getString(R.string.please_sync_cat),
                                        R.drawable.ic_succes_withbg_new,Constant.DURATION_TYPE,
                                        CategoryDetailActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                            @Override
                            public void onTimeUp() {
                                setResult(RESULT_OK);
                                finish();

                            }
                        }).showDialog();


                    }
                    else if(response.body().getResult().equalsIgnoreCase("lg")){
                        // An "lg" result is passed to CoreApplication.closeDay with a label naming
                        // this screen; nothing is written locally.
                        CoreApplication.getInstance().closeDay("category detail");
                    }
                }
            }

            @Override
            public void onFailure(Call<ManageCategoryResponse> call, Throwable t) {
                // A network or conversion failure only dismisses the dialog; nothing is stored and
                // the activity stays open.
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result from the picker started with request code 102 is accepted; a
        // cancel keeps the current choice. Both extras are read as strings.
        if(requestCode == 102 && resultCode == RESULT_OK){
            nameParent = data.getStringExtra("nameParent");
            idParent = data.getStringExtra("idParent");

            setText();
        }
    }

    /**
     * Updates only the visible label. The chosen id stays in idParent and is logged together with
     * the name.
     */
    private void setText(){
        catTitle.setText(nameParent);

        Log.d("parent", String.valueOf(nameParent + " " + idParent));
    }

    private void setTextDefault(){
        catTitle.setText("Choose Parent Category");
    }

}
