/*
 * Stores and reads a point-of-sale cart, sales journal and related records in the default Realm
 * database, and turns them into model objects for screens, history lists and receipts. Only Cart
 * and Journal rows are written; header, order, bill, inbox, report, account, promo, product and
 * feature rows are only read. Cart lines come from the add and save methods. processCart and the
 * applyPromo methods then rebuild discount rows that share a product's item_sku or carry a PT or
 * PE prefix, and findAllCart groups those rows back under each product. Journal rows, keyed by
 * header_id or order_id and typed by JRSTYPE, are written by the addTotal methods and
 * addSplitPayment, then summed or joined by the getters into totals and payment strings. Most
 * methods use the one Realm instance opened when the helper is built; addTotalOO, getPayment,
 * getPaymentSplit and getPaymentSplitReceipt open and close their own.
 */
package id.co.torretro.metapos.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.models.AccountSettlementModel;
import id.co.torretro.metapos.models.CartModel;
import id.co.torretro.metapos.models.Discount;
import id.co.torretro.metapos.models.HeaderModel;
import id.co.torretro.metapos.models.HistoryPaidModel;
import id.co.torretro.metapos.models.HistoryUnpaidModel;
import id.co.torretro.metapos.models.InboxModel;
import id.co.torretro.metapos.models.JournalModel;
import id.co.torretro.metapos.models.OrderModel;
import id.co.torretro.metapos.models.ReportMobileModel;
import id.co.torretro.metapos.models.realm.AccountSettlement;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.models.realm.FeatureSubs;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.Inbox;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.Order;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.models.realm.Promo;
import id.co.torretro.metapos.models.realm.ReportMobile;
import id.co.torretro.metapos.models.realm.SplitPayment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances hold only the Realm handle and the results of their last queries, so several helpers
 * can exist at once; the one thing they share is the static lastRowNo counter used for cart row
 * numbers.
 */
public class RealmHelper {
    private static final String TAG = "RealmHelper";

    /**
     * Opened once per helper at construction and not closed anywhere in this class. A Realm
     * instance is bound to the thread that opened it, so each helper must be used on the thread
     * that created it; the methods that open a local instance close only that local one.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * These result fields are overwritten by each finder that uses them and are read only within
     * that same call, so no method depends on a value left by an earlier call.
     */
    private RealmResults<Cart> cartResult;
    private RealmResults<Header> headerResult;
    private RealmResults<Journal> journalResult;
    private RealmResults<AccountSettlement> accountSettlementResult;
    private RealmResults<Inbox> inboxResult;
    private RealmResults<ReportMobile> reportMobileResult;

    /**
     * The context argument is not used; all state comes from the default Realm and the session
     * held by CoreApplication.
     */
    public RealmHelper(Context context) {

    }

    /**
     * Add JOURNAL
     */
    public void addTotal(long id, int VRTrx, String VRStore, String VRRegNum, double VRQty, String VRDesc,
                         double VRPrice, String JRSTYPE, String VRSessCreate, Date VRDate, String VRTime,
                         String VRZDay, double VRTaxAmt, long headerId) {

        // Builds one journal row for a header and writes it in its own write transaction. VRDisc
        // starts at 0.0, so this row adds nothing to the VRDisc sums even when its JRSTYPE matches
        // one of them.
        Journal journal = new Journal();
        journal.setJournal_id(id);
        journal.setVRTrx(VRTrx);
        journal.setVRStore(VRStore);
        journal.setVRRegNum(VRRegNum);
        journal.setVRPrice(VRPrice);
        journal.setVRQty(VRQty);
        journal.setVRDesc(VRDesc);
        journal.setVRDate(VRDate);
        journal.setVRTime(VRTime);
        journal.setVRTax_Amt(VRTaxAmt);
        journal.setJRSTYPE(JRSTYPE);
        journal.setVRDisc(0.0);
        journal.setHeader_id(headerId);

        realm.beginTransaction();
        // copyToRealmOrUpdate overwrites a stored journal with the same primary key, so a repeated
        // call with the same data replaces the row instead of adding a second one.
        realm.copyToRealmOrUpdate(journal);
        realm.commitTransaction();
    }

    public void addTotalOO(long id, String order_id, int VRTrx, String VRStore, String VRRegNum, double VRQty, String VRDesc,
                           double VRPrice, double VRItemPrice, String JRSTYPE, String VRSessCreate, Date VRDate, String VRTime,
                           String VRZDay, double VRTaxAmt, long headerId) {

        // Uses its own default instance and closes it at the end, so this method works from any
        // thread that may open Realm, not only the one that built the helper.
        Realm realm = Realm.getDefaultInstance();

        Journal journal = new Journal();
        journal.setOrder_id(order_id);
        journal.setJournal_id(id);
        journal.setVRTrx(VRTrx);
        journal.setVRStore(VRStore);
        journal.setVRRegNum(VRRegNum);
        journal.setVRPrice(VRPrice);
        journal.setVRItemPrice(VRItemPrice);
        journal.setVRQty(VRQty);
        journal.setVRDesc(VRDesc);
        journal.setVRDate(VRDate);
        journal.setVRTime(VRTime);
        journal.setVRTax_Amt(VRTaxAmt);
        journal.setJRSTYPE(JRSTYPE);
        journal.setVRDisc(0.0);
        journal.setVRZDay(VRZDay);
        journal.setHeader_id(headerId);
        // VRItem2 also carries the order id; getAllJournal and getAllJournalByOrder pass it on as
        // the JournalModel VRItem2 value.
        journal.setVRItem2(order_id);

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(journal);
        realm.commitTransaction();
        realm.close();
    }

    public void addTotalTM(long id, int VRTrx, String VRStore, String VRRegNum, double VRQty, String VRDesc, double VRPrice,
                           String JRSTYPE, String VRSessCreate, Date VRDate, String VRTime, String VRZDay, double VRTaxAmt,
                           long headerId) {

        // Like addTotal, but also stores VRZDay and fills the optional columns with neutral
        // values: item code "0", zero prices, zero discount percent, zero cogs, VOID_BY 0, and
        // empty notes and tax description. Because VRItemPrice is 0.0 rather than null,
        // getAllJournal reports a unit price of 0.0 for such a row instead of deriving VRPrice
        // divided by quantity.
        Journal journal = new Journal();
        journal.setJournal_id(id);
        journal.setVRTrx(VRTrx);
        journal.setVRStore(VRStore);
        journal.setVRRegNum(VRRegNum);
        journal.setVRPrice(VRPrice);
        journal.setVRQty(VRQty);
        journal.setVRDesc(VRDesc);
        journal.setVRDate(VRDate);
        journal.setVRTime(VRTime);
        journal.setVRTax_Amt(VRTaxAmt);
        journal.setJRSTYPE(JRSTYPE);
        journal.setVRDisc(0.0);
        journal.setHeader_id(headerId);
        journal.setVRZDay(VRZDay);
        journal.setVRItem("0");
        journal.setVRItemPrice(0.0);
        journal.setVRDiscPercent(0.0);
        // VOID_BY 0 keeps the row inside the not-voided filter of getAllJournal.
        journal.setVOID_BY(0);
        journal.setCogs(0.0);
        journal.setNotes("");
        journal.setTaxDesc("");

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(journal);
        realm.commitTransaction();
    }

    /**
     * Add CART
     */
    public void addCart(String item_sku, String item_desc, Integer qty, double disc_percent, Double disc_amount, Double item_price,
                        int from, String notes) {
        // Adds a product to the open cart or changes the quantity of its existing line. A line to
        // merge into is looked up only when the sku is a known product variant; otherwise a new
        // row is always created.
        Cart cart = null;
        // Integer.parseInt throws NumberFormatException for a non-numeric sku, so only numeric
        // variant ids are accepted. The line to merge into must be unvoided, with promo_code 0 and
        // status 1, so promo and discount rows that share the sku are never picked.
        if(realm.where(ProductModel.class).equalTo("variant_store_id",Integer.parseInt(item_sku)).findFirst() != null) {
            cart = realm.where(Cart.class).equalTo("item_sku", item_sku).equalTo("isVoid", false)
                    .equalTo("promo_code", 0).equalTo("status", 1).findFirst();
        }

        // The write transaction starts before any change because a found cart is a managed Realm
        // object, and its setters may only run inside a transaction.
        realm.beginTransaction();
        // Description, price and discount come from the arguments only for a new row; an existing
        // line keeps its stored values.
        if(cart == null) {
            cart = new Cart();
            cart.setRow_no(dapatkanId());
            cart.setItem_desc(item_desc);
            cart.setDisc_percent(disc_percent);
            cart.setDisc_amount(disc_amount);
            cart.setItem_sku(item_sku);
            cart.setItem_price(item_price);
            cart.setCart_code(1);
            cart.setVoid(false);
            cart.setStatus(1);
        }
        int amount;
        // A null quantity takes qty as given. From the catalog, qty is added to the stored
        // quantity but capped: 995 stored plus 10 gives 1005, which is above 999, so the line
        // stays at 995 and the addition is dropped. From any other source, qty replaces the stored
        // quantity.
        if(cart.getItem_qty() != null) {
            if(from==Constant.FROM_KATALOG) {
                if (cart.getItem_qty() + qty > 999) {
                    amount = cart.getItem_qty();
                } else {
                    amount = cart.getItem_qty() + qty;
                }
            } else {
                amount = qty;
            }
        } else {
            amount = qty;
        }
        cart.setItem_qty(amount);
        // The line total uses the item_price argument, not the stored price, so for an existing
        // line a different argument price changes the total while item_price stays as stored.
        cart.setTotalItem_price(item_price * amount);
        cart.setNotes(notes);
        cart.setVAT_amount(0.0);

        // insertOrUpdate writes a new row or updates by primary key; for a found, managed row the
        // changes made above are what this commit saves.
        realm.insertOrUpdate(cart);
        realm.commitTransaction();
    }

    public void addBillCart(String item_sku, String item_desc, Integer qty, double disc_percent, Double disc_amount, Double item_price,
                            int from, String notes, long bill_detail_id, long order_table_id, long cart_code) {
        // Same merge rule as addCart, with three differences. The existing line may have any
        // status. The catalog addition has no 999 cap. A new row also records the bill detail id
        // and the order table id, and takes its status from cart_code cast to int.
        Cart cart = null;
        if(realm.where(ProductModel.class).equalTo("variant_store_id",Integer.parseInt(item_sku)).findFirst() != null) {
            cart = realm.where(Cart.class).equalTo("item_sku", item_sku).equalTo("isVoid", false)
                    .equalTo("promo_code", 0).findFirst();
        }

        realm.beginTransaction();
        if(cart == null) {
            cart = new Cart();
            cart.setRow_no(dapatkanId());
            cart.setItem_desc(item_desc);
            cart.setDisc_percent(disc_percent);
            cart.setDisc_amount(disc_amount);
            cart.setItem_sku(item_sku);
            cart.setItem_price(item_price);
            cart.setCart_code(1);
            cart.setVoid(false);
            cart.setBill_Detail_id(bill_detail_id);
            cart.setOrder_table_id(order_table_id);
            cart.setStatus((int) cart_code);
        }

        int amount;
        if(cart.getItem_qty() != null) {
            if(from==Constant.FROM_KATALOG) {
                // No upper limit here: 995 stored plus 10 gives 1005.
                amount = cart.getItem_qty() + qty;
            } else {
                amount = qty;
            }
        } else {
            amount = qty;
        }
        cart.setItem_qty(amount);
        cart.setTotalItem_price(item_price * amount);
        cart.setNotes(notes);
        cart.setVAT_amount(0.0);

        realm.copyToRealmOrUpdate(cart);
        realm.commitTransaction();
    }

