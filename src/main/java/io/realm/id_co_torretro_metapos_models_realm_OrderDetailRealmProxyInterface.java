/*
 * Declares Realm getter and setter pairs for one order line: item and description text, quantity
 * and prices, discount and tax, links to journal, order and table, and print and status counters.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_OrderDetailRealmProxyInterface {
    public String realmGet$Desc();
    /**
     * Disc and DiscPercent are double while the prices and TaxAmt are int, so a computed discount
     * has to be narrowed to go back into an int field; casting 1500.7 to int gives 1500.
     */
    public double realmGet$Disc();
    public double realmGet$DiscPercent();
    public int realmGet$ItemPrice();
    public String realmGet$ItemProduct();
    public String realmGet$JournalType();
    /**
     * Price, ItemPrice and Qty are separate stored ints; nothing here derives one from the others,
     * so whoever writes them keeps them consistent.
     */
    public int realmGet$Price();
    public int realmGet$Qty();
    public int realmGet$Store();
    public int realmGet$TaxAmt();
    public String realmGet$TaxDesc();
    public int realmGet$TrxNo();
    public String realmGet$created_on();
    /**
     * journal_detail_id and order_table_id are long while journal_id and order_id are int, and the
     * order table record declares its order_table_id as int, so passing that id between the two
     * records needs a narrowing cast.
     */
    public long realmGet$journal_detail_id();
    public int realmGet$journal_id();
    public String realmGet$notes();
    public int realmGet$order_id();
    public long realmGet$order_table_id();
    public int realmGet$print_count();
    public int realmGet$promo_code();
    public int realmGet$sku_id();
    public int realmGet$status();
    public String realmGet$storeName();
    public String realmGet$table_name();
    public void realmSet$Desc(String value);
    public void realmSet$Disc(double value);
    public void realmSet$DiscPercent(double value);
    public void realmSet$ItemPrice(int value);
    public void realmSet$ItemProduct(String value);
    public void realmSet$JournalType(String value);
    public void realmSet$Price(int value);
    public void realmSet$Qty(int value);
    public void realmSet$Store(int value);
    public void realmSet$TaxAmt(int value);
    public void realmSet$TaxDesc(String value);
    public void realmSet$TrxNo(int value);
    public void realmSet$created_on(String value);
    public void realmSet$journal_detail_id(long value);
    public void realmSet$journal_id(int value);
    public void realmSet$notes(String value);
    public void realmSet$order_id(int value);
    public void realmSet$order_table_id(long value);
    public void realmSet$print_count(int value);
    public void realmSet$promo_code(int value);
    public void realmSet$sku_id(int value);
    public void realmSet$status(int value);
    public void realmSet$storeName(String value);
    public void realmSet$table_name(String value);
}
