/*
 * Records one table's order session as a Realm row keyed by order_table_id. It holds the status,
 * date and time strings, the table's id and name, a journal id, and who created and modified the
 * session, plus a completion string. With no Gson annotations, any JSON mapping uses the field
 * names unchanged. The journal and table are referenced by plain ids, not Realm links, so nothing
 * here checks that they exist.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OrderTable extends RealmObject {
    /**
     * Realm keeps one row per value. A new object whose key is never set uses 0, so two such
     * objects collide on the same key when saved.
     */
    @PrimaryKey
    private int order_table_id;
    /**
     * Primitive int that reads 0 until set; any meaning of its values lies outside this class.
     */
    private int status;
    private String order_date;
    private String order_time;
    private int table_id;
    private String table_name;
    private int journal_id;
    private String created_by;
    private String modified_by;
    /**
     * Stays null until a caller sets it, since no code here fills it.
     */
    private String completed_on;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrder_table_id() {
        return order_table_id;
    }

    public void setOrder_table_id(int order_table_id) {
        this.order_table_id = order_table_id;
    }

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public int getJournal_id() {
        return journal_id;
    }

    public void setJournal_id(int journal_id) {
        this.journal_id = journal_id;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getCompleted_on() {
        return completed_on;
    }

    public void setCompleted_on(String completed_on) {
        this.completed_on = completed_on;
    }
}