    /**
     * Each row with a non-null item_desc2 overwrites tmpQty. The result is therefore the item_qty
     * of the last such row in query order, not a sum, and it is 0 when there is no such row.
     */
    public int getCartOrderCount() {
        RealmResults<Cart> realmResults = realm.where(Cart.class).findAll();

        int tmpQty = 0;
        for (int i = 0; realmResults.size() > i; i++) {
            if(realmResults.get(i).getItem_desc2() != null) {
                tmpQty = realmResults.get(i).getItem_qty();
            }
        }
        return tmpQty;
    }

    public void addCartFromOrder(String item_sku, String item_desc, Integer qty, double disc_percent, Double disc_amount, Double item_price,
                                 Double VAT_amount, String item_desc2, long id, Double totalamount, String jrstype, long order_table_id, String notes) {

        // Rebuilds one cart row from a stored order line in its own write transaction, with row_no
        // taken from the id argument, status 1 and the given order table id.
        realm.beginTransaction();
        Cart cart = new Cart();
        cart.setRow_no(id);
        cart.setItem_desc(item_desc);
        cart.setItem_qty(qty);
        cart.setDisc_percent(disc_percent);
        cart.setDisc_amount(disc_amount);
        String app_code = "";
        // The sku prefix depends on the line type. S or DS, in any case, keeps the sku as is; DT
        // adds PT; any other type adds PE, so type DE with sku 1203 gives PE1203. applyPromoForAll
        // clears old promo rows by looking for these PT and PE letters in the sku.
        if (jrstype.equalsIgnoreCase("S") || jrstype.equalsIgnoreCase("DS")) {
            app_code = "";
        } else if(jrstype.equalsIgnoreCase("DT")){
            app_code = "PT";
        } else {
            app_code = "PE";
        }

        cart.setItem_sku(app_code+item_sku);
        cart.setItem_price(item_price);
        // cart_code is 1 only for an exact, case-sensitive S. A DS line keeps the bare sku but
        // gets cart_code 0, so findAllCart later lists it as a discount row of the product with
        // the same sku and item_desc2.
        cart.setCart_code(jrstype.equals("S") ? 1 : 0);
        cart.setTotalItem_price(item_price * qty);
        cart.setVAT_amount(VAT_amount);
        cart.setItem_desc2(item_desc2);
        cart.setVoid(false);
        cart.setOrder_table_id(order_table_id);
        cart.setNotes(notes);
        cart.setStatus(1);

        realm.copyToRealmOrUpdate(cart);
        realm.commitTransaction();
    }

    /**
     * Get JOURNAL by header id
     */
    public ArrayList<JournalModel> getAllJournal(long header_id){
        // Rebuilds the sold lines of one header for display or reprint. Each unvoided line of type
        // S becomes a JournalModel carrying its own discount lines and the tax summed over those
        // discount lines.
        ArrayList<JournalModel> listJournal = new ArrayList<>();
        // VOID_BY of 0 or null both count as not voided, so rows written without a VOID_BY value
        // still appear.
        journalResult = realm.where(Journal.class)
                .equalTo("header_id",header_id).equalTo("JRSTYPE", "S")
                .beginGroup().equalTo("VOID_BY", 0).or().isNull("VOID_BY").endGroup().findAll();

        RealmResults<Journal> discResult;
        Journal discSelfServiceResult;
        List<Discount> discountArrLiast;
        Double ItemPrice;

        for (int i = 0; i<journalResult.size(); i++){
            String item = journalResult.get(i).getVRItem();
            String desc = journalResult.get(i).getVRDesc();
            Double price = journalResult.get(i).getVRPrice();
            String orderID = journalResult.get(i).getOrder_id();
            // VRQty is cut to an int, so 2.5 becomes 2.
            Integer qty = (int) journalResult.get(i).getVRQty();
            // When VRItemPrice is missing, the unit price is derived from the line total: VRPrice
            // 30000 with quantity 3 gives 10000.0. A quantity of 0 makes this a floating-point
            // division by zero, which yields infinity or NaN rather than an exception.
            if (journalResult.get(i).getVRItemPrice() == null) {
                ItemPrice = (journalResult.get(i).getVRPrice() / qty);
            } else {
                ItemPrice = journalResult.get(i).getVRItemPrice();
            }
            String VRItem2 = journalResult.get(i).getVRItem2();
            String notes = journalResult.get(i).getNotes();
            long order_table_id = journalResult.get(i).getOrder_table_id();

            // Discount lines for the item are rows of the same header whose JRSTYPE contains D,
            // except DS, that are not voided and share VRItem. DE, DT, DC and DP rows all match.
            // Their VRTax_Amt values are summed into the item's tax.
            discResult = realm.where(Journal.class)
                    .equalTo("header_id", header_id)
                    .contains("JRSTYPE", "D")
                    .notEqualTo("JRSTYPE", "DS").beginGroup()
                    .equalTo("VOID_BY", 0)
                    .or().isNull("VOID_BY")
                    .endGroup()
                    .equalTo("VRItem", journalResult.get(i).getVRItem())
                    .findAll();


            // DS lines are read separately: only the first matching row is appended after the
            // other discounts, and it has no void check.
            discSelfServiceResult = realm.where(Journal.class)
                    .equalTo("header_id", header_id)
                    .contains("JRSTYPE","DS")
                    .equalTo("VRItem", journalResult.get(i).getVRItem())
                    .findFirst();

            discountArrLiast = new ArrayList<>();

            // Tax comes only from the discount rows, not from the S line itself; with no discount
            // rows the sum is 0.
            Double totalTax = discResult.sum("VRTax_Amt").doubleValue();

            for (int j = 0; j < discResult.size(); j++) {
                Discount discount = new Discount();

                Journal journal = discResult.get(j);
                discount.setPromo_name(journal.getVRDesc());
                discount.setAmount(journal.getVRDisc());
                discount.setPercentage(journal.getVRDiscPercent());
                discount.setAffectedItem((int) journal.getVRQty());

                discountArrLiast.add(discount);
            }
            if(discSelfServiceResult != null) {
                Discount discountSS = new Discount();
                discountSS.setPromo_name(discSelfServiceResult.getVRDesc());
                discountSS.setAmount(discSelfServiceResult.getVRDisc());
                discountSS.setPercentage(discSelfServiceResult.getVRDiscPercent());
                discountSS.setAffectedItem((int) discSelfServiceResult.getVRQty());

                discountArrLiast.add(discountSS);
            }
            listJournal.add(new JournalModel(item,desc,qty,0.0,0.0, ItemPrice, totalTax, orderID,
                                                discountArrLiast, price, VRItem2, notes, order_table_id));
        }

        return listJournal;
    }

    /**
     * Get Journal by Order ID
     */
    public ArrayList<JournalModel> getAllJournalByOrder(String order_id){
        // Same shape as getAllJournal but keyed by order_id, with no void filter on either the
        // sale lines or their discounts.
        ArrayList<JournalModel> listJournal = new ArrayList<>();
        journalResult = realm.where(Journal.class)
                .equalTo("order_id",order_id).equalTo("JRSTYPE", "S").findAll();

        for (int i = 0; i<journalResult.size(); i++){
            String item = journalResult.get(i).getVRItem();
            String desc = journalResult.get(i).getVRDesc();
            Double price = journalResult.get(i).getVRPrice();
            String orderID = journalResult.get(i).getOrder_id();
            Integer qty = (int) journalResult.get(i).getVRQty();
            Double ItemPrice;
            if (journalResult.get(i).getVRItemPrice() == null) {
                ItemPrice = (journalResult.get(i).getVRPrice() / qty);
            } else {
                ItemPrice = journalResult.get(i).getVRItemPrice();
            }
            String VRItem2 = journalResult.get(i).getVRItem2();
            String notes = journalResult.get(i).getNotes();
            long order_table_id = journalResult.get(i).getOrder_table_id();

            // contains D also matches DS rows, so here self-service discounts appear in the same
            // list and their VRTax_Amt is added to the tax.
            RealmResults<Journal> discResult = realm.where(Journal.class)
                    .equalTo("order_id", orderID)
                    .contains("JRSTYPE", "D")
                    .equalTo("VRItem", journalResult.get(i).getVRItem())
                    .findAll();

            List<Discount> discountArrLiast = new ArrayList<>();

            Double totalTax = discResult.sum("VRTax_Amt").doubleValue();

            for(int j=0; j<discResult.size(); j++){
                Discount discount = new Discount();

                Journal journal = discResult.get(j);
                discount.setPromo_name(journal.getVRDesc());
                discount.setAmount(journal.getVRDisc());
                discount.setPercentage(journal.getVRDiscPercent());
                discount.setAffectedItem((int)journal.getVRQty());

                discountArrLiast.add(discount);
            }

            listJournal.add(new JournalModel(item, desc, qty, 0.0 , 0.0, ItemPrice, totalTax, orderID,
                                                discountArrLiast, price, VRItem2, notes, order_table_id));
        }
        return listJournal;
    }

    /**
     * Add discount extra and save to CART
     */
    public void savediscextra(String discextra){

        // Adds an order-level extra discount as its own cart row. promo_code -1 keeps it out of
        // findAllCart, whose product query needs promo_code 0, and its zero item_price keeps it
        // out of the processCart promo loop.
        realm.beginTransaction();
        Cart cart = new Cart();
        cart.setRow_no(Util.setId());
        cart.setItem_desc("Discount Extra");
        cart.setDisc_percent(0.0);
        // The text goes through Tools.processMoney and the result is parsed with
        // Double.parseDouble, which throws NumberFormatException for text that is not a number.
        cart.setDisc_amount(Double.parseDouble(Tools.processMoney(discextra)));
        cart.setItem_sku("PC");
        cart.setItem_price(0.0);
        cart.setItem_qty(1);
        cart.setTotalItem_price(0.0);
        cart.setPromo_code(-1);
        cart.setStatus(1);
        cart.setVoid(false);

        realm.copyToRealmOrUpdate(cart);

        realm.commitTransaction();
    }

    /**
     * Same row as savediscextra, but the amount arrives already as a double. Earlier
     * extra-discount rows are not removed here, unlike the tax row in savetax.
     */
    public void savediscextradouble(double v) {
        realm.beginTransaction();
        Cart cart = new Cart();
        cart.setRow_no(Util.setId());
        cart.setItem_desc("Discount Extra");
        cart.setDisc_percent(0.0);
        cart.setDisc_amount(v);
        cart.setItem_sku("PC");
        cart.setItem_price(0.0);
        cart.setItem_qty(1);
        cart.setTotalItem_price(0.0);
        cart.setPromo_code(-1);
        cart.setStatus(1);
        cart.setVoid(false);

        realm.copyToRealmOrUpdate(cart);
        realm.commitTransaction();
    }

    /**
     * Add tax and save to CART
     */
    public void savetax(double VAT_Amount) {
        // Keeps a single tax row in the cart. Any existing TC row is deleted and a fresh one
        // written in the same transaction, so repeated calls replace the row rather than add to
        // it.
        SessionManagement session = CoreApplication.getInstance().getSession();

        Cart listdata = realm.where(Cart.class)
                .equalTo("item_sku", "TC").findFirst();
        realm.beginTransaction();

        // isValid skips a row that is no longer valid; deleteFromRealm needs the transaction
        // opened just above.
        if (listdata != null && listdata.isValid()) {
            listdata.deleteFromRealm();
        }

        Cart cart = new Cart();
        cart.setRow_no(Util.setId());
        // The description shows the session's tax name and percentage, so a name Tax with value 10
        // gives Tax (10%).
        cart.setItem_desc(session.getKeyTaxSettingName()+" ("+session.getKeyTaxSettingValue()+"%)");
        cart.setDisc_percent(0.0);
        cart.setDisc_amount(0.0);
        cart.setItem_sku("TC");
        cart.setItem_price(0.0);
        cart.setItem_qty(1);
        cart.setTotalItem_price(0.0);
        // The amount is stored only in VAT_amount. item_price and totalItem_price stay 0.0, so the
        // row adds nothing to sums over totalItem_price.
        cart.setVAT_amount(VAT_Amount);
        cart.setPromo_code(0);
        cart.setStatus(1);
        cart.setVoid(false);

        realm.copyToRealmOrUpdate(cart);
        realm.commitTransaction();

    }

