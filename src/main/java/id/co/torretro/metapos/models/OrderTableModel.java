/*
 * Mutable link record tying an order-table id to a table id and name, a creation time string, an
 * event id and a store id. It has plain accessors and only the implicit constructor, so ints start
 * at 0 and strings at null.
 */
package id.co.torretro.metapos.models;

public class OrderTableModel {

    /**
     * An int here while JournalModel stores order_table_id as a long; passing a value into
     * JournalModel widens it, but the reverse needs a narrowing cast.
     */
    private int order_table_id;
    private int table_id;
    private String table_name;
    /**
     * Kept as text, with no parsing or format check.
     */
    private String created_on;
    private int event_id;
    private int store_id;

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public int getOrder_table_id() {
        return order_table_id;
    }

    public void setOrder_table_id(int order_table_id) {
        this.order_table_id = order_table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }
}
