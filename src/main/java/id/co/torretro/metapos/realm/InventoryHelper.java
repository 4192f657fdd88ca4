/*
 * Reads stock data from the Realm handed to the constructor, which this class keeps but never
 * opens or closes, so the caller must keep it open while results are used. getInventory and
 * getInventoryEvent return live RealmResults straight from Realm queries. getAllInventory and
 * getFilterInventory instead copy each stored Inventory's eleven fields into new InventoryModel
 * objects and collect them in an ArrayList, the latter after an optional sort chosen by a numeric
 * code.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.InventoryModel;
import id.co.torretro.metapos.models.realm.Inventory;
import id.co.torretro.metapos.models.realm.InventoryEvent;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class InventoryHelper {

    private Realm mRealm;

     ProductStoreHelper productHelper;

    public InventoryHelper(Realm realm){
        mRealm = realm;

    }

    /**
     * Returns every Inventory object as live results tied to mRealm, in the order Realm yields
     * them, with no sort applied.
     */
    public RealmResults<Inventory> getInventory(){
        RealmQuery<Inventory> query = mRealm.where(Inventory.class);
        RealmResults<Inventory> results = query.findAll();
        return results;
    }

    /**
     * Builds a new list on each call, so later changes to the Realm do not show up in a list
     * already returned; an empty store yields an empty list, never null.
     */
    public ArrayList<InventoryModel> getAllInventory(){
        final ArrayList<InventoryModel> temp = new ArrayList<>();
        RealmQuery<Inventory> query = mRealm.where(Inventory.class);
        RealmResults<Inventory> results = query.findAll();
        for (Inventory dInventory : results) {
            InventoryModel inventoryModel = new InventoryModel();
            inventoryModel.setProduct_variant_detail_id(dInventory.getProduct_variant_detail_id());
            inventoryModel.setProduct(dInventory.getProduct());
            inventoryModel.setVariant(dInventory.getVariant());
            inventoryModel.setCategory(dInventory.getCategory());
            inventoryModel.setImage(dInventory.getImage());
            inventoryModel.setBegining(dInventory.getBegining());
            inventoryModel.setPo(dInventory.getPo());
            inventoryModel.setSales(dInventory.getSales());
            inventoryModel.setTransfer(dInventory.getTransfer());
            inventoryModel.setSo(dInventory.getSo());
            inventoryModel.setEnding(dInventory.getEnding());

            temp.add(inventoryModel);
        }
        return temp;
    }

    /**
     * Maps the filter code to a sort: 1 is product A to Z, 2 is product Z to A, 3 is ending
     * highest first, 4 is ending lowest first. Any other value, such as 0 or 5, keeps Realm's
     * unsorted order. For example, filter 3 with ending values 5, 12 and 8 gives the list in the
     * order 12, 8, 5.
     */
    public ArrayList<InventoryModel> getFilterInventory(int filter){
        final ArrayList<InventoryModel> temp = new ArrayList<>();
        RealmResults<Inventory> results;
        if(filter==1){
            results = mRealm.where(Inventory.class).findAll().sort("product", Sort.ASCENDING);
        }else if(filter==2) {
            results = mRealm.where(Inventory.class).findAll().sort("product", Sort.DESCENDING);
        }else if(filter==3) {
            results = mRealm.where(Inventory.class).findAll().sort("ending", Sort.DESCENDING);
        }else if(filter==4) {
            results = mRealm.where(Inventory.class).findAll().sort("ending", Sort.ASCENDING);
        }else{
            results = mRealm.where(Inventory.class).findAll();
        }
        // Same field-by-field copy as in getAllInventory, so a new Inventory field must be added
        // in both loops to reach the models.
        for (Inventory dInventory : results) {
            InventoryModel inventoryModel = new InventoryModel();
            inventoryModel.setProduct_variant_detail_id(dInventory.getProduct_variant_detail_id());
            inventoryModel.setProduct(dInventory.getProduct());
            inventoryModel.setVariant(dInventory.getVariant());
            inventoryModel.setCategory(dInventory.getCategory());
            inventoryModel.setImage(dInventory.getImage());
            inventoryModel.setBegining(dInventory.getBegining());
            inventoryModel.setPo(dInventory.getPo());
            inventoryModel.setSales(dInventory.getSales());
            inventoryModel.setTransfer(dInventory.getTransfer());
            inventoryModel.setSo(dInventory.getSo());
            inventoryModel.setEnding(dInventory.getEnding());

            temp.add(inventoryModel);
        }
        return temp;
    }

    /**
     * Returns every InventoryEvent as live results with no filter or sort.
     */
    public RealmResults<InventoryEvent> getInventoryEvent(){
        RealmQuery<InventoryEvent> query = mRealm.where(InventoryEvent.class);
        RealmResults<InventoryEvent> results = query.findAll();
        return results;
    }
}