    /**
     * Get All CART
     */
    public ArrayList<CartModel> findAllCart() {
        // Lists the open cart's product lines for the order screen, each with the discount rows
        // linked to it.
        ArrayList<CartModel> listCart = new ArrayList<>();
        // A product line is unvoided, with promo_code 0, cart_code 1 and status 1. Extra-discount
        // and promo rows fail the promo_code test, and addCartFromOrder lines of other types than
        // S fail the cart_code test.
        cartResult = realm.where(Cart.class)
                .equalTo("isVoid",false)
                .equalTo("promo_code",0)
                .equalTo("cart_code",1)
                .equalTo("status",1)
                .findAll();

        // Higher row_no comes first; for rows numbered by dapatkanId, that means lines added later
        // in the day come first.
        cartResult = cartResult.sort("row_no", Sort.DESCENDING);
        for (int i=0; i<cartResult.size(); i++){
            Long row_no = cartResult.get(i).getRow_no();
            String item_sku = cartResult.get(i).getItem_sku();
            String item_desc = cartResult.get(i).getItem_desc();
            String orderID = cartResult.get(i).getItem_desc2();
            Double item_price = cartResult.get(i).getItem_price();
            Integer item_qty = cartResult.get(i).getItem_qty();
            Double total_price = cartResult.get(i).getTotalItem_price();
            String notes = cartResult.get(i).getNotes();
            long bill_Detail_id = cartResult.get(i).getBill_Detail_id();

            // A discount row is tied to a product only by sharing its item_sku and item_desc2 and
            // having a promo_code other than 0 or a cart_code other than 1. Promo rows from
            // applyPromoForSKU carry the product's sku, so they can match here. Their VAT_amount
            // values are summed into totalTax, and each one becomes one Discount.
            RealmResults<Cart> discResult = realm.where(Cart.class)
                    .equalTo("item_sku", cartResult.get(i).getItem_sku()).equalTo("item_desc2", orderID)
                    .beginGroup()
                    .notEqualTo("promo_code", 0).or().notEqualTo("cart_code", 1)
                    .endGroup()
                    .equalTo("isVoid", false)
                    .findAll();

            List<Discount> discountArrLiast = new ArrayList<>();

            Double totalTax = discResult.sum("VAT_amount").doubleValue();

            for(int j=0; j<discResult.size(); j++){
                Discount discount = new Discount();

                Cart cart = discResult.get(j);
                discount.setPromo_name(cart.getItem_desc());
                discount.setAmount(cart.getDisc_amount());
                discount.setPercentage(cart.getDisc_percent());
                discount.setAffectedItem(cart.getItem_qty());

                discountArrLiast.add(discount);
            }

            listCart.add(new CartModel(row_no, item_sku, item_desc, item_qty, 0.0, 0.0,  item_price, total_price,
                                         totalTax, orderID, discountArrLiast, notes, bill_Detail_id));
        }
        return listCart;
    }

    /**
     * Table-management version of findAllCart. It uses the same per-line discount lookup, but
     * product lines are not filtered by status, so lines with any status value are listed.
     */
    public ArrayList<CartModel> findAllCartTable() {
        ArrayList<CartModel> listCart = new ArrayList<>();
        // This first query only feeds the debug log with the total number of cart rows; the list
        // is built from the query below.
        cartResult = realm.where(Cart.class)
                .findAll();
        Log.d("cekRefresh","CR All size "+cartResult.size());
        // Same product filter as findAllCart, without the status test.
        cartResult = realm.where(Cart.class)
                .equalTo("isVoid",false)
                .equalTo("promo_code",0)
                .equalTo("cart_code",1)
                .findAll();

        cartResult = cartResult.sort("row_no", Sort.DESCENDING);
        Log.d("cekRefresh","CR size "+cartResult.size());
        for (int i=0; i<cartResult.size(); i++){
            Long row_no = cartResult.get(i).getRow_no();
            String item_sku = cartResult.get(i).getItem_sku();
            String item_desc = cartResult.get(i).getItem_desc();
            String item_desc2 = cartResult.get(i).getItem_desc2();
            Double item_price = cartResult.get(i).getItem_price();
            Integer item_qty = cartResult.get(i).getItem_qty();
            Double total_price = cartResult.get(i).getTotalItem_price();
            String notes = cartResult.get(i).getNotes();
            long bill_Detail_id = cartResult.get(i).getBill_Detail_id();

            RealmResults<Cart> discResult = realm.where(Cart.class)
                    .equalTo("item_sku", cartResult.get(i).getItem_sku()).equalTo("item_desc2", item_desc2)
                    .beginGroup()
                    .notEqualTo("promo_code", 0).or().notEqualTo("cart_code", 1)
                    .endGroup()
                    .equalTo("isVoid", false)
                    .findAll();

            List<Discount> discountArrLiast = new ArrayList<>();

            Double totalTax = discResult.sum("VAT_amount").doubleValue();

            for(int j=0; j<discResult.size(); j++){
                Discount discount = new Discount();

                Cart cart = discResult.get(j);
                discount.setPromo_name(cart.getItem_desc());
                discount.setAmount(cart.getDisc_amount());
                discount.setPercentage(cart.getDisc_percent());
                discount.setAffectedItem(cart.getItem_qty());

                discountArrLiast.add(discount);
            }

            listCart.add(new CartModel(row_no, item_sku, item_desc, item_qty, 0.0, 0.0,  item_price, total_price,
                                            totalTax, item_desc2, discountArrLiast, notes, bill_Detail_id));
        }
        return listCart;
    }


    /**
     * Get SUBTOTAL JOURNAL
     */
    public Double getSubTotal(long header_id){
        // Sums VRPrice over the header's S lines with no VOID_BY filter, so voided lines are
        // included; Realm returns 0 when no line matches.
        return realm.where(Journal.class)
                .equalTo("header_id",header_id).equalTo("JRSTYPE","S")
                .sum("VRPrice").doubleValue();
    }

    /**
     * Get DISCOUNT JOURNAL
     */
    public Double getDiscountCashier(long header_id){
        // These five methods each sum VRDisc over the header's journal rows of one JRSTYPE: DE
        // here, then DT, DC, CR and DP. None has a void filter, and a header with no such rows
        // gives 0.0.
        return realm.where(Journal.class)
                .equalTo("header_id",header_id).equalTo("JRSTYPE","DE")
                .sum("VRDisc").doubleValue();
    }

    public Double getDiscountTenant(long header_id){
        return realm.where(Journal.class)
                .equalTo("header_id",header_id).equalTo("JRSTYPE","DT")
                .sum("VRDisc").doubleValue();
    }

    public Double getDiscountExtra(long header_id){
        return realm.where(Journal.class)
                .equalTo("header_id",header_id).equalTo("JRSTYPE","DC")
                .sum("VRDisc").doubleValue();
    }

    public Double getRedeemReward(long header_id){
        return realm.where(Journal.class)
                .equalTo("header_id",header_id).equalTo("JRSTYPE","CR")
                .sum("VRDisc").doubleValue();
    }

    public Double getEarnRedeemReward(long header_id){
        return realm.where(Journal.class)
                .equalTo("header_id",header_id).equalTo("JRSTYPE","DP")
                .sum("VRDisc").doubleValue();
    }

    /**
     * Get VAT Amount
     */
    public Double getVATAmount(long header_id){
        // Sums VRTax_Amt over every journal row of the header, whatever its JRSTYPE, so tax stored
        // on sale, discount and payment rows is all counted.
        return realm.where(Journal.class)
                .equalTo("header_id",header_id)
                .sum("VRTax_Amt").doubleValue();
    }

    /**
     * Get TAX name from JOURNAL
     */
    public String getTaxName(long header_id){
        // Expects a TC row for the header. With none, findFirst returns null and the call throws
        // NullPointerException.
        Journal result = realm.where(Journal.class)
                .equalTo("header_id",header_id).equalTo("JRSTYPE","TC")
                .findFirst();

        return result.getVRDesc();
    }

    /**
     * Get TOTAL ITEM IN CART
     */
    public int getTotalItemInCart(){
        // Counts units, not lines: item_qty is summed over rows with void_by 0, cart_code 1 and
        // status 1, so a line of 3 and a line of 2 give 5.
        return realm.where(Cart.class).equalTo("void_by",0)
                .equalTo("cart_code",1)
                .equalTo("status",1)
                .sum("item_qty").intValue();
    }

    /**
     * Get TOTAL ITEM IN BILLDETAILS
     */
    public int getTotalItemInBillDetails(long tableId){
        // Same unit count for one table's bill details, limited to cart_code 1 rows, with no
        // status or void filter.
        return realm.where(BillDetails.class).equalTo("order_table_id",tableId)
                .equalTo("cart_code", 1)
                .sum("item_qty").intValue();
    }

    /**
     * Get Inbox Unread
     */
    public int getInboxUnread() {
        // Counts messages whose status equals INBOX_UNREAD; the count is cast from long to int.
        return (int) realm.where(Inbox.class)
                .equalTo("status", Constant.INBOX_UNREAD).count();
    }

    /**
     * Get total HEADER by status, not yet settled
     */
    public int getTotalHeader(String vrStatus, String store) {
        // A header counts as not yet settled when settlement_id is 0 or -1. The count is further
        // limited to one store and one status value.
        return realm.where(Header.class).beginGroup().equalTo("settlement_id", 0).or()
                .equalTo("settlement_id", -1).endGroup().equalTo("VRStore", store)
                        .equalTo("status", vrStatus)
                        .findAll().size();
    }

    public double getAmountHeader(String vrStatus, String store){
        // Sums the Total column over the same unsettled headers that getTotalHeader counts; no
        // match gives 0.
        return realm.where(Header.class).beginGroup().equalTo("settlement_id", 0).or()
                .equalTo("settlement_id", -1).endGroup().equalTo("status", vrStatus).equalTo("VRStore",store)
                        .findAll().sum("Total").doubleValue();
    }

    /**
     * Returns type#amount#change for a single-payment header. A P row Cash of 50000 and a C row of
     * -5000 give Cash#50000.0#5000.0. Missing rows leave an empty type and zeros, giving #0.0#0.0.
     */
    public String getPayment(long headerId){
        Realm realm = Realm.getDefaultInstance();

        String type = "";
        double amount = 0;
        // Only the first P row is read, so if there are several payment rows the others are
        // ignored; getPaymentSplit lists them all.
        Journal result = realm.where(Journal.class).equalTo("header_id",headerId).equalTo("JRSTYPE","P").findFirst();
        if (result != null && result.isLoaded()) {
            type = result.getVRDesc();
            amount = result.getVRPrice();
        }

        double VRChange = 0;
        Journal k = realm.where(Journal.class).equalTo("header_id",headerId).equalTo("JRSTYPE","C").findFirst();
        if (k != null && k.isLoaded()) {
            VRChange  = k.getVRPrice().doubleValue();
            // Change is stored as a negative number (addSplitPayment writes AmountCharge times
            // -1), so it is flipped to a positive figure here.
            if(VRChange<0){
                VRChange *=-1;
            }
        }

        // Closes only this method's own instance; the helper's shared instance stays open.
        realm.close();
        return type + "#" +amount+"#"+VRChange;
    }

    public String getCardInfo(long headerId) {
        String cardInfo = "";
        // Returns the description of the first CI row of the header, or an empty string when there
        // is none.
        Journal result = realm.where(Journal.class).equalTo("header_id",headerId).equalTo("JRSTYPE","CI").findFirst();
        if (result != null && result.isLoaded()) {
            cardInfo = result.getVRDesc();
        }

        return cardInfo;
    }

