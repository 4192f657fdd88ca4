/*
 * Shows the master-data menu as a grid of tiles and opens the screen for the tapped tile. onCreate
 * builds the tile list from the session's user role, store id and table-management flag.
 * onCreateView binds the views, sets the header and subscription button from the session and the
 * stored Package records, and hands the list to MenuMasterAdapter. Taps return through
 * onDetailClick, which switches on the tile id and, for inventory and promo, checks Feature
 * records in Realm before choosing the feature screen or a subscription screen. The Realm instance
 * opened in onCreateView is closed in onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.CategoryProductActivity;
import id.co.torretro.metapos.activity.EmployeeRoleActivity;
import id.co.torretro.metapos.activity.HardwareSubscriptionActivity;
import id.co.torretro.metapos.activity.NewEmployeeActivity;
import id.co.torretro.metapos.activity.NewInventoryActivity;
import id.co.torretro.metapos.activity.PackageActivity;
import id.co.torretro.metapos.activity.PrinterSettingActivity;
import id.co.torretro.metapos.activity.ProductActivity;
import id.co.torretro.metapos.activity.PromoActivity;
import id.co.torretro.metapos.activity.StoreNewActivity;
import id.co.torretro.metapos.activity.SubscribeTogoActivity;
import id.co.torretro.metapos.activity.TableRoomListActivity;
import id.co.torretro.metapos.activity.TaxListActivity;
import id.co.torretro.metapos.adapter.MenuMasterAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.MenuMasterModel;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.models.realm.Package;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Registered as the adapter's AccountInterface in onCreateView, so each tile tap arrives at
 * onDetailClick with that tile's MenuMasterModel.
 */
public class MenuMasterFragment extends Fragment implements MenuMasterAdapter.AccountInterface {
    View view;
    @BindView(R.id.headerFill)
    LinearLayout headerFill;
    @BindView(R.id.headerBlank)
    LinearLayout headerBlank;
    @BindView(R.id.txtSubs)
    TextView txtSubs;
    @BindView(R.id.btSubs)
    Button bt_Subs;
    @BindView(R.id.rvMenuMaster)
    RecyclerView recyclerView;
    @BindView(R.id.btnDevice)
    LinearLayout btnDevice;
    @BindView(R.id.llDevice)
    LinearLayout llDevice;
    @BindView(R.id.llStoreInfo)
    LinearLayout llStoreInfo;
    @BindView(R.id.headerStoreInfo)
    TextView headerStoreInfo;

