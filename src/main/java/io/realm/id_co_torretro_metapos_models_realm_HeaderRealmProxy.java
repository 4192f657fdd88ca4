/*
 * Maps the Header model onto one row of a Realm table. Each realmGet$/realmSet$ accessor reads or
 * writes a single column of the row held in proxyState, using column indexes that HeaderColumnInfo
 * resolves once from the schema. The static members cover how a Header enters or leaves the
 * database: JSON objects and JSON streams, copying an unmanaged object in (copyOrUpdate, copy,
 * update), bulk native inserts with or without overwrite, and detaching a managed object into a
 * plain Header. A proxy takes its realm, row and flags from the thread-local
 * BaseRealm.objectContext, so callers set that context just before construction and clear it
 * afterwards. The primary key header_id cannot change once the row exists.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.Header;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses Header so a managed object can be passed wherever a Header is expected, while every
 * accessor is sent to the database row instead of to Java fields. RealmObjectProxy exposes the
 * ProxyState, and the accessor interface lets the static helpers below read and write any Header,
 * managed or plain, through the same realmGet$/realmSet$ names.
 */
public class id_co_torretro_metapos_models_realm_HeaderRealmProxy extends Header
        implements RealmObjectProxy, id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface {

    /**
     * Caches the column index of each of the 39 persisted properties, looked up by name from the
     * schema, so accessors pass a long index instead of searching for a column by name on every
     * read or write. Proxies get an instance through the object context in
     * realm$injectObjectContext, and the static insert paths fetch one from realm.getSchema().
     */
    static final class HeaderColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column. The JSON update path, copyOrUpdate and the native
         * insert paths search this column for an existing row with the same header_id.
         */
        long header_idIndex;
        long site_idIndex;
        long VRStoreIndex;
        long VRRegNumIndex;
        long VRTrxIndex;
        long receiptNumberIndex;
        long VRDateIndex;
        long VRTimeIndex;
        long VRCashierIndex;
        long TotalIndex;
        long SubtotalIndex;
        long rowcountIndex;
        long VRZDayIndex;
        long reasonIndex;
        long statusIndex;
        long reason_typeIndex;
        long HeaderTypeIndex;
        long OVO_approvalIndex;
        long event_idIndex;
        long refReceiptIndex;
        long mobeyDescIndex;
        long custMerchantIDIndex;
        long customerNameIndex;
        long pointUsedIndex;
        long pointEarnIndex;
        long pointCorrectionIndex;
        long endingBalanceIndex;
        long linkJournalIdIndex;
        long rewardTypeIndex;
        long rewardIdIndex;
        long settlement_idIndex;
        long status_headerIndex;
        long isSyncIndex;
        long timeSpanIndex;
        long descriptionIndex;
        long VRServerIndex;
        long VROrderDateIndex;
        long VROrderTimeIndex;
        long VRTableNumIndex;

        /**
         * Resolves every index against the "Header" entry of the given schema. super(39) sizes the
         * base class for exactly the 39 addColumnDetails calls that follow, so the count, these
         * calls, the index fields, copy(ColumnInfo, ColumnInfo) and createExpectedObjectSchemaInfo
         * all have to stay in step when a property is added or removed.
         */
        HeaderColumnInfo(OsSchemaInfo schemaInfo) {
            super(39);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Header");
            // addColumnDetails takes the Java field name and the stored column name, which are
            // identical for every property here, records the pair in the base class and returns
            // the column's index for direct use by the accessors.
            this.header_idIndex = addColumnDetails("header_id", "header_id", objectSchemaInfo);
            this.site_idIndex = addColumnDetails("site_id", "site_id", objectSchemaInfo);
            this.VRStoreIndex = addColumnDetails("VRStore", "VRStore", objectSchemaInfo);
            this.VRRegNumIndex = addColumnDetails("VRRegNum", "VRRegNum", objectSchemaInfo);
            this.VRTrxIndex = addColumnDetails("VRTrx", "VRTrx", objectSchemaInfo);
            this.receiptNumberIndex = addColumnDetails("receiptNumber", "receiptNumber", objectSchemaInfo);
            this.VRDateIndex = addColumnDetails("VRDate", "VRDate", objectSchemaInfo);
            this.VRTimeIndex = addColumnDetails("VRTime", "VRTime", objectSchemaInfo);
            this.VRCashierIndex = addColumnDetails("VRCashier", "VRCashier", objectSchemaInfo);
            this.TotalIndex = addColumnDetails("Total", "Total", objectSchemaInfo);
            this.SubtotalIndex = addColumnDetails("Subtotal", "Subtotal", objectSchemaInfo);
            this.rowcountIndex = addColumnDetails("rowcount", "rowcount", objectSchemaInfo);
            this.VRZDayIndex = addColumnDetails("VRZDay", "VRZDay", objectSchemaInfo);
            this.reasonIndex = addColumnDetails("reason", "reason", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.reason_typeIndex = addColumnDetails("reason_type", "reason_type", objectSchemaInfo);
            this.HeaderTypeIndex = addColumnDetails("HeaderType", "HeaderType", objectSchemaInfo);
            this.OVO_approvalIndex = addColumnDetails("OVO_approval", "OVO_approval", objectSchemaInfo);
            this.event_idIndex = addColumnDetails("event_id", "event_id", objectSchemaInfo);
            this.refReceiptIndex = addColumnDetails("refReceipt", "refReceipt", objectSchemaInfo);
            this.mobeyDescIndex = addColumnDetails("mobeyDesc", "mobeyDesc", objectSchemaInfo);
            this.custMerchantIDIndex = addColumnDetails("custMerchantID", "custMerchantID", objectSchemaInfo);
            this.customerNameIndex = addColumnDetails("customerName", "customerName", objectSchemaInfo);
            this.pointUsedIndex = addColumnDetails("pointUsed", "pointUsed", objectSchemaInfo);
            this.pointEarnIndex = addColumnDetails("pointEarn", "pointEarn", objectSchemaInfo);
            this.pointCorrectionIndex = addColumnDetails("pointCorrection", "pointCorrection", objectSchemaInfo);
            this.endingBalanceIndex = addColumnDetails("endingBalance", "endingBalance", objectSchemaInfo);
            this.linkJournalIdIndex = addColumnDetails("linkJournalId", "linkJournalId", objectSchemaInfo);
            this.rewardTypeIndex = addColumnDetails("rewardType", "rewardType", objectSchemaInfo);
            this.rewardIdIndex = addColumnDetails("rewardId", "rewardId", objectSchemaInfo);
            this.settlement_idIndex = addColumnDetails("settlement_id", "settlement_id", objectSchemaInfo);
            this.status_headerIndex = addColumnDetails("status_header", "status_header", objectSchemaInfo);
            this.isSyncIndex = addColumnDetails("isSync", "isSync", objectSchemaInfo);
            this.timeSpanIndex = addColumnDetails("timeSpan", "timeSpan", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.VRServerIndex = addColumnDetails("VRServer", "VRServer", objectSchemaInfo);
            this.VROrderDateIndex = addColumnDetails("VROrderDate", "VROrderDate", objectSchemaInfo);
            this.VROrderTimeIndex = addColumnDetails("VROrderTime", "VROrderTime", objectSchemaInfo);
            this.VRTableNumIndex = addColumnDetails("VRTableNum", "VRTableNum", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The base class receives the source and
         * the mutability flag, and copy(src, this) then transfers the 39 index fields, because
         * those fields belong only to this subclass.
         */
        HeaderColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HeaderColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HeaderColumnInfo src = (HeaderColumnInfo) rawSrc;
            final HeaderColumnInfo dst = (HeaderColumnInfo) rawDst;
            dst.header_idIndex = src.header_idIndex;
            dst.site_idIndex = src.site_idIndex;
            dst.VRStoreIndex = src.VRStoreIndex;
            dst.VRRegNumIndex = src.VRRegNumIndex;
            dst.VRTrxIndex = src.VRTrxIndex;
            dst.receiptNumberIndex = src.receiptNumberIndex;
            dst.VRDateIndex = src.VRDateIndex;
            dst.VRTimeIndex = src.VRTimeIndex;
            dst.VRCashierIndex = src.VRCashierIndex;
            dst.TotalIndex = src.TotalIndex;
            dst.SubtotalIndex = src.SubtotalIndex;
            dst.rowcountIndex = src.rowcountIndex;
            dst.VRZDayIndex = src.VRZDayIndex;
            dst.reasonIndex = src.reasonIndex;
            dst.statusIndex = src.statusIndex;
            dst.reason_typeIndex = src.reason_typeIndex;
            dst.HeaderTypeIndex = src.HeaderTypeIndex;
            dst.OVO_approvalIndex = src.OVO_approvalIndex;
            dst.event_idIndex = src.event_idIndex;
            dst.refReceiptIndex = src.refReceiptIndex;
            dst.mobeyDescIndex = src.mobeyDescIndex;
            dst.custMerchantIDIndex = src.custMerchantIDIndex;
            dst.customerNameIndex = src.customerNameIndex;
            dst.pointUsedIndex = src.pointUsedIndex;
            dst.pointEarnIndex = src.pointEarnIndex;
            dst.pointCorrectionIndex = src.pointCorrectionIndex;
            dst.endingBalanceIndex = src.endingBalanceIndex;
            dst.linkJournalIdIndex = src.linkJournalIdIndex;
            dst.rewardTypeIndex = src.rewardTypeIndex;
            dst.rewardIdIndex = src.rewardIdIndex;
            dst.settlement_idIndex = src.settlement_idIndex;
            dst.status_headerIndex = src.status_headerIndex;
            dst.isSyncIndex = src.isSyncIndex;
            dst.timeSpanIndex = src.timeSpanIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.VRServerIndex = src.VRServerIndex;
            dst.VROrderDateIndex = src.VROrderDateIndex;
            dst.VROrderTimeIndex = src.VROrderTimeIndex;
            dst.VRTableNumIndex = src.VRTableNumIndex;
        }
    }

    /**
     * Built once when the class is initialised, so every call to getExpectedObjectSchemaInfo
     * returns the same description instead of rebuilding 39 property entries.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext. Every accessor dereferences it, so a proxy whose
     * context was never injected fails with NullPointerException on its first field access.
     */
    private HeaderColumnInfo columnInfo;
    /**
     * Holds this object's realm, row, accept-default flag and excluded fields. Neither this field
     * nor columnInfo has an initialiser, and that matters: Java runs a subclass's field
     * initialisers after the superclass constructor, so an explicit "= null" here would erase
     * values injected while the Header constructor was running.
     */
    private ProxyState<Header> proxyState;

    /**
     * The body only marks construction as finished, yet it dereferences proxyState, so the state
     * must already be injected before this body runs, which can only happen during the Header
     * superclass constructor. Any setter called before this line sees isUnderConstruction() as
     * true and takes the default-value path.
     */
    id_co_torretro_metapos_models_realm_HeaderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The first injection wins. A later call on the same proxy returns here, so it cannot
        // rebind the object to whatever row the thread-local context happens to hold at that
        // moment.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context. createOrUpdateUsingJsonObject and copyOrUpdate load it
        // with the chosen realm and row immediately before constructing a proxy, and clear it in a
        // finally block, so the values read here describe the row that was just selected.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HeaderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Header>(this);
        // Copies the realm, the target row, the flag that says whether construction-time setter
        // calls may write, and the excluded-field list into this proxy's own state. After this the
        // object no longer depends on the thread-local context.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$header_id() {
        // Each getter first asks the owning Realm instance to confirm it is still valid for use,
        // and that call throws otherwise. This turns a read after the Realm has become unusable
        // into an exception before any row access.
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns are held as 64-bit values, so the long primary key comes back without
        // any narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.header_idIndex);
    }

    public void realmSet$header_id(long value) {
        // While the proxy is still being built, a key assigned by the Header constructor is simply
        // dropped. The row already carries the key it was created with, so there is nothing to
        // write.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the key is fixed. Every call throws once the validity check passes,
        // even one that passes the current value.
        throw new RealmException("Primary key field 'header_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$site_id() {
        proxyState.getRealm$realm().checkIfValid();
        // site_id is a required INTEGER column read as a 64-bit long and narrowed to int. Its
        // setter only ever writes int values, so a value it stored, such as 12, comes back
        // unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.site_idIndex);
    }

    /**
     * Setter pattern for required primitive columns. No null branch exists because the Java type
     * cannot be null, and the schema declares the column required.
     */
    public void realmSet$site_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the value is written only if the creator allowed defaults.
            // Otherwise the call is ignored and the column keeps what the row was created with.
            // copy() relies on this because it passes false and then sets every field itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction-time write goes through the Table with the row index and a trailing
            // true flag. After construction, writes use Row.setLong instead.
            row.getTable().setLong(columnInfo.site_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path after construction: validate the Realm, then store the value in the row. The
        // int widens to long for setLong, so 12 is stored as 12L.
        proxyState.getRow$realm().setLong(columnInfo.site_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VRStore() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional string columns return null straight from getString. Unlike the boxed Integer
        // and Double getters, no separate isNull check is needed.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VRStoreIndex);
    }

    /**
     * Setter pattern for optional string columns, shared by every String accessor below. It is
     * ignored during construction unless defaults are accepted, null clears the cell, and any
     * other text, including an empty string, overwrites it.
     */
    public void realmSet$VRStore(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null has to go through setNull, because the string write takes text. The
            // construction branch and the normal branch both test for null before writing.
            if (value == null) {
                row.getTable().setNull(columnInfo.VRStoreIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.VRStoreIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null clears VRStore with Row.setNull. A JSON null or a null
            // copied from another Header arrives here.
            proxyState.getRow$realm().setNull(columnInfo.VRStoreIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VRStoreIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VRRegNum() {
        proxyState.getRealm$realm().checkIfValid();
        // VRRegNum is an optional STRING column. An empty cell is returned as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VRRegNumIndex);
    }

    /**
     * Same nullable-string contract as realmSet$VRStore, applied to the VRRegNum column.
     */
    public void realmSet$VRRegNum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRRegNumIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.VRRegNumIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRRegNumIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VRRegNumIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$VRTrx() {
        proxyState.getRealm$realm().checkIfValid();
        // VRTrx is an INTEGER column that is not required. Checking isNull first is what lets an
        // empty cell come back as null, because getLong returns a primitive and has no null
        // result. A stored 42 is then narrowed to int and boxed as Integer 42.
        if (proxyState.getRow$realm().isNull(columnInfo.VRTrxIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.VRTrxIndex);
    }

    /**
     * Takes a boxed Integer. A null maps to setNull, and any other value is unboxed with
     * intValue() and widened to long, so 42 is stored as 42L.
     */
    public void realmSet$VRTrx(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null test must come before value.intValue(), since unboxing a null Integer
            // throws NullPointerException.
            if (value == null) {
                row.getTable().setNull(columnInfo.VRTrxIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.VRTrxIndex, row.getIndex(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRTrxIndex);
            return;
        }
        // After construction, the unboxed int is stored in the VRTrx column of the row.
        proxyState.getRow$realm().setLong(columnInfo.VRTrxIndex, value.intValue());
    }

    @SuppressWarnings("cast")
    public String realmGet$receiptNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // receiptNumber is an optional STRING column. createOrUpdateUsingJsonObject passes null
        // here when the JSON value is null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.receiptNumberIndex);
    }

    /**
     * Null clears receiptNumber, and any other string, empty or not, is stored as is.
     */
    public void realmSet$receiptNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiptNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.receiptNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiptNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.receiptNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VRDate() {
        proxyState.getRealm$realm().checkIfValid();
        // VRDate is kept as free text in a STRING column, not as a DATE column. No parsing or
        // format check happens on either side of the accessor.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VRDateIndex);
    }

    /**
     * Stores VRDate text unchanged. Null clears the cell, following the nullable-string setter
     * pattern.
     */
    public void realmSet$VRDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.VRDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VRDateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VRTime() {
        proxyState.getRealm$realm().checkIfValid();
        // VRTime is also a plain optional STRING, independent of the DATE-typed timeSpan column
        // further down.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VRTimeIndex);
    }

    /**
     * VRTime setter. It writes nothing during construction unless defaults are accepted.
     */
    public void realmSet$VRTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.VRTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VRTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VRCashier() {
        proxyState.getRealm$realm().checkIfValid();
        // VRCashier is an optional STRING column, and an unset cell reads as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VRCashierIndex);
    }

    /**
     * VRCashier setter. Null clears the cell, and other text overwrites it.
     */
    public void realmSet$VRCashier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRCashierIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.VRCashierIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRCashierIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VRCashierIndex, value);
    }

    @SuppressWarnings("cast")
    public Double realmGet$Total() {
        proxyState.getRealm$realm().checkIfValid();
        // Total is an optional DOUBLE column. isNull reports an empty cell before getDouble is
        // called, and the primitive result is then boxed, so a stored 12.5 returns Double 12.5.
        if (proxyState.getRow$realm().isNull(columnInfo.TotalIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.TotalIndex);
    }

    /**
     * Takes a boxed Double. It is unboxed into setDouble only after the null branch, because
     * unboxing null would throw NullPointerException.
     */
    public void realmSet$Total(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TotalIndex, row.getIndex(), true);
                return;
            }
            // Construction-time write of the unboxed double, tagged with the same trailing true
            // flag as the other default writes.
            row.getTable().setDouble(columnInfo.TotalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TotalIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.TotalIndex, value);
    }

    @SuppressWarnings("cast")
    public Double realmGet$Subtotal() {
        proxyState.getRealm$realm().checkIfValid();
        // Subtotal follows the same nullable DOUBLE read as Total, with the isNull check before
        // getDouble.
        if (proxyState.getRow$realm().isNull(columnInfo.SubtotalIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.SubtotalIndex);
    }

    /**
     * Subtotal setter. Null clears the cell, and any other value is unboxed and stored as a
     * double.
     */
    public void realmSet$Subtotal(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SubtotalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.SubtotalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SubtotalIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.SubtotalIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$rowcount() {
        proxyState.getRealm$realm().checkIfValid();
        // rowcount is an optional INTEGER column like VRTrx. The isNull check comes first so an
        // empty cell yields null instead of a number.
        if (proxyState.getRow$realm().isNull(columnInfo.rowcountIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.rowcountIndex);
    }

    /**
     * rowcount setter. Null maps to setNull, and otherwise intValue() is widened to a 64-bit
     * store.
     */
    public void realmSet$rowcount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rowcountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.rowcountIndex, row.getIndex(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rowcountIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.rowcountIndex, value.intValue());
    }

    @SuppressWarnings("cast")
    public String realmGet$VRZDay() {
        proxyState.getRealm$realm().checkIfValid();
        // VRZDay is an optional STRING column, returned as stored.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VRZDayIndex);
    }

    /**
     * VRZDay setter, using the nullable-string pattern.
     */
    public void realmSet$VRZDay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRZDayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.VRZDayIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRZDayIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VRZDayIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$reason() {
        proxyState.getRealm$realm().checkIfValid();
        // reason is an optional STRING column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reasonIndex);
    }

    /**
     * reason setter. A null from JSON or from a copied Header clears the cell.
     */
    public void realmSet$reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reasonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.reasonIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reasonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reasonIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // status is an optional STRING column, separate from the required integer status_header
        // column further down.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * status setter, nullable-string pattern.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$reason_type() {
        proxyState.getRealm$realm().checkIfValid();
        // reason_type is an optional STRING column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reason_typeIndex);
    }

    /**
     * reason_type setter, nullable-string pattern.
     */
    public void realmSet$reason_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reason_typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.reason_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reason_typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reason_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$HeaderType() {
        proxyState.getRealm$realm().checkIfValid();
        // HeaderType is a required INTEGER column, so it never holds null. The getter therefore
        // skips isNull and narrows the 64-bit value straight to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.HeaderTypeIndex);
    }

    /**
     * Required-int setter. The JSON paths throw before reaching this setter if HeaderType is given
     * as null.
     */
    public void realmSet$HeaderType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.HeaderTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.HeaderTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$OVO_approval() {
        proxyState.getRealm$realm().checkIfValid();
        // OVO_approval is an optional STRING column, read as stored.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.OVO_approvalIndex);
    }

    /**
     * OVO_approval setter, nullable-string pattern.
     */
    public void realmSet$OVO_approval(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.OVO_approvalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.OVO_approvalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.OVO_approvalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.OVO_approvalIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$event_id() {
        proxyState.getRealm$realm().checkIfValid();
        // event_id is a required INTEGER column read as int, even though its name ends in _id.
        // Only header_id is the primary key.
        return (int) proxyState.getRow$realm().getLong(columnInfo.event_idIndex);
    }

    /**
     * event_id setter, which any caller may change after construction, unlike header_id.
     */
    public void realmSet$event_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.event_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.event_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$refReceipt() {
        proxyState.getRealm$realm().checkIfValid();
        // refReceipt is an optional STRING column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.refReceiptIndex);
    }

    /**
     * refReceipt setter, nullable-string pattern.
     */
    public void realmSet$refReceipt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.refReceiptIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.refReceiptIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.refReceiptIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.refReceiptIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mobeyDesc() {
        proxyState.getRealm$realm().checkIfValid();
        // mobeyDesc is an optional STRING column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mobeyDescIndex);
    }

    /**
     * mobeyDesc setter, nullable-string pattern.
     */
    public void realmSet$mobeyDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobeyDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mobeyDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobeyDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mobeyDescIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$custMerchantID() {
        proxyState.getRealm$realm().checkIfValid();
        // custMerchantID is a required INTEGER column narrowed to int on read.
        return (int) proxyState.getRow$realm().getLong(columnInfo.custMerchantIDIndex);
    }

    /**
     * custMerchantID setter. A JSON null for this field is rejected before the call, so only real
     * ints reach it.
     */
    public void realmSet$custMerchantID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.custMerchantIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.custMerchantIDIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$customerName() {
        proxyState.getRealm$realm().checkIfValid();
        // customerName is an optional STRING column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerNameIndex);
    }

    /**
     * customerName setter, nullable-string pattern.
     */
    public void realmSet$customerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customerNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customerNameIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$pointUsed() {
        proxyState.getRealm$realm().checkIfValid();
        // pointUsed is a required INTEGER column. The stored long is narrowed to int, so a value
        // written as 250 reads back as 250.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pointUsedIndex);
    }

    /**
     * pointUsed setter for a required int column.
     */
    public void realmSet$pointUsed(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pointUsedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pointUsedIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$pointEarn() {
        proxyState.getRealm$realm().checkIfValid();
        // pointEarn is a required INTEGER column, read the same way as pointUsed.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pointEarnIndex);
    }

    /**
     * pointEarn setter. Nothing here relates it arithmetically to pointUsed or endingBalance; each
     * column is written independently.
     */
    public void realmSet$pointEarn(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pointEarnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pointEarnIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$pointCorrection() {
        proxyState.getRealm$realm().checkIfValid();
        // pointCorrection is a required INTEGER column; negative ints are stored and read back as
        // they are.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pointCorrectionIndex);
    }

    /**
     * pointCorrection setter for a required int column.
     */
    public void realmSet$pointCorrection(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pointCorrectionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pointCorrectionIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$endingBalance() {
        proxyState.getRealm$realm().checkIfValid();
        // endingBalance is a required INTEGER column narrowed to int. No value is computed here;
        // it only holds what a caller writes.
        return (int) proxyState.getRow$realm().getLong(columnInfo.endingBalanceIndex);
    }

    /**
     * endingBalance setter. It takes an int, so the stored value always fits the int read above.
     */
    public void realmSet$endingBalance(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endingBalanceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endingBalanceIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$linkJournalId() {
        proxyState.getRealm$realm().checkIfValid();
        // linkJournalId is the one non-key required integer exposed as long, so the getter returns
        // the full 64-bit value without narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.linkJournalIdIndex);
    }

    /**
     * linkJournalId setter, which passes the long to setLong unchanged.
     */
    public void realmSet$linkJournalId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.linkJournalIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.linkJournalIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$rewardType() {
        proxyState.getRealm$realm().checkIfValid();
        // rewardType is a required INTEGER column narrowed to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.rewardTypeIndex);
    }

    /**
     * rewardType setter for a required int column.
     */
    public void realmSet$rewardType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rewardTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rewardTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$rewardId() {
        proxyState.getRealm$realm().checkIfValid();
        // rewardId is a required INTEGER column narrowed to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.rewardIdIndex);
    }

    /**
     * rewardId setter for a required int column.
     */
    public void realmSet$rewardId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rewardIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rewardIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$settlement_id() {
        proxyState.getRealm$realm().checkIfValid();
        // settlement_id is a required INTEGER column narrowed to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.settlement_idIndex);
    }

    /**
     * settlement_id setter for a required int column.
     */
    public void realmSet$settlement_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.settlement_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.settlement_idIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$status_header() {
        proxyState.getRealm$realm().checkIfValid();
        // status_header is a required INTEGER column, distinct from the optional string column
        // status.
        return (int) proxyState.getRow$realm().getLong(columnInfo.status_headerIndex);
    }

    /**
     * status_header setter for a required int column.
     */
    public void realmSet$status_header(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.status_headerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.status_headerIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isSync() {
        proxyState.getRealm$realm().checkIfValid();
        // isSync is a required BOOLEAN column, read with getBoolean and never null.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSyncIndex);
    }

    /**
     * isSync setter. The construction-time branch uses Table.setBoolean with the default flag, and
     * the normal branch uses Row.setBoolean.
     */
    public void realmSet$isSync(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSyncIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSyncIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$timeSpan() {
        proxyState.getRealm$realm().checkIfValid();
        // timeSpan is an optional DATE column. An empty cell returns null, and otherwise getDate
        // supplies the stored moment as a java.util.Date.
        if (proxyState.getRow$realm().isNull(columnInfo.timeSpanIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm()
                .getDate(columnInfo.timeSpanIndex);
    }

    /**
     * Takes a Date. Null clears the cell, and any other value is stored through setDate. The
     * static insert paths instead write the value as epoch milliseconds from getTime().
     */
    public void realmSet$timeSpan(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeSpanIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.timeSpanIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeSpanIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.timeSpanIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        // description is an optional STRING column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * description setter, nullable-string pattern.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VRServer() {
        proxyState.getRealm$realm().checkIfValid();
        // VRServer is an optional STRING column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VRServerIndex);
    }

    /**
     * VRServer setter, nullable-string pattern.
     */
    public void realmSet$VRServer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRServerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.VRServerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRServerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VRServerIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VROrderDate() {
        proxyState.getRealm$realm().checkIfValid();
        // VROrderDate is a text column like VRDate and is not parsed.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VROrderDateIndex);
    }

    /**
     * VROrderDate setter, nullable-string pattern.
     */
    public void realmSet$VROrderDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VROrderDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.VROrderDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VROrderDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VROrderDateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VROrderTime() {
        proxyState.getRealm$realm().checkIfValid();
        // VROrderTime is a text column like VRTime and is not parsed.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VROrderTimeIndex);
    }

    /**
     * VROrderTime setter, nullable-string pattern.
     */
    public void realmSet$VROrderTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VROrderTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.VROrderTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VROrderTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VROrderTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VRTableNum() {
        proxyState.getRealm$realm().checkIfValid();
        // VRTableNum is stored as STRING, so a table number keeps any text form it was given.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VRTableNumIndex);
    }

    /**
     * VRTableNum setter and the last column accessor. It follows the nullable-string pattern.
     */
    public void realmSet$VRTableNum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRTableNumIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.VRTableNumIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRTableNumIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VRTableNumIndex, value);
    }

    /**
     * Describes the table this class expects: the name "Header", 39 persisted properties and 0
     * computed ones. Each addPersistedProperty call passes the name, the field type, then the
     * primary-key, indexed and required flags, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Header", 39, 0);
        // header_id is the only property with the primary-key and indexed flags set, and it is
        // required, so the key column cannot hold null.
        builder.addPersistedProperty("header_id", RealmFieldType.INTEGER, true, true, true);
        // A required flag of true matches a primitive Java accessor such as int site_id. The
        // String, Integer, Double and Date fields are declared not required, which is why their
        // accessors deal with null.
        builder.addPersistedProperty("site_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("VRStore", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRRegNum", RealmFieldType.STRING, false, false, false);
        // VRTrx is INTEGER like site_id but not required. That difference is what gives it an
        // Integer accessor with an isNull check instead of a plain int.
        builder.addPersistedProperty("VRTrx", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("receiptNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRCashier", RealmFieldType.STRING, false, false, false);
        // Total and Subtotal are DOUBLE and optional, which matches the boxed Double accessors.
        builder.addPersistedProperty("Total", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("Subtotal", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("rowcount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("VRZDay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reason_type", RealmFieldType.STRING, false, false, false);
        // HeaderType and the other int-backed properties that follow are required, matching their
        // primitive accessors and the JSON paths that reject null for them.
        builder.addPersistedProperty("HeaderType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("OVO_approval", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("event_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("refReceipt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mobeyDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("custMerchantID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("customerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pointUsed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pointEarn", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pointCorrection", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("endingBalance", RealmFieldType.INTEGER, false, false, true);
        // linkJournalId is an INTEGER like the rest. Only its accessor uses long instead of int;
        // the stored type is the same.
        builder.addPersistedProperty("linkJournalId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rewardType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rewardId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("settlement_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status_header", RealmFieldType.INTEGER, false, false, true);
        // isSync is the single BOOLEAN property, and it is required.
        builder.addPersistedProperty("isSync", RealmFieldType.BOOLEAN, false, false, true);
        // timeSpan is the single DATE property and is optional, backing the nullable
        // java.util.Date accessor.
        builder.addPersistedProperty("timeSpan", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRServer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VROrderDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VROrderTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRTableNum", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built at class initialisation. It is never rebuilt.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new index set against the given schema on every call; nothing here caches the
     * result.
     */
    public static HeaderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HeaderColumnInfo(schemaInfo);
    }

    /**
     * The name this class is registered under, the same string used by ClassNameHelper, the schema
     * builder and HeaderColumnInfo's schema lookup.
     */
    public static String getSimpleClassName() {
        return "Header";
    }

    public static final class ClassNameHelper {
        /**
         * Same name exposed as a constant for use where a compile-time value is needed.
         */
        public static final String INTERNAL_CLASS_NAME = "Header";
    }

    /**
     * Creates or updates a managed Header from a JSONObject. With update set, an existing row with
     * the same header_id is reused. Otherwise, or when none matches, a new row is created. Then
     * each JSON key present is written through the proxy setters. Keys that are absent leave the
     * field alone.
     */
    @SuppressWarnings("cast")
    public static Header createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Empty exclusion list for newly created objects, so no field is excluded from default
        // handling when the row is created.
        final List<String> excludeFields = Collections.emptyList();
        Header obj = null;
        // Looks for a row to reuse only when update is requested. A JSON null key skips the
        // search, leaving rowIndex at NO_MATCH so that a new object is created below.
        if (update) {
            Table table = realm.getTable(Header.class);
            HeaderColumnInfo columnInfo = (HeaderColumnInfo) realm.getSchema().getColumnInfo(Header.class);
            long pkColumnIndex = columnInfo.header_idIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("header_id")) {
                // Searches the primary key column for the JSON key read as a long. For example,
                // "header_id": 7 finds the row whose key is 7, if one exists.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("header_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Binds the new proxy to the matched row by loading the thread-local context just
                // before construction. The false argument is the accept-default flag, so setter
                // calls made while the proxy is built cannot overwrite the existing row's values.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Header.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_co_torretro_metapos_models_realm_HeaderRealmProxy();
                } finally {
                    // Cleared in finally so that a failed construction does not leave this row in
                    // the context for the next proxy built on the same thread.
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update was false or no row matched, so a new object has to be
        // created.
        if (obj == null) {
            // A missing header_id key is an error, while an explicit null creates the object with
            // a null key value. Passing true as the accept-default flag lets values set by the
            // Header constructor reach the new row.
            if (json.has("header_id")) {
                if (json.isNull("header_id")) {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_HeaderRealmProxy) realm.createObjectInternal(Header.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_HeaderRealmProxy) realm.createObjectInternal(Header.class, json.getLong("header_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'header_id'.");
            }
        }
        // The same object seen through the accessor interface, so each setter call below goes
        // through the proxy logic and writes to the row.
        final id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) obj;
        // Only keys present in the JSON are touched. An absent key leaves an updated row's value
        // unchanged and a new row at its initial value. An explicit null clears optional fields
        // but throws for required ones such as site_id, by which point the object has already been
        // found or created and earlier fields written.
        if (json.has("site_id")) {
            if (json.isNull("site_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'site_id' to null.");
            } else {
                // getInt reads the value and the setter writes it to the row. For example,
                // "site_id": 3 stores 3.
                objProxy.realmSet$site_id((int) json.getInt("site_id"));
            }
        }
        // For optional strings, null clears the cell through realmSet$VRStore(null), and any other
        // value is read with getString.
        if (json.has("VRStore")) {
            if (json.isNull("VRStore")) {
                objProxy.realmSet$VRStore(null);
            } else {
                objProxy.realmSet$VRStore((String) json.getString("VRStore"));
            }
        }
        if (json.has("VRRegNum")) {
            if (json.isNull("VRRegNum")) {
                objProxy.realmSet$VRRegNum(null);
            } else {
                objProxy.realmSet$VRRegNum((String) json.getString("VRRegNum"));
            }
        }
        // The int read from JSON is boxed into the Integer the setter expects, and the setter
        // unboxes it again for storage.
        if (json.has("VRTrx")) {
            if (json.isNull("VRTrx")) {
                objProxy.realmSet$VRTrx(null);
            } else {
                objProxy.realmSet$VRTrx((int) json.getInt("VRTrx"));
            }
        }
        if (json.has("receiptNumber")) {
            if (json.isNull("receiptNumber")) {
                objProxy.realmSet$receiptNumber(null);
            } else {
                objProxy.realmSet$receiptNumber((String) json.getString("receiptNumber"));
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
        // getDouble reads the value and it is boxed as Double for the setter. For example,
        // "Total": 15000 is stored as 15000.0.
        if (json.has("Total")) {
            if (json.isNull("Total")) {
                objProxy.realmSet$Total(null);
            } else {
                objProxy.realmSet$Total((double) json.getDouble("Total"));
            }
        }
        if (json.has("Subtotal")) {
            if (json.isNull("Subtotal")) {
                objProxy.realmSet$Subtotal(null);
            } else {
                objProxy.realmSet$Subtotal((double) json.getDouble("Subtotal"));
            }
        }
        if (json.has("rowcount")) {
            if (json.isNull("rowcount")) {
                objProxy.realmSet$rowcount(null);
            } else {
                objProxy.realmSet$rowcount((int) json.getInt("rowcount"));
            }
        }
        if (json.has("VRZDay")) {
            if (json.isNull("VRZDay")) {
                objProxy.realmSet$VRZDay(null);
            } else {
                objProxy.realmSet$VRZDay((String) json.getString("VRZDay"));
            }
        }
        if (json.has("reason")) {
            if (json.isNull("reason")) {
                objProxy.realmSet$reason(null);
            } else {
                objProxy.realmSet$reason((String) json.getString("reason"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("reason_type")) {
            if (json.isNull("reason_type")) {
                objProxy.realmSet$reason_type(null);
            } else {
                objProxy.realmSet$reason_type((String) json.getString("reason_type"));
            }
        }
        // HeaderType is required: null throws IllegalArgumentException, and any other value is
        // read as int.
        if (json.has("HeaderType")) {
            if (json.isNull("HeaderType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'HeaderType' to null.");
            } else {
                objProxy.realmSet$HeaderType((int) json.getInt("HeaderType"));
            }
        }
        if (json.has("OVO_approval")) {
            if (json.isNull("OVO_approval")) {
                objProxy.realmSet$OVO_approval(null);
            } else {
                objProxy.realmSet$OVO_approval((String) json.getString("OVO_approval"));
            }
        }
        // event_id is required in the same way, so null is rejected before any write.
        if (json.has("event_id")) {
            if (json.isNull("event_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'event_id' to null.");
            } else {
                objProxy.realmSet$event_id((int) json.getInt("event_id"));
            }
        }
        if (json.has("refReceipt")) {
            if (json.isNull("refReceipt")) {
                objProxy.realmSet$refReceipt(null);
            } else {
                objProxy.realmSet$refReceipt((String) json.getString("refReceipt"));
            }
        }
        if (json.has("mobeyDesc")) {
            if (json.isNull("mobeyDesc")) {
                objProxy.realmSet$mobeyDesc(null);
            } else {
                objProxy.realmSet$mobeyDesc((String) json.getString("mobeyDesc"));
            }
        }
        if (json.has("custMerchantID")) {
            if (json.isNull("custMerchantID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'custMerchantID' to null.");
            } else {
                objProxy.realmSet$custMerchantID((int) json.getInt("custMerchantID"));
            }
        }
        if (json.has("customerName")) {
            if (json.isNull("customerName")) {
                objProxy.realmSet$customerName(null);
            } else {
                objProxy.realmSet$customerName((String) json.getString("customerName"));
            }
        }
        // The point and balance fields below are all required ints and follow the same rule: a
        // null throws, and anything else is read with getInt.
        if (json.has("pointUsed")) {
            if (json.isNull("pointUsed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pointUsed' to null.");
            } else {
                objProxy.realmSet$pointUsed((int) json.getInt("pointUsed"));
            }
        }
        if (json.has("pointEarn")) {
            if (json.isNull("pointEarn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pointEarn' to null.");
            } else {
                objProxy.realmSet$pointEarn((int) json.getInt("pointEarn"));
            }
        }
        if (json.has("pointCorrection")) {
            if (json.isNull("pointCorrection")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pointCorrection' to null.");
            } else {
                objProxy.realmSet$pointCorrection((int) json.getInt("pointCorrection"));
            }
        }
        if (json.has("endingBalance")) {
            if (json.isNull("endingBalance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endingBalance' to null.");
            } else {
                objProxy.realmSet$endingBalance((int) json.getInt("endingBalance"));
            }
        }
        // linkJournalId is read with getLong, so values beyond the int range survive intact.
        if (json.has("linkJournalId")) {
            if (json.isNull("linkJournalId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'linkJournalId' to null.");
            } else {
                objProxy.realmSet$linkJournalId((long) json.getLong("linkJournalId"));
            }
        }
        if (json.has("rewardType")) {
            if (json.isNull("rewardType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rewardType' to null.");
            } else {
                objProxy.realmSet$rewardType((int) json.getInt("rewardType"));
            }
        }
        if (json.has("rewardId")) {
            if (json.isNull("rewardId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rewardId' to null.");
            } else {
                objProxy.realmSet$rewardId((int) json.getInt("rewardId"));
            }
        }
        if (json.has("settlement_id")) {
            if (json.isNull("settlement_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'settlement_id' to null.");
            } else {
                objProxy.realmSet$settlement_id((int) json.getInt("settlement_id"));
            }
        }
        if (json.has("status_header")) {
            if (json.isNull("status_header")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status_header' to null.");
            } else {
                objProxy.realmSet$status_header((int) json.getInt("status_header"));
            }
        }
        // isSync must be a JSON boolean value; a null throws before the setter is reached.
        if (json.has("isSync")) {
            if (json.isNull("isSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSync' to null.");
            } else {
                objProxy.realmSet$isSync((boolean) json.getBoolean("isSync"));
            }
        }
        // timeSpan accepts a null, a string or a number. The branch is chosen from the runtime
        // type of the stored JSON value.
        if (json.has("timeSpan")) {
            if (json.isNull("timeSpan")) {
                objProxy.realmSet$timeSpan(null);
            } else {
                Object timestamp = json.get("timeSpan");
                // A string timestamp is converted by JsonUtils.stringToDate, and the resulting
                // Date is written to the row.
                if (timestamp instanceof String) {
                    objProxy.realmSet$timeSpan(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any non-string value is read as a long count of milliseconds since the
                    // epoch. For example, 1500 becomes a Date 1.5 seconds after the epoch.
                    objProxy.realmSet$timeSpan(new java.util.Date(json.getLong("timeSpan")));
                }
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("VRServer")) {
            if (json.isNull("VRServer")) {
                objProxy.realmSet$VRServer(null);
            } else {
                objProxy.realmSet$VRServer((String) json.getString("VRServer"));
            }
        }
        if (json.has("VROrderDate")) {
            if (json.isNull("VROrderDate")) {
                objProxy.realmSet$VROrderDate(null);
            } else {
                objProxy.realmSet$VROrderDate((String) json.getString("VROrderDate"));
            }
        }
        if (json.has("VROrderTime")) {
            if (json.isNull("VROrderTime")) {
                objProxy.realmSet$VROrderTime(null);
            } else {
                objProxy.realmSet$VROrderTime((String) json.getString("VROrderTime"));
            }
        }
        if (json.has("VRTableNum")) {
            if (json.isNull("VRTableNum")) {
                objProxy.realmSet$VRTableNum(null);
            } else {
                objProxy.realmSet$VRTableNum((String) json.getString("VRTableNum"));
            }
        }
        // Returns the managed proxy, whether it was reused or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain Header, then copies it into the Realm in a
     * single copyToRealm call. Any failure before that call, such as a null for a required field
     * or a missing key, throws before anything is added to the Realm.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static Header createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Records whether header_id appeared anywhere in the object. It is checked only after the
        // whole object has been read, because the field may come last.
        boolean jsonHasPrimaryKey = false;
        // An unmanaged Header, not a proxy, so the setters below just fill Java fields, and
        // setting header_id does not throw here.
        final Header obj = new Header();
        final id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("header_id")) {
                // Peeks at the value before reading it. A null token is consumed with skipValue
                // and then rejected, because the key may not be null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'header_id' to null.");
                } else {
                    objProxy.realmSet$header_id((long) reader.nextLong());
                }
                // Reached only after a non-null key has been read, since a null key throws above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("site_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'site_id' to null.");
                } else {
                    objProxy.realmSet$site_id((int) reader.nextInt());
                }
            } else if (name.equals("VRStore")) {
                // For optional strings the token is peeked first. A null token is skipped and
                // mapped to a null field, and any other token is read with nextString.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRStore((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRStore(null);
                }
            } else if (name.equals("VRRegNum")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRRegNum((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRRegNum(null);
                }
            } else if (name.equals("VRTrx")) {
                // VRTrx reads nextInt and boxes it for the Integer setter. A null token yields a
                // null Integer.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRTrx((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRTrx(null);
                }
            } else if (name.equals("receiptNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiptNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiptNumber(null);
                }
            } else if (name.equals("VRDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRDate(null);
                }
            } else if (name.equals("VRTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRTime(null);
                }
            } else if (name.equals("VRCashier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRCashier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRCashier(null);
                }
            } else if (name.equals("Total")) {
                // Total reads nextDouble and boxes it. A null token sets the field to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Total((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Total(null);
                }
            } else if (name.equals("Subtotal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Subtotal((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Subtotal(null);
                }
            } else if (name.equals("rowcount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rowcount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rowcount(null);
                }
            } else if (name.equals("VRZDay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRZDay((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRZDay(null);
                }
            } else if (name.equals("reason")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reason((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reason(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("reason_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reason_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reason_type(null);
                }
            } else if (name.equals("HeaderType")) {
                // HeaderType rejects a null token after consuming it, and otherwise reads an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'HeaderType' to null.");
                } else {
                    objProxy.realmSet$HeaderType((int) reader.nextInt());
                }
            } else if (name.equals("OVO_approval")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$OVO_approval((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$OVO_approval(null);
                }
            } else if (name.equals("event_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'event_id' to null.");
                } else {
                    objProxy.realmSet$event_id((int) reader.nextInt());
                }
            } else if (name.equals("refReceipt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$refReceipt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$refReceipt(null);
                }
            } else if (name.equals("mobeyDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mobeyDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mobeyDesc(null);
                }
            } else if (name.equals("custMerchantID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'custMerchantID' to null.");
                } else {
                    objProxy.realmSet$custMerchantID((int) reader.nextInt());
                }
            } else if (name.equals("customerName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerName(null);
                }
            } else if (name.equals("pointUsed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pointUsed' to null.");
                } else {
                    objProxy.realmSet$pointUsed((int) reader.nextInt());
                }
            } else if (name.equals("pointEarn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pointEarn' to null.");
                } else {
                    objProxy.realmSet$pointEarn((int) reader.nextInt());
                }
            } else if (name.equals("pointCorrection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pointCorrection' to null.");
                } else {
                    objProxy.realmSet$pointCorrection((int) reader.nextInt());
                }
            } else if (name.equals("endingBalance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endingBalance' to null.");
                } else {
                    objProxy.realmSet$endingBalance((int) reader.nextInt());
                }
            } else if (name.equals("linkJournalId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'linkJournalId' to null.");
                } else {
                    // linkJournalId reads nextLong, keeping the full 64-bit range.
                    objProxy.realmSet$linkJournalId((long) reader.nextLong());
                }
            } else if (name.equals("rewardType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rewardType' to null.");
                } else {
                    objProxy.realmSet$rewardType((int) reader.nextInt());
                }
            } else if (name.equals("rewardId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rewardId' to null.");
                } else {
                    objProxy.realmSet$rewardId((int) reader.nextInt());
                }
            } else if (name.equals("settlement_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'settlement_id' to null.");
                } else {
                    objProxy.realmSet$settlement_id((int) reader.nextInt());
                }
            } else if (name.equals("status_header")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status_header' to null.");
                } else {
                    objProxy.realmSet$status_header((int) reader.nextInt());
                }
            } else if (name.equals("isSync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSync' to null.");
                } else {
                    // isSync rejects a null token, and otherwise reads it with nextBoolean.
                    objProxy.realmSet$isSync((boolean) reader.nextBoolean());
                }
            } else if (name.equals("timeSpan")) {
                // timeSpan branches on the token type: null clears the field, a number is taken as
                // epoch milliseconds, and anything else is parsed as a string by JsonUtils.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timeSpan(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only numbers above -1 are applied. For example, 0 becomes the epoch itself,
                    // while -1 or -500 is read and dropped, leaving timeSpan as the plain Header
                    // had it.
                    if (timestamp > -1) {
                        objProxy.realmSet$timeSpan(new java.util.Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$timeSpan((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("VRServer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRServer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRServer(null);
                }
            } else if (name.equals("VROrderDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VROrderDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VROrderDate(null);
                }
            } else if (name.equals("VROrderTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VROrderTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VROrderTime(null);
                }
            } else if (name.equals("VRTableNum")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRTableNum((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRTableNum(null);
                }
            } else {
                // Names not listed above are consumed with skipValue, including any nested object
                // or array, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; this throws if unread content remains in the object.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            // A stream without header_id, such as {"site_id":3}, is read completely and then
            // rejected here.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'header_id'.");
        }
        // Copies the filled plain object into the Realm and returns the managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Header for the given object. An object already managed in this Realm file
     * comes back unchanged, a cached source returns its earlier result, and otherwise the row with
     * the same key is updated when update is set, or a new row is created.
     */
    public static Header copyOrUpdate(Realm realm, Header object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only managed objects have a realm in their state; plain Headers skip these checks
            // entirely.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from a Realm instance opened on another thread are refused
                // rather than read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already stored in this same file needs no copy. One managed by a
                // different file goes on to be copied in below.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects already produced during this
        // operation, so the same source is handled once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Header) cachedRealmObject;
        } else {
            Header realmObject = null;
            boolean canUpdate = update;
            // With update requested, the primary key decides whether an existing row is
            // overwritten or a new row is created.
            if (canUpdate) {
                Table table = realm.getTable(Header.class);
                long pkColumnIndex = ((HeaderColumnInfo) realm.getSchema().getColumnInfo(Header.class)).header_idIndex;
                // Searches the key column for the source object's header_id.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id());
                if (rowIndex == Table.NO_MATCH) {
                    // No row carries this key, so the object is copied instead of updated, even
                    // though update was requested.
                    canUpdate = false;
                } else {
                    try {
                        // Binds a proxy to the found row with the accept-default flag false, so
                        // construction does not overwrite the row before update() copies the new
                        // values in.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Header.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.id_co_torretro_metapos_models_realm_HeaderRealmProxy();
                        // Cached before the fields are copied, so a repeated reference to the same
                        // source within this operation resolves to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update() overwrites the existing row; copy() creates one with the source's key.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row keyed by the source's header_id and copies every other field into
     * it through the proxy setters.
     */
    public static Header copy(Realm realm, Header newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied during this operation returns its earlier copy instead of
        // creating a second row with the same key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Header) cachedRealmObject;
        } else {
            // The row is created with the source's key and the accept-default flag false, so
            // values set by the Header constructor are not written. Every field is set explicitly
            // just below.
            Header realmObject = realm.createObjectInternal(Header.class, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) newObject).realmGet$header_id(), false, Collections.<String> emptyList());
            // The new managed object is cached before its fields are filled in.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) newObject;
            id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) realmObject;
            // The primary key is not copied again, since the row was created with it, and calling
            // the proxy's key setter now would throw.
            realmObjectCopy.realmSet$site_id(realmObjectSource.realmGet$site_id());
            realmObjectCopy.realmSet$VRStore(realmObjectSource.realmGet$VRStore());
            realmObjectCopy.realmSet$VRRegNum(realmObjectSource.realmGet$VRRegNum());
            // Boxed values, null included, pass straight through, so a null VRTrx becomes an empty
            // cell through the setter's null branch.
            realmObjectCopy.realmSet$VRTrx(realmObjectSource.realmGet$VRTrx());
            realmObjectCopy.realmSet$receiptNumber(realmObjectSource.realmGet$receiptNumber());
            realmObjectCopy.realmSet$VRDate(realmObjectSource.realmGet$VRDate());
            realmObjectCopy.realmSet$VRTime(realmObjectSource.realmGet$VRTime());
            realmObjectCopy.realmSet$VRCashier(realmObjectSource.realmGet$VRCashier());
            realmObjectCopy.realmSet$Total(realmObjectSource.realmGet$Total());
            realmObjectCopy.realmSet$Subtotal(realmObjectSource.realmGet$Subtotal());
            realmObjectCopy.realmSet$rowcount(realmObjectSource.realmGet$rowcount());
            realmObjectCopy.realmSet$VRZDay(realmObjectSource.realmGet$VRZDay());
            realmObjectCopy.realmSet$reason(realmObjectSource.realmGet$reason());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            realmObjectCopy.realmSet$reason_type(realmObjectSource.realmGet$reason_type());
            realmObjectCopy.realmSet$HeaderType(realmObjectSource.realmGet$HeaderType());
            realmObjectCopy.realmSet$OVO_approval(realmObjectSource.realmGet$OVO_approval());
            realmObjectCopy.realmSet$event_id(realmObjectSource.realmGet$event_id());
            realmObjectCopy.realmSet$refReceipt(realmObjectSource.realmGet$refReceipt());
            realmObjectCopy.realmSet$mobeyDesc(realmObjectSource.realmGet$mobeyDesc());
            realmObjectCopy.realmSet$custMerchantID(realmObjectSource.realmGet$custMerchantID());
            realmObjectCopy.realmSet$customerName(realmObjectSource.realmGet$customerName());
            realmObjectCopy.realmSet$pointUsed(realmObjectSource.realmGet$pointUsed());
            realmObjectCopy.realmSet$pointEarn(realmObjectSource.realmGet$pointEarn());
            realmObjectCopy.realmSet$pointCorrection(realmObjectSource.realmGet$pointCorrection());
            realmObjectCopy.realmSet$endingBalance(realmObjectSource.realmGet$endingBalance());
            realmObjectCopy.realmSet$linkJournalId(realmObjectSource.realmGet$linkJournalId());
            realmObjectCopy.realmSet$rewardType(realmObjectSource.realmGet$rewardType());
            realmObjectCopy.realmSet$rewardId(realmObjectSource.realmGet$rewardId());
            realmObjectCopy.realmSet$settlement_id(realmObjectSource.realmGet$settlement_id());
            realmObjectCopy.realmSet$status_header(realmObjectSource.realmGet$status_header());
            realmObjectCopy.realmSet$isSync(realmObjectSource.realmGet$isSync());
            // A null timeSpan stays null, and any other Date is stored through setDate.
            realmObjectCopy.realmSet$timeSpan(realmObjectSource.realmGet$timeSpan());
            realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
            realmObjectCopy.realmSet$VRServer(realmObjectSource.realmGet$VRServer());
            realmObjectCopy.realmSet$VROrderDate(realmObjectSource.realmGet$VROrderDate());
            realmObjectCopy.realmSet$VROrderTime(realmObjectSource.realmGet$VROrderTime());
            realmObjectCopy.realmSet$VRTableNum(realmObjectSource.realmGet$VRTableNum());
            // Returns the managed copy, now filled with the source values.
            return realmObject;
        }
    }

    /**
     * Writes one Header straight into the table through native setters without building a proxy,
     * and returns its row index. Unlike insertOrUpdate, an existing row with the same key is never
     * overwritten.
     */
    public static long insert(Realm realm, Header object, Map<RealmModel, Long> cache) {
        // An object already managed in this Realm file is not written again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Header.class);
        // The native table pointer lets each column be written directly by index, bypassing the
        // per-field proxy setters.
        long tableNativePtr = table.getNativePtr();
        HeaderColumnInfo columnInfo = (HeaderColumnInfo) realm.getSchema().getColumnInfo(Header.class);
        long pkColumnIndex = columnInfo.header_idIndex;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id();
        if (primaryKeyValue != null) {
            // Looks for any row that already uses this header_id.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id());
        }
        // A new key creates a row carrying that key. A key already present throws a duplicate-key
        // exception, so inserting a Header with header_id 7 twice fails on the second attempt.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for this object before its fields are written.
        cache.put(object, rowIndex);
        // Required ints are written unconditionally with the false flag; a plain Header's int
        // fields supply their values directly.
        Table.nativeSetLong(tableNativePtr, columnInfo.site_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$site_id(), false);
        String realmGet$VRStore = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRStore();
        // Optional values write nothing when null, leaving the column of the new row at its
        // initial value.
        if (realmGet$VRStore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, realmGet$VRStore, false);
        }
        String realmGet$VRRegNum = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRRegNum();
        if (realmGet$VRRegNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, realmGet$VRRegNum, false);
        }
        Integer realmGet$VRTrx = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTrx();
        if (realmGet$VRTrx != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, realmGet$VRTrx, false);
        }
        String realmGet$receiptNumber = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$receiptNumber();
        if (realmGet$receiptNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, realmGet$receiptNumber, false);
        }
        String realmGet$VRDate = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRDate();
        if (realmGet$VRDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate, false);
        }
        String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTime();
        if (realmGet$VRTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
        }
        String realmGet$VRCashier = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRCashier();
        if (realmGet$VRCashier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, realmGet$VRCashier, false);
        }
        Double realmGet$Total = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$Total();
        if (realmGet$Total != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.TotalIndex, rowIndex, realmGet$Total, false);
        }
        Double realmGet$Subtotal = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$Subtotal();
        if (realmGet$Subtotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.SubtotalIndex, rowIndex, realmGet$Subtotal, false);
        }
        Integer realmGet$rowcount = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rowcount();
        if (realmGet$rowcount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rowcountIndex, rowIndex, realmGet$rowcount, false);
        }
        String realmGet$VRZDay = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRZDay();
        if (realmGet$VRZDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, realmGet$VRZDay, false);
        }
        String realmGet$reason = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
        }
        String realmGet$status = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        String realmGet$reason_type = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$reason_type();
        if (realmGet$reason_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reason_typeIndex, rowIndex, realmGet$reason_type, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.HeaderTypeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$HeaderType(), false);
        String realmGet$OVO_approval = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$OVO_approval();
        if (realmGet$OVO_approval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OVO_approvalIndex, rowIndex, realmGet$OVO_approval, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.event_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$event_id(), false);
        String realmGet$refReceipt = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$refReceipt();
        if (realmGet$refReceipt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refReceiptIndex, rowIndex, realmGet$refReceipt, false);
        }
        String realmGet$mobeyDesc = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$mobeyDesc();
        if (realmGet$mobeyDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, realmGet$mobeyDesc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.custMerchantIDIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$custMerchantID(), false);
        String realmGet$customerName = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$customerName();
        if (realmGet$customerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pointUsedIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointUsed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pointEarnIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointEarn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pointCorrectionIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointCorrection(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endingBalanceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$endingBalance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.linkJournalIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$linkJournalId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rewardTypeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rewardType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rewardIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rewardId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.settlement_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$settlement_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.status_headerIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$status_header(), false);
        // isSync is written directly as a boolean.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$isSync(), false);
        java.util.Date realmGet$timeSpan = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$timeSpan();
        if (realmGet$timeSpan != null) {
            // The Date is stored as epoch milliseconds taken from getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeSpanIndex, rowIndex, realmGet$timeSpan.getTime(), false);
        }
        String realmGet$description = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$VRServer = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRServer();
        if (realmGet$VRServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRServerIndex, rowIndex, realmGet$VRServer, false);
        }
        String realmGet$VROrderDate = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VROrderDate();
        if (realmGet$VROrderDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VROrderDateIndex, rowIndex, realmGet$VROrderDate, false);
        }
        String realmGet$VROrderTime = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VROrderTime();
        if (realmGet$VROrderTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VROrderTimeIndex, rowIndex, realmGet$VROrderTime, false);
        }
        String realmGet$VRTableNum = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTableNum();
        if (realmGet$VRTableNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRTableNumIndex, rowIndex, realmGet$VRTableNum, false);
        }
        // Row index of the newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, pointer and column indexes are looked up once for all objects,
     * then each object not already cached is written the same way as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Header.class);
        long tableNativePtr = table.getNativePtr();
        HeaderColumnInfo columnInfo = (HeaderColumnInfo) realm.getSchema().getColumnInfo(Header.class);
        long pkColumnIndex = columnInfo.header_idIndex;
        Header object = null;
        while (objects.hasNext()) {
            object = (Header) objects.next();
            // Objects already in the cache are skipped, so an instance that appears twice in the
            // iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this file are only recorded with their existing row
                    // index, without writing anything.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A key not yet in the table gets a new row.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id());
                } else {
                    // A key already present, including one inserted earlier in this same batch by
                    // a different Header instance, throws. Two distinct objects with header_id 3
                    // fail on the second.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields are written, matching the single-object insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.site_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$site_id(), false);
                String realmGet$VRStore = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRStore();
                if (realmGet$VRStore != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, realmGet$VRStore, false);
                }
                String realmGet$VRRegNum = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRRegNum();
                if (realmGet$VRRegNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, realmGet$VRRegNum, false);
                }
                Integer realmGet$VRTrx = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTrx();
                if (realmGet$VRTrx != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, realmGet$VRTrx, false);
                }
                String realmGet$receiptNumber = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$receiptNumber();
                if (realmGet$receiptNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, realmGet$receiptNumber, false);
                }
                String realmGet$VRDate = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRDate();
                if (realmGet$VRDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate, false);
                }
                String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTime();
                if (realmGet$VRTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
                }
                String realmGet$VRCashier = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRCashier();
                if (realmGet$VRCashier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, realmGet$VRCashier, false);
                }
                Double realmGet$Total = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$Total();
                if (realmGet$Total != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.TotalIndex, rowIndex, realmGet$Total, false);
                }
                Double realmGet$Subtotal = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$Subtotal();
                if (realmGet$Subtotal != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.SubtotalIndex, rowIndex, realmGet$Subtotal, false);
                }
                Integer realmGet$rowcount = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rowcount();
                if (realmGet$rowcount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rowcountIndex, rowIndex, realmGet$rowcount, false);
                }
                String realmGet$VRZDay = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRZDay();
                if (realmGet$VRZDay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, realmGet$VRZDay, false);
                }
                String realmGet$reason = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$reason();
                if (realmGet$reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
                }
                String realmGet$status = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                }
                String realmGet$reason_type = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$reason_type();
                if (realmGet$reason_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reason_typeIndex, rowIndex, realmGet$reason_type, false);
                }
                // HeaderType and the other required ints are written unconditionally for each
                // object in the batch.
                Table.nativeSetLong(tableNativePtr, columnInfo.HeaderTypeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$HeaderType(), false);
                String realmGet$OVO_approval = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$OVO_approval();
                if (realmGet$OVO_approval != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.OVO_approvalIndex, rowIndex, realmGet$OVO_approval, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.event_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$event_id(), false);
                String realmGet$refReceipt = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$refReceipt();
                if (realmGet$refReceipt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.refReceiptIndex, rowIndex, realmGet$refReceipt, false);
                }
                String realmGet$mobeyDesc = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$mobeyDesc();
                if (realmGet$mobeyDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, realmGet$mobeyDesc, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.custMerchantIDIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$custMerchantID(), false);
                String realmGet$customerName = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$customerName();
                if (realmGet$customerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pointUsedIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointUsed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pointEarnIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointEarn(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pointCorrectionIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointCorrection(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endingBalanceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$endingBalance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.linkJournalIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$linkJournalId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rewardTypeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rewardType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rewardIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rewardId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.settlement_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$settlement_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.status_headerIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$status_header(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$isSync(), false);
                java.util.Date realmGet$timeSpan = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$timeSpan();
                if (realmGet$timeSpan != null) {
                    // Each optional timestamp present is stored as epoch milliseconds.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeSpanIndex, rowIndex, realmGet$timeSpan.getTime(), false);
                }
                String realmGet$description = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                String realmGet$VRServer = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRServer();
                if (realmGet$VRServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRServerIndex, rowIndex, realmGet$VRServer, false);
                }
                String realmGet$VROrderDate = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VROrderDate();
                if (realmGet$VROrderDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VROrderDateIndex, rowIndex, realmGet$VROrderDate, false);
                }
                String realmGet$VROrderTime = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VROrderTime();
                if (realmGet$VROrderTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VROrderTimeIndex, rowIndex, realmGet$VROrderTime, false);
                }
                String realmGet$VRTableNum = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTableNum();
                if (realmGet$VRTableNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRTableNumIndex, rowIndex, realmGet$VRTableNum, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * raising a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, Header object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed in this file keeps its row, and nothing is written.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Header.class);
        long tableNativePtr = table.getNativePtr();
        HeaderColumnInfo columnInfo = (HeaderColumnInfo) realm.getSchema().getColumnInfo(Header.class);
        long pkColumnIndex = columnInfo.header_idIndex;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id());
        }
        // A row is created only when no row carries this key; otherwise rowIndex already points at
        // the row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id());
        }
        // The resulting row index is recorded for this object, whether the row is new or reused.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.site_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$site_id(), false);
        String realmGet$VRStore = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRStore();
        if (realmGet$VRStore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, realmGet$VRStore, false);
        } else {
            // Unlike insert, a null explicitly clears the column. A reused row that held VRStore
            // "A" therefore ends up empty when the object's VRStore is null, instead of keeping
            // the old text.
            Table.nativeSetNull(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, false);
        }
        String realmGet$VRRegNum = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRRegNum();
        if (realmGet$VRRegNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, realmGet$VRRegNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, false);
        }
        Integer realmGet$VRTrx = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTrx();
        if (realmGet$VRTrx != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, realmGet$VRTrx, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, false);
        }
        String realmGet$receiptNumber = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$receiptNumber();
        if (realmGet$receiptNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, realmGet$receiptNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, false);
        }
        String realmGet$VRDate = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRDate();
        if (realmGet$VRDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRDateIndex, rowIndex, false);
        }
        String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTime();
        if (realmGet$VRTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, false);
        }
        String realmGet$VRCashier = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRCashier();
        if (realmGet$VRCashier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, realmGet$VRCashier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, false);
        }
        Double realmGet$Total = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$Total();
        if (realmGet$Total != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.TotalIndex, rowIndex, realmGet$Total, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TotalIndex, rowIndex, false);
        }
        Double realmGet$Subtotal = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$Subtotal();
        if (realmGet$Subtotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.SubtotalIndex, rowIndex, realmGet$Subtotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SubtotalIndex, rowIndex, false);
        }
        Integer realmGet$rowcount = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rowcount();
        if (realmGet$rowcount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rowcountIndex, rowIndex, realmGet$rowcount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rowcountIndex, rowIndex, false);
        }
        String realmGet$VRZDay = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRZDay();
        if (realmGet$VRZDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, realmGet$VRZDay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, false);
        }
        String realmGet$reason = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, rowIndex, false);
        }
        String realmGet$status = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$reason_type = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$reason_type();
        if (realmGet$reason_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reason_typeIndex, rowIndex, realmGet$reason_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reason_typeIndex, rowIndex, false);
        }
        // Required ints are overwritten unconditionally on both new and reused rows.
        Table.nativeSetLong(tableNativePtr, columnInfo.HeaderTypeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$HeaderType(), false);
        String realmGet$OVO_approval = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$OVO_approval();
        if (realmGet$OVO_approval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OVO_approvalIndex, rowIndex, realmGet$OVO_approval, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.OVO_approvalIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.event_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$event_id(), false);
        String realmGet$refReceipt = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$refReceipt();
        if (realmGet$refReceipt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refReceiptIndex, rowIndex, realmGet$refReceipt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refReceiptIndex, rowIndex, false);
        }
        String realmGet$mobeyDesc = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$mobeyDesc();
        if (realmGet$mobeyDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, realmGet$mobeyDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.custMerchantIDIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$custMerchantID(), false);
        String realmGet$customerName = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$customerName();
        if (realmGet$customerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pointUsedIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointUsed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pointEarnIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointEarn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pointCorrectionIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointCorrection(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endingBalanceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$endingBalance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.linkJournalIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$linkJournalId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rewardTypeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rewardType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rewardIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rewardId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.settlement_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$settlement_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.status_headerIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$status_header(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$isSync(), false);
        java.util.Date realmGet$timeSpan = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$timeSpan();
        if (realmGet$timeSpan != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeSpanIndex, rowIndex, realmGet$timeSpan.getTime(), false);
        } else {
            // A null timeSpan clears any timestamp the reused row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.timeSpanIndex, rowIndex, false);
        }
        String realmGet$description = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$VRServer = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRServer();
        if (realmGet$VRServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRServerIndex, rowIndex, realmGet$VRServer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRServerIndex, rowIndex, false);
        }
        String realmGet$VROrderDate = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VROrderDate();
        if (realmGet$VROrderDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VROrderDateIndex, rowIndex, realmGet$VROrderDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VROrderDateIndex, rowIndex, false);
        }
        String realmGet$VROrderTime = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VROrderTime();
        if (realmGet$VROrderTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VROrderTimeIndex, rowIndex, realmGet$VROrderTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VROrderTimeIndex, rowIndex, false);
        }
        String realmGet$VRTableNum = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTableNum();
        if (realmGet$VRTableNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRTableNumIndex, rowIndex, realmGet$VRTableNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRTableNumIndex, rowIndex, false);
        }
        // Row index of the created or overwritten row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Column indexes are resolved once, cached objects are skipped,
     * and each remaining object creates or overwrites the row with its key, clearing columns whose
     * values are null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Header.class);
        long tableNativePtr = table.getNativePtr();
        HeaderColumnInfo columnInfo = (HeaderColumnInfo) realm.getSchema().getColumnInfo(Header.class);
        long pkColumnIndex = columnInfo.header_idIndex;
        Header object = null;
        while (objects.hasNext()) {
            object = (Header) objects.next();
            // An object met earlier in this batch is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is only recorded with its row index.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Creates a row only for keys not yet in the table; a matching key falls
                    // through and its row is overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$header_id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.site_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$site_id(), false);
                String realmGet$VRStore = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRStore();
                if (realmGet$VRStore != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, realmGet$VRStore, false);
                } else {
                    // Null clears the column on a reused row so no stale value survives.
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, false);
                }
                String realmGet$VRRegNum = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRRegNum();
                if (realmGet$VRRegNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, realmGet$VRRegNum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, false);
                }
                Integer realmGet$VRTrx = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTrx();
                if (realmGet$VRTrx != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, realmGet$VRTrx, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, false);
                }
                String realmGet$receiptNumber = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$receiptNumber();
                if (realmGet$receiptNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, realmGet$receiptNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiptNumberIndex, rowIndex, false);
                }
                String realmGet$VRDate = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRDate();
                if (realmGet$VRDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRDateIndex, rowIndex, false);
                }
                String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTime();
                if (realmGet$VRTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, false);
                }
                String realmGet$VRCashier = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRCashier();
                if (realmGet$VRCashier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, realmGet$VRCashier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRCashierIndex, rowIndex, false);
                }
                Double realmGet$Total = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$Total();
                if (realmGet$Total != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.TotalIndex, rowIndex, realmGet$Total, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TotalIndex, rowIndex, false);
                }
                Double realmGet$Subtotal = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$Subtotal();
                if (realmGet$Subtotal != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.SubtotalIndex, rowIndex, realmGet$Subtotal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SubtotalIndex, rowIndex, false);
                }
                Integer realmGet$rowcount = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rowcount();
                if (realmGet$rowcount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rowcountIndex, rowIndex, realmGet$rowcount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rowcountIndex, rowIndex, false);
                }
                String realmGet$VRZDay = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRZDay();
                if (realmGet$VRZDay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, realmGet$VRZDay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, false);
                }
                String realmGet$reason = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$reason();
                if (realmGet$reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, rowIndex, false);
                }
                String realmGet$status = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }
                String realmGet$reason_type = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$reason_type();
                if (realmGet$reason_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reason_typeIndex, rowIndex, realmGet$reason_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reason_typeIndex, rowIndex, false);
                }
                // Required ints, written unconditionally for each object in the batch.
                Table.nativeSetLong(tableNativePtr, columnInfo.HeaderTypeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$HeaderType(), false);
                String realmGet$OVO_approval = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$OVO_approval();
                if (realmGet$OVO_approval != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.OVO_approvalIndex, rowIndex, realmGet$OVO_approval, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.OVO_approvalIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.event_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$event_id(), false);
                String realmGet$refReceipt = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$refReceipt();
                if (realmGet$refReceipt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.refReceiptIndex, rowIndex, realmGet$refReceipt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refReceiptIndex, rowIndex, false);
                }
                String realmGet$mobeyDesc = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$mobeyDesc();
                if (realmGet$mobeyDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, realmGet$mobeyDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mobeyDescIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.custMerchantIDIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$custMerchantID(), false);
                String realmGet$customerName = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$customerName();
                if (realmGet$customerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pointUsedIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointUsed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pointEarnIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointEarn(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pointCorrectionIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$pointCorrection(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endingBalanceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$endingBalance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.linkJournalIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$linkJournalId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rewardTypeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rewardType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rewardIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$rewardId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.settlement_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$settlement_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.status_headerIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$status_header(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncIndex, rowIndex, ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$isSync(), false);
                java.util.Date realmGet$timeSpan = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$timeSpan();
                if (realmGet$timeSpan != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.timeSpanIndex, rowIndex, realmGet$timeSpan.getTime(), false);
                } else {
                    // A null date clears the column, matching the other optional fields.
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeSpanIndex, rowIndex, false);
                }
                String realmGet$description = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                String realmGet$VRServer = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRServer();
                if (realmGet$VRServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRServerIndex, rowIndex, realmGet$VRServer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRServerIndex, rowIndex, false);
                }
                String realmGet$VROrderDate = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VROrderDate();
                if (realmGet$VROrderDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VROrderDateIndex, rowIndex, realmGet$VROrderDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VROrderDateIndex, rowIndex, false);
                }
                String realmGet$VROrderTime = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VROrderTime();
                if (realmGet$VROrderTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VROrderTimeIndex, rowIndex, realmGet$VROrderTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VROrderTimeIndex, rowIndex, false);
                }
                String realmGet$VRTableNum = ((id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) object).realmGet$VRTableNum();
                if (realmGet$VRTableNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRTableNumIndex, rowIndex, realmGet$VRTableNum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRTableNumIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces a plain, unmanaged Header holding the current values of a managed one. currentDepth
     * and maxDepth bound the traversal, and the cache lets repeated references to the same object
     * share one copy.
     */
    public static Header createDetachedCopy(Header realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null source, the result is null. For example,
        // currentDepth 2 with maxDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry records the unmanaged copy and the shallowest depth at which it was
        // produced.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Header unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Header();
            // The first visit creates the copy and remembers its depth.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as it is. For example, a copy
            // cached at depth 0 is returned for a later visit at depth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Header) cachedObject.object;
            }
            unmanagedObject = (Header) cachedObject.object;
            // When the object is reached at a shallower depth than before, the cached copy is
            // reused, its recorded depth is lowered, and it is filled in again below.
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) realmObject;
        // Unlike copy and update, the key is copied too. The target was built with new Header(),
        // not as one of these proxies, so this class's throwing key setter is not the one called.
        unmanagedCopy.realmSet$header_id(realmSource.realmGet$header_id());
        unmanagedCopy.realmSet$site_id(realmSource.realmGet$site_id());
        unmanagedCopy.realmSet$VRStore(realmSource.realmGet$VRStore());
        unmanagedCopy.realmSet$VRRegNum(realmSource.realmGet$VRRegNum());
        unmanagedCopy.realmSet$VRTrx(realmSource.realmGet$VRTrx());
        unmanagedCopy.realmSet$receiptNumber(realmSource.realmGet$receiptNumber());
        unmanagedCopy.realmSet$VRDate(realmSource.realmGet$VRDate());
        unmanagedCopy.realmSet$VRTime(realmSource.realmGet$VRTime());
        unmanagedCopy.realmSet$VRCashier(realmSource.realmGet$VRCashier());
        unmanagedCopy.realmSet$Total(realmSource.realmGet$Total());
        unmanagedCopy.realmSet$Subtotal(realmSource.realmGet$Subtotal());
        unmanagedCopy.realmSet$rowcount(realmSource.realmGet$rowcount());
        unmanagedCopy.realmSet$VRZDay(realmSource.realmGet$VRZDay());
        unmanagedCopy.realmSet$reason(realmSource.realmGet$reason());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$reason_type(realmSource.realmGet$reason_type());
        unmanagedCopy.realmSet$HeaderType(realmSource.realmGet$HeaderType());
        unmanagedCopy.realmSet$OVO_approval(realmSource.realmGet$OVO_approval());
        unmanagedCopy.realmSet$event_id(realmSource.realmGet$event_id());
        unmanagedCopy.realmSet$refReceipt(realmSource.realmGet$refReceipt());
        unmanagedCopy.realmSet$mobeyDesc(realmSource.realmGet$mobeyDesc());
        unmanagedCopy.realmSet$custMerchantID(realmSource.realmGet$custMerchantID());
        unmanagedCopy.realmSet$customerName(realmSource.realmGet$customerName());
        unmanagedCopy.realmSet$pointUsed(realmSource.realmGet$pointUsed());
        unmanagedCopy.realmSet$pointEarn(realmSource.realmGet$pointEarn());
        unmanagedCopy.realmSet$pointCorrection(realmSource.realmGet$pointCorrection());
        unmanagedCopy.realmSet$endingBalance(realmSource.realmGet$endingBalance());
        unmanagedCopy.realmSet$linkJournalId(realmSource.realmGet$linkJournalId());
        unmanagedCopy.realmSet$rewardType(realmSource.realmGet$rewardType());
        unmanagedCopy.realmSet$rewardId(realmSource.realmGet$rewardId());
        unmanagedCopy.realmSet$settlement_id(realmSource.realmGet$settlement_id());
        unmanagedCopy.realmSet$status_header(realmSource.realmGet$status_header());
        unmanagedCopy.realmSet$isSync(realmSource.realmGet$isSync());
        unmanagedCopy.realmSet$timeSpan(realmSource.realmGet$timeSpan());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$VRServer(realmSource.realmGet$VRServer());
        unmanagedCopy.realmSet$VROrderDate(realmSource.realmGet$VROrderDate());
        unmanagedCopy.realmSet$VROrderTime(realmSource.realmGet$VROrderTime());
        unmanagedCopy.realmSet$VRTableNum(realmSource.realmGet$VRTableNum());
        // Returns the plain copy, now separate from the Realm.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of a managed Header with the values of newObject through the
     * proxy setters, then returns the managed object. The cache argument is not read here.
     */
    static Header update(Realm realm, Header realmObject, Header newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface) newObject;
        // header_id is skipped: the target row already has the matching key, and the proxy's key
        // setter throws after construction.
        realmObjectTarget.realmSet$site_id(realmObjectSource.realmGet$site_id());
        realmObjectTarget.realmSet$VRStore(realmObjectSource.realmGet$VRStore());
        realmObjectTarget.realmSet$VRRegNum(realmObjectSource.realmGet$VRRegNum());
        realmObjectTarget.realmSet$VRTrx(realmObjectSource.realmGet$VRTrx());
        realmObjectTarget.realmSet$receiptNumber(realmObjectSource.realmGet$receiptNumber());
        realmObjectTarget.realmSet$VRDate(realmObjectSource.realmGet$VRDate());
        realmObjectTarget.realmSet$VRTime(realmObjectSource.realmGet$VRTime());
        realmObjectTarget.realmSet$VRCashier(realmObjectSource.realmGet$VRCashier());
        realmObjectTarget.realmSet$Total(realmObjectSource.realmGet$Total());
        realmObjectTarget.realmSet$Subtotal(realmObjectSource.realmGet$Subtotal());
        realmObjectTarget.realmSet$rowcount(realmObjectSource.realmGet$rowcount());
        realmObjectTarget.realmSet$VRZDay(realmObjectSource.realmGet$VRZDay());
        realmObjectTarget.realmSet$reason(realmObjectSource.realmGet$reason());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$reason_type(realmObjectSource.realmGet$reason_type());
        realmObjectTarget.realmSet$HeaderType(realmObjectSource.realmGet$HeaderType());
        realmObjectTarget.realmSet$OVO_approval(realmObjectSource.realmGet$OVO_approval());
        realmObjectTarget.realmSet$event_id(realmObjectSource.realmGet$event_id());
        realmObjectTarget.realmSet$refReceipt(realmObjectSource.realmGet$refReceipt());
        realmObjectTarget.realmSet$mobeyDesc(realmObjectSource.realmGet$mobeyDesc());
        realmObjectTarget.realmSet$custMerchantID(realmObjectSource.realmGet$custMerchantID());
        realmObjectTarget.realmSet$customerName(realmObjectSource.realmGet$customerName());
        realmObjectTarget.realmSet$pointUsed(realmObjectSource.realmGet$pointUsed());
        realmObjectTarget.realmSet$pointEarn(realmObjectSource.realmGet$pointEarn());
        realmObjectTarget.realmSet$pointCorrection(realmObjectSource.realmGet$pointCorrection());
        realmObjectTarget.realmSet$endingBalance(realmObjectSource.realmGet$endingBalance());
        realmObjectTarget.realmSet$linkJournalId(realmObjectSource.realmGet$linkJournalId());
        realmObjectTarget.realmSet$rewardType(realmObjectSource.realmGet$rewardType());
        realmObjectTarget.realmSet$rewardId(realmObjectSource.realmGet$rewardId());
        realmObjectTarget.realmSet$settlement_id(realmObjectSource.realmGet$settlement_id());
        realmObjectTarget.realmSet$status_header(realmObjectSource.realmGet$status_header());
        realmObjectTarget.realmSet$isSync(realmObjectSource.realmGet$isSync());
        // A null timeSpan on the source clears the target's timestamp through the setter's null
        // branch.
        realmObjectTarget.realmSet$timeSpan(realmObjectSource.realmGet$timeSpan());
        realmObjectTarget.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectTarget.realmSet$VRServer(realmObjectSource.realmGet$VRServer());
        realmObjectTarget.realmSet$VROrderDate(realmObjectSource.realmGet$VROrderDate());
        realmObjectTarget.realmSet$VROrderTime(realmObjectSource.realmGet$VROrderTime());
        realmObjectTarget.realmSet$VRTableNum(realmObjectSource.realmGet$VRTableNum());
        // The managed target, now holding the source's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An object whose row or Realm is no longer valid is described as "Invalid object" without
        // reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds a string of the form "Header =
        // proxy[{header_id:7},{site_id:2},{VRStore:null},...]", with each field in schema order
        // inside braces, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("Header = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("header_id:");
        stringBuilder.append(realmGet$header_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{site_id:");
        stringBuilder.append(realmGet$site_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRStore:");
        // Each optional field is read twice, once for the null test and once for the value, and a
        // null is printed as the text "null".
        stringBuilder.append(realmGet$VRStore() != null ? realmGet$VRStore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRRegNum:");
        stringBuilder.append(realmGet$VRRegNum() != null ? realmGet$VRRegNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRTrx:");
        stringBuilder.append(realmGet$VRTrx() != null ? realmGet$VRTrx() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiptNumber:");
        stringBuilder.append(realmGet$receiptNumber() != null ? realmGet$receiptNumber() : "null");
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
        stringBuilder.append("{Total:");
        stringBuilder.append(realmGet$Total() != null ? realmGet$Total() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Subtotal:");
        stringBuilder.append(realmGet$Subtotal() != null ? realmGet$Subtotal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rowcount:");
        stringBuilder.append(realmGet$rowcount() != null ? realmGet$rowcount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRZDay:");
        stringBuilder.append(realmGet$VRZDay() != null ? realmGet$VRZDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:");
        stringBuilder.append(realmGet$reason() != null ? realmGet$reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason_type:");
        stringBuilder.append(realmGet$reason_type() != null ? realmGet$reason_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{HeaderType:");
        stringBuilder.append(realmGet$HeaderType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OVO_approval:");
        stringBuilder.append(realmGet$OVO_approval() != null ? realmGet$OVO_approval() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{event_id:");
        stringBuilder.append(realmGet$event_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refReceipt:");
        stringBuilder.append(realmGet$refReceipt() != null ? realmGet$refReceipt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobeyDesc:");
        stringBuilder.append(realmGet$mobeyDesc() != null ? realmGet$mobeyDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{custMerchantID:");
        stringBuilder.append(realmGet$custMerchantID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerName:");
        stringBuilder.append(realmGet$customerName() != null ? realmGet$customerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pointUsed:");
        stringBuilder.append(realmGet$pointUsed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pointEarn:");
        stringBuilder.append(realmGet$pointEarn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pointCorrection:");
        stringBuilder.append(realmGet$pointCorrection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endingBalance:");
        stringBuilder.append(realmGet$endingBalance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkJournalId:");
        stringBuilder.append(realmGet$linkJournalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rewardType:");
        stringBuilder.append(realmGet$rewardType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rewardId:");
        stringBuilder.append(realmGet$rewardId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settlement_id:");
        stringBuilder.append(realmGet$settlement_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_header:");
        stringBuilder.append(realmGet$status_header());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSync:");
        stringBuilder.append(realmGet$isSync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeSpan:");
        stringBuilder.append(realmGet$timeSpan() != null ? realmGet$timeSpan() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRServer:");
        stringBuilder.append(realmGet$VRServer() != null ? realmGet$VRServer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VROrderDate:");
        stringBuilder.append(realmGet$VROrderDate() != null ? realmGet$VROrderDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VROrderTime:");
        stringBuilder.append(realmGet$VROrderTime() != null ? realmGet$VROrderTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRTableNum:");
        stringBuilder.append(realmGet$VRTableNum() != null ? realmGet$VRTableNum() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by "Header = proxy[", after the last field VRTableNum.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes this proxy's realm and row to the static helpers, which use it to spot objects
        // already managed in the target file.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the realm file path, the table name and the row index, never on
        // field values, so it stays the same while fields change and matches the identity used by
        // equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the parts with the usual multiply-by-31 scheme starting from 17, and counts a
        // null path or table name as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves. A row index of
        // 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check makes a plain Header never equal to one of these proxies, even
        // when its values match.
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_HeaderRealmProxy aHeader = (id_co_torretro_metapos_models_realm_HeaderRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHeader.proxyState.getRealm$realm().getPath();
        // Null-safe comparison of the two realm file paths.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHeader.proxyState.getRow$realm().getTable().getName();
        // Null-safe comparison of the two table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows in the same table of the same file match only when their indexes are equal.
        if (proxyState.getRow$realm().getIndex() != aHeader.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