    /**
     * LIST INBOX
     */
    public ArrayList<InboxModel> findAllInbox() {
        // Lists every inbox message, highest inbox_id first.
        ArrayList<InboxModel> listInbox = new ArrayList<>();
        inboxResult = realm.where(Inbox.class).findAll();
        inboxResult = inboxResult.sort("inbox_id", Sort.DESCENDING);

        for (int i = 0; i<inboxResult.size(); i++){
            int inbox_id = inboxResult.get(i).getInbox_id();
            String datenow  = inboxResult.get(i).getDatenow();
            String title = inboxResult.get(i).getTitle();
            String message = inboxResult.get(i).getMessage();
            int type = inboxResult.get(i).getType();
            int status = inboxResult.get(i).getStatus();
            int billing_id = inboxResult.get(i).getBilling_id();

            listInbox.add(new InboxModel(inbox_id,datenow,title,message,type,status, billing_id));
        }

        return listInbox;
    }

    public ArrayList<InboxModel> findInboxWithoutBilling() {
        ArrayList<InboxModel> listInbox = new ArrayList<>();
        // Same listing, limited to messages whose billing_id is 0.
        inboxResult = realm.where(Inbox.class)
                      .equalTo("billing_id", 0).findAll();
        inboxResult = inboxResult.sort("inbox_id", Sort.DESCENDING);

        for (int i = 0; i<inboxResult.size(); i++){
            int inbox_id = inboxResult.get(i).getInbox_id();
            String datenow  = inboxResult.get(i).getDatenow();
            String title = inboxResult.get(i).getTitle();
            String message = inboxResult.get(i).getMessage();
            int type = inboxResult.get(i).getType();
            int status = inboxResult.get(i).getStatus();
            int billing_id = inboxResult.get(i).getBilling_id();

            listInbox.add(new InboxModel(inbox_id,datenow,title,message,type,status, billing_id));
        }

        return listInbox;
    }

    /**
     * Add SPLIT PAYMENT
     */
    public void addSplitPayment(int VRTrx, String VRStore, String VRRegNum, double VRQty, double VRChange, String JRSTYPE,
                                String VRSessCreate, Date VRDate, String VRTime, String VRZDay, double VRTaxAmt, long headerId, int NORMAL_TYPE) {
        // Writes one journal row per paid split payment of the sale, plus a Change row for a cash
        // split with a positive charge. NORMAL_TYPE chooses between one row per split and the
        // central-cashier mode, which divides each split across stores; any other value writes
        // nothing.
        RealmResults<SplitPayment> result = realm.where(SplitPayment.class)
                .equalTo("status", Constant.STAT_SPLIT_PAID).findAll();

        if(NORMAL_TYPE == Constant.NORMAL_TYPE) {
            for(int i=0;i<result.size();i++){
                Double VRPrice = 0.0;
                Journal journal = new Journal();
                journal.setJournal_id(Util.setId());
                journal.setVRTrx(VRTrx);
                journal.setVRStore(VRStore);
                journal.setVRRegNum(VRRegNum);
                // VRPrice is the split's amount and VRDesc its payment type. The JRSTYPE argument
                // is stored as given, while getPayment and getPaymentSplit read rows of type P.
                journal.setVRPrice(result.get(i).getAmount());
                journal.setVRQty(VRQty);
                journal.setVRDesc(result.get(i).getPaymentType());
                journal.setVRDate(VRDate);
                journal.setVRTime(VRTime);
                journal.setVRTax_Amt(VRTaxAmt);
                journal.setJRSTYPE(JRSTYPE);
                journal.setVRZDay(VRZDay);
                journal.setVRDisc(0.0);
                journal.setHeader_id(headerId);
                // For a payment type containing ovo in any case, the notes keep the stored OVO
                // response, which getPaymentSplit later parses as JSON; other types keep the
                // reference number.
                String notes = result.get(i).getPaymentType().toLowerCase().contains("ovo") ? result.get(i).getResponseOVO() : result.get(i).getRefNo();
                journal.setNotes(notes);
                // Each split gets its own transaction, so an exception on a later split leaves the
                // earlier splits' rows committed.
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(journal);
                // The change row is written only for a split whose type equals cash, ignoring
                // case, and whose charge is above 0. Its price is the charge negated, so 5000
                // becomes -5000, and its JRSTYPE is C.
                if(result.get(i).getPaymentType().equalsIgnoreCase("cash")) {
                    if (result.get(i).getAmountCharge() > 0) {
                        Journal journal2 = new Journal();
                        journal2.setJournal_id(Util.setId());
                        journal2.setVRTrx(VRTrx);
                        journal2.setVRStore(VRStore);
                        journal2.setVRRegNum(VRRegNum);
                        journal2.setVRPrice(result.get(i).getAmountCharge() * -1);
                        journal2.setVRQty(VRQty);
                        journal2.setVRDesc("Change");
                        journal2.setVRDate(VRDate);
                        journal2.setVRTime(VRTime);
                        journal2.setVRTax_Amt(VRTaxAmt);
                        journal2.setJRSTYPE("C");
                        journal2.setVRDisc(0.0);
                        journal2.setHeader_id(headerId);

                        realm.copyToRealmOrUpdate(journal2);
                    }
                }
                realm.commitTransaction();
            }
        }
        else if(NORMAL_TYPE == Constant.CASHIER_CENTRAL_TYPE){
            // Central-cashier mode. For each paid split, the open cart lines with cart_code 1 are
            // grouped by store, and the split amount is divided among the stores in proportion to
            // their line totals, giving one journal row per store.
            for(int i=0;i<result.size();i++){
                Double VRPrice = 0.0;
                realm.beginTransaction();
                // Read inside the transaction, once per split. This method writes no cart rows, so
                // each pass gets the same grouping.
                RealmResults<Cart> result2 = realm.where(Cart.class).equalTo("cart_code", 1).findAll();

                Log.d("cekSP","Size chart "+result2.size());
                ArrayList<String> arrstoreid = new ArrayList<String>();
                ArrayList<Double> arrTotalItem = new ArrayList<Double>();

                // total is a double, so it keeps fractions and equals the sum of arrTotalItem.
                // Lines of 12500.75 and 7000.5 give 19501.25.
                double total = 0;

                // total harga per store id (bagian terakhir item_desc2 setelah "-")
                for(Cart s : result2){
                    String item_desc2 = s.getItem_desc2();
                    int length = item_desc2.length();
                    // The store id is the text after the last '-' in item_desc2, so ORD77-12 gives
                    // 12. With no '-', lastIndexOf returns -1 and the whole item_desc2 is used; a
                    // null item_desc2 throws NullPointerException.
                    String store_id = s.getItem_desc2().substring(s.getItem_desc2().lastIndexOf("-") + 1, length);
                    // arrstoreid and arrTotalItem are parallel lists. A new store appends its
                    // first line total; a known store adds to the total at the same index.
                    if(!arrstoreid.contains(store_id)){
                        arrstoreid.add(store_id);
                        arrTotalItem.add(s.getTotalItem_price());
                    }
                    else {
                        arrTotalItem.set(arrstoreid.indexOf(store_id), arrTotalItem.get(arrstoreid.indexOf(store_id)) + s.getTotalItem_price());
                    }
                    total += s.getTotalItem_price();
                }

                Log.d("cekSP","Size arrstoreid "+arrstoreid.size());
                for(String store_id : arrstoreid) {
                    Double VRPrice2 = 0.0;
                    Journal journal = new Journal();
                    journal.setJournal_id(Util.setId());
                    journal.setVRTrx(VRTrx);
                    journal.setVRStore(VRStore);
                    journal.setVRStoreId(store_id);
                    journal.setVRRegNum(VRRegNum);
                    // Each store's share is the split amount times the store total divided by the
                    // cart total. A 100000 split with stores at 60000 and 40000 of a 100000 cart
                    // gives 60000 and 40000. Shares are not rounded, and a cart total of 0 makes
                    // the double division give NaN or infinity.
                    journal.setVRPrice(result.get(i).getAmount() * arrTotalItem.get(arrstoreid.indexOf(store_id)) / total);
                    journal.setVRQty(VRQty);
                    journal.setVRDesc(result.get(i).getPaymentType());
                    journal.setVRDate(VRDate);
                    journal.setVRTime(VRTime);
                    journal.setVRTax_Amt(VRTaxAmt);
                    journal.setJRSTYPE(JRSTYPE);
                    journal.setVRZDay(VRZDay);
                    journal.setVRDisc(0.0);
                    journal.setHeader_id(headerId);
                    String notes = result.get(i).getPaymentType().toLowerCase().contains("ovo") ? result.get(i).getResponseOVO() : result.get(i).getRefNo();
                    journal.setNotes(notes);

                    realm.copyToRealmOrUpdate(journal);
                }

                if(result.get(i).getPaymentType().equalsIgnoreCase("cash")) {

                    if (result.get(i).getAmountCharge() > 0) {
                        Journal journal = new Journal();
                        journal.setJournal_id(Util.setId());
                        journal.setVRTrx(VRTrx);
                        journal.setVRStore(VRStore);
                        // The change row is written once per split, not once per store, and
                        // carries VRStoreId 0.
                        journal.setVRStoreId("0");
                        journal.setVRRegNum(VRRegNum);
                        journal.setVRPrice(result.get(i).getAmountCharge() * -1);
                        journal.setVRQty(VRQty);
                        journal.setVRDesc("Change");
                        journal.setVRDate(VRDate);
                        journal.setVRTime(VRTime);
                        journal.setVRTax_Amt(VRTaxAmt);
                        journal.setJRSTYPE("C");
                        journal.setVRDisc(0.0);
                        journal.setHeader_id(headerId);

                        realm.copyToRealmOrUpdate(journal);
                    }
                }
                // One commit covers all the store rows and the change row of this split.
                realm.commitTransaction();
            }
        }
    }

    /**
     * Builds the payment summary as text: entries joined by &, each written as description#amount,
     * with a Ref. No entry after every payment that is not cash or change. It reads the header's P
     * and C rows in journal_id order.
     */
    public String getPaymentSplit(long headerId){
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Journal> journalRealmResults = realm.where(Journal.class).equalTo("header_id",headerId)
                .beginGroup().equalTo("JRSTYPE", "P").or().equalTo("JRSTYPE", "C").endGroup().findAll().sort("journal_id", Sort.ASCENDING);

        String strpembayaran = "";
        for(int i =0;i<journalRealmResults.size();i++){
            // intValue drops any fraction, so 15000.75 is shown as 15000.
            String pay = journalRealmResults.get(i).getVRDesc()+"#"+journalRealmResults.get(i).getVRPrice().intValue();
            // From the second row on, the current entry is appended to the text built so far. For
            // example, Cash#50000 followed by Debit#20000 with notes 123 gives
            // Cash#50000&Debit#20000&Ref. No#123.
            if(i!=0){
                pay = strpembayaran+"&"+pay;
            }

            // The type is tested by substring on the lowercased description, so any description
            // containing cash or change ends its entry without a reference.
            if(journalRealmResults.get(i).getVRDesc().toLowerCase().contains("cash") ||
                    journalRealmResults.get(i).getVRDesc().toLowerCase().contains("change")){
                strpembayaran = pay;
            }
            else if(journalRealmResults.get(i).getVRDesc().toLowerCase().contains("ovo")){
                String payovo;

                try {
                    // For an OVO payment, the reference is merchantInvoice inside
                    // transactionRequestData of the JSON kept in notes. Text that is not such JSON
                    // raises JSONException and leaves an empty reference, giving Ref. No#.
                    payovo = new JSONObject(journalRealmResults.get(i).getNotes())
                            .getJSONObject("transactionRequestData").getString("merchantInvoice");
                } catch (JSONException e) {
                    e.printStackTrace();
                    payovo = "";
                }
                String refno = "Ref. No#"+payovo;
                strpembayaran = pay + "&" + refno;

            }
            else{
                String refno = "Ref. No#"+journalRealmResults.get(i).getNotes();
                strpembayaran = pay + "&" + refno;
            }
        }
        realm.close();
        return strpembayaran;
    }

