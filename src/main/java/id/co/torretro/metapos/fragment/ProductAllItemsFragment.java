/*
 * Shows the store's active products as a list on phones or a four-column grid on tablets, with a
 * category picker and action-bar search that filter the shared adapter. A tap adds a
 * single-variant product to the Realm cart through RealmHelper or opens VariantDetailActivity, and
 * the adapter's minus control lowers or removes the matching cart line. Every cart write ends with
 * processCart and then refreshes the host activity's counter, HomeFragment and the parent
 * MainFragment or CartFragment. One Realm is opened per view in onCreateView and closed in
 * onDestroyView, and the adapter is built again for each new view. The static instance lets other
 * screens reach the fragment, for example to call setDataCategory.
 */
package id.co.torretro.metapos.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.TableManagementTransaksiActivity;
import id.co.torretro.metapos.activity.VariantDetailActivity;
import id.co.torretro.metapos.adapter.ProductAllAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.CartModel;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.realm.ProductHelper;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.internal.IOException;

public class ProductAllItemsFragment extends Fragment implements SearchView.OnQueryTextListener {
    @BindView(R.id.rvSKU)
    RecyclerView recyclerView;
    @BindView(R.id.swipeContainerList)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.editSearch)
    EditText editSearchList;
    @BindView(R.id.fab_category)
    FloatingActionButton fab;
    private Realm realm;
    private ProductHelper productHelper;
    private RealmHelper helper;
    private RealmResults<ProductGeneralModel> productGeneralModels;
    private Unbinder unbinder;
    private ProductAllAdapter productAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    int quantity;
    SessionManagement session;
    @BindView(R.id.textViewNotFound)
    TextView tvNotFound;
    private ProductModel productModel;
    /**
     * Elapsed-realtime stamp of the last accepted tap; starting at 0 lets the first tap through
     * once the device has been up for more than 500 ms.
     */
    private long mLastClickTime = 0;
    boolean tabletSize = false;
    /**
     * Scroll target stored by setPosition and applied in onResume.
     */
    int posisi = 0;
    /**
     * Set in onCreate to the most recently created fragment; getInstance returns null until one
     * has been created.
     */
    private static ProductAllItemsFragment instance;
    /**
     * Reset to 0 when the search action collapses on a tablet with more than one active product.
     */
    public static int currentPage;
    /**
     * Set on search collapse to the number of ProductGeneralModel rows with status 1;
     * searchFunctionRunning replaces it only while it is already above 1.
     */
    public int totalSize = 0;
    int itemPerPage = 12;
    /**
     * Last query typed in the SearchView, applied again with filter mode 1 when a tapped row is no
     * longer valid.
     */
    String searchText = "";
    /**
     * Holds -999 until setDataCategory stores a picked id.
     */
    public int categoryId = -999;
    Button btnNext,btnPrev;
    LinearLayout llPager;
    Cart cart = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        instance = this;
    }

    public static ProductAllItemsFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Static flag on ProductFragment, cleared every time this view is built.
        ProductFragment.fromProduct = false;
        View rootView = inflater.inflate(R.layout.fragment_numpad, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The resource boolean picks between the grid layout and the list layout below.
        tabletSize = getActivity().getResources().getBoolean(R.bool.isTablet);
        // Owned by this view: every query, transaction and adapter in this fragment uses it, and
        // onDestroyView closes it.
        realm = Realm.getDefaultInstance();
        productHelper = new ProductHelper(realm);
        helper = new RealmHelper(getActivity());
        session = CoreApplication.getInstance().getSession();
        swipeLayout.setEnabled(false);
        // Keeps the soft keyboard hidden on entry and pans the window rather than resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN);
        // The layout's own search field is hidden; filtering goes through the action-bar
        // SearchView instead.
        editSearchList.setVisibility(View.GONE);
        productGeneralModels = productHelper.getAllProductStore();
        // Realm delivers this on a later looper pass, by which time setRecyclerView below has
        // created productAdapter; onDestroyView removes it before the adapter is cleared.
        productGeneralModels.addChangeListener(new RealmChangeListener<RealmResults<ProductGeneralModel>>() {
            @Override
            public void onChange(RealmResults<ProductGeneralModel> productModels) {
                productAdapter.notifyDataSetChanged();
            }
        });
        fab.setVisibility(View.VISIBLE);
        // Opens the category picker dialog; on tablets the same listener is set again below and
        // that later one takes effect.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCategoryFragment newFragment = new SelectCategoryFragment();
                newFragment.show(getActivity().getSupportFragmentManager(), newFragment.getTag());

            }
        });
        if (tabletSize){
            // Four products per row on tablets.
            mLayoutManager = new GridLayoutManager(getActivity(), 4);
            recyclerView.setLayoutManager(mLayoutManager);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCategoryFragment newFragment = new SelectCategoryFragment();
                    newFragment.show(getActivity().getSupportFragmentManager(), newFragment.getTag());

                }
            });

            recyclerView.setItemAnimator(new DefaultItemAnimator());

            setRecyclerView();
        }else {
            mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            setRecyclerView();
        }
        return rootView;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Needs a live view, since productAdapter is dereferenced; for example, setDataCategory(5)
     * filters with filterResults("5", 2) and then rebinds every row.
     */
    public void setDataCategory(int categoryId){
        this.categoryId = categoryId;
        productAdapter.filterResults(String.valueOf(categoryId),2);
        setRefreh();
    }
    /**
     * Called from onCreateView, from onResume and when search collapses on a tablet.
     */
    public void setRecyclerView() {
        // The adapter and its observer are created once per view; later calls only notify the
        // existing adapter.
        if (productAdapter == null) {
            // The adapter gets this fragment's Realm, the live product results, the click
            // callbacks below and the fragment itself.
            productAdapter = new ProductAllAdapter(getActivity(), realm, "", productGeneralModels, new ProductAllAdapter.OnItemClickListener() {
                @Override
                public void onClick(final ProductGeneralModel model) {
                    // mis-clicking prevention, using threshold of 500 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // A row deleted from Realm leaves its model invalid; in that case the last
                    // search is applied again rather than touching the cart.
                    if (model.isValid()) {
                        // Only variants that are active both overall and for the session's store
                        // are counted.
                        RealmResults<ProductModel> variants = realm.where(ProductModel.class)
                                .equalTo("product_id", model.getProduct_id())
                                .equalTo("store_id", Integer.valueOf(session.getKeyNewStoreId()))
                                .equalTo("status", 1).equalTo("variant_store_status", 1).findAll();
                        // Exactly one variant goes straight into the cart; zero or several open
                        // the variant detail screen.
                        if (variants.size() == 1) {
                            double price_sku = 0;
                            try {
                                // The price is stored as text; if parsing fails the line is added
                                // at price 0.
                                price_sku = Double.valueOf(variants.get(0).getPrice());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The description is the product name and variant name joined by "|",
                            // for example "Tea|Large"; onClickMin later splits cart descriptions
                            // on that separator.
                            helper.addCart(String.valueOf(variants.get(0).getVariant_store_id()),
                                    variants.get(0).getProduct_name() + "|" + variants.get(0).getVariant_name(),
                                    1, 0, 0d, price_sku,Constant.FROM_KATALOG,"");
                            // Recomputes the cart after the write, before any counter reads it.
                            helper.processCart();
                            // The host activity type depends on table-management mode, and a
                            // counter is refreshed only when the host matches that mode.
                            if(session.getKeyIsTableManagement() == 0){
                                FragmentActivity activity = getActivity();
                                if (activity instanceof BottomActivity){
                                    ((BottomActivity)activity).getCount();
                                    HomeFragment.getInstance().funcCount();
                                }
                            }else {
                                FragmentActivity activity = getActivity();
                                if (activity instanceof TableManagementTransaksiActivity){
                                    ((TableManagementTransaksiActivity)activity).getCount();
                                    HomeFragment.getInstance().funcCount();
                                }
                            }

                            // If a CartFragment tagged "cart" exists beside the parent it is
                            // updated; otherwise the parent, which must be a MainFragment,
                            // refreshes its pay button.
                            CartFragment cart = (CartFragment) getParentFragment().getFragmentManager().findFragmentByTag("cart");
                            if (cart != null) {
                                cart.updateCart(1);
                            } else {
                                ((MainFragment) getParentFragment()).setButtonPay();
                            }
                            if (tabletSize) {
                                // On tablets the cart panel's check box is cleared after every
                                // direct add.
                                CartFragment.getInstance().setCBUncheck();
                            }

                        } else {
                            // The empty variant name is passed along with the product's name and
                            // id.
                            Intent intent = new Intent(getActivity(), VariantDetailActivity.class);
                            intent.putExtra("product_name", model.getProduct_name());
                            intent.putExtra("product_id", model.getProduct_id());
                            intent.putExtra("variant_name", "");
                            startActivity(intent);
                        }
                    } else {
                        productAdapter.filterResults(searchText, 1);
                    }
                    // Runs after every tap so the quantity badges redraw.
                    productAdapter.notifyDataSetChanged();
                }

                @Override
                public void onClickMin(final ProductGeneralModel model, final TextView quantity, final int position, final LinearLayout btnMin) {
                    // A case-sensitive substring match gives a first guess; the loop then replaces
                    // it with the last case-insensitive match whose name part equals the product
                    // name exactly.
                    Cart cart = realm.where(Cart.class).contains("item_desc", model.getProduct_name()).findFirst();

                    RealmResults<Cart> carts = realm.where(Cart.class).contains("item_desc", model.getProduct_name(), Case.INSENSITIVE).findAll();
                    for (Cart mCartItem : carts){
                        int endIndex = 0;
                        // If the product name itself holds "|" or "-", the prefix length is the
                        // name's length; otherwise the description is cut at its last "|", or at
                        // its last "-". For product "Tea", "Tea|Large" gives prefix "Tea" and
                        // matches, while "Teapot|Small" gives "Teapot" and does not.
                        if (model.getProduct_name().contains("|") || model.getProduct_name().contains("-")){
                            endIndex = model.getProduct_name().length();
                        }else {
                            if (mCartItem.getItem_desc().contains("|")){
                                endIndex = mCartItem.getItem_desc().lastIndexOf("|");
                            }else {
                                endIndex = mCartItem.getItem_desc().lastIndexOf("-");
                            }

                        }

                        String mCartItemName = mCartItem.getItem_desc().substring(0,endIndex);
                        if (mCartItemName.equals(model.getProduct_name())){
                            cart = realm.where(Cart.class).equalTo("item_desc", mCartItem.getItem_desc()).findFirst();
                        }
                    }
                    // A matching cart row must exist by now, because cart is dereferenced to
                    // snapshot it into a CartModel.
                    final CartModel cm = new CartModel(cart.getRow_no(), "", cart.getItem_desc(), cart.getItem_qty(),
                            cart.getDisc_percent(), cart.getDisc_amount(), cart.getItem_price(), cart.getTotalItem_price(),
                            cart.getVAT_amount(), cart.getItem_desc2(), null, cart.getNotes(), cart.getBill_Detail_id());

                    // The badge text is the current cart quantity: above 1 it is lowered by one,
                    // and at exactly 1 the user is asked before removal.
                    if (!quantity.getText().toString().isEmpty()) {
                        Log.d("cekCart", "Masuk 1");
                        ProductAllItemsFragment.this.quantity = Integer.valueOf(quantity.getText().toString());
                        if (ProductAllItemsFragment.this.quantity > 1) {
                            ProductAllItemsFragment.this.quantity = ProductAllItemsFragment.this.quantity - 1;
                            quantity.setText(String.valueOf(ProductAllItemsFragment.this.quantity));

                            // Example: a badge showing 3 sets the field and text to 2, then
                            // updateProduct stores qty 2 with a total of 2 × unit price.
                            updateProduct(cm, quantity);
                            if(session.getKeyIsTableManagement() == 0){
                                FragmentActivity activity = getActivity();
                                if (activity instanceof BottomActivity){
                                    ((BottomActivity)activity).getCount();
                                    HomeFragment.getInstance().funcCount();
                                }
                            }else {
                                FragmentActivity activity = getActivity();
                                if (activity instanceof TableManagementTransaksiActivity){
                                    ((TableManagementTransaksiActivity)activity).getCount();
                                    HomeFragment.getInstance().funcCount();
                                }
                            }
                        }
                        else if (ProductAllItemsFragment.this.quantity == 1) {
                            // On Yes the line is removed, the badge and minus button are hidden,
                            // the counters refresh and the pay button is recomputed.
                            String message = getResources().getString(R.string.deletethisitem);
                            new UniversalAlertDialog(message, R.drawable.ic_alert_new, Constant.YESNO_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                    deleteFromMinus(cm);
                                    FragmentActivity activity = getActivity();
                                    quantity.setVisibility(View.GONE);
                                    btnMin.setVisibility(View.GONE);
                                    if(session.getKeyIsTableManagement() == 0){
                                        if (activity instanceof BottomActivity){
                                            ((BottomActivity)activity).getCount();
                                            HomeFragment.getInstance().funcCount();
                                        }
                                    }else {
                                        if (activity instanceof TableManagementTransaksiActivity){
                                            ((TableManagementTransaksiActivity)activity).getCount();
                                            HomeFragment.getInstance().funcCount();
                                        }
                                    }

                                    ((MainFragment) getParentFragment()).setButtonPay();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onTimeUp() {

                                }
                            }).showDialog();
                        }
                    } else if(ProductAllItemsFragment.this.quantity == 1){
                        // Reached when the badge is empty and the field still holds 1 from an
                        // earlier tap; the line is then removed without asking.
                        Log.d("cekCart", "Masuk 3");
                        // With a bill id in the session the row is kept and marked CANCEL_BILL;
                        // without one it is deleted outright.
                        if (session.getBillId() != 0){
                            Cart cartItem = realm.where(Cart.class).equalTo("item_desc", cart.getItem_desc()).findFirst();
                            //UPDATE DATABASE
                            realm.beginTransaction();
                            if (cartItem != null)
                            {
                                cartItem.setStatus(Constant.CANCEL_BILL);
                                realm.insertOrUpdate(cartItem);
                            }
                            realm.commitTransaction();
                        }else {
                            Log.d("cekCart", "Masuk 4");
                            Cart cartItem = realm.where(Cart.class).equalTo("item_desc", cart.getItem_desc()).findFirst();
                            //UPDATE DATABASE
                            realm.beginTransaction();
                            cartItem.deleteFromRealm();
                            realm.commitTransaction();
                        }
                        helper.processCart();
                        productAdapter.notifyDataSetChanged();
                    }else {
                        // An empty badge with any other stored value just resets the field to 1.
                        ProductAllItemsFragment.this.quantity = 1;
                    }

                    // Runs for every branch, so the list and the pay button always reflect the
                    // cart afterwards.
                    productAdapter.notifyDataSetChanged();
                    ((MainFragment)getParentFragment()).setButtonPay();



                }

                @Override
                public void searchFunctionRunning(int totalSize) {
                    // Only on tablets, and only while the current totalSize is above 1, is the
                    // adapter's new total taken.
                    if (tabletSize) {
                        if (ProductAllItemsFragment.this.totalSize > 1) {
                            ProductAllItemsFragment.this.totalSize = totalSize;
                        }
                    }
                }
            },this);
            // Only full changes such as notifyDataSetChanged reach onChanged, which swaps the list
            // for the not-found text when nothing is left to show.
            productAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (productAdapter.getItemCount() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        tvNotFound.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvNotFound.setVisibility(View.GONE);
                    }
                }
            });
            recyclerView.setAdapter(productAdapter);

        } else {
            productAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Setting the same adapter again makes the RecyclerView drop its views and bind every row
     * afresh.
     */
    public void setRefreh() {
        recyclerView.setAdapter(productAdapter);
    }
    /**
     * Empty or "0" text changes nothing. With productModel set, the held cart row is removed and
     * the variant is added again at the shown quantity; otherwise the existing row with this
     * description is edited in place, and processCart runs after either path.
     */
    private void updateProduct(CartModel cartModel, TextView tv) {
        if (tv.getText().toString().isEmpty() || tv.getText().toString().equals("0")) {

        } else {

             if (productModel != null) {
                if (cart != null && cart.isValid()) {
                    realm.beginTransaction();
                    cart.deleteFromRealm();
                    realm.commitTransaction();
                }

                // Looks up by variant_id alone, without the store filter used for taps.
                ProductModel productSKU = realm.where(ProductModel.class)
                        .equalTo("variant_id", productModel.getVariant_id())
                        .findFirst();
                double price_sku = 0;
                try {
                    if (productSKU.isValid()) {
                        price_sku = Double.valueOf(productSKU.getPrice());
                    } else {
                        productSKU = realm.where(ProductModel.class)
                                .equalTo("variant_id", productModel.getVariant_id())
                                .findFirst();
                        price_sku = Double.valueOf(productSKU.getPrice());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                helper.addCart(String.valueOf(productSKU.getVariant_store_id()),
                        productSKU.getProduct_name() + "|" + productModel.getVariant_name(),
                        Integer.parseInt(tv.getText().toString()), 0, 0d, price_sku,Constant.FROM_KATALOG,"");

            } else {
                 Cart cartItem = realm.where(Cart.class).equalTo("item_desc", cartModel.getItem_desc()).findFirst();
                 try{
                 realm.beginTransaction();
                 cartItem.setItem_qty(Integer.parseInt(tv.getText().toString()));
                 // Uses the quantity field, which onClickMin has just set to the shown value; for
                 // example, 2 × 15000 gives a total of 30000. The VAT and discounts are reset to
                 // zero.
                 double price_item = quantity * cartItem.getItem_price();
                 cartItem.setTotalItem_price(price_item);
                 cartItem.setVAT_amount(0d);
                 cartItem.setDisc_amount(0d);
                 cartItem.setDisc_percent(0d);
                 realm.copyToRealmOrUpdate(cartItem);
                 realm.commitTransaction();
                     }catch (IOException e){
                     if (realm.isInTransaction())
                     {
                         realm.cancelTransaction();
                     }
                 }
              }
             helper.processCart();
        }
    }
    /**
     * Finds the cart row by its exact description, then cancels or deletes it by the same bill-id
     * rule as onClickMin, recomputes the cart and redraws the list.
     */
    private void deleteFromMinus(CartModel cartModel) {

        Log.d("cekCart", "Masuk 2");
        if (session.getBillId() != 0){
            Cart cartItem = realm.where(Cart.class).equalTo("item_desc", cartModel.item_desc).findFirst();
            //UPDATE DATABASE
            realm.beginTransaction();
            if (cartItem != null)
            {
                cartItem.setStatus(Constant.CANCEL_BILL);
                realm.insertOrUpdate(cartItem);
            }
            realm.commitTransaction();
        }else {
            Log.d("cekCart", "Masuk 3");
            Cart cartItem = realm.where(Cart.class).equalTo("item_desc", cartModel.item_desc).findFirst();
            //UPDATE DATABASE
            realm.beginTransaction();
            cartItem.deleteFromRealm();
            realm.commitTransaction();
        }
        helper.processCart();
        productAdapter.notifyDataSetChanged();
    }
    /**
     * Converts density-independent pixels with the screen's density and rounds; for example, 8 dp
     * at density 2.0 gives 16 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
    public void setPosition(int position) {
        this.posisi = position;
        Log.d("CekPosition", String.valueOf(position));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The search item must already exist in the menu supplied by the host, since no menu is
        // inflated here.
        final MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(true);
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Clears the query without submitting it, counts every product with status 1, and
                // on a tablet with more than one resets the page and refreshes the list.
                searchView.setQuery("", false);
                totalSize = realm.where(ProductGeneralModel.class).equalTo("status",1).findAll().size();
                if (tabletSize && totalSize > 1) {
                    currentPage = 0;
                    setRecyclerView();
                }
                return true;

            }
        });
    }
    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke and keeps the text so an invalid tapped row can reapply it.
        productAdapter.getFilter().filter(newText);
        searchText = newText;
        return true;

    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public void onDestroyView() {
        // The Realm opened in onCreateView is closed here, so each new view opens its own
        // instance. The results' listener goes too, as it notifies this view's adapter.
        productGeneralModels.removeAllChangeListeners();
        if (realm != null && !realm.isClosed())
            realm.close();
        // Cleared so the next setRecyclerView builds a fresh adapter on the new view's Realm.
        productAdapter = null;
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // onDestroyView has usually closed the Realm by now, so this removal runs only if it is
        // still open.
        if (realm != null && !realm.isClosed()) {
            if (productGeneralModels != null)
                productGeneralModels.removeAllChangeListeners();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds or refreshes the adapter, then scrolls to the position last passed to
        // setPosition.
        setRecyclerView();
        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, posisi);
    }
}
