/*
 * Builds an expandable list of a store's product categories from the local Realm database and
 * turns a tap on a product into either a cart entry or a variant picker. When the view is created
 * it opens one Realm instance, which the list building, the stock check, the category lookup and
 * the click handler all query, and it closes that instance when the view is destroyed. Category
 * headers come from active categories that have at least one active product in the current store.
 * Under each header the children are product ids as strings, filtered by status and, for tracked
 * products, by stock.
 */
package id.co.torretro.metapos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.VariantDetailActivity;
import id.co.torretro.metapos.adapter.ExpandableCategoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductPerCategoryFragment extends Fragment {
    ApiService api;
    SessionManagement session;
    @BindView(R.id.expandablecategory)
    ExpandableListView expandablecategory;
    ExpandableCategoryAdapter adapter;
    /**
     * Category names in display order; each name is also the key into listDataChild, so two
     * categories with the same name share one entry and the later put wins.
     */
    List<String> listDataHeader;
    Realm mRealm;
    /**
     * Maps each category name to the product ids listed under it, written as decimal strings.
     */
    HashMap<String, List<String>> listDataChild;
    @BindView(R.id.swipeContainerList)
    SwipeRefreshLayout swipeLayout;

    private Unbinder unbinder;
    private RealmHelper helper;

    public ProductPerCategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_product_per_category, container, false);
        unbinder = ButterKnife.bind(this, view);

        // This Realm stays open until onDestroyView and is also handed to the adapter, so the
        // adapter reads through the same instance.
        mRealm = Realm.getDefaultInstance();
        helper = new RealmHelper(getActivity());
        api = ApiClient.getClient().create(ApiService.class);
        session = CoreApplication.getInstance().getSession();
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainerList);
        Tools.onCreateSwipeToRefresh(swipeLayout);
        // A pull only shows and then hides the spinner; the list is not rebuilt here.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                swipeLayout.setRefreshing(false);
            }
        });
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        // Must come after the Realm, session, collections and bound views are set up, because it
        // reads all of them and attaches the adapter to the list view.
        prepareListData();
        return view;
    }

    private void prepareListData() {
        // Clearing first lets this run again without duplicating headers.
        listDataHeader.clear();
        listDataChild.clear();

        // Null when the store has no active products at all; the loop is skipped, but an adapter
        // with no groups is still set.
        RealmResults<NewCategoryModel> categories = getAllCategoriesStore();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                NewCategoryModel categoryData = categories.get(i);
                listDataHeader.add(categoryData.getCategory_name());
                List<String> emp = new ArrayList<String>();
                // Distinct on product_id collapses variants, so a product with three active
                // variants in this category appears once; prodData stands for the product, not for
                // one variant.
                RealmResults<ProductModel> products = mRealm.where(ProductModel.class).equalTo("category_id", Integer.valueOf(categoryData.getCategory_id())).equalTo("store_id", Integer.valueOf(session.getKeyNewStoreId())).equalTo("status", Integer.valueOf(1)).equalTo("variant_store_status", Integer.valueOf(1)).distinct("product_id").findAll();
                // tracked products are only listed while in stock
                for (int j = 0; j < products.size(); j++) {
                    ProductModel prodData = products.get(j);
                    // Only istracking equal to 1 needs stock. Example: a tracked product whose
                    // variants have stock 0 and 3 is listed, one with 0 and 0 is left out; any
                    // other istracking value is listed regardless of stock.
                    if (prodData.getIstracking() == 1) {
                        if (hasVariantInStock(prodData)) {
                            emp.add("" + products.get(j).getProduct_id());
                        }
                    } else {
                        emp.add("" + products.get(j).getProduct_id());
                    }
                }
                // Index i matches the header added in this same iteration, so each child list
                // lands under its own category.
                listDataChild.put(listDataHeader.get(i), emp);
            }
        }


        adapter = new ExpandableCategoryAdapter(getActivity(), listDataHeader, listDataChild, mRealm, new ExpandableCategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(ProductModel v) {
                // A managed object is invalid once its row is deleted or its Realm is closed; such
                // taps are ignored.
                if (v.isValid()) {
                    // Same filters as the list but without distinct, so the size is the number of
                    // active variants of this product in the store.
                    RealmResults<ProductModel> products = mRealm.where(ProductModel.class).equalTo("product_id", Integer.valueOf(v.getProduct_id())).equalTo("store_id", Integer.valueOf(session.getKeyNewStoreId())).equalTo("status", Integer.valueOf(1)).equalTo("variant_store_status", Integer.valueOf(1)).findAll();
                    // Exactly one variant is added straight to the cart with quantity 1; zero or
                    // several open the variant screen.
                    if (products.size() == 1) {
                        double price = 0;
                        // A price that does not parse as a number leaves the price at 0 instead of
                        // failing the tap.
                        try {
                            price = Double.valueOf(products.get(0).getPrice());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The item is identified by variant_store_id as a string, and its name
                        // joins product and variant with a pipe, e.g. 'Tea' and 'Large' give
                        // 'Tea|Large'.
                        helper.addCart(String.valueOf(products.get(0).getVariant_store_id()), products.get(0).getProduct_name() + "|" + products.get(0).getVariant_name(), 1, 0.0, 0.0, price, Constant.FROM_KATALOG, "");

                        helper.processCart();

                        FragmentActivity activity = getActivity();
                        if (activity instanceof BottomActivity) {
                            ((BottomActivity) activity).getCount();
                        }
                        // When no fragment tagged 'cart' is found, the parent is cast to
                        // MainFragment, so that branch needs this fragment to be nested in a
                        // MainFragment.
                        CartFragment fc = (CartFragment) getParentFragment().getFragmentManager().findFragmentByTag("cart");
                        if (fc != null) {
                            fc.updateCart(1);
                        } else {
                            ((MainFragment) getParentFragment()).setButtonPay();
                        }
                    } else {
                        Intent i = new Intent(getActivity(), VariantDetailActivity.class);
                        i.putExtra("variant_name", v.getProduct_name());
                        i.putExtra("product_id", v.getProduct_id());
                        startActivity(i);
                    }
                }
            }
        });
        expandablecategory.setAdapter(adapter);
    }

    /**
     * True if any active, store-enabled variant of the product in the current store has
     * current_stock above zero.
     */
    private boolean hasVariantInStock(ProductModel prodData) {
        return mRealm.where(ProductModel.class).equalTo("product_id", Integer.valueOf(prodData.getProduct_id())).equalTo("store_id", Integer.valueOf(session.getKeyNewStoreId())).equalTo("status", Integer.valueOf(1)).equalTo("variant_store_status", Integer.valueOf(1))
                .greaterThan("current_stock", 0).findFirst() != null;
    }

    @Override
    public void onDestroyView() {
        // Closed before unbinding; after this the adapter's Realm-backed data can no longer be
        // read.
        if (mRealm != null && !mRealm.isClosed())
            mRealm.close();
        unbinder.unbind();
        super.onDestroyView();

    }


    /**
     * Returns the active categories that have at least one active product in the current store, or
     * null when there is none. Example: products in categories 4, 4 and 9 give ids [4, 9], and
     * only categories 4 and 9 with status 1 come back.
     */
    public RealmResults<NewCategoryModel> getAllCategoriesStore() {
        RealmResults<ProductModel> distinctProduk = mRealm.where(ProductModel.class)
                .equalTo("status", Integer.valueOf(1))
                .equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId()))
                .distinct("category_id").findAll();
        if (distinctProduk.size() > 0) {
            // The in() filter takes an array, so the distinct category ids are copied into one
            // sized to the result.
            Integer[] idCategoryInvent = new Integer[distinctProduk.size()];
            for (int i = 0; i < idCategoryInvent.length; i++) {
                idCategoryInvent[i] = distinctProduk.get(i).getCategory_id();
            }
            return mRealm.where(NewCategoryModel.class).equalTo("status", Integer.valueOf(1)).in("category_id", idCategoryInvent).findAll();
        }
        return null;
    }
}