    /**
     * Receipt version of getPaymentSplit. It builds the same entries and joins them the same way,
     * but formats amounts with the device locale's grouping, uses the label Reff No, and does not
     * sort the rows.
     */
    public String getPaymentSplitReceipt(Context mContext, long headerId){
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        // The pattern has no decimals, so fractions are rounded: 1250000.4 prints as 1,250,000 in
        // an English locale and as 1.250.000 where the locale groups digits with dots.
        DecimalFormat formatter = new DecimalFormat("#,###,###", symbols);
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Journal> journalRealmResults = realm.where(Journal.class).equalTo("header_id",headerId)
                .beginGroup().equalTo("JRSTYPE", "P").or().equalTo("JRSTYPE", "C").endGroup().findAll();

        String strpembayaran = "";
        for(int i =0;i<journalRealmResults.size();i++){
            String pay = journalRealmResults.get(i).getVRDesc()+"#"+formatter.format(journalRealmResults.get(i).getVRPrice());
            if(i!=0){
                pay = strpembayaran+"&"+pay;
            }

            if(journalRealmResults.get(i).getVRDesc().toLowerCase().contains("cash") ||
                    journalRealmResults.get(i).getVRDesc().toLowerCase().contains("change")){
                strpembayaran = pay;
            }
            else if(journalRealmResults.get(i).getVRDesc().toLowerCase().contains("ovo")){
                String payovo;

                try {
                    payovo = new JSONObject(journalRealmResults.get(i).getNotes())
                            .getJSONObject("transactionRequestData").getString("merchantInvoice");
                } catch (JSONException e) {
                    e.printStackTrace();
                    payovo = "";
                }
                String refno = "Reff No#"+payovo;
                strpembayaran = pay + "&" + refno;

            }
            else{
                String refno = "Reff No#"+journalRealmResults.get(i).getNotes();
                strpembayaran = pay + "&" + refno;
            }
        }
        realm.close();
        return strpembayaran;
    }

    /**
     * LIST REPORT MOBILE
     */
    public ArrayList<ReportMobileModel> findAllReportMobile(boolean isMetaAdmin) {
        // Builds the report menu. Dashboard comes first unless the user is a meta admin, then the
        // stored reports, and Summary Transaction always comes last; both fixed entries have an
        // empty link.
        ArrayList<ReportMobileModel> listReport = new ArrayList<>();
        reportMobileResult = realm.where(ReportMobile.class).findAll();
        // Report_Nama is sorted as text, so the stored reports appear alphabetically between the
        // two fixed entries.
        reportMobileResult = reportMobileResult.sort("Report_Nama", Sort.ASCENDING);

        if(!isMetaAdmin) {
            listReport.add(new ReportMobileModel("Dashboard",""));
        }

        for (int i = 0; i<reportMobileResult.size(); i++){
            String reportName = reportMobileResult.get(i).getReport_Nama();
            String reportLink  = reportMobileResult.get(i).getLink_Report();

            listReport.add(new ReportMobileModel(reportName,reportLink));
        }

        listReport.add(new ReportMobileModel("Summary Transaction", ""));

        return listReport;
    }

    /**
     * LIST ACCOUNT SETTLEMENT
     */
    public ArrayList<AccountSettlementModel> findAllAccountSettlement() {
        // Lists settlement accounts with status 1, sorted by bank name.
        ArrayList<AccountSettlementModel> listAcc = new ArrayList<>();
        accountSettlementResult = realm.where(AccountSettlement.class)
                .equalTo("status", 1).findAll();

        accountSettlementResult = accountSettlementResult.sort("bank_name", Sort.ASCENDING);

        for (int i = 0; i<accountSettlementResult.size(); i++){
            int account_id = accountSettlementResult.get(i).getAccount_id();
            int merchant_id = accountSettlementResult.get(i).getMerchant_id();
            int storeid = accountSettlementResult.get(i).getMerchant_id();
            String bank_code = accountSettlementResult.get(i).getBank_code();
            String bank_name = accountSettlementResult.get(i).getBank_name();
            String bank_account_name = accountSettlementResult.get(i).getBank_account_name();
            String bank_account_number = accountSettlementResult.get(i).getBank_account_number();
            int isdefault = accountSettlementResult.get(i).getIsdefault();
            int status = accountSettlementResult.get(i).getStatus();

            listAcc.add(new AccountSettlementModel(account_id, merchant_id,storeid,bank_code,bank_name,bank_account_name,bank_account_number,isdefault,status));
        }

        return listAcc;
    }

    /**
     * Get All HEADER -> data Transaksi
     */
    public ArrayList<HeaderModel> findAllHeaderSummary() {
        // Lists every stored header, highest header_id first, with no cashier, day or settlement
        // filter.
        ArrayList<HeaderModel> listHeader = new ArrayList<>();
        headerResult = realm.where(Header.class)
                .findAll();

        headerResult = headerResult.sort("header_id", Sort.DESCENDING);

        for (int i=0; i<headerResult.size(); i++){
            long header_id = headerResult.get(i).getHeader_id();
            int vrtrx = headerResult.get(i).getVRTrx();
            int rowcount = headerResult.get(i).getRowcount();
            double total = headerResult.get(i).getTotal();
            String vrdate = headerResult.get(i).getVRDate();
            // Keeps the first five characters of the trimmed time, so 14:32:10 becomes 14:32; a
            // time shorter than five characters throws StringIndexOutOfBoundsException.
            String vrtime = headerResult.get(i).getVRTime().trim().substring(0,5);
            String receiptNumber = headerResult.get(i).getReceiptNumber();
            int headerType = headerResult.get(i).getHeaderType();
            // A null refReceipt is shown as -.
            String refReceipt = headerResult.get(i).getRefReceipt() == null ? "-" : headerResult.get(i).getRefReceipt();
            String status = headerResult.get(i).getStatus();
            long idLinkedJournal = headerResult.get(i).getLinkJournalId();
            Double subtotal = headerResult.get(i).getSubtotal();
            boolean sync = headerResult.get(i).isSync();

            listHeader.add(new HeaderModel(header_id, vrtrx, total, rowcount, vrdate, vrtime, receiptNumber, subtotal,
                    headerType, refReceipt, status, idLinkedJournal, sync));
        }

        return listHeader;
    }

    /**
     * Get All HEADER -> data Transaksi
     */
    public ArrayList<HeaderModel> findAllHeader() {
        // Lists the current cashier's headers for the current ZDay, newest timeSpan first. As a
        // side effect, it stores two running totals in the session.
        ArrayList<HeaderModel> listHeader = new ArrayList<>();
        SessionManagement sessionManagement = CoreApplication.getInstance().getSession();
        /**
         * LIST Transaksi dilimit hanya transaksi kasir ini selama zdate
         * Tanggal pelaksanaan shift (sesi kerja)
         */
        Log.d("cekUserId","userId"+CoreApplication.getInstance().getSession().getKeyNewUserId());

        // Cashier and day both come from the session, so the result changes whenever either
        // session value changes.
        headerResult = realm.where(Header.class)
                .equalTo("VRCashier",CoreApplication.getInstance().getSession().getKeyNewUserId())
                .equalTo("VRZDay",sessionManagement.getKeyZday())
                .findAll();

        String[] dateName    = new String[] {"timeSpan"};
        Sort[] sort         = new Sort[] {Sort.DESCENDING};
        // Sorting affects only the order of the list; the totals below come out the same in any
        // order.
        headerResult = headerResult.sort(dateName, sort);

        /**
         * Hitung total transaksi
         */

        int totalHistory = 0;
        // totalHistory is an int, so each += with a double total narrows the sum: 0 plus 12500.75
        // stores 12500.
        int totalTransaction = 0;
        for (int i=0; i<headerResult.size(); i++) {
            totalHistory += headerResult.get(i).getTotal();
            // Headers with status R subtract their rowcount and others add it, so rowcounts 3 and
            // 2 with the second one R give 1. A null status throws NullPointerException.
            if (!headerResult.get(i).getStatus().equals("R")) {
                totalTransaction += headerResult.get(i).getRowcount();
            } else {
                totalTransaction -= headerResult.get(i).getRowcount();
            }

            long header_id = headerResult.get(i).getHeader_id();
            int vrtrx = headerResult.get(i).getVRTrx();
            int rowcount = headerResult.get(i).getRowcount();
            double total = headerResult.get(i).getTotal();
            String vrdate = headerResult.get(i).getVRDate();
            String vrtime = headerResult.get(i).getVRTime().trim().substring(0,5);
            String receiptNumber = headerResult.get(i).getReceiptNumber();
            int headerType = headerResult.get(i).getHeaderType();
            String refReceipt = headerResult.get(i).getRefReceipt() == null ? "-" : headerResult.get(i).getRefReceipt();
            String status = headerResult.get(i).getStatus();
            long idLinkedJournal = headerResult.get(i).getLinkJournalId();
            Double subtotal = headerResult.get(i).getSubtotal();
            boolean sync = headerResult.get(i).isSync();


            // A header linked to another journal is listed only while the linked header still
            // exists, but it is counted in the totals either way.
            if(idLinkedJournal != 0) {  //kalau di linked, dan barang linked itu gak kehapus
                Header h = realm.where(Header.class).equalTo("header_id", idLinkedJournal).findFirst();
                if(h != null) {
                    listHeader.add(new HeaderModel(header_id, vrtrx, total, rowcount, vrdate, vrtime, receiptNumber, subtotal,
                            headerType, refReceipt, status, idLinkedJournal, sync));
                }
            } else {
                listHeader.add(new HeaderModel(header_id, vrtrx, total, rowcount, vrdate, vrtime, receiptNumber, subtotal,
                        headerType, refReceipt, status, idLinkedJournal, sync));
            }
        }
        // The totals are written even when no header matches, which resets them to 0.
        sessionManagement.setKeyTotalHistory(totalHistory);
        sessionManagement.setKeyTotalTransaction(totalTransaction);


        return listHeader;
    }

    /**
     * Get Pending HEADER -> data Transaksi
     */
    public ArrayList<HeaderModel> findAllHeaderWithoutSettlementID(String vrStatus, String store) {
        // Lists the unsettled headers of one store and status (the same set getTotalHeader
        // counts), highest header_id first.
        ArrayList<HeaderModel> listHeader = new ArrayList<>();

        headerResult = realm.where(Header.class).beginGroup().equalTo("settlement_id", 0).or()
                .equalTo("settlement_id", -1).endGroup().equalTo("VRStore",store)
                        .equalTo("status", vrStatus).findAll();

        headerResult = headerResult.sort("header_id", Sort.DESCENDING);

        for (int i=0; i<headerResult.size(); i++){
            long header_id = headerResult.get(i).getHeader_id();
            int vrtrx = headerResult.get(i).getVRTrx();
            int rowcount = headerResult.get(i).getRowcount();
            double total = headerResult.get(i).getTotal();
            String vrdate = headerResult.get(i).getVRDate();
            String vrtime = headerResult.get(i).getVRTime().trim().substring(0,5);
            String receiptNumber = headerResult.get(i).getReceiptNumber();
            int headerType = headerResult.get(i).getHeaderType();
            String refReceipt = headerResult.get(i).getRefReceipt() == null ? "-" : headerResult.get(i).getRefReceipt();
            String status = headerResult.get(i).getStatus();
            long idLinkedJournal = headerResult.get(i).getLinkJournalId();
            Double subtotal = headerResult.get(i).getSubtotal();
            boolean sync = headerResult.get(i).isSync();

            listHeader.add(new HeaderModel(header_id, vrtrx, total, rowcount, vrdate, vrtime, receiptNumber, subtotal,
                    headerType, refReceipt, status, idLinkedJournal, sync));
        }

        return listHeader;
    }

