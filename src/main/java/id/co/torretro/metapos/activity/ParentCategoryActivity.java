/*
 * Presents a searchable list of parent categories and returns the one the user taps. Categories
 * come from CategoryHelper.getParentCategorie, and the adapter shows them. Every text change in
 * the search field runs the adapter's filter. A tap returns the name and id as nameParent and
 * idParent with RESULT_OK. The close button finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ParentCategoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.ParentCategoryModel;
import id.co.torretro.metapos.realm.CategoryHelper;

import java.util.ArrayList;

public class ParentCategoryActivity extends BaseActivity {

    CategoryHelper helper;
    /**
     * This activity's own session field is set from CoreApplication in onCreate.
     */
    SessionManagement session;
    ParentCategoryAdapter adapter;
    ArrayList<ParentCategoryModel> dataList;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.rvCategory)
    RecyclerView recyclerView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;

    private boolean isTablet = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = getResources().getBoolean(R.bool.isTablet);
        // Phones fill the screen. Tablets get a window of 90% of the width and 80% of the height;
        // for example, 1280 x 800 gives 1152 x 640.
        int deviceWidth = WindowManager.LayoutParams.MATCH_PARENT, deviceHeight = WindowManager.LayoutParams.MATCH_PARENT;
        if (isTablet) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            deviceWidth = (int) (metrics.widthPixels * 0.90);
            deviceHeight = (int) (metrics.heightPixels * 0.8);
        }
        setContentView(R.layout.activity_parent_category);
        // Binding must follow setContentView, because the bound views are looked up in that
        // layout. A view missing from it makes the bind throw.
        ButterKnife.bind(this);
        getWindow().setLayout(deviceWidth, deviceHeight);
        // The keyboard starts hidden even though the search field is on screen, and a touch
        // outside the window does not close it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setFinishOnTouchOutside(false);

        session = CoreApplication.getInstance().getSession();
        // The helper reads from the Realm instance BaseActivity opened.
        helper = new CategoryHelper(realm);
        dataList = new ArrayList<>();
        dataList = helper.getParentCategorie();

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        adapter = new ParentCategoryAdapter(ParentCategoryActivity.this, dataList, new ParentCategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(String name, String id) {
                // The id is returned as a string, exactly as the adapter passes it to the
                // listener.
                Intent intent = new Intent();
                intent.putExtra("nameParent",name);
                intent.putExtra("idParent",id);
                setResult(RESULT_OK,intent);
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on every keystroke with the whole current text of the field.
                adapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }
}