    /**
     * Read from the isTablet boolean resource in onCreateView; true gives a 5-column grid and
     * false a 3-column grid.
     */
    boolean isTablet = false;
    /**
     * Filled once in onCreate and passed to the adapter. The first constructor argument of each
     * entry is the id that onDetailClick switches on, while the order of the adds sets the order
     * of tiles in the grid.
     */
    private List<MenuMasterModel> menuMasterModels;
    private SessionManagement session;
    /**
     * Opened in onCreateView and closed in onDestroyView; onDetailClick queries it, so taps rely
     * on the view being alive between those two calls.
     */
    private Realm realm;
    String role="";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = CoreApplication.getInstance().getSession();
        menuMasterModels = new ArrayList<>();
        // Role "2" gets the store and employee tiles first, the store-scoped tiles only when a
        // store is set, then promo and printer last. With store id "0" the list holds ids 0, 1, 5,
        // 6. With a real store id and the table flag at 1 it holds 0, 1, 2, 3, 4, 7, 8, 9, 5, 6,
        // in that order.
        if (session.getKeyNewUserRole().equals("2")) {
            menuMasterModels.add(new MenuMasterModel(0, R.string.store, R.drawable.ic_master_store));
            menuMasterModels.add(new MenuMasterModel(1, R.string.employee, R.drawable.ic_master_employee));
            // The null check comes first, so the equals calls never run on null. A null, empty or
            // "0" store id leaves out the category, product, inventory, material, tax and table
            // tiles.
            if (session.getKeyNewStoreId()!=null && !session.getKeyNewStoreId().equals("") && !session.getKeyNewStoreId().equals("0")) {
                menuMasterModels.add(new MenuMasterModel(2, R.string.productcategory, R.drawable.ic_master_category));
                menuMasterModels.add(new MenuMasterModel(3, R.string.product, R.drawable.ic_master_product));
                menuMasterModels.add(new MenuMasterModel(4, R.string.inventory, R.drawable.ic_master_inventory));
                menuMasterModels.add(new MenuMasterModel(7, R.string.material, R.drawable.ic_master_material_new));
                menuMasterModels.add(new MenuMasterModel(8, R.string.labelMasterTax, R.drawable.ic_pajak_hd));
                // Only the value 1 adds the table tile; any other value leaves it out.
                if(session.getKeyIsTableManagement()==1){
                    menuMasterModels.add(new MenuMasterModel(9, R.string.table_management, R.drawable.ic_master_table));
                }
            }
            menuMasterModels.add(new MenuMasterModel(5, R.string.promo, R.drawable.ic_master_promo));
            menuMasterModels.add(new MenuMasterModel(6, R.string.printer, R.drawable.ic_master_printer));
        } else if (session.getKeyNewUserRole().equals(Constant.ROLE_SPV_TENANT + "")) {
            menuMasterModels.add(new MenuMasterModel(1, R.string.employee, R.drawable.ic_master_employee));
            menuMasterModels.add(new MenuMasterModel(2, R.string.productcategory, R.drawable.ic_master_category));
            menuMasterModels.add(new MenuMasterModel(3, R.string.product, R.drawable.ic_master_product));
            menuMasterModels.add(new MenuMasterModel(4, R.string.inventory, R.drawable.ic_master_inventory));
            menuMasterModels.add(new MenuMasterModel(5, R.string.promo, R.drawable.ic_master_promo));
            menuMasterModels.add(new MenuMasterModel(6, R.string.printer, R.drawable.ic_master_printer));
            menuMasterModels.add(new MenuMasterModel(7, R.string.material, R.drawable.ic_master_material_new));
            menuMasterModels.add(new MenuMasterModel(8, R.string.labelMasterTax, R.drawable.ic_pajak_hd));
            if(session.getKeyIsTableManagement()==1){
                menuMasterModels.add(new MenuMasterModel(9, R.string.table_management, R.drawable.ic_master_table));
            }
        } else if (session.getKeyNewUserRole().equals(Constant.ROLE_CSHR_TENANT + "") || session.getKeyNewUserRole().equals("6")) {
            menuMasterModels.add(new MenuMasterModel(6, R.string.printer, R.drawable.ic_master_printer));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu_master, container, false);
        ButterKnife.bind(this, view);
        isTablet = getActivity().getResources().getBoolean(R.bool.isTablet);
        if (!session.getKeyNewUserRole().equals("2")) {
            headerFill.setVisibility(View.GONE);
            headerBlank.setVisibility(View.VISIBLE);
            llDevice.setVisibility(View.GONE);
        }
        realm = Realm.getDefaultInstance();
        role=session.getData("NewUserRole").toString();
        // The role is compared only against ROLE_CASHIER here, to decide whether the store info
        // row is shown.
        if(role.equals(Constant.ROLE_CASHIER+"")){
            llStoreInfo.setVisibility(View.GONE);
        }else{
            llStoreInfo.setVisibility(View.VISIBLE);
        }

        // Scans every stored Package. If any one has active status 1 and package id 2, the button
        // label becomes add_feature; otherwise it keeps the text from the layout. Several matching
        // rows just set the same label again.
        RealmResults<Package> realmResults = realm.where(Package.class).findAll();
        for (Package item : realmResults) {
            if (item.getActive_status() == 1) {
                if (item.getPackage_id() == 2) {
                    bt_Subs.setText(getString(R.string.add_feature));
                }
            }
        }