    /**
     * Get All ORDER selain Customer
     */
    public ArrayList<OrderModel> findAllOrder() {
        // Lists non-Customer orders that have an order_id, sorted by groupOrder ascending and,
        // within each group, by highest id first.
        ArrayList<OrderModel> listOrder = new ArrayList<>();
        RealmResults<Order> orderResult = realm.where(Order.class)
                .isNotNull("order_id")
                .notEqualTo("groupOrder", "Customer")
                .findAll();

        orderResult = orderResult.sort(new String[] {"groupOrder", "id"}, new Sort[] {Sort.ASCENDING, Sort.DESCENDING});

        for (int i=0; i<orderResult.size(); i++){
            long id = orderResult.get(i).getId();
            double amount = orderResult.get(i).getAmount();
            String vrdate = orderResult.get(i).getVRDate();
            String vrtime = orderResult.get(i).getVRTime();
            String order_id = orderResult.get(i).getOrder_id();
            int order_status = orderResult.get(i).getOrder_status();
            String vrcashier = orderResult.get(i).getVRCashier();
            String groupOrder = orderResult.get(i).getGroupOrder();
            int totalItem = orderResult.get(i).getTotalItem();
            String table_name = orderResult.get(i).getTable_name();
            String receiptNumber = orderResult.get(i).getReceiptNumber();

            listOrder.add(new OrderModel(id, order_id, amount, 2, vrdate, vrtime, order_status, vrcashier, groupOrder,
                    totalItem, table_name, receiptNumber));
        }

        return listOrder;
    }

    /**
     * Get All ORDER Customer
     */
    public ArrayList<OrderModel> findAllOrderCustomer() {
        // Same listing for Customer orders only; the groupOrder sort key is then the same for
        // every row, so only id order shows.
        ArrayList<OrderModel> listOrder = new ArrayList<>();
        RealmResults<Order> orderResult = realm.where(Order.class)
                .isNotNull("order_id")
                .equalTo("groupOrder", "Customer")
                .findAll();

        orderResult = orderResult.sort(new String[] {"groupOrder", "id"}, new Sort[] {Sort.ASCENDING, Sort.DESCENDING});

        for (int i=0; i<orderResult.size(); i++){
            long id = orderResult.get(i).getId();
            double amount = orderResult.get(i).getAmount();
            String vrdate = orderResult.get(i).getVRDate();
            String vrtime = orderResult.get(i).getVRTime();
            String order_id = orderResult.get(i).getOrder_id();
            int order_status = orderResult.get(i).getOrder_status();
            String vrcashier = orderResult.get(i).getVRCashier();
            String groupOrder = orderResult.get(i).getGroupOrder();
            int totalItem = orderResult.get(i).getTotalItem();
            String table_name = orderResult.get(i).getTable_name();
            String receiptNumber = orderResult.get(i).getReceiptNumber();

            listOrder.add(new OrderModel(id, order_id, amount, 2, vrdate, vrtime, order_status, vrcashier, groupOrder,
                    totalItem, table_name, receiptNumber));
        }

        return listOrder;
    }

    /**
     * Get history ORDER yang sudah dibayar
     */
    public ArrayList<HistoryPaidModel> findAllPaidHistory(String filter, String sortBy) {
        // Merges up to three order queries into one paid-history list. filter decides which
        // queries run, and sortBy orders each one by VRTime; any sortBy other than latest or
        // oldest falls back to descending.
        ArrayList<HistoryPaidModel> listHistory = new ArrayList<>();
        Sort sort = Sort.DESCENDING;
        if (sortBy.equals("latest")) {
            sort = Sort.DESCENDING;
        } else if (sortBy.equals("oldest")) {
            sort = Sort.ASCENDING;
        }

        // Which blocks run for each filter: Self Service runs only this Customer block, Event only
        // the delivered block, Open Bill only the PAYMENT_OK block, All Order all three, and any
        // other value the first two.
        if (!filter.equals("Event") && !filter.equals("Open Bill")) {
            // VRTime is sorted as stored text and VRDate is ignored, so orders from different days
            // are interleaved by time of day.
            RealmResults<Order> orderResult = realm.where(Order.class)
                    .isNotNull("order_id")
                    .equalTo("groupOrder", "Customer")
                    .sort("VRTime", sort)
                    .findAll();
            for (int i=0; i<orderResult.size(); i++){
                HistoryPaidModel model = new HistoryPaidModel();
                model.setId(orderResult.get(i).getId());
                // The amount is rounded to a whole number before the int cast, so 15499.5 becomes
                // 15500.
                model.setTotal((int) Math.round(orderResult.get(i).getAmount().doubleValue()));
                model.setVRDate(orderResult.get(i).getVRDate());
                model.setVRTime(orderResult.get(i).getVRTime());
                model.setOrder_id(orderResult.get(i).getOrder_id());
                model.setOrder_status(orderResult.get(i).getOrder_status());
                model.setVRCashier(orderResult.get(i).getVRCashier());
                model.setGroupOrder(orderResult.get(i).getGroupOrder());
                model.setTotalItem(orderResult.get(i).getTotalItem());
                model.setTable_name(orderResult.get(i).getTable_name());
                model.setReceiptNumber(orderResult.get(i).getReceiptNumber());
                model.setFrom(Constant.FR_CUST_APP);
                listHistory.add(model);
            }
        }

        // Delivered non-Customer orders, tagged FR_EVENT.
        if (!filter.equals("Self Service") && !filter.equals("Open Bill")) {
            RealmResults<Order> orderResult = realm.where(Order.class)
                    .isNotNull("order_id")
                    .notEqualTo("groupOrder", "Customer")
                    .equalTo("order_status", Constant.PAYMENT_DELIVERED)
                    .sort("VRTime", sort)
                    .findAll();
            for (int i=0; i<orderResult.size(); i++){
                HistoryPaidModel model = new HistoryPaidModel();
                model.setId(orderResult.get(i).getId());
                model.setTotal((int) Math.round(orderResult.get(i).getAmount().doubleValue()));
                model.setVRDate(orderResult.get(i).getVRDate());
                model.setVRTime(orderResult.get(i).getVRTime());
                model.setOrder_id(orderResult.get(i).getOrder_id());
                model.setOrder_status(orderResult.get(i).getOrder_status());
                model.setVRCashier(orderResult.get(i).getVRCashier());
                model.setGroupOrder(orderResult.get(i).getGroupOrder());
                model.setTotalItem(orderResult.get(i).getTotalItem());
                model.setTable_name(orderResult.get(i).getTable_name());
                model.setReceiptNumber(orderResult.get(i).getReceiptNumber());
                model.setFrom(Constant.FR_EVENT);
                listHistory.add(model);
            }
        }

        // Non-Customer orders with PAYMENT_OK, also tagged FR_EVENT, so the tag alone does not
        // tell them apart from the delivered ones.
        if (filter.equals("Open Bill") || filter.equals("All Order")) {
            RealmResults<Order> orderResult = realm.where(Order.class)
                    .isNotNull("order_id")
                    .notEqualTo("groupOrder", "Customer")
                    .equalTo("order_status", Constant.PAYMENT_OK)
                    .sort("VRTime", sort)
                    .findAll();
            for (int i=0; i<orderResult.size(); i++){
                HistoryPaidModel model = new HistoryPaidModel();
                model.setId(orderResult.get(i).getId());
                model.setTotal((int) Math.round(orderResult.get(i).getAmount().doubleValue()));
                model.setVRDate(orderResult.get(i).getVRDate());
                model.setVRTime(orderResult.get(i).getVRTime());
                model.setOrder_id(orderResult.get(i).getOrder_id());
                model.setOrder_status(orderResult.get(i).getOrder_status());
                model.setVRCashier(orderResult.get(i).getVRCashier());
                model.setGroupOrder(orderResult.get(i).getGroupOrder());
                model.setTotalItem(orderResult.get(i).getTotalItem());
                model.setTable_name(orderResult.get(i).getTable_name());
                model.setReceiptNumber(orderResult.get(i).getReceiptNumber());
                model.setFrom(Constant.FR_EVENT);
                listHistory.add(model);
            }
        }

        return listHistory;
    }

    /**
     * Get history BILL dan ORDER yang belum dibayar
     */
    public ArrayList<HistoryUnpaidModel> findAllUnpaidHistory(String filter, String sortBy) {
        // Unpaid history: open bills and pending non-Customer orders. Self Service returns an
        // empty list, Event only the orders, Open Bill only the bills, and any other filter both.
        // sortBy works as in findAllPaidHistory, with bills ordered by created_on.
        ArrayList<HistoryUnpaidModel> listHistory = new ArrayList<>();
        Sort sort = Sort.DESCENDING;
        if (sortBy.equals("latest")) {
            sort = Sort.DESCENDING;
        } else if (sortBy.equals("oldest")) {
            sort = Sort.ASCENDING;
        }

        // Every bill is taken, with no status filter.
        if (!filter.equals("Event") && !filter.equals("Self Service")) {
            for (Bill bill : realm.where(Bill.class).sort("created_on", sort).findAll()) {
                HistoryUnpaidModel model = new HistoryUnpaidModel();
                model.setBill_id(bill.getBill_id());
                model.setTable_number(bill.getTable_number());
                model.setCustomer_id(bill.getCustomer_id());
                model.setCustomer_name(bill.getCustomer_name());
                model.setPax_count(bill.getPax_count());
                model.setTotal(bill.getTotal());
                model.setStatus(bill.getStatus());
                model.setCreated_by(bill.getCreated_by());
                model.setModified_by(bill.getModified_by());
                model.setBill_date(bill.getBill_date());
                model.setBill_time(bill.getBill_time());
                model.setCreated_on(bill.getCreated_on());
                model.setStoreid(bill.getStoreid());
                model.setMerchantid(bill.getMerchantid());
                model.setNote(bill.getNote());
                model.setFrom(Constant.FR_OPEN_BILL);
                listHistory.add(model);
            }
        }

        // Pending non-Customer orders, with totals rounded as in the paid history.
        if (!filter.equals("Open Bill") && !filter.equals("Self Service")) {
            RealmResults<Order> orderResult = realm.where(Order.class)
                    .isNotNull("order_id")
                    .notEqualTo("groupOrder", "Customer")
                    .equalTo("order_status", Constant.PAYMENT_PENDING)
                    .sort("VRTime", sort)
                    .findAll();
            for (int i=0; i<orderResult.size(); i++){
                HistoryUnpaidModel model = new HistoryUnpaidModel();
                model.setId(orderResult.get(i).getId());
                model.setTotal((int) Math.round(orderResult.get(i).getAmount().doubleValue()));
                model.setVRDate(orderResult.get(i).getVRDate());
                model.setVRTime(orderResult.get(i).getVRTime());
                model.setOrder_id(orderResult.get(i).getOrder_id());
                model.setOrder_status(orderResult.get(i).getOrder_status());
                model.setVRCashier(orderResult.get(i).getVRCashier());
                model.setGroupOrder(orderResult.get(i).getGroupOrder());
                model.setTotalItem(orderResult.get(i).getTotalItem());
                model.setTable_name(orderResult.get(i).getTable_name());
                model.setReceiptNumber(orderResult.get(i).getReceiptNumber());
                model.setFrom(Constant.FR_EVENT);
                listHistory.add(model);
            }
        }

        return listHistory;
    }

    /**
     * Counts the same rows the unfiltered unpaid history lists: every bill plus each pending
     * non-Customer order that has an order_id.
     */
    public int findAllUnpaidHistoryCount() {
        return realm.where(Bill.class).findAll().size()
                + realm.where(Order.class)
                .isNotNull("order_id")
                .notEqualTo("groupOrder", "Customer")
                .equalTo("order_status", Constant.PAYMENT_PENDING)
                .findAll().size();
    }


