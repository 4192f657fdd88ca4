/*
 * Mutable record of one order detail line: detail, order, journal, store and SKU ids, transaction
 * number, quantity, product and description, item price, price, discount, journal type, tax amount
 * and description, creation time, status and a list of Discount objects. Prices, quantity and tax
 * are whole-number ints and only Disc is a double, so none of those int fields can hold a
 * fraction. The full constructor takes all eighteen fields in the same order as they are declared.
 */
package id.co.torretro.metapos.models;

import java.util.List;

public class OrderDetailClone {

  /**
   * A long, while order_id and journal_id are ints, so only this id can hold values above
   * Integer.MAX_VALUE.
   */
  private long journal_detail_id;
  /**
   * An int here, whereas JournalModel keeps order_id as a String; moving a value between them
   * needs parsing or formatting.
   */
  private int order_id;
  private int journal_id;
  private int Store;
  private int TrxNo;
  private int Qty;
  private String ItemProduct;
  private String Desc;
  private int ItemPrice;
  private int Price;
  /**
   * The only fractional amount in this record; for example a Disc of 2.5 is kept whole while
   * ItemPrice and TaxAmt drop any fraction.
   */
  private double Disc;
  private String JournalType;
  private int TaxAmt;
  private String TaxDesc;
  /**
   * Kept as text, with no parsing or format check.
   */
  private String created_on;
  private int status;
  private int sku_id;
  /**
   * Holds the list reference as given, so later edits to that list show through getDiscount.
   */
  private List<Discount> discount;

  public List<Discount> getDiscount() {
    return discount;
  }

  public void setDiscount(List<Discount> discount) {
    this.discount = discount;
  }

  /**
   * Several int parameters sit side by side (store, trxNo, qty, and later itemPrice, price), so
   * swapping two of them still compiles and silently stores wrong values.
   */
  public OrderDetailClone(long journal_detail_id, int order_id, int journal_id, int store, int trxNo, int qty, String itemProduct, String desc, int itemPrice, int price, double disc, String journalType, int taxAmt, String taxDesc, String created_on, int status, int sku_id, List<Discount> discount) {
    this.journal_detail_id = journal_detail_id;
    this.order_id = order_id;
    this.journal_id = journal_id;
    // The parameters differ from these fields only in case, so this. is not needed.
    Store = store;
    TrxNo = trxNo;
    Qty = qty;
    ItemProduct = itemProduct;
    Desc = desc;
    ItemPrice = itemPrice;
    Price = price;
    Disc = disc;
    JournalType = journalType;
    TaxAmt = taxAmt;
    TaxDesc = taxDesc;
    this.created_on = created_on;
    this.status = status;
    this.sku_id = sku_id;
    this.discount = discount;
  }

  public OrderDetailClone() {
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

  public long getJournal_detail_id() {
    return journal_detail_id;
  }

  public void setJournal_detail_id(long journal_detail_id) {
    this.journal_detail_id = journal_detail_id;
  }

  public double getDisc() {
    return Disc;
  }

  public void setDisc(double disc) {
    Disc = disc;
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
}
