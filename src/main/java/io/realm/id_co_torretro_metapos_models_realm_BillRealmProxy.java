/*
 * Binds the Bill model to one row of the Realm table named Bill. Every realmGet$/realmSet$
 * accessor checks the owning Realm and then reads or writes a column of that row, using a column
 * index held in BillColumnInfo. A managed proxy takes its Realm, row and column indexes from the
 * thread's BaseRealm.objectContext, which the static helpers fill just before calling the
 * constructor and clear in a finally block, so construction must happen between those two calls.
 * The static helpers take Bill data from a JSONObject, a JsonReader or another Bill, keyed by the
 * bill_id primary key, and either build proxies over new or existing rows or write straight to the
 * native table by row index; createDetachedCopy goes the other way, into a plain Bill. Identity
 * for equals and hashCode is the Realm path, table name and row index, not the field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.Bill;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of Bill: an instance wraps one row and holds no field values of its own, so every
 * accessor goes to the database; both state fields stay null until realm$injectObjectContext runs.
 */
public class id_co_torretro_metapos_models_realm_BillRealmProxy extends Bill
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_BillRealmProxyInterface {

    /**
     * Holds the column index of each of the 18 Bill properties as found in the live schema, so
     * accessors address columns by index instead of by name; one instance serves every proxy of
     * the same Realm.
     */
    static final class BillColumnInfo extends ColumnInfo {
        /**
         * Each field below is a column index in the Bill table, filled once by the schema
         * constructor or copied over by copy(ColumnInfo, ColumnInfo).
         */
        long bill_idIndex;
        long table_numberIndex;
        long customer_idIndex;
        long customer_nameIndex;
        long pax_countIndex;
        long totalIndex;
        long statusIndex;
        long created_byIndex;
        long modified_byIndex;
        long bill_dateIndex;
        long bill_timeIndex;
        long created_onIndex;
        long storeidIndex;
        long merchantidIndex;
        long noteIndex;
        long phoneIndex;
        long table_idIndex;
        long status_orderIndex;

        BillColumnInfo(OsSchemaInfo schemaInfo) {
            // The 18 given to the superclass is the number of columns registered below; it has to
            // stay equal to the count of addColumnDetails calls and of properties in
            // createExpectedObjectSchemaInfo.
            super(18);
            // Looks up the Bill class in the schema by its internal name, which must equal
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Bill");
            // Both name arguments are the same because each Java field name is used unchanged as
            // its column name; the returned index is what the accessors later pass to Row and
            // Table.
            this.bill_idIndex = addColumnDetails("bill_id", "bill_id", objectSchemaInfo);
            this.table_numberIndex = addColumnDetails("table_number", "table_number", objectSchemaInfo);
            this.customer_idIndex = addColumnDetails("customer_id", "customer_id", objectSchemaInfo);
            this.customer_nameIndex = addColumnDetails("customer_name", "customer_name", objectSchemaInfo);
            this.pax_countIndex = addColumnDetails("pax_count", "pax_count", objectSchemaInfo);
            this.totalIndex = addColumnDetails("total", "total", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.created_byIndex = addColumnDetails("created_by", "created_by", objectSchemaInfo);
            this.modified_byIndex = addColumnDetails("modified_by", "modified_by", objectSchemaInfo);
            this.bill_dateIndex = addColumnDetails("bill_date", "bill_date", objectSchemaInfo);
            this.bill_timeIndex = addColumnDetails("bill_time", "bill_time", objectSchemaInfo);
            this.created_onIndex = addColumnDetails("created_on", "created_on", objectSchemaInfo);
            this.storeidIndex = addColumnDetails("storeid", "storeid", objectSchemaInfo);
            this.merchantidIndex = addColumnDetails("merchantid", "merchantid", objectSchemaInfo);
            this.noteIndex = addColumnDetails("note", "note", objectSchemaInfo);
            this.phoneIndex = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.table_idIndex = addColumnDetails("table_id", "table_id", objectSchemaInfo);
            this.status_orderIndex = addColumnDetails("status_order", "status_order", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the superclass call copies its own state and the
         * mutable flag, then copy(src, this) brings over the 18 Bill indexes, which the superclass
         * does not know about.
         */
        BillColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance, so a caller that changes the copy leaves the shared one
            // untouched.
            return new BillColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BillColumnInfo src = (BillColumnInfo) rawSrc;
            final BillColumnInfo dst = (BillColumnInfo) rawDst;
            dst.bill_idIndex = src.bill_idIndex;
            dst.table_numberIndex = src.table_numberIndex;
            dst.customer_idIndex = src.customer_idIndex;
            dst.customer_nameIndex = src.customer_nameIndex;
            dst.pax_countIndex = src.pax_countIndex;
            dst.totalIndex = src.totalIndex;
            dst.statusIndex = src.statusIndex;
            dst.created_byIndex = src.created_byIndex;
            dst.modified_byIndex = src.modified_byIndex;
            dst.bill_dateIndex = src.bill_dateIndex;
            dst.bill_timeIndex = src.bill_timeIndex;
            dst.created_onIndex = src.created_onIndex;
            dst.storeidIndex = src.storeidIndex;
            dst.merchantidIndex = src.merchantidIndex;
            dst.noteIndex = src.noteIndex;
            dst.phoneIndex = src.phoneIndex;
            dst.table_idIndex = src.table_idIndex;
            dst.status_orderIndex = src.status_orderIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it states the
     * table layout this class expects, while BillColumnInfo reads the indexes actually in use.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the Realm this proxy belongs to; set together with proxyState and read by
     * every accessor.
     */
    private BillColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy wraps plus its construction flags; null until
     * realm$injectObjectContext runs and never replaced after that.
     */
    private ProxyState<Bill> proxyState;

    id_co_torretro_metapos_models_realm_BillRealmProxy() {
        // proxyState must already be set here, which takes realm$injectObjectContext having run
        // while the thread's object context was filled. Marking construction finished moves every
        // setter from the default-value path onto the normal write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Lets the injection run at most once per proxy, so a later call cannot swap the row or
        // Realm under an existing object.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that createOrUpdateUsingJsonObject and copyOrUpdate fill
        // right before they construct a proxy; outside that window the context does not describe
        // this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context holding the Bill column info, as both helpers here do by
        // passing realm.getSchema().getColumnInfo(Bill.class).
        this.columnInfo = (BillColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Bill>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the flags that decide whether setters called during construction may write
        // default values, and which fields to leave out; both helpers in this class pass false and
        // an empty list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$bill_id() {
        // Confirms the owning Realm is still open and in use on its own thread before the row is
        // touched; the same check opens every accessor in this class.
        proxyState.getRealm$realm().checkIfValid();
        // bill_id is stored as a 64-bit integer and returned at full width, unlike the int fields
        // that follow.
        return (long) proxyState.getRow$realm().getLong(columnInfo.bill_idIndex);
    }

    @Override
    public void realmSet$bill_id(long value) {
        // While the proxy is still being built, the row already carries the key it was created
        // with, so an assignment made during construction is dropped silently.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            // The validity check comes first, so a closed or wrong-thread Realm is reported before
            // the primary-key error below.
            proxyState.getRealm$realm().checkIfValid();

            // This is primary key, and it can only be set once.

            throw new io.realm.exceptions.RealmException("Primary key field 'bill_id' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$table_number() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps its low 32 bits; a stored 4294967298 would
        // read back as 2, while any value written through the int setter comes back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.table_numberIndex);
    }

    @Override
    public void realmSet$table_number(int value) {
        // During construction a write goes through only when the context accepted default values;
        // otherwise the value from a field initialiser is discarded and the row keeps what
        // creation gave it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the Table with the final true marking the value as a default, the one
            // difference from the normal write in the else branch.
            row.getTable().setLong(columnInfo.table_numberIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction each write goes straight to the row; Realm requires the caller to
            // be inside a write transaction at this point.
            proxyState.getRow$realm().setLong(columnInfo.table_numberIndex, value);
        }
    }

    @Override
    public int realmGet$customer_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing read as table_number; the column is required in the expected schema, so
        // it holds a number rather than null.
        return (int) proxyState.getRow$realm().getLong(columnInfo.customer_idIndex);
    }

    @Override
    public void realmSet$customer_id(int value) {
        // Same two paths as the table_number setter: a default-value write during construction
        // when defaults are accepted, a plain row write afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.customer_idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.customer_idIndex, value);
        }
    }

    @Override
    public String realmGet$customer_name() {
        proxyState.getRealm$realm().checkIfValid();
        // May return null, since customer_name is declared as a nullable string column in the
        // expected schema.
        return proxyState.getRow$realm().getString(columnInfo.customer_nameIndex);
    }

    @Override
    public void realmSet$customer_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null needs its own call because setString takes a value; the final true again
            // flags the write as a default.
            if (value == null) {
                row.getTable().setNull(columnInfo.customer_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customer_nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Same null split on the normal path: null clears the column and any other string is
            // stored as given.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customer_nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.customer_nameIndex, value);
            }
        }
    }

    @Override
    public int realmGet$pax_count() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from the stored long in the same way as the other int fields.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pax_countIndex);
    }

    @Override
    public void realmSet$pax_count(int value) {
        // Same two-path write as table_number; the only change is the column index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pax_countIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pax_countIndex, value);
        }
    }

    @Override
    public int realmGet$total() {
        proxyState.getRealm$realm().checkIfValid();
        // total is an INTEGER column, so it holds whole numbers only, read back through the same
        // 32-bit narrowing.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalIndex);
    }

    @Override
    public void realmSet$total(int value) {
        // Same default-value and normal write paths as the other int setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.totalIndex, value);
        }
    }

    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // status is kept as a plain int; nothing in this class limits which numbers are allowed.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        // Same two-path write as table_number.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
        }
    }

    @Override
    public int realmGet$created_by() {
        proxyState.getRealm$realm().checkIfValid();
        // created_by is read as an int like the other numeric fields.
        return (int) proxyState.getRow$realm().getLong(columnInfo.created_byIndex);
    }

    @Override
    public void realmSet$created_by(int value) {
        // Same two-path write; nothing here ties created_by to modified_by.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.created_byIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.created_byIndex, value);
        }
    }

    @Override
    public int realmGet$modified_by() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowed read as created_by.
        return (int) proxyState.getRow$realm().getLong(columnInfo.modified_byIndex);
    }

    @Override
    public void realmSet$modified_by(int value) {
        // Same two-path write as the other int setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.modified_byIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.modified_byIndex, value);
        }
    }

    @Override
    public String realmGet$bill_date() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored text unchanged; nothing in this class parses or checks a date format,
        // and null comes back when the column was cleared.
        return proxyState.getRow$realm().getString(columnInfo.bill_dateIndex);
    }

    @Override
    public void realmSet$bill_date(String value) {
        // Same null handling as customer_name on both the construction path and the normal path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bill_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bill_dateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bill_dateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.bill_dateIndex, value);
            }
        }
    }

    @Override
    public String realmGet$bill_time() {
        proxyState.getRealm$realm().checkIfValid();
        // Kept as free text like bill_date; the two columns are independent and nothing here keeps
        // them consistent with each other.
        return proxyState.getRow$realm().getString(columnInfo.bill_timeIndex);
    }

    @Override
    public void realmSet$bill_time(String value) {
        // Same nullable-string write as bill_date.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bill_timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bill_timeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bill_timeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.bill_timeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$created_on() {
        proxyState.getRealm$realm().checkIfValid();
        // created_on is another free-text column, returned as stored or as null.
        return proxyState.getRow$realm().getString(columnInfo.created_onIndex);
    }

    @Override
    public void realmSet$created_on(String value) {
        // Same nullable-string write as the other string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_onIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.created_onIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.created_onIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.created_onIndex, value);
            }
        }
    }

    @Override
    public int realmGet$storeid() {
        proxyState.getRealm$realm().checkIfValid();
        // storeid is read as an int from its required column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.storeidIndex);
    }

    @Override
    public void realmSet$storeid(int value) {
        // Same two-path write as table_number.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.storeidIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.storeidIndex, value);
        }
    }

    @Override
    public int realmGet$merchantid() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowed read as storeid.
        return (int) proxyState.getRow$realm().getLong(columnInfo.merchantidIndex);
    }

    @Override
    public void realmSet$merchantid(int value) {
        // Same two-path write as the other int setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.merchantidIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.merchantidIndex, value);
        }
    }

    @Override
    public String realmGet$note() {
        proxyState.getRealm$realm().checkIfValid();
        // note may be null; it is stored and returned as given.
        return proxyState.getRow$realm().getString(columnInfo.noteIndex);
    }

    @Override
    public void realmSet$note(String value) {
        // Same nullable-string write as customer_name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.noteIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.noteIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.noteIndex, value);
            }
        }
    }

    @Override
    public String realmGet$phone() {
        proxyState.getRealm$realm().checkIfValid();
        // phone is kept as text, so leading zeros or a leading plus sign survive a round trip that
        // an integer column would lose.
        return proxyState.getRow$realm().getString(columnInfo.phoneIndex);
    }

    @Override
    public void realmSet$phone(String value) {
        // Same nullable-string write as customer_name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.phoneIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.phoneIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.phoneIndex, value);
            }
        }
    }

    @Override
    public int realmGet$table_id() {
        proxyState.getRealm$realm().checkIfValid();
        // table_id is indexed in the expected schema, so lookups by it are cheaper; it reads
        // through the same narrowing as the other ints.
        return (int) proxyState.getRow$realm().getLong(columnInfo.table_idIndex);
    }

    @Override
    public void realmSet$table_id(int value) {
        // Same two-path write as table_number.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.table_idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.table_idIndex, value);
        }
    }

    @Override
    public int realmGet$status_order() {
        proxyState.getRealm$realm().checkIfValid();
        // status_order is read as an int like status.
        return (int) proxyState.getRow$realm().getLong(columnInfo.status_orderIndex);
    }

    @Override
    public void realmSet$status_order(int value) {
        // Same two-path write as the other int setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.status_orderIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.status_orderIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 18 is the count of persisted properties and the 0 the count of computed ones. For
        // each addPersistedProperty call the three booleans mean primary key, indexed and
        // required, in that order.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Bill", 18, 0);
        // bill_id is the only primary key and is indexed and required, which lets the helpers find
        // rows with findFirstLong and nativeFindFirstInt.
        builder.addPersistedProperty("bill_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("table_number", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("customer_id", RealmFieldType.INTEGER, false, false, true);
        // Every STRING property passes required=false, so nulls are allowed there; every INTEGER
        // property passes true, which is why the JSON readers reject null for those fields.
        builder.addPersistedProperty("customer_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pax_count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("total", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("created_by", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("modified_by", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bill_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bill_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("created_on", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("merchantid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("note", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phone", RealmFieldType.STRING, false, false, false);
        // table_id is the one column besides the key that carries an index.
        builder.addPersistedProperty("table_id", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("status_order", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class load, not a new one per call.
        return expectedObjectSchemaInfo;
    }

    public static BillColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Reads live column indexes from the given schema, which must already hold the Bill class
        // because the constructor looks it up by that name.
        return new BillColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Has to match the name used in the schema builder and in BillColumnInfo.
        return "Bill";
    }

    public static final class ClassNameHelper {
        /**
         * Same name again, exposed as a constant for code that needs it at compile time.
         */
        public static final String INTERNAL_CLASS_NAME = "Bill";
    }

    /**
     * Builds or updates a managed Bill from a JSONObject. With update true it first looks for a
     * row whose bill_id equals the JSON value and wraps that row in a new proxy; otherwise it
     * creates a row keyed by the JSON bill_id. Each field present in the JSON is then written
     * through the proxy's setters, so on an update any key missing from the JSON leaves the stored
     * value alone.
     */
    public static Bill createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is left out when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        id_co_torretro_metapos_models_realm_BillRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Bill.class);
            BillColumnInfo columnInfo = (BillColumnInfo) realm.getSchema().getColumnInfo(Bill.class);
            long pkColumnIndex = columnInfo.bill_idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a missing or null bill_id
            // skips the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("bill_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("bill_id"));
            }
            // Only a found row gets wrapped here; any other case leaves obj null for the creation
            // step below.
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads its Realm, row and column info from this
                // thread-local context, so it has to be filled right before construction.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so values assigned while the proxy is built
                    // cannot overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Bill.class), false, Collections.<String> emptyList());
                    obj = new id_co_torretro_metapos_models_realm_BillRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // context for the next object built on this thread.
                    objectContext.clear();
                }
            }
        }

        // Reached when update is false or no row matched. A JSON object without bill_id ends here
        // with an exception, while an explicit null bill_id asks createObjectInternal for a row
        // with a null key.
        if (obj == null) {
            if (json.has("bill_id")) {
                if (json.isNull("bill_id")) {
                    // The true here accepts default values, the opposite of the lookup path above.
                    obj = (id_co_torretro_metapos_models_realm_BillRealmProxy) realm.createObjectInternal(Bill.class, null, true, excludeFields);
                } else {
                    obj = (id_co_torretro_metapos_models_realm_BillRealmProxy) realm.createObjectInternal(Bill.class, json.getLong("bill_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'bill_id'.");
            }
        }

        // The setters run through the interface, and since construction has finished each one
        // writes straight to the row.
        final id_co_torretro_metapos_models_realm_BillRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_BillRealmProxyInterface) obj;
        // Pattern for every integer field: an absent key is skipped, an explicit null throws
        // because the column is required, anything else is read with getInt. Example:
        // {"bill_id":7,"total":15000} with update true and an existing row for 7 changes only
        // total. A throw part way leaves the fields already set written to the row.
        if (json.has("table_number")) {
            if (json.isNull("table_number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'table_number' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$table_number((int) json.getInt("table_number"));
            }
        }
        if (json.has("customer_id")) {
            if (json.isNull("customer_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'customer_id' to null.");
            } else {
                objProxy.realmSet$customer_id((int) json.getInt("customer_id"));
            }
        }
        // String fields accept an explicit null and clear the column with it rather than throwing.
        if (json.has("customer_name")) {
            if (json.isNull("customer_name")) {
                objProxy.realmSet$customer_name(null);
            } else {
                objProxy.realmSet$customer_name((String) json.getString("customer_name"));
            }
        }
        if (json.has("pax_count")) {
            if (json.isNull("pax_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pax_count' to null.");
            } else {
                objProxy.realmSet$pax_count((int) json.getInt("pax_count"));
            }
        }
        if (json.has("total")) {
            if (json.isNull("total")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
            } else {
                objProxy.realmSet$total((int) json.getInt("total"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("created_by")) {
            if (json.isNull("created_by")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_by' to null.");
            } else {
                objProxy.realmSet$created_by((int) json.getInt("created_by"));
            }
        }
        if (json.has("modified_by")) {
            if (json.isNull("modified_by")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'modified_by' to null.");
            } else {
                objProxy.realmSet$modified_by((int) json.getInt("modified_by"));
            }
        }
        if (json.has("bill_date")) {
            if (json.isNull("bill_date")) {
                objProxy.realmSet$bill_date(null);
            } else {
                objProxy.realmSet$bill_date((String) json.getString("bill_date"));
            }
        }
        if (json.has("bill_time")) {
            if (json.isNull("bill_time")) {
                objProxy.realmSet$bill_time(null);
            } else {
                objProxy.realmSet$bill_time((String) json.getString("bill_time"));
            }
        }
        if (json.has("created_on")) {
            if (json.isNull("created_on")) {
                objProxy.realmSet$created_on(null);
            } else {
                objProxy.realmSet$created_on((String) json.getString("created_on"));
            }
        }
        if (json.has("storeid")) {
            if (json.isNull("storeid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'storeid' to null.");
            } else {
                objProxy.realmSet$storeid((int) json.getInt("storeid"));
            }
        }
        if (json.has("merchantid")) {
            if (json.isNull("merchantid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'merchantid' to null.");
            } else {
                objProxy.realmSet$merchantid((int) json.getInt("merchantid"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                objProxy.realmSet$note(null);
            } else {
                objProxy.realmSet$note((String) json.getString("note"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                objProxy.realmSet$phone(null);
            } else {
                objProxy.realmSet$phone((String) json.getString("phone"));
            }
        }
        if (json.has("table_id")) {
            if (json.isNull("table_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'table_id' to null.");
            } else {
                objProxy.realmSet$table_id((int) json.getInt("table_id"));
            }
        }
        if (json.has("status_order")) {
            if (json.isNull("status_order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status_order' to null.");
            } else {
                objProxy.realmSet$status_order((int) json.getInt("status_order"));
            }
        }
        // Returns the proxy over the found or new row, not a copy detached from it.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Bill and only then copies it into
     * the Realm, so no row is created until the whole object has been parsed; unknown names are
     * skipped and bill_id must appear.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Bill createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain Bill rather than a proxy, so no row exists while the stream is being read.
        Bill obj = new Bill();
        final id_co_torretro_metapos_models_realm_BillRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_BillRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether bill_id was seen, since the loop itself accepts names in any combination.
        boolean hasBill_id = false;
        // Names may come in any order; a name that appears twice calls its setter twice, so the
        // later value is the one that gets copied.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("bill_id")) {
                // skipValue consumes the null token before the throw, so the reader sits past that
                // value if the caller catches the exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bill_id' to null.");
                } else {
                    // nextLong reads the key at full 64-bit width; the int fields below use
                    // nextInt.
                    objProxy.realmSet$bill_id((long) reader.nextLong());
                }
                hasBill_id = true;
            } else if (name.equals("table_number")) {
                // Same null rejection for each required int field in the stream.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'table_number' to null.");
                } else {
                    objProxy.realmSet$table_number((int) reader.nextInt());
                }
            } else if (name.equals("customer_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'customer_id' to null.");
                } else {
                    objProxy.realmSet$customer_id((int) reader.nextInt());
                }
            } else if (name.equals("customer_name")) {
                // Nullable string fields turn a JSON null into a null value instead of throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customer_name(null);
                } else {
                    objProxy.realmSet$customer_name((String) reader.nextString());
                }
            } else if (name.equals("pax_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pax_count' to null.");
                } else {
                    objProxy.realmSet$pax_count((int) reader.nextInt());
                }
            } else if (name.equals("total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
                } else {
                    objProxy.realmSet$total((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("created_by")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'created_by' to null.");
                } else {
                    objProxy.realmSet$created_by((int) reader.nextInt());
                }
            } else if (name.equals("modified_by")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'modified_by' to null.");
                } else {
                    objProxy.realmSet$modified_by((int) reader.nextInt());
                }
            } else if (name.equals("bill_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bill_date(null);
                } else {
                    objProxy.realmSet$bill_date((String) reader.nextString());
                }
            } else if (name.equals("bill_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bill_time(null);
                } else {
                    objProxy.realmSet$bill_time((String) reader.nextString());
                }
            } else if (name.equals("created_on")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_on(null);
                } else {
                    objProxy.realmSet$created_on((String) reader.nextString());
                }
            } else if (name.equals("storeid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storeid' to null.");
                } else {
                    objProxy.realmSet$storeid((int) reader.nextInt());
                }
            } else if (name.equals("merchantid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'merchantid' to null.");
                } else {
                    objProxy.realmSet$merchantid((int) reader.nextInt());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$note(null);
                } else {
                    objProxy.realmSet$note((String) reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$phone(null);
                } else {
                    objProxy.realmSet$phone((String) reader.nextString());
                }
            } else if (name.equals("table_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'table_id' to null.");
                } else {
                    objProxy.realmSet$table_id((int) reader.nextInt());
                }
            } else if (name.equals("status_order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status_order' to null.");
                } else {
                    objProxy.realmSet$status_order((int) reader.nextInt());
                }
            } else {
                // Values of unknown names are skipped whole, nested objects and arrays included,
                // so extra fields in the input have no effect.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs after the whole object is read, so a missing bill_id is only reported
        // once the reader is past the object.
        if (!hasBill_id) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'bill_id'.");
        }
        // Hands the filled unmanaged Bill to copyToRealm and returns the managed object it gives
        // back.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Bill for object in realm. A proxy already in this Realm file and thread
     * comes back unchanged; with update true and a row whose bill_id matches, that row is
     * overwritten field by field through update; in any other case copy creates a new row. The
     * cache maps source objects to their managed result so each source is handled once.
     */
    public static Bill copyOrUpdate(Realm realm, Bill object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unmanaged object, or a proxy with no Realm, skips these checks and goes on to be
            // copied.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects tied to a Realm on another thread are refused before anything is read
                // from them.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here, so it is
                // returned as is; a proxy from another file on the same thread falls through and
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled during this operation returns its earlier result, so an object
        // reached twice is not written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Bill) cachedRealmObject;
        } else {
            Bill realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Bill.class);
                BillColumnInfo columnInfo = (BillColumnInfo) realm.getSchema().getColumnInfo(Bill.class);
                long pkColumnIndex = columnInfo.bill_idIndex;
                // Looks up the target row by the source's bill_id, which is an indexed column in
                // the expected schema.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id());
                // No existing row: fall back to creating one even though update was asked for.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue false again keeps construction from touching the
                        // stored values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Bill.class), false, Collections.<String> emptyList());
                        realmObject = new id_co_torretro_metapos_models_realm_BillRealmProxy();
                        // Cached before the fields are copied, so a repeat visit to this source
                        // finds the proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Both branches return a managed object: update overwrites the found row, copy makes a
            // new one.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's bill_id and copies every other field onto it through
     * the proxy setters, returning the proxy for that row.
     */
    public static Bill copy(Realm realm, Bill newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Bill) cachedRealmObject;
        } else {
            // default values are rejected
            Bill realmObject = (Bill) realm.createObjectInternal(Bill.class, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) newObject).realmGet$bill_id(), false, Collections.<String> emptyList());
            // Registered in the cache before the field copies, the same order copyOrUpdate uses.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            id_co_torretro_metapos_models_realm_BillRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_BillRealmProxyInterface) newObject;
            id_co_torretro_metapos_models_realm_BillRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_BillRealmProxyInterface) realmObject;
            // bill_id is not copied again: createObjectInternal already set it, and its setter
            // would throw now that construction is over.
            realmObjectCopy.realmSet$table_number(realmObjectSource.realmGet$table_number());
            realmObjectCopy.realmSet$customer_id(realmObjectSource.realmGet$customer_id());
            realmObjectCopy.realmSet$customer_name(realmObjectSource.realmGet$customer_name());
            realmObjectCopy.realmSet$pax_count(realmObjectSource.realmGet$pax_count());
            realmObjectCopy.realmSet$total(realmObjectSource.realmGet$total());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            realmObjectCopy.realmSet$created_by(realmObjectSource.realmGet$created_by());
            realmObjectCopy.realmSet$modified_by(realmObjectSource.realmGet$modified_by());
            realmObjectCopy.realmSet$bill_date(realmObjectSource.realmGet$bill_date());
            realmObjectCopy.realmSet$bill_time(realmObjectSource.realmGet$bill_time());
            realmObjectCopy.realmSet$created_on(realmObjectSource.realmGet$created_on());
            realmObjectCopy.realmSet$storeid(realmObjectSource.realmGet$storeid());
            realmObjectCopy.realmSet$merchantid(realmObjectSource.realmGet$merchantid());
            realmObjectCopy.realmSet$note(realmObjectSource.realmGet$note());
            realmObjectCopy.realmSet$phone(realmObjectSource.realmGet$phone());
            realmObjectCopy.realmSet$table_id(realmObjectSource.realmGet$table_id());
            realmObjectCopy.realmSet$status_order(realmObjectSource.realmGet$status_order());
            return realmObject;
        }
    }

    /**
     * Writes one Bill straight into the native table and returns its row index, without building a
     * proxy. A managed object of this same Realm file returns its own row index and nothing is
     * written. A bill_id that already has a row is handed to throwDuplicatePrimaryKeyException
     * instead of being overwritten.
     */
    public static long insert(Realm realm, Bill object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Bill.class);
        // The native table pointer is fetched once and used by every native setter below.
        long tableNativePtr = table.getNativePtr();
        BillColumnInfo columnInfo = (BillColumnInfo) realm.getSchema().getColumnInfo(Bill.class);
        long pkColumnIndex = columnInfo.bill_idIndex;
        long rowIndex = Table.NO_MATCH;
        // The long key is boxed into an Object so it can be passed to
        // throwDuplicatePrimaryKeyException.
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row is created with its key in place, so the key column is not written again
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written so the caller can map this object to its row.
        cache.put(object, rowIndex);
        // The final false marks each native write as an ordinary value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.table_numberIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$table_number(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.customer_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$customer_id(), false);
        // A null string is not written at all; the column keeps what createRowWithPrimaryKey gave
        // the new row.
        String realmGet$customer_name = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$customer_name();
        if (realmGet$customer_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_nameIndex, rowIndex, realmGet$customer_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pax_countIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$pax_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$total(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.created_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$created_by(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modified_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$modified_by(), false);
        String realmGet$bill_date = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_date();
        if (realmGet$bill_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bill_dateIndex, rowIndex, realmGet$bill_date, false);
        }
        String realmGet$bill_time = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_time();
        if (realmGet$bill_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bill_timeIndex, rowIndex, realmGet$bill_time, false);
        }
        String realmGet$created_on = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$created_on();
        if (realmGet$created_on != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_onIndex, rowIndex, realmGet$created_on, false);
        }
        // Numeric fields are always written, since an int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.storeidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$storeid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.merchantidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$merchantid(), false);
        String realmGet$note = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        }
        String realmGet$phone = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$table_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.status_orderIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$status_order(), false);
        // The row index returned here is the same value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, pointer and column info are fetched once for all objects, and
     * the loop body repeats the single-object insert. Each element is cast to Bill, so the
     * iterator must yield Bill objects only.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Bill.class);
        long tableNativePtr = table.getNativePtr();
        BillColumnInfo columnInfo = (BillColumnInfo) realm.getSchema().getColumnInfo(Bill.class);
        long pkColumnIndex = columnInfo.bill_idIndex;
        Bill object = null;
        while (objects.hasNext()) {
            object = (Bill) objects.next();
            // Objects already in the cache, such as one yielded twice, are skipped, so a second
            // occurrence does not reach the duplicate-key path.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm file is recorded with its existing row
                        // index and not written.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id());
                } else {
                    // A key already in the table, including one written earlier in this same batch
                    // by a different object, is reported here; the elements before it have already
                    // been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.table_numberIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$table_number(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.customer_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$customer_id(), false);
                String realmGet$customer_name = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$customer_name();
                if (realmGet$customer_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customer_nameIndex, rowIndex, realmGet$customer_name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pax_countIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$pax_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$total(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.created_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$created_by(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modified_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$modified_by(), false);
                String realmGet$bill_date = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_date();
                if (realmGet$bill_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bill_dateIndex, rowIndex, realmGet$bill_date, false);
                }
                String realmGet$bill_time = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_time();
                if (realmGet$bill_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bill_timeIndex, rowIndex, realmGet$bill_time, false);
                }
                String realmGet$created_on = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$created_on();
                if (realmGet$created_on != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_onIndex, rowIndex, realmGet$created_on, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.storeidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$storeid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.merchantidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$merchantid(), false);
                String realmGet$note = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                }
                String realmGet$phone = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$phone();
                if (realmGet$phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$table_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.status_orderIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$status_order(), false);
            }
        }
    }

    /**
     * Like insert, but a bill_id that already has a row reuses that row instead of failing, and
     * every column is written, so the stored row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, Bill object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Bill.class);
        long tableNativePtr = table.getNativePtr();
        BillColumnInfo columnInfo = (BillColumnInfo) realm.getSchema().getColumnInfo(Bill.class);
        long pkColumnIndex = columnInfo.bill_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id());
        }
        // Only a missing key creates a row; a found row is kept and overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.table_numberIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$table_number(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.customer_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$customer_id(), false);
        String realmGet$customer_name = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$customer_name();
        // Unlike insert, a null string is written as null because the row may already exist.
        // Example: a stored note of "extra rice" and an object whose note is null leave the column
        // null after this call.
        if (realmGet$customer_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customer_nameIndex, rowIndex, realmGet$customer_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customer_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pax_countIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$pax_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$total(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.created_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$created_by(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modified_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$modified_by(), false);
        String realmGet$bill_date = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_date();
        if (realmGet$bill_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bill_dateIndex, rowIndex, realmGet$bill_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bill_dateIndex, rowIndex, false);
        }
        String realmGet$bill_time = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_time();
        if (realmGet$bill_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bill_timeIndex, rowIndex, realmGet$bill_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bill_timeIndex, rowIndex, false);
        }
        String realmGet$created_on = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$created_on();
        if (realmGet$created_on != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_onIndex, rowIndex, realmGet$created_on, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_onIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.storeidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$storeid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.merchantidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$merchantid(), false);
        String realmGet$note = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
        }
        String realmGet$phone = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$table_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.status_orderIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$status_order(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same once-per-call lookups and per-object steps as the
     * bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Bill.class);
        long tableNativePtr = table.getNativePtr();
        BillColumnInfo columnInfo = (BillColumnInfo) realm.getSchema().getColumnInfo(Bill.class);
        long pkColumnIndex = columnInfo.bill_idIndex;
        Bill object = null;
        while (objects.hasNext()) {
            object = (Bill) objects.next();
            // Skips objects this batch has already handled, so a repeated element writes its row
            // only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id());
                }
                // No duplicate check here: a matching row is reused and overwritten below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_id());
                }
                // Cached before the field writes, as in the single-object form.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.table_numberIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$table_number(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.customer_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$customer_id(), false);
                String realmGet$customer_name = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$customer_name();
                if (realmGet$customer_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customer_nameIndex, rowIndex, realmGet$customer_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customer_nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pax_countIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$pax_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$total(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.created_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$created_by(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modified_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$modified_by(), false);
                String realmGet$bill_date = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_date();
                if (realmGet$bill_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bill_dateIndex, rowIndex, realmGet$bill_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bill_dateIndex, rowIndex, false);
                }
                String realmGet$bill_time = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$bill_time();
                if (realmGet$bill_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bill_timeIndex, rowIndex, realmGet$bill_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bill_timeIndex, rowIndex, false);
                }
                String realmGet$created_on = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$created_on();
                if (realmGet$created_on != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_onIndex, rowIndex, realmGet$created_on, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_onIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.storeidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$storeid(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.merchantidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$merchantid(), false);
                String realmGet$note = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
                }
                String realmGet$phone = ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$phone();
                if (realmGet$phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$table_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.status_orderIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillRealmProxyInterface) object).realmGet$status_order(), false);
            }
        }
    }

    /**
     * Copies a managed Bill into a new unmanaged Bill, bill_id included. The depth arguments and
     * cache let callers that walk object graphs stop at maxDepth and reuse copies; the cache maps
     * each source to its copy and the shallowest depth it was reached at.
     */
    public static Bill createDetachedCopy(Bill realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 makes a copy and a call at depth 1 returns
        // null; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Bill unmanagedObject;
        // First visit: a new Bill is cached with the current depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new Bill();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a deeper level than before, so the earlier copy already
                // holds everything this call could fill.
                return (Bill)cachedObject.object;
            }
            // Reached at a shallower depth than before: the same object is filled again and its
            // recorded depth lowered, so later visits compare against the new minimum. Example:
            // cached at depth 2 and now seen at depth 1, minDepth becomes 1 and the fields are
            // copied again.
            unmanagedObject = (Bill)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_BillRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_BillRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_BillRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_BillRealmProxyInterface) realmObject;
        // Every getter here runs on the managed source, so its Realm has to stay valid for the
        // whole copy.
        unmanagedCopy.realmSet$bill_id(realmSource.realmGet$bill_id());
        unmanagedCopy.realmSet$table_number(realmSource.realmGet$table_number());
        unmanagedCopy.realmSet$customer_id(realmSource.realmGet$customer_id());
        unmanagedCopy.realmSet$customer_name(realmSource.realmGet$customer_name());
        unmanagedCopy.realmSet$pax_count(realmSource.realmGet$pax_count());
        unmanagedCopy.realmSet$total(realmSource.realmGet$total());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$created_by(realmSource.realmGet$created_by());
        unmanagedCopy.realmSet$modified_by(realmSource.realmGet$modified_by());
        unmanagedCopy.realmSet$bill_date(realmSource.realmGet$bill_date());
        unmanagedCopy.realmSet$bill_time(realmSource.realmGet$bill_time());
        unmanagedCopy.realmSet$created_on(realmSource.realmGet$created_on());
        unmanagedCopy.realmSet$storeid(realmSource.realmGet$storeid());
        unmanagedCopy.realmSet$merchantid(realmSource.realmGet$merchantid());
        unmanagedCopy.realmSet$note(realmSource.realmGet$note());
        unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());
        unmanagedCopy.realmSet$table_id(realmSource.realmGet$table_id());
        unmanagedCopy.realmSet$status_order(realmSource.realmGet$status_order());

        // The copy has no link back to the row, so later changes to either side do not reach the
        // other.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values of newObject and
     * returns realmObject. Null strings clear the stored values, and bill_id is left alone because
     * copyOrUpdate found this row by that same key.
     */
    static Bill update(Realm realm, Bill realmObject, Bill newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_BillRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_BillRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_BillRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_BillRealmProxyInterface) newObject;
        // Each setter here runs after construction, so it writes straight to the row and needs an
        // open write transaction.
        realmObjectTarget.realmSet$table_number(realmObjectSource.realmGet$table_number());
        realmObjectTarget.realmSet$customer_id(realmObjectSource.realmGet$customer_id());
        realmObjectTarget.realmSet$customer_name(realmObjectSource.realmGet$customer_name());
        realmObjectTarget.realmSet$pax_count(realmObjectSource.realmGet$pax_count());
        realmObjectTarget.realmSet$total(realmObjectSource.realmGet$total());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$created_by(realmObjectSource.realmGet$created_by());
        realmObjectTarget.realmSet$modified_by(realmObjectSource.realmGet$modified_by());
        realmObjectTarget.realmSet$bill_date(realmObjectSource.realmGet$bill_date());
        realmObjectTarget.realmSet$bill_time(realmObjectSource.realmGet$bill_time());
        realmObjectTarget.realmSet$created_on(realmObjectSource.realmGet$created_on());
        realmObjectTarget.realmSet$storeid(realmObjectSource.realmGet$storeid());
        realmObjectTarget.realmSet$merchantid(realmObjectSource.realmGet$merchantid());
        realmObjectTarget.realmSet$note(realmObjectSource.realmGet$note());
        realmObjectTarget.realmSet$phone(realmObjectSource.realmGet$phone());
        realmObjectTarget.realmSet$table_id(realmObjectSource.realmGet$table_id());
        realmObjectTarget.realmSet$status_order(realmObjectSource.realmGet$status_order());
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or closed Realm would make the getters below fail, so such proxies
        // print fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as Bill = proxy[{bill_id:5},{table_number:3},...,{status_order:0}],
        // with the word null for null string columns.
        StringBuilder stringBuilder = new StringBuilder("Bill = proxy[");
        stringBuilder.append("{bill_id:");
        stringBuilder.append(realmGet$bill_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{table_number:");
        stringBuilder.append(realmGet$table_number());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_id:");
        stringBuilder.append(realmGet$customer_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_name:");
        // Each string getter is called twice here, and each call reads the row again.
        stringBuilder.append(realmGet$customer_name() != null ? realmGet$customer_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pax_count:");
        stringBuilder.append(realmGet$pax_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_by:");
        stringBuilder.append(realmGet$created_by());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified_by:");
        stringBuilder.append(realmGet$modified_by());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_date:");
        stringBuilder.append(realmGet$bill_date() != null ? realmGet$bill_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_time:");
        stringBuilder.append(realmGet$bill_time() != null ? realmGet$bill_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_on:");
        stringBuilder.append(realmGet$created_on() != null ? realmGet$created_on() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeid:");
        stringBuilder.append(realmGet$storeid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantid:");
        stringBuilder.append(realmGet$merchantid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{table_id:");
        stringBuilder.append(realmGet$table_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_order:");
        stringBuilder.append(realmGet$status_order());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the Realm and row so the static helpers can tell whether an object is managed,
        // and where.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so equal proxies hash alike whatever their field
        // contents.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded to 32 bits by an XOR of its halves: a row index of 5 contributes
        // 5, and 4294967296 (2^32) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, an unmanaged Bill never equals a proxy, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_BillRealmProxy aBill = (id_co_torretro_metapos_models_realm_BillRealmProxy)o;

        // Same Realm path, same table and same row index make two proxies equal; two proxies with
        // identical field values in different rows are not equal.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBill.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBill.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the cheaper path and table-name checks have passed.
        if (proxyState.getRow$realm().getIndex() != aBill.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