    /**
     * ADD PROMO ITEM to CART
     */
    public void processCart() {
        // Recomputes all promo rows of the cart. Item promos are applied first, and only for users
        // whose role is not the cashier role. The order-level promos of applyPromoForAll run
        // afterwards, so their purchase base already reflects the item discounts just written.
        SessionManagement sessionManagement = CoreApplication.getInstance().getSession();
        // The role is compared as text against ROLE_CASHIER converted to a string.
        if (!CoreApplication.getInstance().getSession().getKeyNewUserRole().equals(Constant.ROLE_CASHIER + "")) {
            RealmResults<Cart> result;
            /**
             * flag untuk table management
             */
                if(sessionManagement.getKeyIsTableManagement() == 1) {
                    // With table management on, lines of any status are included; otherwise only
                    // status 1. Zero-priced rows (tax, extra discount and the promo rows these
                    // methods write) and CR rows are skipped, which keeps the TC, PC, PT and PE
                    // skus away from Integer.parseInt in applyPromoForSKU.
                    result = realm.where(Cart.class)
                            .equalTo("isVoid", false)
                            .notEqualTo("item_price", 0.0)
                            .notEqualTo("item_sku","CR")
                            .findAll();
                } else {
                    result = realm.where(Cart.class)
                            .equalTo("isVoid", false)
                            .equalTo("status", 1)
                            .notEqualTo("item_price", 0.0)
                            .notEqualTo("item_sku","CR")
                            .findAll();
                }
            Log.d("cekRefresh","applypromoforsku");
            // applyPromoForSKU writes, updates or deletes the promo rows of each line passed to
            // it.
            for (Cart c : result) {
                applyPromoForSKU(c);
            }
            Log.d("cekRefresh","applypromoforskuafter");
        }

        // Runs for every role, including cashiers, for whom the item loop above was skipped.
        applyPromoForAll();
    }

    /**
     * ADD PROMO ITEM to CART
     */
    public void applyPromoForAll() {
        // Clears the order-level promo rows and writes them again from the promos that apply to
        // the whole purchase (all-items or minimum-amount method) for the current event and store.
        Log.d("cekRefresh","applypromoforall");
        int eventid = CoreApplication.getInstance().getSession().getKeyEventId();
        String app_code;
        // app_code is PT when no event is set and PE otherwise; below, it marks which discount
        // rows are left out of the purchase total.
        if(eventid==0){
            app_code = "PT";
        } else {
            app_code = "PE";
        }
        //hapus promo yg lama
        RealmResults<Cart> resPromo;
        // Old rows are found by sku text. The cashier role removes every row whose sku contains
        // PE; other roles remove every row containing PT or PE. Rows from addCartFromOrder with
        // those prefixes are removed as well.
        if(CoreApplication.getInstance().getSession().getKeyNewUserRole().equals(Constant.ROLE_CASHIER+"")){
            resPromo = realm.where(Cart.class).beginGroup()
                    .contains("item_sku", "PE")
                    .endGroup()
                    .findAll();
        } else {
            resPromo = realm.where(Cart.class).beginGroup()
                    .contains("item_sku", "PT")
                    .or()
                    .contains("item_sku", "PE")
                    .endGroup()
                    .findAll();
        }


        // A delete transaction is opened only when there are rows to delete.
        if (resPromo!=null) {
            if(resPromo.size()>0) {
                realm.beginTransaction();
                resPromo.deleteAllFromRealm();
                realm.commitTransaction();
            }
        }

        SessionManagement sessionManagement = CoreApplication.getInstance().getSession();

        RealmResults<Cart> cart = realm.where(Cart.class).findAll();
        RealmResults<Promo> promoR;

        // Only promos with sku_id 0, this event and this store's tenant_id are used. The store id
        // from the session is parsed as an int, so a non-numeric value throws
        // NumberFormatException. Promos are taken highest event_id first, then earliest
        // promoStartDate, which sets the order in which percentage promos compound.
        promoR = realm.where(Promo.class)
                .equalTo("sku_id",0)
                .equalTo("event_id", eventid)
                .equalTo("tenant_id",Integer.parseInt(sessionManagement.getKeyNewStoreId()))
                .beginGroup().equalTo("promo_method",Constant.BY_ALL_ITEMS).or().equalTo("promo_method",Constant.BY_MIN_AMOUNT).endGroup()
                .findAll().sort(new String[] {"event_id","promoStartDate"}, new Sort[] {Sort.DESCENDING,Sort.ASCENDING});

        // Nothing is written when no promo matches or the cart is empty. The old rows are already
        // cleared at that point, so the cart then has no order-level promo rows.
        if (promoR.size() > 0 && cart.size()>0) {
            // The base is the sum of all line totals minus the discounts of rows with cart_code
            // other than 1 whose sku lacks app_code, with each sum cut to an int. Lines totalling
            // 150000.5 with an item promo of 10000 give 140000.
            int totalpurchased = realm.where(Cart.class).sum("totalItem_price").intValue()
                    -realm.where(Cart.class).notEqualTo("cart_code", 1).not().contains("item_sku",app_code).sum("disc_amount").intValue();
            double totalHarga = totalpurchased;

            // A base of 0 skips every promo.
            if(totalHarga != 0){
                for (Promo es : promoR) {
                    Boolean valid1 = true;

                    String app_code_promo;
                    // The promo row's sku prefix follows the promo's own tenant_id: 0 gives PE,
                    // anything else gives PT.
                    if(es.getTenant_id() == 0) {
                        app_code_promo = "PE";
                    } else {
                        app_code_promo = "PT";
                    }

                    // A promo with a start time is checked by Util.compareDate on its start and
                    // end dates; one with an empty start time always passes this check.
                    if (!es.getStartTime().equals("")) {
                        valid1 = Util.compareDate(es.getPromoStartDate(), es.getPromoEndDate());
                    }

                    // Minimum-amount promos also need minAmountToApplied to be no greater than the
                    // purchase base. Earlier promos do not lower the base for this test.
                    if (valid1 && ((es.getPromo_method()==Constant.BY_MIN_AMOUNT
                            ? es.getMinAmountToApplied()<=totalpurchased : true))) {

                        realm.beginTransaction();
                        // Reuses a row for this promo if one survived the clear-out above;
                        // otherwise builds a new one with price 0.
                        Cart masuk = realm.where(Cart.class).equalTo("item_sku",String.valueOf(app_code_promo+es.getPromo_id()))
                                .equalTo("promo_code", es.getPromo_id())
                                .equalTo("item_price",0.0)
                                .findFirst();
                        if (masuk == null) {
                            masuk = new Cart();
                            masuk.setRow_no(dapatkanId());
                            masuk.setItem_desc(es.getPromo_name());
                            masuk.setItem_sku(app_code_promo+String.valueOf(es.getPromo_id()));
                            masuk.setItem_price(0.00);
                            masuk.setVoid(false);
                            masuk.setPromo_code(es.getPromo_id());
                            masuk.setStatus(1);
                        }

                        masuk.setItem_qty(1);
                        Double disc = 0.0;

                        if (es.getPromo_type() == Constant.PROMO_PERCENT) {
                            // Percentage promos are floored and then lower totalHarga, so several
                            // of them compound. A 140000 base with 10% gives 14000 and leaves
                            // 126000; a following 5% then gives 6300.
                            disc = Math.floor(es.getDisc_percent() * totalHarga / 100);
                            totalHarga-=disc;

                            masuk.setDisc_percent(es.getDisc_percent());
                            masuk.setDisc_amount(disc);
                        } else {
                            // Fixed-amount promos are capped at what remains of totalHarga but do
                            // not lower it, so a 20000 promo on a remaining 15000 gives 15000.
                            if(totalHarga >= es.getDisc_amount()) {
                                masuk.setDisc_amount(es.getDisc_amount());
                                masuk.setDisc_percent(0.0);
                            } else {
                                masuk.setDisc_amount(totalHarga);
                                masuk.setDisc_percent(0.0);
                            }
                        }

                        realm.copyToRealmOrUpdate(masuk);
                        realm.commitTransaction();

                    }
                }
            }
        }
        Log.d("cekRefresh","applypromoforallafter");
    }


    /**
     * ADD PROMO by BY_PYMT_METHOD & BY_PAY_MIN_METHOD to CART
     */
    public boolean applyPromoForPaymentType(int paymentType) {
        // Rebuilds payment-method promo rows for the chosen payment type. It returns true when any
        // matching promo exists and the cart is not empty, even if minimum amounts then block
        // every promo; false means no payment promo rows were written.
        int eventid = CoreApplication.getInstance().getSession().getKeyEventId();
        String app_code;
        if(eventid==0){
            app_code = "PT";
        } else {
            app_code = "PE";
        }
        //hapus promo pembayaran yg lama
        RealmResults<Cart> resPromo = realm.where(Cart.class).contains("item_desc", "promo pymt").findAll();

        // Earlier payment promo rows are found by the promo pymt text this method puts at the
        // start of their description, so changing that text in one place and not the other would
        // leave old rows behind.
        if(resPromo.size()>0) {
            realm.beginTransaction();
            resPromo.deleteAllFromRealm();
            realm.commitTransaction();
        }

        RealmResults<Cart> cart = realm.where(Cart.class).findAll();
        RealmResults<Promo> promoR;

        // Unlike applyPromoForAll, there is no tenant filter: promos match on sku_id 0, the
        // current event, a payment method and the payment type.
        promoR = realm.where(Promo.class)
                .equalTo("sku_id",0)
                .equalTo("event_id", eventid)
                .beginGroup().equalTo("promo_method",Constant.BY_PYMT_METHOD).or().equalTo("promo_method",Constant.BY_PAY_MIN_METHOD).endGroup()
                .equalTo("payment_by", paymentType)
                .findAll();

        if (promoR.size() > 0 && cart.size()>0) {
            // The base is the whole-unit line total minus the discounts of every row with
            // cart_code other than 1, so lines of 150000 with 14000 of other discounts give
            // 136000.
            int totalpurchased = realm.where(Cart.class).sum("totalItem_price").intValue()
                    -realm.where(Cart.class).notEqualTo("cart_code", 1).sum("disc_amount").intValue();
            double totalHarga = totalpurchased;

                for (Promo es : promoR) {
                    // Pay-minimum promos are skipped when their minimum exceeds the base;
                    // payment-method promos always apply.
                    if (!(es.getPromo_method() == Constant.BY_PAY_MIN_METHOD && es.getMinAmountToApplied() > totalpurchased)) {
                        realm.beginTransaction();
                        // A row with app_code plus the promo id as sku and a matching promo_code
                        // is reused; otherwise a new one with price 0 is built.
                        Cart item = realm.where(Cart.class).equalTo("item_sku", String.valueOf(app_code + es.getPromo_id()))
                                .equalTo("promo_code", es.getPromo_id())
                                .notEqualTo("cart_code", 1)
                                .findFirst();

                        if (item == null) {
                            item = new Cart();
                            item.setRow_no(dapatkanId());
                            item.setItem_desc("promo pymt " + es.getPromo_name());
                            item.setItem_sku(app_code + String.valueOf(es.getPromo_id()));
                            item.setItem_price(0.00);
                            item.setVoid(false);
                            item.setPromo_code(es.getPromo_id());
                            item.setStatus(1);
                        }

                        item.setItem_qty(1);

                        if (es.getPromo_type() == Constant.PROMO_PERCENT) {
                            // Percentage discounts are floored, but totalHarga is not lowered, so
                            // every percentage promo here uses the same base: 136000 with 10% and
                            // 5% gives 13600 and 6800.
                            Double disc = Math.floor(es.getDisc_percent() * totalHarga / 100);
                            item.setDisc_percent(es.getDisc_percent());
                            item.setDisc_amount(disc);
                        } else {
                            if (totalHarga >= es.getDisc_amount()) {
                                item.setDisc_amount(es.getDisc_amount());
                                item.setDisc_percent(0.0);
                            } else {
                                item.setDisc_amount(totalHarga);
                                item.setDisc_percent(0.0);
                            }
                        }

                        realm.copyToRealmOrUpdate(item);
                        realm.commitTransaction();
                    }
                }
                return true;
        }
        return false;
    }



