/*
 * Stores one line item of an order as a Realm record: quantity, item, prices, discounts, tax,
 * print count, table and notes, keyed by journal_detail_id. No field carries @SerializedName, so
 * any Gson mapping uses the field names exactly as written, case included, such as Qty and
 * ItemPrice. The order, journal, store and table are held as bare ids rather than Realm links, so
 * finding a line's parent means querying on those fields. All state is the fields themselves; no
 * method computes or checks anything.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OrderDetail extends RealmObject {
    /**
     * Long primary key, while journal_id and order_id are int. copyToRealm throws on a repeated
     * key, and copyToRealmOrUpdate replaces the existing line.
     */
    @PrimaryKey
    private long journal_detail_id;
    private int journal_id;
    private int order_id;
    private int Store;
    private String storeName;
    private int TrxNo;
    private int Qty;
    private String ItemProduct;
    private String Desc;
    /**
     * ItemPrice and Price are ints, so they hold whole amounts only, while Disc and DiscPercent
     * below are doubles.
     */
    private int ItemPrice;
    private int Price;
    /**
     * Disc and DiscPercent are set independently; nothing here keeps one in step with the other.
     */
    private double Disc;
    private double DiscPercent;
    private int promo_code;
    private String JournalType;
    private int TaxAmt;
    /**
     * Primitive int that reads 0 until set, like every other int and double field here.
     */
    private int status;
    /**
     * Starts at 0 on a new object and changes only through setPrint_count; the class never
     * increments it.
     */
    private int print_count;
    private int sku_id;
    private String TaxDesc;
    /**
     * Kept as text, so sorting or comparing on it is lexical, not chronological.
     */
    private String created_on;
    private String table_name;
    /**
     * Held as long while OrderTable keys order_table_id as int, so matching the two compares an
     * int value widened to long.
     */
    private long order_table_id;
    private String notes;

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getOrder_table_id() {
        return order_table_id;
    }

    public void setOrder_table_id(long order_table_id) {
        this.order_table_id = order_table_id;
    }

    public void setDisc(double disc) {
        Disc = disc;
    }

    public long getJournal_detail_id() {
        return journal_detail_id;
    }

    public void setJournal_detail_id(long journal_detail_id) {
        this.journal_detail_id = journal_detail_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getJournal_id() {
        return journal_id;
    }

    public void setJournal_id(int journal_id) {
        this.journal_id = journal_id;
    }

    public int getStore() {
        return Store;
    }

    public void setStore(int store) {
        Store = store;
    }

    public int getTrxNo() {
        return TrxNo;
    }

    public void setTrxNo(int trxNo) {
        TrxNo = trxNo;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getItemProduct() {
        return ItemProduct;
    }

    public void setItemProduct(String itemProduct) {
        ItemProduct = itemProduct;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public int getItemPrice() {
        return ItemPrice;
    }

    public void setItemPrice(int itemPrice) {
        ItemPrice = itemPrice;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public double getDisc() {
        return Disc;
    }

    public String getJournalType() {
        return JournalType;
    }

    public void setJournalType(String journalType) {
        JournalType = journalType;
    }

    public int getTaxAmt() {
        return TaxAmt;
    }

    public void setTaxAmt(int taxAmt) {
        TaxAmt = taxAmt;
    }

    public String getTaxDesc() {
        return TaxDesc;
    }

    public void setTaxDesc(String taxDesc) {
        TaxDesc = taxDesc;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public int getPrint_count() {
        return print_count;
    }

    public void setPrint_count(int print_count) {
        this.print_count = print_count;
    }

    public int getPromo_code() {
        return promo_code;
    }

    public void setPromo_code(int promo_code) {
        this.promo_code = promo_code;
    }

    public double getDiscPercent() {
        return DiscPercent;
    }

    public void setDiscPercent(double discPercent) {
        DiscPercent = discPercent;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
