/*
 * Keeps a waiter's or cashier's order in Realm and works out its promo discounts, using one Realm
 * instance opened in the constructor and the session's table timer id to pick the current table's
 * rows. Discounts are stored as extra OrderDetail rows with ItemPrice 0: "DS" rows for single
 * items, and "DT" or "DE" rows for whole-bill and payment promos, next to the "S" sale lines. Each
 * recompute first deletes the earlier rows of its kind and then rebuilds them from the current
 * sale lines, so running it again does not stack discounts. The find methods copy tables and sale
 * lines into plain clone objects for callers.
 */
package id.co.torretro.metapos.helper;

import android.content.Context;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.models.Discount;
import id.co.torretro.metapos.models.OrderDetailClone;
import id.co.torretro.metapos.models.OrderTableClone;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.OrderDetail;
import id.co.torretro.metapos.models.realm.OrderTable;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.models.realm.Promo;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RealmHelperWaiter {

    private static final String TAG = "RealmHelper";
    /**
     * Opened once with getDefaultInstance and used for every query and write. Realm instances are
     * bound to the thread that opened them, so every method must run on the thread that built this
     * helper.
     */
    private Realm realm;
    /**
     * Its getTableTimerId() limits most queries to the current table's rows.
     */
    private SessionManagement session;

    /**
     * Holds the last result of findAllOrderTabble; each call replaces it.
     */
    private RealmResults<OrderTable> orderTables;
    /**
     * Holds the last result of findAllOrderDetail; each call replaces it.
     */
    private RealmResults<OrderDetail> orderDetails;

    public RealmHelperWaiter(Context context) {
        // The session comes from the application singleton, not from the given context.
        this.session = CoreApplication.getInstance().getSession();
        realm = Realm.getDefaultInstance();
    }

    /**
     * Builds a detached Journal from the arguments and upserts it in its own transaction, so a
     * stored Journal with the same primary key is overwritten instead of duplicated.
     */
    public void addTotal(long journal_id,
                         int VRTrx,
                         String VRStore,
                         String VRRegNum,
                         double VRQty,
                         String VRDesc,
                         double VRPrice,
                         String JRSTYPE,
                         String VRNote,
                         Date VRDate,
                         String VRTime,
                         String transDetails,
                         double VRTax_Amt) {

        Journal journal = new Journal();
        journal.setJournal_id(journal_id);
        journal.setVRTrx(VRTrx);
        journal.setVRStore(VRStore);
        journal.setVRRegNum(VRRegNum);
        journal.setVRPrice(VRPrice);
        journal.setVRQty(VRQty);
        journal.setVRDesc(VRDesc);
        journal.setVRDate(VRDate);
        journal.setVRTime(VRTime);
        journal.setVRTax_Amt(VRTax_Amt);
        journal.setJRSTYPE(JRSTYPE);
        // Journal rows written here never carry a discount.
        journal.setVRDisc(0.0);

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(journal);
        realm.commitTransaction();
    }

    public void processOrder() {
        // Pending ("ITEM_INIT") sale lines of the current table. These are the items whose promos
        // get recomputed.
        RealmResults<OrderDetail> orderDetails = realm.where(OrderDetail.class).equalTo("status", Constant.ITEM_INIT)
                .equalTo("JournalType", "S").equalTo("order_table_id", session.getTableTimerId())
                .findAll();
        // Uses contains rather than equalTo, so any JournalType that includes "DS" is caught.
        RealmResults<OrderDetail> promoItems = realm.where(OrderDetail.class).equalTo("status", Constant.ITEM_INIT)
                .equalTo("order_table_id", session.getTableTimerId())
                .contains("JournalType", "DS").findAll();
        // The old item-promo rows must go first, because applyPromoForSKUNew always inserts a new
        // row and would otherwise add a second discount for the same line.
        if (promoItems != null && promoItems.size() > 0) {
            realm.beginTransaction();
            promoItems.deleteAllFromRealm();
            realm.commitTransaction();
        }
        for (OrderDetail orderDetail : orderDetails) {
            applyPromoForSKUNew(orderDetail);
        }
    }

    /**
     * Deletes every earlier "promo pymt" row, then adds or updates one discount row for each
     * matching payment promo of the current event. Returns true when at least one such promo
     * exists and the store has any OrderDetail at all, even if a minimum-amount check then skips
     * every promo.
     */
    public boolean applyPromoForPaymentType(int method) {
        int event_id = CoreApplication.getInstance().getSession().getKeyEventId();
        // Event id 0 marks rows as "DT", any other event as "DE".
        String journalType = (event_id == 0) ? "DT" : "DE";

        RealmResults<OrderDetail> orderDetails1 = realm.where(OrderDetail.class)
                .contains("Desc", "promo pymt").findAll();
        if (orderDetails1.size() > 0) {
            realm.beginTransaction();
            orderDetails1.deleteAllFromRealm();
            realm.commitTransaction();
        }
        RealmResults<OrderDetail> orderDetails = realm.where(OrderDetail.class).findAll();
        // Bill-wide promos (sku_id 0) for this event whose method is by payment or by minimum
        // payment, and whose payment_by equals the chosen method.
        RealmResults<Promo> promoPayment = realm.where(Promo.class).equalTo("sku_id", 0)
                .equalTo("event_id", event_id)
                .beginGroup().equalTo("promo_method", Constant.BY_PYMT_METHOD)
                .or().equalTo("promo_method", Constant.BY_PAY_MIN_METHOD).endGroup()
                .equalTo("payment_by", method)
                .findAll();
        if (promoPayment.size() > 0 && orderDetails.size() > 0) {
            // The sum of Price over non-cancelled lines; intValue drops any fraction.
            int itemSales = realm.where(OrderDetail.class)
                    .notEqualTo("status", Constant.ITEM_CANCELLED)
                    .equalTo("order_table_id", session.getTableTimerId())
                    .sum("Price").intValue();
            // Only the discounts on non-sale rows are subtracted. The earlier payment rows were
            // deleted above, so they no longer lower the base. For example, prices summing to
            // 150000 with 10000 of item discounts give a subtotal of 140000.
            int itemDisc = realm.where(OrderDetail.class).notEqualTo("status", Constant.ITEM_CANCELLED)
                    .equalTo("order_table_id", session.getTableTimerId())
                    .notEqualTo("JournalType", "S")
                    .sum("Disc").intValue();
            int subTotal = (itemSales - itemDisc);
            for (Promo promo : promoPayment) {
                if (promo.getPromo_method() == Constant.BY_PAY_MIN_METHOD) {
                    // A minimum-payment promo is skipped while the subtotal is below its
                    // threshold.
                    if (promo.getMinAmountToApplied() > subTotal) {
                        continue;
                    }
                }
                // The transaction opens before the lookup because a found row is managed, and
                // setting its fields outside a transaction throws.
                realm.beginTransaction();
                // Any non-sale row of this table with the same promo code is reused and updated.
                // Only when none exists is a new "promo pymt" row built.
                OrderDetail orderDetail = realm.where(OrderDetail.class).equalTo("promo_code", promo.getPromo_id())
                        .notEqualTo("JournalType", "S")
                        .equalTo("order_table_id", session.getTableTimerId())
                        .findFirst();
                if (orderDetail == null) {
                    orderDetail = new OrderDetail();
                    orderDetail.setJournal_detail_id(Util.setId());
                    orderDetail.setDesc("promo pymt " + promo.getPromo_name());
                    orderDetail.setSku_id(promo.getPromo_id());
                    orderDetail.setItemPrice(0);
                    orderDetail.setOrder_table_id(session.getTableTimerId());
                    orderDetail.setJournalType(journalType);
                    orderDetail.setStatus(Constant.ITEM_OPEN);
                    orderDetail.setPromo_code(promo.getPromo_id());
                }
                orderDetail.setQty(1);

                if (promo.getPromo_type() == Constant.PROMO_PERCENT) {
                    // Floored percentage of the subtotal. 10 percent of 140555 gives 14055.
                    double discPymt = Math.floor((promo.getDisc_percent() * subTotal) / 100);
                    orderDetail.setDiscPercent(promo.getDisc_percent());
                    orderDetail.setDisc(discPymt);
                } else {
                    // A fixed discount is capped at the subtotal. A 20000 promo on a 15000
                    // subtotal stores 15000.
                    if (subTotal >= promo.getDisc_amount()) {
                        orderDetail.setDisc(promo.getDisc_amount());
                        orderDetail.setDiscPercent(0.0);
                    } else {
                        orderDetail.setDisc(subTotal);
                        orderDetail.setDiscPercent(0.0);
                    }
                }
                realm.copyToRealmOrUpdate(orderDetail);
                realm.commitTransaction();
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds one "DS" discount row for a sale line when a promo covers it, or removes pending promo
     * rows for its sku when none does. The promo is looked up by variant first, then through the
     * product. The line is skipped entirely when its unit price is 0 or the promo's date window
     * fails.
     */
    public void applyPromoForSKUNew(OrderDetail orderDetail) {

        Promo promo = null;
        promo = realm.where(Promo.class).equalTo("variant_detail_id", orderDetail.getSku_id())
                .findFirst();
        if (promo == null) {
            // Fallback: the product whose variant_store_id equals the line's sku, then a promo on
            // that product's id.
            ProductModel productModel = realm.where(ProductModel.class).equalTo("variant_store_id", orderDetail.getSku_id())
                    .findFirst();
            if (productModel != null) {
                promo = realm.where(Promo.class).equalTo("sku_id", productModel.getProduct_id())
                        .findFirst();
            }
        }

        if (promo != null && promo.isLoaded()) {
            boolean StartTimeVaildatePromo = false;
            // A promo with an empty start time counts as always valid. Otherwise Util.compareDate
            // on the start and end dates decides.
            if (!promo.getStartTime().equals("")) {
                StartTimeVaildatePromo = Util.compareDate(promo.getPromoStartDate(), promo.getPromoEndDate());
            } else {
                StartTimeVaildatePromo = true;
            }
            if (orderDetail.getItemPrice() != 0) {
                if (StartTimeVaildatePromo) {
                    // Case 1: no factor and no minimum, so every qualifying line gets a discount
                    // for its full quantity.
                    if (promo.getFaktor() == 0 && promo.getMinAmountToApplied() == 0) {
                        realm.beginTransaction();
                        OrderDetail orderDetail1 = new OrderDetail();
                        orderDetail1.setJournal_detail_id(Util.setId());
                        orderDetail1.setDesc(promo.getPromo_name());
                        orderDetail1.setSku_id(orderDetail.getSku_id());
                        orderDetail1.setItemProduct(String.valueOf(orderDetail.getSku_id()));
                        orderDetail1.setItemPrice(0);
                        orderDetail1.setJournalType("DS");
                        orderDetail1.setOrder_table_id(session.getTableTimerId());
                        orderDetail1.setQty(orderDetail.getQty());
                        orderDetail1.setStatus(Constant.ITEM_INIT);
                        orderDetail1.setPromo_code(promo.getPromo_id());
                        if (promo.getPromo_type() == Constant.PROMO_PERCENT) {
                            // The per-unit percentage is not rounded and is multiplied by qty. 10
                            // percent of 25000 at qty 3 gives 7500.
                            double discPymt = (promo.getDisc_percent() * orderDetail.getItemPrice()) / 100;
                            orderDetail1.setDiscPercent(promo.getDisc_percent());
                            orderDetail1.setDisc(discPymt * orderDetail.getQty());
                        } else {
                            // A fixed amount applies per unit, capped at the unit price. 30000 off
                            // a 25000 item at qty 2 gives 50000.
                            if (promo.getDisc_amount() <= orderDetail.getItemPrice()) {
                                orderDetail1.setDisc(promo.getDisc_amount() * orderDetail.getQty());
                                orderDetail1.setDiscPercent(0.0);
                            } else {
                                orderDetail1.setDisc((orderDetail.getItemPrice() * orderDetail.getQty()));
                                orderDetail1.setDiscPercent(0.0);
                            }
                        }
                        realm.copyToRealmOrUpdate(orderDetail1);
                        realm.commitTransaction();
                    } else if (promo.getFaktor() == 0 && promo.getMinAmountToApplied() != 0) {
                        double total = orderDetail.getItemPrice() * orderDetail.getQty();
                        // The minimum is compared with unit price times qty. 25000 × 2 = 50000
                        // meets a 40000 minimum.
                        if ((0 + total) >= promo.getMinAmountToApplied()) {
                            realm.beginTransaction();
                            OrderDetail orderDetail1 = new OrderDetail();
                            orderDetail1.setJournal_detail_id(Util.setId());
                            orderDetail1.setDesc(promo.getPromo_name());
                            orderDetail1.setSku_id(orderDetail.getSku_id());
                            orderDetail1.setItemProduct(String.valueOf(orderDetail.getSku_id()));
                            orderDetail1.setItemPrice(0);
                            orderDetail1.setJournalType("DS");
                            orderDetail1.setOrder_table_id(session.getTableTimerId());
                            orderDetail1.setQty(orderDetail.getQty());
                            orderDetail1.setStatus(Constant.ITEM_INIT);
                            orderDetail1.setPromo_code(promo.getPromo_id());
                            if (promo.getPromo_type() == Constant.PROMO_PERCENT) {
                                // Unlike case 1, the per-unit discount and the stored percent are
                                // truncated to whole numbers. 15 percent of 9999 gives 1499 per
                                // unit.
                                double discPymt = (int) ((promo.getDisc_percent() * orderDetail.getItemPrice()) / 100);
                                orderDetail1.setDiscPercent((int) promo.getDisc_percent());
                                orderDetail1.setDisc((discPymt) * orderDetail.getQty());
                            } else {
                                if (promo.getDisc_amount() <= orderDetail.getItemPrice()) {
                                    orderDetail1.setDisc(promo.getDisc_amount() * orderDetail.getQty());
                                    orderDetail1.setDiscPercent(0.0);
                                } else {
                                    orderDetail1.setDisc((orderDetail.getItemPrice() * orderDetail.getQty()));
                                    orderDetail1.setDiscPercent(0.0);
                                }
                            }
                            realm.copyToRealmOrUpdate(orderDetail1);
                            realm.commitTransaction();
                        } else {
                            cancelPromo(orderDetail.getSku_id(), promo.getPromo_id());
                        }
                    } else {
                        // check pembelian sama dengan faktor, setiap faktor pertama kali mendapatkan promo disc, dst.
                        if (orderDetail.getQty() == promo.getFaktor()) {
                            // Applies only when qty equals the factor exactly. Any other qty,
                            // larger or smaller, goes to cancelPromo. The row's qty is 1.
                            realm.beginTransaction();
                            OrderDetail orderDetail1 = new OrderDetail();
                            orderDetail1.setJournal_detail_id(Util.setId());
                            orderDetail1.setDesc(promo.getPromo_name());
                            orderDetail1.setSku_id(orderDetail.getSku_id());
                            orderDetail1.setItemProduct(String.valueOf(orderDetail.getSku_id()));
                            orderDetail1.setItemPrice(0);
                            orderDetail1.setQty(1);
                            orderDetail1.setJournalType("DS");
                            orderDetail1.setOrder_table_id(session.getTableTimerId());
                            orderDetail1.setStatus(Constant.ITEM_INIT);


                            // In the percent case the discount covers one unit, while the fixed
                            // case below still multiplies by the line's qty. With factor 2 and
                            // price 10000, 10 percent stores 1000, but 3000 fixed stores 6000.
                            if (promo.getPromo_type() == Constant.PROMO_PERCENT) {
                                double discPymt = (promo.getDisc_percent() * orderDetail.getItemPrice()) / 100;
                                orderDetail1.setDiscPercent(promo.getDisc_percent());
                                orderDetail1.setDisc(discPymt);
                            } else {
                                if (promo.getDisc_amount() <= orderDetail.getItemPrice()) {
                                    orderDetail1.setDisc(promo.getDisc_amount() * orderDetail.getQty());
                                    orderDetail1.setDiscPercent(0.0);
                                } else {
                                    orderDetail1.setDisc((orderDetail.getItemPrice() * orderDetail.getQty()));
                                    orderDetail1.setDiscPercent(0.0);
                                }
                            }
                            // Setting the promo code after the discount is harmless, since the row
                            // is detached until the copy below.
                            orderDetail1.setPromo_code(promo.getPromo_id());
                            realm.copyToRealmOrUpdate(orderDetail1);
                            realm.commitTransaction();
                        } else {

                            cancelPromo(orderDetail.getSku_id(), promo.getPromo_id());
                        }
                    }
                }
            }
        } else {
            // No promo was found for this sku, so every pending non-sale row for it is removed.
            cancelPromo(orderDetail.getSku_id(), 0);
        }

    }

    /**
     * Deletes pending rows of the current table for the sku. With promoId 0 it removes every
     * non-sale row type; otherwise it removes only "DS" rows. The promo id only picks the filter;
     * it is not matched against promo_code.
     */
    public void cancelPromo(int skuId, int promoId) {
        RealmResults<OrderDetail> promoItems = null;
        if (promoId == 0)
            promoItems = realm.where(OrderDetail.class).equalTo("status", Constant.ITEM_INIT)
                    .equalTo("order_table_id", session.getTableTimerId())
                    .equalTo("sku_id", skuId)
                    .notEqualTo("JournalType", "S")
                    .findAll();
        else
            promoItems = realm.where(OrderDetail.class).equalTo("status", Constant.ITEM_INIT)
                    .equalTo("order_table_id", session.getTableTimerId())
                    .equalTo("sku_id", skuId)
                    .equalTo("JournalType", "DS").findAll();
        // The transaction opens even when no rows match.
        realm.beginTransaction();
        promoItems.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Recomputes bill-wide promos (all items or minimum amount) for the current event and store.
     * It deletes the table's earlier "DE" rows (for cashiers) or "DT" and "DE" rows (for other
     * roles), then upserts one row per valid promo, taking it off a running subtotal.
     */
    public void applyPromoForAllNew() {

        int event_id = CoreApplication.getInstance().getSession().getKeyEventId();
        // Used only to leave rows of this type out of the discount sum below.
        String journalType = (event_id == 0) ? "DT" : "DE";
        RealmResults<OrderDetail> promoItems1;
        if (CoreApplication.getInstance().getSession().getKeyNewUserRole()
                .equals(Constant.ROLE_CASHIER + "")) {
            promoItems1 = realm.where(OrderDetail.class)
                    .beginGroup().contains("JournalType", "DE")
                    .endGroup()
                    .equalTo("order_table_id", this.session.getTableTimerId())
                    .findAll();
        } else {
            promoItems1 = realm.where(OrderDetail.class)
                    .beginGroup().contains("JournalType", "DT")
                    .or().contains("JournalType", "DE")
                    .endGroup()
                    .equalTo("order_table_id", this.session.getTableTimerId())
                    .findAll();
        }
        if (promoItems1 != null && promoItems1.size() > 0) {
            realm.beginTransaction();
            promoItems1.deleteAllFromRealm();
            realm.commitTransaction();
        }
        // This local session hides the field. Both come from CoreApplication's getSession().
        SessionManagement session = CoreApplication.getInstance().getSession();
        RealmResults<OrderDetail> orderDetails = realm.where(OrderDetail.class)
                .equalTo("order_table_id", session.getTableTimerId())
                .notEqualTo("status", Constant.ITEM_CANCELLED)
                .findAll();
        RealmResults<Promo> promoAll = realm.where(Promo.class).equalTo("sku_id", 0)
                .equalTo("event_id", event_id)
                .equalTo("tenant_id", Integer.parseInt(session.getKeyNewStoreId()))
                .beginGroup().equalTo("promo_method", Constant.BY_ALL_ITEMS)
                .or().equalTo("promo_method", Constant.BY_MIN_AMOUNT).endGroup()
                .findAll().sort(new String[]{"event_id", "promoStartDate"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING});
        if (promoAll.size() > 0 && orderDetails.size() > 0) {
            String journalType1;

            int itemSales = realm.where(OrderDetail.class)
                    .notEqualTo("status", Constant.ITEM_CANCELLED)
                    .equalTo("order_table_id", session.getTableTimerId())
                    .sum("Price").intValue();
            // Leaves out sale lines, "DC" rows and rows whose type contains the event's bill type,
            // so earlier bill-wide discounts do not shrink the base they are recomputed from.
            int itemDisc = realm.where(OrderDetail.class).notEqualTo("status", Constant.ITEM_CANCELLED)
                    .equalTo("order_table_id", session.getTableTimerId())
                    .notEqualTo("JournalType", "S")
                    .notEqualTo("JournalType", "DC")
                    .not().contains("JournalType", journalType)
                    .sum("Disc").intValue();
            int subTotal = (itemSales - itemDisc);
            double subTotalAmount = (double) subTotal;


            // A zero subtotal adds no promo rows at all.
            if (subTotal != 0) {
                for (Promo promo : promoAll) {
                    // Rows of promos with tenant 0 are typed "DE", all others "DT". Since the
                    // query requires tenant_id to equal the store id, "DE" appears only for store
                    // id 0.
                    journalType1 = (promo.getTenant_id() == 0) ? "DE" : "DT";
                    boolean StartTimeVaildatePromo = false;
                    if (!promo.getStartTime().equals("")) {
                        StartTimeVaildatePromo = Util.compareDate(promo.getPromoStartDate(), promo.getPromoEndDate());
                    } else {
                        StartTimeVaildatePromo = true;
                    }
                    if (StartTimeVaildatePromo) {
                        if (promo.getPromo_method() == Constant.BY_MIN_AMOUNT) {
                            // The minimum is always checked against the original int subtotal, not
                            // the reduced running amount.
                            if (promo.getMinAmountToApplied() > subTotal) {
                                continue;
                            }
                        }
                        realm.beginTransaction();
                        // Finds this promo's earlier row so it is updated rather than duplicated.
                        // For cashiers, "DT" rows were not deleted above and can be found here.
                        OrderDetail orderDetail = realm.where(OrderDetail.class)
                                .equalTo("order_table_id", session.getTableTimerId())
                                .equalTo("sku_id", promo.getPromo_id())
                                .equalTo("promo_code", promo.getPromo_id())
                                .equalTo("ItemPrice", 0)
                                .findFirst();
                        if (orderDetail == null) {
                            orderDetail = new OrderDetail();
                            orderDetail.setJournal_detail_id(Util.setId());
                            orderDetail.setDesc(promo.getPromo_name());
                            orderDetail.setSku_id(promo.getPromo_id());
                            orderDetail.setItemPrice(0);
                            orderDetail.setStatus(Constant.ITEM_OPEN);
                            orderDetail.setJournalType(journalType1);
                            orderDetail.setOrder_table_id(session.getTableTimerId());
                            orderDetail.setPromo_code(promo.getPromo_id());
                        }
                        orderDetail.setQty(1);

                        if (promo.getPromo_type() == Constant.PROMO_PERCENT) {
                            // Percent promos compound. On 100000, 10 percent takes 10000, leaving
                            // 90000, and a following 5 percent takes 4500.
                            double discPymt = Math.floor((promo.getDisc_percent() * subTotalAmount) / 100);
                            subTotalAmount = subTotalAmount - discPymt;
                            orderDetail.setDiscPercent(promo.getDisc_percent());
                            orderDetail.setDisc(discPymt);
                        } else {
                            // Fixed amounts are capped at the running amount but do not reduce it
                            // for later promos.
                            if (subTotalAmount >= promo.getDisc_amount()) {
                                orderDetail.setDisc(promo.getDisc_amount());
                                orderDetail.setDiscPercent(0.0);
                            } else {
                                orderDetail.setDisc(subTotalAmount);
                                orderDetail.setDiscPercent(0.0);
                            }
                        }
                        realm.copyToRealmOrUpdate(orderDetail);
                        realm.commitTransaction();
                    }
                }
            }
        }

    }

    /**
     * For table service it returns the summed Qty of the table's non-cancelled sale lines. Any
     * other table type returns 0 without querying.
     */
    public int getTotalItemInCart(int tableType) {
        int totalItem = 0;
        if (tableType == Constant.TABLE_SERVICE) {
            totalItem = realm.where(OrderDetail.class)
                    .equalTo("order_table_id", session.getTableTimerId())
                    .equalTo("JournalType", "S")
                    .notEqualTo("status", Constant.ITEM_CANCELLED)
                    .sum("Qty").intValue();
        } else {
            totalItem = 0;
        }
        return totalItem;
    }

    /**
     * Copies every order table whose status is neither CLOSE_BILL nor OPEN_ORDER, for all tables
     * rather than just the session's, into plain OrderTableClone objects, newest id first.
     */
    public ArrayList<OrderTableClone> findAllOrderTabble() {
        ArrayList<OrderTableClone> data = new ArrayList<>();
        orderTables = realm.where(OrderTable.class).notEqualTo("status", Constant.CLOSE_BILL)
                .notEqualTo("status", Constant.OPEN_ORDER)
                .findAll();
        orderTables = orderTables.sort("order_table_id", Sort.DESCENDING);
        for (int a = 0; a < orderTables.size(); a++) {
            int order_table_id = orderTables.get(a).getOrder_table_id();
            int table_id = orderTables.get(a).getTable_id();
            String table_name = orderTables.get(a).getTable_name();
            String order_date = orderTables.get(a).getOrder_date();
            String order_time = orderTables.get(a).getOrder_time();
            int journal_id = orderTables.get(a).getJournal_id();
            String created_by = orderTables.get(a).getCreated_by();
            String modified_by = orderTables.get(a).getModified_by();
            int status = orderTables.get(a).getStatus();
            String completed_on = orderTables.get(a).getCompleted_on();
            OrderTableClone orderTableClone = new OrderTableClone(
                    order_table_id, table_id, table_name, order_date,
                    order_time, journal_id, created_by, modified_by,
                    status, completed_on);
            data.add(orderTableClone);
        }
        return data;
    }

    /**
     * Copies the current table's sale lines, oldest journal_detail_id first, into OrderDetailClone
     * objects. Each one gets a list holding at most one Discount.
     */
    public ArrayList<OrderDetailClone> findAllOrderDetail() {
        ArrayList<OrderDetailClone> data = new ArrayList<>();
        orderDetails = realm.where(OrderDetail.class)
                .equalTo("JournalType", "S")
                .equalTo("order_table_id", session.getTableTimerId())
                .findAll();
        orderDetails = orderDetails.sort("journal_detail_id", Sort.ASCENDING);

        for (int j = 0; j < orderDetails.size(); j++) {

            long journal_detail_id = orderDetails.get(j).getJournal_detail_id();
            int order_id = orderDetails.get(j).getOrder_id();
            int journal_id = orderDetails.get(j).getJournal_id();
            int store = orderDetails.get(j).getStore();
            int trxNo = orderDetails.get(j).getTrxNo();
            int qty = orderDetails.get(j).getQty();
            String itemProduct = orderDetails.get(j).getItemProduct();
            String desc = orderDetails.get(j).getDesc();
            int itemPrice = orderDetails.get(j).getItemPrice();
            int price = orderDetails.get(j).getPrice();
            double disc = orderDetails.get(j).getDisc();
            String journalType = orderDetails.get(j).getJournalType();
            int taxAmt = orderDetails.get(j).getTaxAmt();
            String taxDesc = orderDetails.get(j).getTaxDesc();
            String created_on = orderDetails.get(j).getCreated_on();
            int status = orderDetails.get(j).getStatus();
            int sku_id = orderDetails.get(j).getSku_id();
            // Only the first "DS" row with the same sku is attached. Two sale lines sharing a sku
            // both show that same discount.
            OrderDetail orderDetail = realm.where(OrderDetail.class)
                    .equalTo("JournalType", "DS")
                    .equalTo("order_table_id", session.getTableTimerId())
                    .equalTo("sku_id", sku_id)
                    .findFirst();
            List<Discount> listDiscount = new ArrayList<>();
            if (orderDetail != null) {
                Discount discount = new Discount();
                discount.setPromo_name(orderDetail.getDesc());
                discount.setAmount(orderDetail.getDisc());
                discount.setPercentage(orderDetail.getDiscPercent());
                // The affected item count is the DS row's qty, which is the line's qty, or 1 for
                // factor promos.
                discount.setAffectedItem(orderDetail.getQty());
                listDiscount.add(discount);

            }
            OrderDetailClone orderDetailClone = new OrderDetailClone(journal_detail_id, order_id, journal_id,
                    store, trxNo, qty, itemProduct, desc, itemPrice, price, disc, journalType,
                    taxAmt, taxDesc, created_on, status, sku_id, listDiscount);

            data.add(orderDetailClone);

        }
        return data;
    }
}