    /**
     * ADD PROMO ITEM to CART
     */
    public void applyPromoForSKU(Cart c) {
        // Applies one item promo to a cart line, or removes that line's promo rows. A variant
        // promo matched by variant_detail_id wins over a product promo matched by sku_id.
        SessionManagement sessionManagement = CoreApplication.getInstance().getSession();

        /**
         * Cari promo per variant, kalau tidak ada cari promo per product
         */
        Promo p;

        Log.d("cekRefresh","applypromoforsku 1");
        // Integer.parseInt on the line's sku throws NumberFormatException for a non-numeric sku;
        // the processCart filter keeps the zero-priced tax, extra-discount and promo rows away
        // from this call.
        p = realm.where(Promo.class).equalTo("variant_detail_id", Integer.parseInt(c.getItem_sku())).findFirst();

        if (p==null) {
            // Without a variant promo, the line's product is looked up by variant_store_id and its
            // product_id is used to find a product-wide promo; an unknown variant leaves p null.
            ProductModel productModel = realm.where(ProductModel.class).equalTo("variant_store_id", (Integer.parseInt(c.getItem_sku()))).findFirst();
            if (productModel != null) {
                p = realm.where(Promo.class).equalTo("sku_id", productModel.getProduct_id()).findFirst();

            }
        }
        Log.d("cekRefresh","applypromoforsku 2");

        if (p != null && p.isLoaded()) {
            Log.d("cekRefresh","applypromoforsku 3");
            Boolean valid1 = true;

            if (!p.getStartTime().equals("")) {
                valid1 = Util.compareDate(p.getPromoStartDate(), p.getPromoEndDate());
            }

            // A zero-priced line is never discounted, and for it nothing is written or removed.
            if(c.getItem_price() == 0) {
                valid1 = false;
            }
            Log.d("cekRefresh","applypromoforsku 4");
            if (valid1) {
                // There are three promo kinds. Faktor 0 with no minimum always applies. Faktor 0
                // with a minimum needs the line total to reach it. A non-zero faktor needs the
                // line quantity to equal faktor exactly. A promo that fails the date check leaves
                // existing promo rows as they are.
                if(p.getFaktor() == 0 && p.getMinAmountToApplied() == 0) {
                    realm.beginTransaction();

                    Log.d("cekRefresh","applypromoforsku 5");
                    Cart masuk;
                    /**
                     * TABLE MANAGEMENT
                     * filter untuk tidak meloop seluruh status cart
                     */
                    if (CoreApplication.getInstance().getSession().getKeyIsTableManagement() == 1) {
                        // In table management, an existing promo row of any status is reused;
                        // otherwise only a status 1 row is.
                        masuk = realm.where(Cart.class).equalTo("item_sku", c.getItem_sku()).equalTo("promo_code", p.getPromo_id())
                                .notEqualTo("cart_code", 1)
                                .findFirst();
                    } else {
                        masuk = realm.where(Cart.class).equalTo("item_sku", c.getItem_sku()).equalTo("promo_code", p.getPromo_id())
                                .notEqualTo("cart_code", 1)
                                .equalTo("status", 1)
                                .findFirst();
                    }

                    if (masuk == null) {
                        masuk = new Cart();
                        masuk.setRow_no(dapatkanId());
                        masuk.setItem_desc(p.getPromo_name());
                        masuk.setItem_sku(c.getItem_sku());
                        masuk.setItem_price(0.00);
                        masuk.setVoid(false);
                        masuk.setPromo_code(p.getPromo_id());
                        masuk.setStatus(1);
                    }

                    // The promo row mirrors the line quantity and carries the whole discount for
                    // it.
                    masuk.setItem_qty(c.getItem_qty());
                    Double disc = 0.0;

                    if (p.getPromo_type() == Constant.PROMO_PERCENT) {
                        // A percentage discount is per unit and then times quantity: price 20000
                        // at 10% and quantity 3 gives 2000 per unit and 6000 in total. A fixed
                        // discount above the unit price is capped at the price, so 25000 off a
                        // 20000 item at quantity 2 gives 40000.
                        disc = (p.getDisc_percent() * c.getItem_price()) / 100;
                        masuk.setDisc_percent(p.getDisc_percent());
                        masuk.setDisc_amount(disc * c.getItem_qty());
                    } else {
                        if (p.getDisc_amount() <= c.getItem_price()) {
                            masuk.setDisc_amount(p.getDisc_amount() * c.getItem_qty());
                            masuk.setDisc_percent(0.0);
                        } else {
                            masuk.setDisc_amount(c.getItem_price() * c.getItem_qty());
                            masuk.setDisc_percent(0.0);
                        }
                    }

                    Log.d("cekRefresh","applypromoforsku 6");
                    realm.copyToRealmOrUpdate(masuk);
                    realm.commitTransaction();
                    Log.d("cekRefresh","applypromoforsku 6 + 1");

                } else if(p.getFaktor() == 0 && p.getMinAmountToApplied() != 0) {
                    Log.d("cekRefresh","applypromoforsku 7");
                    // Here the minimum is tested on this line alone. Price 20000 at quantity 3 is
                    // 60000, so a 50000 minimum applies, while a 70000 minimum cancels the promo's
                    // row.
                    double totalpurchased = c.getItem_price() * c.getItem_qty() + 0;
                    if (totalpurchased >= p.getMinAmountToApplied()) {
                        realm.beginTransaction();
                        Cart masuk;
                        masuk = realm.where(Cart.class).equalTo("item_sku", c.getItem_sku()).equalTo("promo_code", p.getPromo_id())
                                .notEqualTo("cart_code", 1).equalTo("status",1)
                                .findFirst();

                        if (masuk == null) {
                            masuk = new Cart();
                            masuk.setRow_no(dapatkanId());
                            masuk.setItem_desc(p.getPromo_name());
                            masuk.setItem_sku(c.getItem_sku());
                            masuk.setItem_price(0.00);
                            masuk.setVoid(false);
                            masuk.setPromo_code(p.getPromo_id());
                            masuk.setStatus(1);
                        }

                        masuk.setItem_qty(c.getItem_qty());
                        Double disc = 0.0;

                        if (p.getPromo_type() == Constant.PROMO_PERCENT) {
                            disc = (p.getDisc_percent() * c.getItem_price()) / 100;
                            masuk.setDisc_percent(p.getDisc_percent());
                            masuk.setDisc_amount(disc * c.getItem_qty());
                        } else {
                            if (p.getDisc_amount() <= c.getItem_price()) {
                                masuk.setDisc_amount(p.getDisc_amount() * c.getItem_qty());
                                masuk.setDisc_percent(0.0);
                            } else {
                                masuk.setDisc_amount(c.getItem_price() * c.getItem_qty());
                                masuk.setDisc_percent(0.0);
                            }
                        }

                        realm.copyToRealmOrUpdate(masuk);
                        realm.commitTransaction();
                        Log.d("cekRefresh","applypromoforsku 8");
                    } else {
                        // Falling below the minimum removes this promo's rows for the sku, so
                        // lowering a quantity takes the discount back off.
                        cancelPromo(c.getItem_sku(), p.getPromo_id());
                    }
                } else {
                    Log.d("cekRefresh","applypromoforsku 9");
                    // Faktor needs an exact match: faktor 2 applies at quantity 2, but quantity 3
                    // or 4 cancels the promo rows.
                    if (c.getItem_qty() == p.getFaktor()) {
                        realm.beginTransaction();
                        Cart masuk = null;

                        // An existing promo row for this sku and promo is reused; otherwise a new
                        // row is created.
                        masuk = realm.where(Cart.class).equalTo("item_sku", c.getItem_sku()).equalTo("promo_code", p.getPromo_id())
                                .notEqualTo("cart_code", 1).equalTo("status",1)
                                .findFirst();
                        if (masuk == null) {
                            masuk = new Cart();
                            masuk.setRow_no(dapatkanId());
                            masuk.setItem_desc(p.getPromo_name());
                            masuk.setItem_sku(c.getItem_sku());
                            masuk.setItem_price(0.00);
                            masuk.setVoid(false);
                            masuk.setStatus(1);
                        }
                        // The row quantity is 1 here. A percentage promo gives one unit's discount
                        // (50% of 10000 is 5000), while a fixed promo is still multiplied by the
                        // line quantity (3000 at quantity 2 gives 6000).
                        masuk.setItem_qty(1);
                        if (p.getPromo_type() == Constant.PROMO_PERCENT) {
                            Double disc = (p.getDisc_percent() * c.getItem_price()) / 100;
                            masuk.setDisc_percent(p.getDisc_percent());
                            masuk.setDisc_amount(disc);
                        } else {
                            if (p.getDisc_amount() <= c.getItem_price()) {
                                masuk.setDisc_amount(p.getDisc_amount() * c.getItem_qty());
                                masuk.setDisc_percent(0.0);
                            } else {
                                masuk.setDisc_amount(c.getItem_price() * c.getItem_qty());
                                masuk.setDisc_percent(0.0);
                            }
                        }

                        // promo_code is set after the branch, so both a new row and a reused one
                        // carry this promo's id.
                        masuk.setPromo_code(p.getPromo_id());
                        realm.copyToRealmOrUpdate(masuk);
                        realm.commitTransaction();
                    } else {
                        cancelPromo(c.getItem_sku(), p.getPromo_id());
                    }
                }
            }
        }else{
            Log.d("cekRefresh", "applypromoforsku 10");
            // Promo id 0 means no specific promo, so every promo row of this sku with status 1 is
            // removed.
            cancelPromo(c.getItem_sku(), 0);
            Log.d("cekRefresh", "applypromoforsku 12");
        }

    }

    // FUNCTION TO  DELETE PROMO
    public void cancelPromo(String SKU, int promoID) {
        // Deletes the sku's rows with cart_code other than 1 and status 1: all of them for promoID
        // 0, or only one promo's rows otherwise. The product line itself has cart_code 1 and is
        // kept. With no rows found, the transaction still opens and commits without changes.
        RealmResults<Cart> CartResult;
        if(promoID == 0) {
            CartResult = realm.where(Cart.class).equalTo("item_sku", SKU)
                    .notEqualTo("cart_code", 1)
                    .equalTo("status", 1)
                    .findAll();
        } else {
            CartResult = realm.where(Cart.class).equalTo("item_sku", SKU).equalTo("promo_code", promoID)
                    .notEqualTo("cart_code", 1)
                    .equalTo("status", 1)
                    .findAll();
        }
        realm.beginTransaction();
        CartResult.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * GET DAPETIN id for CART
     */
    @SuppressLint("SimpleDateFormat")
    private long dapatkanId() {
        // Builds a cart row number from the time of day and prints the current time to standard
        // output on each call.
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time =&gt; " + calendar.getTime());

        // HHmmssSSS turns 14:05:09.123 into 140509123. The values repeat each day and start small
        // again after midnight.
        SimpleDateFormat df = new SimpleDateFormat("HHmmssSSS");
        String formattedDate = df.format(calendar.getTime());
        // Two rows made within the same millisecond must not get the same row number.
        lastRowNo = Math.max(Long.parseLong(formattedDate), lastRowNo + 1);
        // Together with the step above, the number never goes down within one process: after
        // midnight the time value falls below lastRowNo, so lastRowNo + 1 is used instead. A
        // row_no already in the cart is skipped by counting up, so if 140509124 is taken,
        // 140509125 is returned.
        while (realm.where(Cart.class).equalTo("row_no", lastRowNo).findFirst() != null) {
            lastRowNo++;
        }
        return lastRowNo;
    }

    /**
     * Static, so all helper instances share one counter. It starts at 0 and lasts only as long as
     * the process.
     */
    private static long lastRowNo;

    /**
     * Get limit: total feature_value dari feature subs
     */
    public int getLimit(String json) {
        // Sums feature_value over the subs of the first Feature whose feature_code equals the
        // argument; a feature with no subs gives 0. If no such Feature exists, findFirst returns
        // null and the loop throws NullPointerException.
        int limit = 0;
        for (FeatureSubs subs : realm.where(Feature.class)
                .equalTo("feature_code", json).findFirst().getFeature_subs()) {

            limit += subs.getFeature_value();

        }

        return limit;
    }
}
