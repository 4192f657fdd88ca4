/*
 * Maps the Order model onto a Realm table: it describes the fifteen-column schema, resolves column
 * indices, and routes every field read and write in the proxy through a row held in a ProxyState.
 * A proxy is built while the thread-local object context holds a realm, row and column info, which
 * realm$injectObjectContext pulls into proxyState before the constructor body marks construction
 * finished. Setters behave one way under construction, where writes honour the accept-default
 * flag, and another afterwards, where they validate the Realm and write straight to the row.
 * Static helpers bring data in from JSONObject, JsonReader, unmanaged objects, or bulk native
 * inserts, and createDetachedCopy takes it back out.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.Order;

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
 * Managed subclass of Order: callers keep working with the Order type, while every realmGet$ and
 * realmSet$ override here reads or writes a row of the Order table rather than Java fields. equals
 * and hashCode identify the proxy by where its row lives, not by the values it holds.
 */
@SuppressWarnings("all")
public class id_co_torretro_metapos_models_realm_OrderRealmProxy extends Order
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_OrderRealmProxyInterface {

    /**
     * Caches the column index of each Order property for one schema, so accessors never look a
     * column up by name on a read or write. copy(boolean) produces a separate instance with the
     * requested mutability, and copy(src, dst) carries all fifteen indices across.
     */
    static final class OrderColumnInfo extends ColumnInfo {
        /**
         * One index per persisted property, set once from the schema in the first constructor or
         * copied from another instance; every accessor and native write in the outer class
         * addresses its column through one of these fields.
         */
        long idIndex;
        long order_idIndex;
        long tenant_idIndex;
        long VRDateIndex;
        long VRTimeIndex;
        long VRCashierIndex;
        long AmountIndex;
        long order_statusIndex;
        long order_nameIndex;
        long groupOrderIndex;
        long totalItemIndex;
        long table_nameIndex;
        long receiptNumberIndex;
        long mobeyDescIndex;
        long journalIdIndex;

        /**
         * Resolves each index against the Order object schema; for all fifteen properties the two
         * names passed to addColumnDetails are identical.
         */
        OrderColumnInfo(OsSchemaInfo schemaInfo) {
            // The 15 matches the fifteen addColumnDetails calls below and the property count given
            // to the schema builder; keep all three in step when a property is added.
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Order");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.order_idIndex = addColumnDetails("order_id", "order_id", objectSchemaInfo);
            this.tenant_idIndex = addColumnDetails("tenant_id", "tenant_id", objectSchemaInfo);
            this.VRDateIndex = addColumnDetails("VRDate", "VRDate", objectSchemaInfo);
            this.VRTimeIndex = addColumnDetails("VRTime", "VRTime", objectSchemaInfo);
            this.VRCashierIndex = addColumnDetails("VRCashier", "VRCashier", objectSchemaInfo);
            this.AmountIndex = addColumnDetails("Amount", "Amount", objectSchemaInfo);
            this.order_statusIndex = addColumnDetails("order_status", "order_status", objectSchemaInfo);
            this.order_nameIndex = addColumnDetails("order_name", "order_name", objectSchemaInfo);
            this.groupOrderIndex = addColumnDetails("groupOrder", "groupOrder", objectSchemaInfo);
            this.totalItemIndex = addColumnDetails("totalItem", "totalItem", objectSchemaInfo);
            this.table_nameIndex = addColumnDetails("table_name", "table_name", objectSchemaInfo);
            this.receiptNumberIndex = addColumnDetails("receiptNumber", "receiptNumber", objectSchemaInfo);
            this.mobeyDescIndex = addColumnDetails("mobeyDesc", "mobeyDesc", objectSchemaInfo);
            this.journalIdIndex = addColumnDetails("journalId", "journalId", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor receives the source and mutability flag,
         * then copy fills the fifteen indices from src.
         */
        OrderColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance, so later changes to this one's index fields do not reach the
         * copy.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OrderColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to OrderColumnInfo, so column info of another model fails with
         * ClassCastException. A property added without a line here keeps index zero in every copy,
         * because the copy constructor sets nothing else.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderColumnInfo src = (OrderColumnInfo) rawSrc;
            final OrderColumnInfo dst = (OrderColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.order_idIndex = src.order_idIndex;
            dst.tenant_idIndex = src.tenant_idIndex;
            dst.VRDateIndex = src.VRDateIndex;
            dst.VRTimeIndex = src.VRTimeIndex;
            dst.VRCashierIndex = src.VRCashierIndex;
            dst.AmountIndex = src.AmountIndex;
            dst.order_statusIndex = src.order_statusIndex;
            dst.order_nameIndex = src.order_nameIndex;
            dst.groupOrderIndex = src.groupOrderIndex;
            dst.totalItemIndex = src.totalItemIndex;
            dst.table_nameIndex = src.table_nameIndex;
            dst.receiptNumberIndex = src.receiptNumberIndex;
            dst.mobeyDescIndex = src.mobeyDescIndex;
            dst.journalIdIndex = src.journalIdIndex;
        }
    }

    /**
     * Built once when the class initialises and handed out by getExpectedObjectSchemaInfo, so the
     * schema description is never rebuilt per request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this row's table, taken from the object context at injection; null until
     * realm$injectObjectContext has run.
     */
    private OrderColumnInfo columnInfo;
    /**
     * Holds the Realm, row, accept-default flag and excluded fields for this object. It is the
     * only link between the Java object and its stored row, and its being non-null doubles as the
     * marker that injection already happened.
     */
    private ProxyState<Order> proxyState;

    /**
     * Relies on proxyState having been filled by realm$injectObjectContext before this body runs,
     * otherwise this call throws NullPointerException. Both places in this class that create a
     * proxy set the thread's object context first and clear it in a finally block. After this line
     * the setters leave their construction-time branch and write straight to the row.
     */
    id_co_torretro_metapos_models_realm_OrderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy: realm, row, column info, whether
     * default values may be written, and excluded fields. The context has to be set on the calling
     * thread beforehand, as createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the state captured at first injection is never
        // replaced by a later context.
        if (this.proxyState != null) {
            return;
        }

        // Read before the callers clear the context in their finally blocks; the cast expects
        // Order column info, which both callers supply through getColumnInfo(Order.class).
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Order>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key; the column is required, so there is no null check and the raw long is
     * returned.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Dropping writes during construction keeps the key fixed when the row was created from being
     * overwritten. Once constructed, every call fails whatever the value, even one equal to the
     * current key.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked first, so a call through an invalid Realm reports that problem
        // instead of the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        // This is the primary key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null; order_id is not marked required in the schema.
     */
    public String realmGet$order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.order_idIndex);
    }

    /**
     * Two paths. Under construction, the write is skipped entirely unless the context allowed
     * default values, and otherwise goes through the table with the row's index. Once constructed,
     * the Realm is validated and the row is written directly. In both, null becomes setNull
     * instead of a string write. Every other nullable setter in this class repeats this shape for
     * its own column.
     */
    public void realmSet$order_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // When a proxy wraps a row that already holds data, the callers pass false for this
            // flag, so this return stops construction-time writes from overwriting stored values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // In this phase the write goes through the row's table with the row index and a
            // trailing true, instead of through Row setters.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.order_idIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.order_idIndex, row$realm.getIndex(), value, true);
            return;
        }

        // Ordinary write on a constructed object: the Realm is validated on every call before the
        // column changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_idIndex, value);
    }

    /**
     * Nullable integer: an explicit isNull check supplies null, since getLong returns a primitive
     * and cannot express an empty column.
     */
    public Integer realmGet$tenant_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.tenant_idIndex)) {
            return null;
        }
        // Stored as a 64-bit integer and narrowed to int on the way out; values written by this
        // class's setters and inserts start as an Integer, so they fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.tenant_idIndex);
    }

    /**
     * Same construction and managed split as realmSet$order_id; a null Integer clears the column,
     * any other value is stored as a long.
     */
    public void realmSet$tenant_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.tenant_idIndex, row$realm.getIndex(), true);
                return;
            }
            // value is unboxed here; the null case has already returned, so unboxing cannot throw.
            row$realm.getTable().setLong(columnInfo.tenant_idIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tenant_idIndex);
            return;
        }
        // intValue is widened to long for setLong, so the stored number equals the Integer passed
        // in.
        proxyState.getRow$realm().setLong(columnInfo.tenant_idIndex, value.intValue());
    }

    /**
     * Nullable string read as-is; an empty column comes back as null.
     */
    public String realmGet$VRDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRDateIndex);
    }

    /**
     * Follows the realmSet$order_id pattern for the VRDate column: null is stored with setNull,
     * any other string with setString.
     */
    public void realmSet$VRDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VRDateIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.VRDateIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VRDateIndex, value);
    }

    public String realmGet$VRTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRTimeIndex);
    }

    /**
     * Same two-phase write as realmSet$order_id, applied to the VRTime column.
     */
    public void realmSet$VRTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VRTimeIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.VRTimeIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VRTimeIndex, value);
    }

    public String realmGet$VRCashier() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRCashierIndex);
    }

    /**
     * Same two-phase write as realmSet$order_id, applied to the VRCashier column.
     */
    public void realmSet$VRCashier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VRCashierIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.VRCashierIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRCashierIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VRCashierIndex, value);
    }

    /**
     * Nullable double: isNull guards the read so an empty column is returned as null; otherwise
     * the double from getDouble is boxed to Double.
     */
    @SuppressWarnings("cast")
    public Double realmGet$Amount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.AmountIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.AmountIndex);
    }

    /**
     * A non-null Double is unboxed into setDouble. For example, realmSet$Amount(12.5) stores 12.5,
     * and realmSet$Amount(null) clears the column so realmGet$Amount returns null.
     */
    public void realmSet$Amount(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.AmountIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setDouble(columnInfo.AmountIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AmountIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.AmountIndex, value);
    }

    /**
     * order_status is required, so the getter reads the long without a null check and narrows it
     * to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$order_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_statusIndex);
    }

    /**
     * Primitive parameter, so there is no null branch; a construction-time write is still dropped
     * when the context does not accept default values.
     */
    public void realmSet$order_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.order_statusIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_statusIndex, (long) value);
    }

    public String realmGet$order_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.order_nameIndex);
    }

    /**
     * Same two-phase write as realmSet$order_id, applied to the order_name column.
     */
    public void realmSet$order_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.order_nameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.order_nameIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_nameIndex, value);
    }

    public String realmGet$groupOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupOrderIndex);
    }

    /**
     * Same two-phase write as realmSet$order_id, applied to the groupOrder column.
     */
    public void realmSet$groupOrder(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.groupOrderIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.groupOrderIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupOrderIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupOrderIndex, value);
    }

    /**
     * Required int column, read and narrowed exactly like order_status.
     */
    @SuppressWarnings("cast")
    public int realmGet$totalItem() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalItemIndex);
    }

    /**
     * Same shape as realmSet$order_status, for the totalItem column.
     */
    public void realmSet$totalItem(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.totalItemIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalItemIndex, (long) value);
    }

    public String realmGet$table_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.table_nameIndex);
    }

    /**
     * Same two-phase write as realmSet$order_id, applied to the table_name column.
     */
    public void realmSet$table_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.table_nameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.table_nameIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.table_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.table_nameIndex, value);
    }

    public String realmGet$receiptNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.receiptNumberIndex);
    }

    /**
     * Same two-phase write as realmSet$order_id, applied to the receiptNumber column.
     */
    public void realmSet$receiptNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.receiptNumberIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.receiptNumberIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiptNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.receiptNumberIndex, value);
    }

    public String realmGet$mobeyDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mobeyDescIndex);
    }

    /**
     * Same two-phase write as realmSet$order_id, applied to the mobeyDesc column.
     */
    public void realmSet$mobeyDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.mobeyDescIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.mobeyDescIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobeyDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mobeyDescIndex, value);
    }

    /**
     * Required long column; the value needs no narrowing.
     */
    @SuppressWarnings("cast")
    public long realmGet$journalId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.journalIdIndex);
    }

    /**
     * Unlike realmSet$id, journalId may change after creation; only construction-time writes
     * depend on the accept-default flag.
     */
    public void realmSet$journalId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.journalIdIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.journalIdIndex, (long) value);
    }

    /**
     * Describes the Order table as this class expects it: one entry per property, listed in the
     * same order as OrderColumnInfo, each with a field type and three flags. The first two flags
     * are set for id alone, the property the accessors treat as the primary key. The last flag is
     * true for id, order_status, totalItem and journalId, the four properties read and written as
     * primitives with no null path in their accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 15 and 0 size the builder for persisted and computed properties; the 15 matches the
        // column count given to OrderColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Order", 15, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("order_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tenant_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("VRDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRCashier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Amount", RealmFieldType.DOUBLE, false, false, false);
        // Required integer: its getter and setter work on a primitive int, and JSON null for it is
        // rejected below.
        builder.addPersistedProperty("order_status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("order_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupOrder", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("totalItem", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("table_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("receiptNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mobeyDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("journalId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no schema info is created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column indices from a live schema; the casts to OrderColumnInfo elsewhere in this
     * class expect column info of exactly this type.
     */
    public static OrderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderColumnInfo(schemaInfo);
    }

    /**
     * Writes a JSONObject into the Realm and returns the managed Order. With update true and a
     * non-null id matching a row, that row is reused; otherwise a new row is created from the id,
     * and a JSON object with no id key is rejected. Every other property is applied only when its
     * key is present, so absent keys keep the row's current or initial values. For example,
     * {"id":7,"Amount":12.5} with update true and an existing row 7 changes only Amount.
     */
    public static Order createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        Order obj = null;
        // The lookup runs only when update is true; with false the code goes straight to creating
        // a row for the given id.
        if (update) {
            Table table = realm.getTable(Order.class);
            OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true for an absent key, so a JSON object without id skips the lookup
            // and reaches the creation branch, which then rejects it.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // Table.NO_MATCH stands for both no usable id and no row with that id; both lead to
            // the creation branch below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag makes the setters ignore construction-time writes, so
                    // wrapping the existing row leaves its stored columns as they were.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Order.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_co_torretro_metapos_models_realm_OrderRealmProxy();
                } finally {
                    // Cleared in finally, so the thread-local context never carries over into a
                    // later, unrelated construction, even when creating the proxy throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when id was absent or null, or when no row matched.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = realm.createObjectInternal(Order.class, null, true, excludeFields);
                } else {
                    obj = realm.createObjectInternal(Order.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // has is false only when the key is absent; an explicit null id takes the branch
                // above instead of this error.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // obj is either the proxy built above or the object returned by createObjectInternal; the
        // cast lets each field go through the realmSet$ accessors.
        final id_co_torretro_metapos_models_realm_OrderRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) obj;
        // Pattern for every remaining property: skip an absent key, pass JSON null to the setter
        // as null, otherwise read with the typed getter. getInt, getLong and getDouble throw
        // JSONException when the value cannot be read as a number, which ends the call part way.
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                objProxy.realmSet$order_id(null);
            } else {
                objProxy.realmSet$order_id((String) json.getString("order_id"));
            }
        }
        if (json.has("tenant_id")) {
            if (json.isNull("tenant_id")) {
                objProxy.realmSet$tenant_id(null);
            } else {
                objProxy.realmSet$tenant_id((int) json.getInt("tenant_id"));
            }
        }
        if (json.has("VRDate")) {
            if (json.isNull("VRDate")) {
                objProxy.realmSet$VRDate(null);
            } else {
                objProxy.realmSet$VRDate((String) json.getString("VRDate"));
            }
        }
        if (json.has("VRTime")) {
            if (json.isNull("VRTime")) {
                objProxy.realmSet$VRTime(null);
            } else {
                objProxy.realmSet$VRTime((String) json.getString("VRTime"));
            }
        }
        if (json.has("VRCashier")) {
            if (json.isNull("VRCashier")) {
                objProxy.realmSet$VRCashier(null);
            } else {
                objProxy.realmSet$VRCashier((String) json.getString("VRCashier"));
            }
        }
        if (json.has("Amount")) {
            if (json.isNull("Amount")) {
                objProxy.realmSet$Amount(null);
            } else {
                objProxy.realmSet$Amount((double) json.getDouble("Amount"));
            }
        }
        // order_status cannot hold null, so a JSON null stops the whole call with
        // IllegalArgumentException; fields applied earlier in this method have already been
        // written to the row.
        if (json.has("order_status")) {
            if (json.isNull("order_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_status' to null.");
            } else {
                objProxy.realmSet$order_status((int) json.getInt("order_status"));
            }
        }
        if (json.has("order_name")) {
            if (json.isNull("order_name")) {
                objProxy.realmSet$order_name(null);
            } else {
                objProxy.realmSet$order_name((String) json.getString("order_name"));
            }
        }
        if (json.has("groupOrder")) {
            if (json.isNull("groupOrder")) {
                objProxy.realmSet$groupOrder(null);
            } else {
                objProxy.realmSet$groupOrder((String) json.getString("groupOrder"));
            }
        }
        // Same rule for totalItem: null is rejected, while an absent key leaves the value alone.
        if (json.has("totalItem")) {
            if (json.isNull("totalItem")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalItem' to null.");
            } else {
                objProxy.realmSet$totalItem((int) json.getInt("totalItem"));
            }
        }
        if (json.has("table_name")) {
            if (json.isNull("table_name")) {
                objProxy.realmSet$table_name(null);
            } else {
                objProxy.realmSet$table_name((String) json.getString("table_name"));
            }
        }
        if (json.has("receiptNumber")) {
            if (json.isNull("receiptNumber")) {
                objProxy.realmSet$receiptNumber(null);
            } else {
                objProxy.realmSet$receiptNumber((String) json.getString("receiptNumber"));
            }
        }
        if (json.has("mobeyDesc")) {
            if (json.isNull("mobeyDesc")) {
                objProxy.realmSet$mobeyDesc(null);
            } else {
                objProxy.realmSet$mobeyDesc((String) json.getString("mobeyDesc"));
            }
        }
        // journalId follows the same non-null rule and is read with getLong, keeping the full
        // 64-bit range.
        if (json.has("journalId")) {
            if (json.isNull("journalId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'journalId' to null.");
            } else {
                objProxy.realmSet$journalId((long) json.getLong("journalId"));
            }
        }
        // The returned object is the one bound to the created or reused row.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged Order, then copies it into the
     * Realm in one step. Nothing reaches the Realm until the final copyToRealm, so an exception
     * while parsing leaves stored data unchanged. There is no lookup of an existing row on this
     * path. The TargetApi annotation reflects that android.util.JsonReader needs API level 11.
     */
    @TargetApi(11)
    public static Order createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain Order, so the setters below change the model's own fields; the proxy's
        // realmSet$id, which throws after construction, is not involved.
        final Order obj = new Order();
        final id_co_torretro_metapos_models_realm_OrderRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek comes first so that a JSON null can be consumed with skipValue rather than
                // handed to nextLong; a null id is then refused.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Set after the value is read, so the check after the loop fails only when no id
                // name appeared at all.
                jsonHasPrimaryKey = true;
            } else if (name.equals("order_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order_id(null);
                } else {
                    objProxy.realmSet$order_id((String) reader.nextString());
                }
            } else if (name.equals("tenant_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tenant_id(null);
                } else {
                    objProxy.realmSet$tenant_id((int) reader.nextInt());
                }
            } else if (name.equals("VRDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$VRDate(null);
                } else {
                    objProxy.realmSet$VRDate((String) reader.nextString());
                }
            } else if (name.equals("VRTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$VRTime(null);
                } else {
                    objProxy.realmSet$VRTime((String) reader.nextString());
                }
            } else if (name.equals("VRCashier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$VRCashier(null);
                } else {
                    objProxy.realmSet$VRCashier((String) reader.nextString());
                }
            } else if (name.equals("Amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Amount(null);
                } else {
                    objProxy.realmSet$Amount((double) reader.nextDouble());
                }
            } else if (name.equals("order_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_status' to null.");
                } else {
                    objProxy.realmSet$order_status((int) reader.nextInt());
                }
            } else if (name.equals("order_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order_name(null);
                } else {
                    objProxy.realmSet$order_name((String) reader.nextString());
                }
            } else if (name.equals("groupOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$groupOrder(null);
                } else {
                    objProxy.realmSet$groupOrder((String) reader.nextString());
                }
            } else if (name.equals("totalItem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalItem' to null.");
                } else {
                    objProxy.realmSet$totalItem((int) reader.nextInt());
                }
            } else if (name.equals("table_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$table_name(null);
                } else {
                    objProxy.realmSet$table_name((String) reader.nextString());
                }
            } else if (name.equals("receiptNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$receiptNumber(null);
                } else {
                    objProxy.realmSet$receiptNumber((String) reader.nextString());
                }
            } else if (name.equals("mobeyDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mobeyDesc(null);
                } else {
                    objProxy.realmSet$mobeyDesc((String) reader.nextString());
                }
            } else if (name.equals("journalId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'journalId' to null.");
                } else {
                    objProxy.realmSet$journalId((long) reader.nextLong());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects or
                // arrays included, so extra JSON properties are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object is consumed before an absent id is
        // reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm stores the filled object and returns the managed result; the local obj
        // itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Brings an Order into this Realm by reusing it, updating the row with the same id, or copying
     * it as a new row. cache maps each source object to its managed counterpart for the current
     * operation, so a source met twice resolves to one row.
     */
    public static Order copyOrUpdate(Realm realm, Order object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A non-null Realm means the object is already managed somewhere; unmanaged proxies
            // and plain Order objects skip these checks.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects managed on another thread are refused before any of their data is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm, so the object comes back unchanged, with no copy
                // and no update even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit returns the counterpart made earlier in this operation and avoids a second row for
        // the same source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Order) cachedRealmObject;
        }

        Order realmObject = null;
        // canUpdate starts as the caller's request and becomes false when no row has the source's
        // id, which sends the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Order.class);
            OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
            long pkColumnIndex = columnInfo.idIndex;
            Number value = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value != null) {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            // No row has this id, so a new one will be created by copy below.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // false again keeps construction-time writes away from the existing row; the
                    // proxy goes into cache before update runs, so later lookups of the same
                    // source reuse it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Order.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.id_co_torretro_metapos_models_realm_OrderRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes every non-key field of object onto the found row; copy creates a new row
        // keyed by the source id.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's id and copies each other field through the managed
     * setters, which check the Realm on every write and store nulls with setNull. Example: a
     * source with id 3 and Amount null yields row 3 whose Amount column is null.
     */
    public static Order copy(Realm realm, Order newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Order) cachedRealmObject;
        }

        id_co_torretro_metapos_models_realm_OrderRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) newObject;

        // The key is fixed here at creation; realmSet$id cannot change it later, which is why id
        // is not among the fields copied below.
        Order realmObject = realm.createObjectInternal(Order.class, realmObjectSource.realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so a repeated lookup of newObject in the same
        // operation finds this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        id_co_torretro_metapos_models_realm_OrderRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$order_id(realmObjectSource.realmGet$order_id());
        realmObjectCopy.realmSet$tenant_id(realmObjectSource.realmGet$tenant_id());
        realmObjectCopy.realmSet$VRDate(realmObjectSource.realmGet$VRDate());
        realmObjectCopy.realmSet$VRTime(realmObjectSource.realmGet$VRTime());
        realmObjectCopy.realmSet$VRCashier(realmObjectSource.realmGet$VRCashier());
        realmObjectCopy.realmSet$Amount(realmObjectSource.realmGet$Amount());
        realmObjectCopy.realmSet$order_status(realmObjectSource.realmGet$order_status());
        realmObjectCopy.realmSet$order_name(realmObjectSource.realmGet$order_name());
        realmObjectCopy.realmSet$groupOrder(realmObjectSource.realmGet$groupOrder());
        realmObjectCopy.realmSet$totalItem(realmObjectSource.realmGet$totalItem());
        realmObjectCopy.realmSet$table_name(realmObjectSource.realmGet$table_name());
        realmObjectCopy.realmSet$receiptNumber(realmObjectSource.realmGet$receiptNumber());
        realmObjectCopy.realmSet$mobeyDesc(realmObjectSource.realmGet$mobeyDesc());
        realmObjectCopy.realmSet$journalId(realmObjectSource.realmGet$journalId());
        return realmObject;
    }

    /**
     * Inserts one Order through native table calls without building a managed proxy, and returns
     * the row index. An object already managed by this same Realm just returns its own row index
     * and nothing is written. An existing row with the same id raises the duplicate-key exception;
     * otherwise a row is created with that key. Null values in nullable fields are not written, so
     * those columns keep what the new row started with.
     */
    public static long insert(Realm realm, Order object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Order.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id());
        }
        // createRowWithPrimaryKey creates the row with its key already set, so the id column needs
        // no separate write.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id());
        } else {
            // An id already present means insert refuses the object; insertOrUpdate reuses the row
            // instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, so the cache links this source to its row.
        cache.put(object, rowIndex);
        String realmGet$order_id = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_id();
        // Null strings are skipped rather than written as null; the row was just created, so the
        // column is left as it started.
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
        }
        Integer realmGet$tenant_id = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$tenant_id();
        if (realmGet$tenant_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tenant_idIndex, rowIndex, realmGet$tenant_id, false);
        }
        String realmGet$VRDate = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRDate();
        if (realmGet$VRDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate, false);
        }
        String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRTime();
        if (realmGet$VRTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
        }
        String realmGet$VRCashier = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRCashier();
        if (realmGet$VRCashier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, realmGet$VRCashier, false);
        }
        Double realmGet$Amount = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$Amount();
        if (realmGet$Amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.AmountIndex, rowIndex, realmGet$Amount, false);
        }
        // Required integer columns have no null case and are written unconditionally with the
        // primitive value.
        Table.nativeSetLong(tableNativePtr, columnInfo.order_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_status(), false);
        String realmGet$order_name = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_name();
        if (realmGet$order_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_nameIndex, rowIndex, realmGet$order_name, false);
        }
        String realmGet$groupOrder = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$groupOrder();
        if (realmGet$groupOrder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupOrderIndex, rowIndex, realmGet$groupOrder, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalItemIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$totalItem(), false);
        String realmGet$table_name = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$table_name();
        if (realmGet$table_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.table_nameIndex, rowIndex, realmGet$table_name, false);
        }
        String realmGet$receiptNumber = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$receiptNumber();
        if (realmGet$receiptNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, realmGet$receiptNumber, false);
        }
        String realmGet$mobeyDesc = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$mobeyDesc();
        if (realmGet$mobeyDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, realmGet$mobeyDesc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.journalIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$journalId(), false);
        // The index lets the caller refer to the new row.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, pointer and column info are resolved once, then each object not
     * yet in cache is handled as in the single-object insert. An object already in cache is
     * skipped, so a reference listed twice is written once, while a different object with a taken
     * id still raises the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Order.class);
        long tableNativePtr = table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm contributes only its existing row index to
                    // the cache; none of its fields are written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$order_id = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_id();
                if (realmGet$order_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
                }
                Integer realmGet$tenant_id = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$tenant_id();
                if (realmGet$tenant_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.tenant_idIndex, rowIndex, realmGet$tenant_id, false);
                }
                String realmGet$VRDate = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRDate();
                if (realmGet$VRDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate, false);
                }
                String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRTime();
                if (realmGet$VRTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
                }
                String realmGet$VRCashier = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRCashier();
                if (realmGet$VRCashier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, realmGet$VRCashier, false);
                }
                Double realmGet$Amount = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$Amount();
                if (realmGet$Amount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.AmountIndex, rowIndex, realmGet$Amount, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.order_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_status(), false);
                String realmGet$order_name = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_name();
                if (realmGet$order_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.order_nameIndex, rowIndex, realmGet$order_name, false);
                }
                String realmGet$groupOrder = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$groupOrder();
                if (realmGet$groupOrder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupOrderIndex, rowIndex, realmGet$groupOrder, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.totalItemIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$totalItem(), false);
                String realmGet$table_name = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$table_name();
                if (realmGet$table_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.table_nameIndex, rowIndex, realmGet$table_name, false);
                }
                String realmGet$receiptNumber = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$receiptNumber();
                if (realmGet$receiptNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, realmGet$receiptNumber, false);
                }
                String realmGet$mobeyDesc = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$mobeyDesc();
                if (realmGet$mobeyDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, realmGet$mobeyDesc, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.journalIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$journalId(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and every column is overwritten,
     * nulls included. Example: stored row 9 has VRDate set, and an object with id 9 and VRDate
     * null clears it, where insert would have thrown on the duplicate id.
     */
    public static long insertOrUpdate(Realm realm, Order object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Order.class);
        long tableNativePtr = table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id());
        }
        // Only an absent row is created; a found row is reused without any duplicate-key check.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$order_id = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
        } else {
            // Explicit null write: unlike in insert, the target row may already hold a value that
            // must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.order_idIndex, rowIndex, false);
        }
        Integer realmGet$tenant_id = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$tenant_id();
        if (realmGet$tenant_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tenant_idIndex, rowIndex, realmGet$tenant_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tenant_idIndex, rowIndex, false);
        }
        String realmGet$VRDate = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRDate();
        if (realmGet$VRDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRDateIndex, rowIndex, false);
        }
        String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRTime();
        if (realmGet$VRTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, false);
        }
        String realmGet$VRCashier = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRCashier();
        if (realmGet$VRCashier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, realmGet$VRCashier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, false);
        }
        Double realmGet$Amount = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$Amount();
        if (realmGet$Amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.AmountIndex, rowIndex, realmGet$Amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AmountIndex, rowIndex, false);
        }
        // Required columns are overwritten in every case, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.order_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_status(), false);
        String realmGet$order_name = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_name();
        if (realmGet$order_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_nameIndex, rowIndex, realmGet$order_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_nameIndex, rowIndex, false);
        }
        String realmGet$groupOrder = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$groupOrder();
        if (realmGet$groupOrder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupOrderIndex, rowIndex, realmGet$groupOrder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupOrderIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalItemIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$totalItem(), false);
        String realmGet$table_name = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$table_name();
        if (realmGet$table_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.table_nameIndex, rowIndex, realmGet$table_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.table_nameIndex, rowIndex, false);
        }
        String realmGet$receiptNumber = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$receiptNumber();
        if (realmGet$receiptNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, realmGet$receiptNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, false);
        }
        String realmGet$mobeyDesc = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$mobeyDesc();
        if (realmGet$mobeyDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, realmGet$mobeyDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.journalIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$journalId(), false);
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: objects already in cache are skipped, and each other object reuses or
     * creates its row and overwrites all columns as in the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Order.class);
        long tableNativePtr = table.getNativePtr();
        OrderColumnInfo columnInfo = (OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // The cache check means an object listed twice is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$order_id = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_id();
                if (realmGet$order_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.order_idIndex, rowIndex, false);
                }
                Integer realmGet$tenant_id = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$tenant_id();
                if (realmGet$tenant_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.tenant_idIndex, rowIndex, realmGet$tenant_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tenant_idIndex, rowIndex, false);
                }
                String realmGet$VRDate = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRDate();
                if (realmGet$VRDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRDateIndex, rowIndex, false);
                }
                String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRTime();
                if (realmGet$VRTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, false);
                }
                String realmGet$VRCashier = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$VRCashier();
                if (realmGet$VRCashier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, realmGet$VRCashier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, false);
                }
                Double realmGet$Amount = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$Amount();
                if (realmGet$Amount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.AmountIndex, rowIndex, realmGet$Amount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AmountIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.order_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_status(), false);
                String realmGet$order_name = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$order_name();
                if (realmGet$order_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.order_nameIndex, rowIndex, realmGet$order_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.order_nameIndex, rowIndex, false);
                }
                String realmGet$groupOrder = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$groupOrder();
                if (realmGet$groupOrder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupOrderIndex, rowIndex, realmGet$groupOrder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupOrderIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.totalItemIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$totalItem(), false);
                String realmGet$table_name = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$table_name();
                if (realmGet$table_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.table_nameIndex, rowIndex, realmGet$table_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.table_nameIndex, rowIndex, false);
                }
                String realmGet$receiptNumber = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$receiptNumber();
                if (realmGet$receiptNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, realmGet$receiptNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, false);
                }
                String realmGet$mobeyDesc = ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$mobeyDesc();
                if (realmGet$mobeyDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, realmGet$mobeyDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.journalIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) object).realmGet$journalId(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Order holding the same field values. Depth beyond maxDepth or a null
     * source yields null. cache maps each source to its copy and the shallowest depth it was
     * filled at, so meeting a source again at an equal or greater depth returns the existing copy,
     * while meeting it at a smaller depth refills that copy and lowers minDepth.
     */
    public static Order createDetachedCopy(Order realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at currentDepth 0 makes a copy and a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Order unmanagedObject;
        // First visit: create the copy and record it with the current depth before filling it, so
        // repeated visits find it.
        if (cachedObject == null) {
            unmanagedObject = new Order();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: with cached minDepth 1, a call at depth 2 or 1 returns the cached copy
                // here, and a call at depth 0 goes on to refill it.
                return (Order)cachedObject.object;
            }
            // The same Order instance is refilled, so references already handed out see the new
            // values.
            unmanagedObject = (Order)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_OrderRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_OrderRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) realmObject;
        // On the unmanaged copy realmSet$id is Order's own setter, not the proxy's guarded one, so
        // the key can be set here.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedCopy.realmSet$tenant_id(realmSource.realmGet$tenant_id());
        unmanagedCopy.realmSet$VRDate(realmSource.realmGet$VRDate());
        unmanagedCopy.realmSet$VRTime(realmSource.realmGet$VRTime());
        unmanagedCopy.realmSet$VRCashier(realmSource.realmGet$VRCashier());
        unmanagedCopy.realmSet$Amount(realmSource.realmGet$Amount());
        unmanagedCopy.realmSet$order_status(realmSource.realmGet$order_status());
        unmanagedCopy.realmSet$order_name(realmSource.realmGet$order_name());
        unmanagedCopy.realmSet$groupOrder(realmSource.realmGet$groupOrder());
        unmanagedCopy.realmSet$totalItem(realmSource.realmGet$totalItem());
        unmanagedCopy.realmSet$table_name(realmSource.realmGet$table_name());
        unmanagedCopy.realmSet$receiptNumber(realmSource.realmGet$receiptNumber());
        unmanagedCopy.realmSet$mobeyDesc(realmSource.realmGet$mobeyDesc());
        unmanagedCopy.realmSet$journalId(realmSource.realmGet$journalId());
        return unmanagedObject;
    }

    /**
     * Copies every non-key field from newObject onto the managed realmObject and returns
     * realmObject. id is left alone: copyOrUpdate found realmObject by that same id, and
     * realmSet$id on a constructed proxy throws.
     */
    static Order update(Realm realm, Order realmObject, Order newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_OrderRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_OrderRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_OrderRealmProxyInterface) newObject;
        // Each setter takes the managed branch, checking the Realm and storing null with setNull,
        // so a null in newObject clears the stored value.
        realmObjectTarget.realmSet$order_id(realmObjectSource.realmGet$order_id());
        realmObjectTarget.realmSet$tenant_id(realmObjectSource.realmGet$tenant_id());
        realmObjectTarget.realmSet$VRDate(realmObjectSource.realmGet$VRDate());
        realmObjectTarget.realmSet$VRTime(realmObjectSource.realmGet$VRTime());
        realmObjectTarget.realmSet$VRCashier(realmObjectSource.realmGet$VRCashier());
        realmObjectTarget.realmSet$Amount(realmObjectSource.realmGet$Amount());
        realmObjectTarget.realmSet$order_status(realmObjectSource.realmGet$order_status());
        realmObjectTarget.realmSet$order_name(realmObjectSource.realmGet$order_name());
        realmObjectTarget.realmSet$groupOrder(realmObjectSource.realmGet$groupOrder());
        realmObjectTarget.realmSet$totalItem(realmObjectSource.realmGet$totalItem());
        realmObjectTarget.realmSet$table_name(realmObjectSource.realmGet$table_name());
        realmObjectTarget.realmSet$receiptNumber(realmObjectSource.realmGet$receiptNumber());
        realmObjectTarget.realmSet$mobeyDesc(realmObjectSource.realmGet$mobeyDesc());
        realmObjectTarget.realmSet$journalId(realmObjectSource.realmGet$journalId());
        return realmObject;
    }

    /**
     * Renders the row as, for example, Order = proxy[{id:5},{order_id:null},...,{journalId:0}]; an
     * object that is no longer valid prints Invalid object instead.
     */
    @Override
    public String toString() {
        // Checked first because every getter below validates the Realm before reading.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Order = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_id:");
        // Nullable fields print the text null when empty; the getter runs twice for each, once to
        // test and once to append.
        stringBuilder.append(realmGet$order_id() != null ? realmGet$order_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tenant_id:");
        stringBuilder.append(realmGet$tenant_id() != null ? realmGet$tenant_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRDate:");
        stringBuilder.append(realmGet$VRDate() != null ? realmGet$VRDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRTime:");
        stringBuilder.append(realmGet$VRTime() != null ? realmGet$VRTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRCashier:");
        stringBuilder.append(realmGet$VRCashier() != null ? realmGet$VRCashier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Amount:");
        stringBuilder.append(realmGet$Amount() != null ? realmGet$Amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_status:");
        // Required fields are appended directly since they cannot be null.
        stringBuilder.append(realmGet$order_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_name:");
        stringBuilder.append(realmGet$order_name() != null ? realmGet$order_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupOrder:");
        stringBuilder.append(realmGet$groupOrder() != null ? realmGet$groupOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalItem:");
        stringBuilder.append(realmGet$totalItem());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{table_name:");
        stringBuilder.append(realmGet$table_name() != null ? realmGet$table_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiptNumber:");
        stringBuilder.append(realmGet$receiptNumber() != null ? realmGet$receiptNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobeyDesc:");
        stringBuilder.append(realmGet$mobeyDesc() != null ? realmGet$mobeyDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{journalId:");
        stringBuilder.append(realmGet$journalId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState; copyOrUpdate, insert and insertOrUpdate read it through RealmObjectProxy
     * to find an object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes location rather than content: Realm path, table name and row index, combined with the
     * multiply-by-31 scheme, so two proxies for the same row hash alike whatever their fields
     * hold, and changing a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves; for rowIndex 4294967297 the
        // high half is 1, the XOR gives 4294967296, and the int cast yields 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when both are proxies of this exact class on the same Realm path, table and row; an
     * unmanaged Order is never equal to a proxy because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_OrderRealmProxy aOrder = (id_co_torretro_metapos_models_realm_OrderRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOrder.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal, one null and one non-null as different; table names below
        // follow the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrder.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; matching path and table alone do not make two proxies equal.
        if (proxyState.getRow$realm().getIndex() != aOrder.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the model name, the same name given to the schema builder and used by
     * OrderColumnInfo to find the object schema.
     */
    public static String getSimpleClassName() {
        return "Order";
    }

    /**
     * Holds the internal class name as a compile-time constant, equal to getSimpleClassName and to
     * the schema's Order entry.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Order";
    }
}
