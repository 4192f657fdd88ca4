/*
 * Holds a snapshot of one order-table row that is fixed at construction. The constructor sets all
 * ten fields, nothing changes them later, and only the id, table name and status can be read back.
 */
package id.co.torretro.metapos.models;

/**
 * Plain copy of a models.realm.OrderTable row for use outside Realm.
 */
public class OrderTableClone {

    private int order_table_id;
    private int table_id;
    private String table_name;
    private String order_date;
    private String order_time;
    private int journal_id;
    private String created_by;
    private String modified_by;
    private int status;
    private String completed_on;

    /**
     * Arguments are positional: table_id, journal_id and status are ints, and six others are
     * Strings, so a swapped pair of the same type is not caught by the compiler.
     */
    public OrderTableClone(int order_table_id, int table_id, String table_name, String order_date, String order_time, int journal_id, String created_by, String modified_by, int status, String completed_on) {
        this.order_table_id = order_table_id;
        this.table_id = table_id;
        this.table_name = table_name;
        this.order_date = order_date;
        this.order_time = order_time;
        this.journal_id = journal_id;
        this.created_by = created_by;
        this.modified_by = modified_by;
        this.status = status;
        this.completed_on = completed_on;
    }

    public int getOrder_table_id() {
        return order_table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public int getStatus() {
        return status;
    }
}
