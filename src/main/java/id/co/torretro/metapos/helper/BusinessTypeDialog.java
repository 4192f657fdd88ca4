package id.co.torretro.metapos.helper;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.RegisterActivity;
import id.co.torretro.metapos.adapter.RegisterCategoryAdapter;
import id.co.torretro.metapos.models.RegisterCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog form of the business-type checklist of the registration screen: the twelve business
 * types, filtered by the search text. Ticking or unticking a type updates the activity's name
 * and id lists at once through RegisterCategoryAdapter; the close text hands the dialog to
 * onCloseClick.
 */
public class BusinessTypeDialog {

    public interface onResponse {
        void onCloseClick(Dialog dialog);
    }

    private final RegisterActivity activity;
    private final ArrayList<String> names;
    private final ArrayList<String> ids;
    private final onResponse response;

    public BusinessTypeDialog(RegisterActivity activity, ArrayList<String> names, ArrayList<String> ids, onResponse response) {
        this.activity = activity;
        this.names = names;
        this.ids = ids;
        this.response = response;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_register_category);

        // The ids run from 1 to 12 in display order, as in RegisterCategoryFragment.
        final List<RegisterCategoryModel> types = new ArrayList<>();
        int[] titles = {R.string.bt_health, R.string.bt_entertaiment, R.string.bt_education,
                R.string.bt_foodandbeverages, R.string.bt_shopping, R.string.bt_travel,
                R.string.bt_automotive, R.string.bt_personalservices, R.string.bt_utilities,
                R.string.bt_sport, R.string.bt_transport, R.string.bt_olshop};
        for (int i = 0; i < titles.length; i++) {
            types.add(new RegisterCategoryModel(i + 1, titles[i]));
        }

        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rvCategory);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RegisterCategoryAdapter(activity, types, names, ids));

        ((EditText) dialog.findViewById(R.id.etSearchCategory)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Case-insensitive match anywhere in the localized title.
                String query = s.toString().toLowerCase();
                List<RegisterCategoryModel> shown = new ArrayList<>();
                for (RegisterCategoryModel type : types) {
                    if (activity.getString(type.getTitle()).toLowerCase().contains(query)) {
                        shown.add(type);
                    }
                }
                recyclerView.setAdapter(new RegisterCategoryAdapter(activity, shown, names, ids));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ((TextView) dialog.findViewById(R.id.tvClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                response.onCloseClick(dialog);
            }
        });

        dialog.show();
        if (dialog.getWindow() != null) {
            // A fixed share of the screen, so the weighted list has room below the search field.
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.8);
            dialog.getWindow().setLayout(width, height);
        }
    }
}
