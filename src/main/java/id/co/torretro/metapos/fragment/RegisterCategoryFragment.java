/*
 * Shows a bottom-sheet picker of twelve fixed business categories with a live search box. onCreate
 * builds the full category list first, and onCreateView, which the fragment lifecycle runs
 * afterwards, hands that list to a RegisterCategoryAdapter together with the "dataArray" and
 * "dataId" string lists from the arguments. Each edit in the search box rebuilds the adapter from
 * a filtered copy of the list. Whenever its dialog is shown, the sheet is widened and fully
 * expanded.
 */
package id.co.torretro.metapos.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.RegisterCategoryAdapter;
import id.co.torretro.metapos.models.RegisterCategoryModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class RegisterCategoryFragment extends BottomSheetDialogFragment {


    @BindView(R.id.rvCategory)
    RecyclerView recyclerView;
    @BindView(R.id.etSearchCategory)
    EditText etSearchCategory;
    @BindView(R.id.tvClose)
    TextView tvClose;

    /**
     * Full, unfiltered category list filled in onCreate. The search filter reads it on every
     * keystroke and never changes it, so deleting letters from the query brings earlier matches
     * back.
     */
    private List<RegisterCategoryModel> registerCategoryModels;
    /**
     * Current adapter. It is replaced by a new instance holding the filtered list whenever the
     * search text changes.
     */
    RegisterCategoryAdapter registerCategoryAdapter;

    private boolean isTablet = false;
    /**
     * Argument lists kept in fields so the text watcher can pass them to each adapter it rebuilds.
     */
    ArrayList<String> dataArrayPrivate;
    ArrayList<String> dataArrayIdPrivate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_category, container, false);
        ButterKnife.bind(this, view);

        // Resource flag chosen per device configuration; it selects the sheet width below.
        isTablet = getResources().getBoolean(R.bool.isTablet);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // getArguments() must be non-null here, with both lists stored under these keys by whoever
        // created the fragment.
        ArrayList<String> dataArray = getArguments().getStringArrayList("dataArray");
        ArrayList<String> dataId = getArguments().getStringArrayList("dataId");

        dataArrayPrivate = getArguments().getStringArrayList("dataArray");
        dataArrayIdPrivate = getArguments().getStringArrayList("dataId");

        // registerCategoryModels is already filled at this point because onCreate runs before
        // onCreateView.
        registerCategoryAdapter = new RegisterCategoryAdapter(this.getContext(), registerCategoryModels,
                dataArray, dataId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(registerCategoryAdapter);

        // The two branches differ only in width: 80% of the screen width on tablets and 90%
        // otherwise, so a 1000 px wide screen gives 800 or 900 px.
        if (isTablet) {
            DisplayMetrics metrics = this.getResources().getDisplayMetrics();
            final int height = metrics.heightPixels;
            final int width = (int) (metrics.widthPixels * 0.8);
            // The listener runs once the dialog is shown, when the design_bottom_sheet container
            // exists. It forces the sheet fully expanded instead of its peek height, then sizes
            // the window to the computed width and full height.
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    BottomSheetDialog d = (BottomSheetDialog) dialog;

                    FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            });
        } else {
            DisplayMetrics metrics = this.getResources().getDisplayMetrics();
            final int height = metrics.heightPixels;
            final int width = (int) (metrics.widthPixels * 0.9);
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    BottomSheetDialog d = (BottomSheetDialog) dialog;

                    FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            });
        }

        etSearchCategory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!s.equals("")){
                    int charSeq = s.length();
                    String stringCodeValueTitle = getResources().getString( registerCategoryModels.get(0).getTitle());

                    // Filtering always starts from the full list, so the result depends only on
                    // the current text and not on earlier keystrokes.
                    ArrayList<RegisterCategoryModel> registerCategoryModels1 = new ArrayList<>();

                    for (RegisterCategoryModel model:registerCategoryModels) {
                        String stringCodeValue = getResources().getString( model.getTitle() );

                        // A title shorter than the query cannot contain it, so it is skipped
                        // before the substring test. With a 4-character query, a 3-character title
                        // is never checked.
                        if(charSeq <= stringCodeValue.length()){
                            // The match is case-insensitive and can fall anywhere in the resolved
                            // title string, so typing in either case finds the same categories.
                            if ( (getResources().getString( model.getTitle() ) ).toLowerCase().contains( s.toString().toLowerCase() ) ) {
                                registerCategoryModels1.add(model);
                            }
                        }

                    }
                    // A fresh adapter is built and attached instead of updating the old one, so
                    // the list on screen always matches the latest filter.
                    registerCategoryAdapter = new RegisterCategoryAdapter(getContext(), registerCategoryModels1,
                            dataArrayPrivate, dataArrayIdPrivate);
                    registerCategoryAdapter.notifyDataSetChanged();
                    recyclerView.setAdapter(registerCategoryAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each entry pairs a numeric id from 1 to 12 with the string resource used as its title.
        // The filter resolves these resources to text when searching.
        registerCategoryModels = new ArrayList<>();

        registerCategoryModels.add(new RegisterCategoryModel(1, R.string.bt_health));
        registerCategoryModels.add(new RegisterCategoryModel(2, R.string.bt_entertaiment));
        registerCategoryModels.add(new RegisterCategoryModel(3, R.string.bt_education));
        registerCategoryModels.add(new RegisterCategoryModel(4, R.string.bt_foodandbeverages));
        registerCategoryModels.add(new RegisterCategoryModel(5, R.string.bt_shopping));
        registerCategoryModels.add(new RegisterCategoryModel(6, R.string.bt_travel));
        registerCategoryModels.add(new RegisterCategoryModel(7, R.string.bt_automotive));
        registerCategoryModels.add(new RegisterCategoryModel(8, R.string.bt_personalservices));
        registerCategoryModels.add(new RegisterCategoryModel(9, R.string.bt_utilities));
        registerCategoryModels.add(new RegisterCategoryModel(10, R.string.bt_sport));
        registerCategoryModels.add(new RegisterCategoryModel(11, R.string.bt_transport));
        registerCategoryModels.add(new RegisterCategoryModel(12, R.string.bt_olshop));

    }

}
