/*
 * Fills a searchable list of parent categories read from the default Realm, and closes the sheet
 * when a row or the close view is tapped. The rows are loaded once per onCreateView. Typing in the
 * search field then narrows them through the adapter's own filter, not by reloading from Realm.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ParentCategoryAdapter;
import id.co.torretro.metapos.models.realm.ParentCategoryModel;
import id.co.torretro.metapos.realm.CategoryHelper;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Phone bottom sheet of CategoryDetailActivity for picking a parent category (ParentCategoryActivity
 * on tablets). On a tap the adapter hands the name and id to CategoryDetailActivity.setData and the
 * sheet closes.
 */
public class ParentCategoryFragment extends BottomSheetDialogFragment {
    /**
     * Kept in a field so the search watcher, which is created later in onCreateView, reaches the
     * same adapter that the list shows.
     */
    private ParentCategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_parent_category, container, false);

        // The helper copies the rows out of Realm, so the instance can be closed at once.
        Realm realm = Realm.getDefaultInstance();
        ArrayList<ParentCategoryModel> dataList = new CategoryHelper(realm).getParentCategorie();
        realm.close();

        // The click callback receives the row's name and id but uses neither here; it only
        // dismisses the sheet.
        adapter = new ParentCategoryAdapter(getActivity(), dataList, new ParentCategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(String name, String id) {
                dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvCategory);
        // Without a layout manager the RecyclerView lays out no rows at all.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.closeFragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ((EditText) view.findViewById(R.id.editText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke with the whole current text. Deleting back to an
                // empty field passes "" to the filter, and the filter's result decides what the
                // list shows.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }
}