        bt_Subs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), PackageActivity.class);
                startActivity(i);
            }
        });
        btnDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), HardwareSubscriptionActivity.class);
                startActivity(i);
            }
        });
        // Role "2" sees the filled header and the device row; every other role sees the blank
        // header instead. Both branches put the same store and merchant line into headerStoreInfo.
        if (!session.getKeyNewUserRole().equals("2")) {
            headerFill.setVisibility(View.GONE);
            llDevice.setVisibility(View.GONE);
            headerBlank.setVisibility(View.VISIBLE);
            headerStoreInfo.setText(getStoreAndMerchant());
        } else {
            headerFill.setVisibility(View.VISIBLE);
            llDevice.setVisibility(View.VISIBLE);
            headerBlank.setVisibility(View.GONE);
            headerStoreInfo.setText(getStoreAndMerchant());
        }

        MenuMasterAdapter adapter = new MenuMasterAdapter(getContext(), menuMasterModels, this);
        if (isTablet) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 5));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 3));
        }
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDetailClick(MenuMasterModel menuMasterModel) {



        // Dispatch goes by the id stored in the model, not by grid position, so an id opens the
        // same screen whichever tiles a role sees.
        switch (menuMasterModel.getId()) {
            case 0:
                startActivity(new Intent(getActivity().getApplicationContext(), StoreNewActivity.class));
                break;
            case 1:
                // Role "2" and ROLE_SPV_TENANT go to EmployeeRoleActivity; any other role goes to
                // NewEmployeeActivity.
                if (session.getKeyNewUserRole().equals("2") || session.getKeyNewUserRole().equals(Constant.ROLE_SPV_TENANT + "")) {
                    startActivity(new Intent(getActivity().getApplicationContext(), EmployeeRoleActivity.class));
                } else {
                    startActivity(new Intent(getActivity().getApplicationContext(), NewEmployeeActivity.class));
                }
                break;
            case 2:
                    startActivity(new Intent(getActivity().getApplicationContext(), CategoryProductActivity.class));
                break;
            case 3:
                    startActivity(new Intent(getActivity().getApplicationContext(), ProductActivity.class));
                break;
            case 4:
                // Inventory opens when the Feature row with code FEATURE_15 has active status 1,
                // or when the session's event id is non-zero; either condition alone is enough.
                // Otherwise the user is sent to SubscribeTogoActivity with the subscribe message.
                if(realm.where(Feature.class).equalTo("feature_code", Constant.FEATURE_15).findFirst().getActive_status() == 1 ||
                        session.getKeyEventId() != 0) {
                    startActivity(new Intent(getActivity().getApplicationContext(), NewInventoryActivity.class));
                }else{
                    Intent i = new Intent(getActivity(), SubscribeTogoActivity.class);
                    i.putExtra(Constant.MESSAGE_TEXT, getString(R.string.subsribe_to_go));
                    i.putExtra(Constant.SUBSTOGO, false);
                    // IS_ADDON is true here but false in the promo branch; SUBSTOGO is false in
                    // both.
                    i.putExtra(Constant.IS_ADDON, true);
                    startActivity(i);
                }
                break;
            case 5:
                // The same gate as inventory, but keyed on FEATURE_13: an active feature or a
                // non-zero event id opens PromoActivity.
                if(realm.where(Feature.class).equalTo("feature_code", Constant.FEATURE_13).findFirst().getActive_status() == 1 ||
                        session.getKeyEventId() != 0) {
                    startActivity(new Intent(getActivity().getApplicationContext(), PromoActivity.class));
                }else{
                    Intent i = new Intent(getActivity(), SubscribeTogoActivity.class);
                    i.putExtra(Constant.MESSAGE_TEXT, getString(R.string.subsribe_to_go));
                    i.putExtra(Constant.SUBSTOGO, false);
                    i.putExtra(Constant.IS_ADDON, false);
                    startActivity(i);
                }

                break;
            case 6:
                startActivity(new Intent(getActivity().getApplicationContext(), PrinterSettingActivity.class));
                break;
            case 8:
                startActivity(new Intent(getActivity().getApplicationContext(), TaxListActivity.class));
                break;
            case 9:
                startActivity(new Intent(getActivity().getApplicationContext(), TableRoomListActivity.class));
                break;
            // Reached by id 7, the material tile, which has no case of its own, and by any other
            // unmatched id. It shows the coming-soon alert, whose callbacks do nothing.
            default:
                UniversalAlertDialog dialog = new UniversalAlertDialog(getString(R.string.cooming_soon), R.drawable.ic_alert_new, Constant.DURATION_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onTimeUp() {

                    }

                    @Override
                    public void onYesClick(Dialog d) {

                    }

                    @Override
                    public void onNoClick(Dialog d) {

                    }
                });
                dialog.showDialog();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null and isClosed checks let this run when no instance was opened or it is already
        // closed; the next onCreateView opens a fresh one.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    private String getStoreAndMerchant() {
        // Joins the stored store and merchant names with " | ". For example, store Main and
        // merchant North give "Main | North".
        return session.getData("NewStoreName") + " | " + session.getData("NewMerchantName");
    }
}
