/*
 * Maps the Settlement model onto one row of a Realm table, so that code holding a Settlement reads
 * and writes the database instead of Java fields. Every realmGet$/realmSet$ accessor goes through
 * proxyState, which holds the owning Realm and the bound row, and uses the column indices cached
 * in SettlementColumnInfo. realm$injectObjectContext must fill those two fields from the thread's
 * object context before the constructor body runs, and setters behave differently before and after
 * construction finishes. The static helpers describe the expected schema (25 properties, int
 * primary key settlement_id) and create managed objects from a JSONObject or a streaming
 * JsonReader. They also copy unmanaged objects in (copyOrUpdate, then update or copy), write rows
 * in bulk through native table calls (insert, insertOrUpdate) and build detached copies. Equality
 * and hashing use the Realm path, table name and row index, not field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.Settlement;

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

public class id_co_torretro_metapos_models_realm_SettlementRealmProxy extends Settlement
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface {

    /**
     * Caches the column index of each of the 25 persisted properties so that accessors never look
     * a column up by name on each call. The 25 fields must match the 25 addColumnDetails calls
     * below and the 25 assignments in copy. A field left out of copy would keep Java's default 0
     * in every copied instance and read the wrong column.
     */
    static final class SettlementColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column. It is the column searched by findFirstLong in
         * createOrUpdateUsingJsonObject and copyOrUpdate, and by nativeFindFirstInt in insert and
         * insertOrUpdate.
         */
        long settlement_idIndex;
        long settlement_noIndex;
        long ST_NoIndex;
        long AR_NoIndex;
        long amountIndex;
        long trx_countIndex;
        long settlement_dateIndex;
        long settlement_timeIndex;
        long settlement_bynameIndex;
        long settlement_toIndex;
        long payment_typeIndex;
        long created_onIndex;
        long modified_onIndex;
        long store_idIndex;
        long statusIndex;
        long amount_oriIndex;
        long mdrIndex;
        long reasonIndex;
        long batchIndex;
        long BankCodeIndex;
        long BankNameIndex;
        long BankAccNameIndex;
        long BankAccNumberIndex;
        long outstandingBalanceIndex;
        long batchDateIndex;

        /**
         * Resolves every index from the live "Settlement" object schema passed in, so indices
         * follow that schema rather than any fixed order. The 25 passed to the base class matches
         * the number of addColumnDetails calls; adding a property means adding a field, a call
         * here, an assignment in copy and raising this count.
         */
        SettlementColumnInfo(OsSchemaInfo schemaInfo) {
            super(25);
            // The lookup name must be the same "Settlement" used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, since all of
            // them name the same class in the schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Settlement");
            // Each call registers a property under its Java field name and its stored name,
            // identical for every column here, and returns the column index that is kept in the
            // matching field.
            this.settlement_idIndex = addColumnDetails("settlement_id", "settlement_id", objectSchemaInfo);
            this.settlement_noIndex = addColumnDetails("settlement_no", "settlement_no", objectSchemaInfo);
            this.ST_NoIndex = addColumnDetails("ST_No", "ST_No", objectSchemaInfo);
            this.AR_NoIndex = addColumnDetails("AR_No", "AR_No", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.trx_countIndex = addColumnDetails("trx_count", "trx_count", objectSchemaInfo);
            this.settlement_dateIndex = addColumnDetails("settlement_date", "settlement_date", objectSchemaInfo);
            this.settlement_timeIndex = addColumnDetails("settlement_time", "settlement_time", objectSchemaInfo);
            this.settlement_bynameIndex = addColumnDetails("settlement_byname", "settlement_byname", objectSchemaInfo);
            this.settlement_toIndex = addColumnDetails("settlement_to", "settlement_to", objectSchemaInfo);
            this.payment_typeIndex = addColumnDetails("payment_type", "payment_type", objectSchemaInfo);
            this.created_onIndex = addColumnDetails("created_on", "created_on", objectSchemaInfo);
            this.modified_onIndex = addColumnDetails("modified_on", "modified_on", objectSchemaInfo);
            this.store_idIndex = addColumnDetails("store_id", "store_id", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.amount_oriIndex = addColumnDetails("amount_ori", "amount_ori", objectSchemaInfo);
            this.mdrIndex = addColumnDetails("mdr", "mdr", objectSchemaInfo);
            this.reasonIndex = addColumnDetails("reason", "reason", objectSchemaInfo);
            this.batchIndex = addColumnDetails("batch", "batch", objectSchemaInfo);
            this.BankCodeIndex = addColumnDetails("BankCode", "BankCode", objectSchemaInfo);
            this.BankNameIndex = addColumnDetails("BankName", "BankName", objectSchemaInfo);
            this.BankAccNameIndex = addColumnDetails("BankAccName", "BankAccName", objectSchemaInfo);
            this.BankAccNumberIndex = addColumnDetails("BankAccNumber", "BankAccNumber", objectSchemaInfo);
            this.outstandingBalanceIndex = addColumnDetails("outstandingBalance", "outstandingBalance", objectSchemaInfo);
            this.batchDateIndex = addColumnDetails("batchDate", "batchDate", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): src and the mutable flag go to the base class,
         * then copy(src, this) fills the 25 index fields declared in this subclass.
         */
        SettlementColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SettlementColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SettlementColumnInfo src = (SettlementColumnInfo) rawSrc;
            final SettlementColumnInfo dst = (SettlementColumnInfo) rawDst;
            dst.settlement_idIndex = src.settlement_idIndex;
            dst.settlement_noIndex = src.settlement_noIndex;
            dst.ST_NoIndex = src.ST_NoIndex;
            dst.AR_NoIndex = src.AR_NoIndex;
            dst.amountIndex = src.amountIndex;
            dst.trx_countIndex = src.trx_countIndex;
            dst.settlement_dateIndex = src.settlement_dateIndex;
            dst.settlement_timeIndex = src.settlement_timeIndex;
            dst.settlement_bynameIndex = src.settlement_bynameIndex;
            dst.settlement_toIndex = src.settlement_toIndex;
            dst.payment_typeIndex = src.payment_typeIndex;
            dst.created_onIndex = src.created_onIndex;
            dst.modified_onIndex = src.modified_onIndex;
            dst.store_idIndex = src.store_idIndex;
            dst.statusIndex = src.statusIndex;
            dst.amount_oriIndex = src.amount_oriIndex;
            dst.mdrIndex = src.mdrIndex;
            dst.reasonIndex = src.reasonIndex;
            dst.batchIndex = src.batchIndex;
            dst.BankCodeIndex = src.BankCodeIndex;
            dst.BankNameIndex = src.BankNameIndex;
            dst.BankAccNameIndex = src.BankAccNameIndex;
            dst.BankAccNumberIndex = src.BankAccNumberIndex;
            dst.outstandingBalanceIndex = src.outstandingBalanceIndex;
            dst.batchDateIndex = src.batchDateIndex;
        }
    }

    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * all callers share one schema description instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this proxy's table; set by realm$injectObjectContext and read by every
     * getter and setter without a null check.
     */
    private SettlementColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row, the accept-default flag and the exclude list. It is
     * null until realm$injectObjectContext runs, and every accessor dereferences it directly.
     */
    private ProxyState<Settlement> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread's object context. The callers shown set that context right before new and
     * clear it in a finally block. Marking construction finished moves the setters from their
     * default-value branch to the normal branch, which validates the Realm and writes to the row.
     */
    id_co_torretro_metapos_models_realm_SettlementRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the values read here are the ones set on this thread just
        // before construction, for example by objectContext.set in createOrUpdateUsingJsonObject
        // or copyOrUpdate.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SettlementColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Settlement>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether a setter called while the object is still under construction
        // writes its value or drops it; see the first branch of each setter.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list comes from the same context; every caller shown here passes an empty
        // list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$settlement_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.settlement_idIndex);
    }

    /**
     * While the proxy is under construction the call is dropped silently, because the key was
     * already given to createObjectInternal or matched by a row lookup. After construction the key
     * is fixed and any call throws RealmException, whatever the value. copy, update and insert
     * therefore never call this setter on a proxy.
     */
    public void realmSet$settlement_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'settlement_id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null; the schema marks settlement_no as optional.
     */
    public String realmGet$settlement_no() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.settlement_noIndex);
    }

    /**
     * Two phases. While under construction, a value is written only if the context accepted
     * default values, and it goes through Table with a final true flag marking it as a default;
     * null stores null. After construction the Realm is validated and the row is written directly,
     * which, as for any Realm write, must happen inside a write transaction.
     */
    public void realmSet$settlement_no(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as for objects made by copy (which passes false to
            // createObjectInternal), a value set during construction is discarded and the row
            // keeps what it had at creation until the copy loop writes the real value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the Table with the row's index rather than through the Row, so that
            // the last argument can flag the value as a default.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.settlement_noIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.settlement_noIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path for a finished proxy: validity check first, then a null clears the column
        // and any other string replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.settlement_noIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.settlement_noIndex, value);
        }
    }

    /**
     * Reads the optional ST_No column; null when nothing or null was stored.
     */
    public String realmGet$ST_No() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ST_NoIndex);
    }

    /**
     * Same two-phase pattern as realmSet$settlement_no, for the nullable ST_No column.
     */
    public void realmSet$ST_No(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ST_NoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ST_NoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ST_NoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ST_NoIndex, value);
        }
    }

    public String realmGet$AR_No() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AR_NoIndex);
    }

    /**
     * Same two-phase pattern for AR_No: during construction only when defaults are accepted,
     * afterwards always, with null clearing the column.
     */
    public void realmSet$AR_No(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AR_NoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.AR_NoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AR_NoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AR_NoIndex, value);
        }
    }

    /**
     * amount is a required DOUBLE column, so there is no null case to handle on read.
     */
    public double realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.amountIndex);
    }

    /**
     * A double cannot be null, so unlike the string setters each phase has a single write: the
     * default-flagged Table write while under construction, the Row write afterwards.
     */
    public void realmSet$amount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.amountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.amountIndex, value);
    }

    /**
     * The int is stored widened to long and narrowed back here, so any int round-trips exactly:
     * writing -7 stores -7L and reads back -7.
     */
    @SuppressWarnings("cast")
    public int realmGet$trx_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.trx_countIndex);
    }

    /**
     * setLong widens the int; nothing can overflow on the way in.
     */
    public void realmSet$trx_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.trx_countIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.trx_countIndex, value);
    }

    /**
     * settlement_date is kept as an optional string column; the code applies no date parsing or
     * format check.
     */
    public String realmGet$settlement_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.settlement_dateIndex);
    }

    /**
     * Nullable string setter: null clears the column, any other value is stored exactly as given.
     */
    public void realmSet$settlement_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.settlement_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.settlement_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.settlement_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.settlement_dateIndex, value);
        }
    }

    public String realmGet$settlement_time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.settlement_timeIndex);
    }

    /**
     * Same two-phase pattern for settlement_time; a null argument clears the column in either
     * phase.
     */
    public void realmSet$settlement_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.settlement_timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.settlement_timeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.settlement_timeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.settlement_timeIndex, value);
        }
    }

    public String realmGet$settlement_byname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.settlement_bynameIndex);
    }

    /**
     * Same two-phase pattern for settlement_byname.
     */
    public void realmSet$settlement_byname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.settlement_bynameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.settlement_bynameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.settlement_bynameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.settlement_bynameIndex, value);
        }
    }

    public String realmGet$settlement_to() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.settlement_toIndex);
    }

    /**
     * Same two-phase pattern for settlement_to.
     */
    public void realmSet$settlement_to(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.settlement_toIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.settlement_toIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.settlement_toIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.settlement_toIndex, value);
        }
    }

    public String realmGet$payment_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.payment_typeIndex);
    }

    /**
     * Same two-phase pattern for payment_type; the value is stored as free text with no check
     * against a fixed set.
     */
    public void realmSet$payment_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payment_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.payment_typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payment_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.payment_typeIndex, value);
        }
    }

    public String realmGet$created_on() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.created_onIndex);
    }

    /**
     * created_on is a plain optional string; the proxy never fills it in itself, it stores only
     * what callers pass.
     */
    public void realmSet$created_on(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_onIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.created_onIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_onIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.created_onIndex, value);
        }
    }

    public String realmGet$modified_on() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.modified_onIndex);
    }

    /**
     * modified_on is likewise never updated automatically; it changes only when a caller sets it.
     */
    public void realmSet$modified_on(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modified_onIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.modified_onIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modified_onIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.modified_onIndex, value);
        }
    }

    /**
     * store_id is a required INTEGER column narrowed from long to int on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$store_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.store_idIndex);
    }

    /**
     * Required int column, so there is no null branch; during construction the value is written
     * only when defaults are accepted.
     */
    public void realmSet$store_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.store_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.store_idIndex, value);
    }

    /**
     * status is read as a narrowed long; the code gives no meaning to particular values.
     */
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Same primitive two-phase pattern as realmSet$store_id, for status.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * amount_ori is a separate required DOUBLE column; nothing in this class derives it from
     * amount or the reverse.
     */
    public double realmGet$amount_ori() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.amount_oriIndex);
    }

    /**
     * Single write per phase, like the other double setters.
     */
    public void realmSet$amount_ori(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.amount_oriIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.amount_oriIndex, value);
    }

    /**
     * mdr is a required DOUBLE column read as stored; no rounding is applied.
     */
    public double realmGet$mdr() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.mdrIndex);
    }

    /**
     * Same primitive two-phase pattern for mdr.
     */
    public void realmSet$mdr(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mdrIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mdrIndex, value);
    }

    public String realmGet$reason() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reasonIndex);
    }

    /**
     * Nullable string setter for reason, same two phases as the other string columns.
     */
    public void realmSet$reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reasonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.reasonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reasonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.reasonIndex, value);
        }
    }

    /**
     * batch is a required INTEGER column narrowed to int on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$batch() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.batchIndex);
    }

    /**
     * Same primitive two-phase pattern for batch.
     */
    public void realmSet$batch(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.batchIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.batchIndex, value);
    }

    public String realmGet$BankCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BankCodeIndex);
    }

    /**
     * Nullable string setter for BankCode; values are stored exactly as given, with no trimming or
     * validation.
     */
    public void realmSet$BankCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BankCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.BankCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BankCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.BankCodeIndex, value);
        }
    }

    public String realmGet$BankName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BankNameIndex);
    }

    /**
     * Same two-phase pattern for BankName.
     */
    public void realmSet$BankName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BankNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.BankNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BankNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.BankNameIndex, value);
        }
    }

    public String realmGet$BankAccName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BankAccNameIndex);
    }

    /**
     * Same two-phase pattern for BankAccName.
     */
    public void realmSet$BankAccName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BankAccNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.BankAccNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BankAccNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.BankAccNameIndex, value);
        }
    }

    public String realmGet$BankAccNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BankAccNumberIndex);
    }

    /**
     * Same two-phase pattern for BankAccNumber; the number is kept as a string, so leading zeros
     * in a value such as "0012" are preserved.
     */
    public void realmSet$BankAccNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BankAccNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.BankAccNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BankAccNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.BankAccNumberIndex, value);
        }
    }

    /**
     * outstandingBalance is a required DOUBLE column, independent of amount and amount_ori in this
     * code.
     */
    public double realmGet$outstandingBalance() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.outstandingBalanceIndex);
    }

    /**
     * Same primitive two-phase pattern for outstandingBalance.
     */
    public void realmSet$outstandingBalance(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.outstandingBalanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.outstandingBalanceIndex, value);
    }

    public String realmGet$batchDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.batchDateIndex);
    }

    /**
     * Nullable string setter for batchDate, the last of the 25 columns.
     */
    public void realmSet$batchDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.batchDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.batchDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.batchDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.batchDateIndex, value);
        }
    }

    /**
     * Describes the table this proxy expects: class "Settlement" with 25 persisted and 0 computed
     * properties. The three flags after each type are primary key, indexed and required.
     * settlement_id sets all three, every numeric column is required and every string column is
     * optional, which is why only string setters and string JSON keys accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Settlement", 25, 0);
        // The primary key is an INTEGER column for the int field, which is why lookups elsewhere
        // use findFirstLong and nativeFindFirstInt on it.
        builder.addPersistedProperty("settlement_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("settlement_no", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ST_No", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AR_No", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("amount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("trx_count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("settlement_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("settlement_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("settlement_byname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("settlement_to", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payment_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("created_on", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("modified_on", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("store_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("amount_ori", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("mdr", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("batch", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("BankCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BankName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BankAccName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BankAccNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("outstandingBalance", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("batchDate", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class was initialised rather than a new
     * description each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info whose indices are read from the schemaInfo passed in.
     */
    public static SettlementColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SettlementColumnInfo(schemaInfo);
    }

    /**
     * Returns the name under which this model's table is known; it must stay equal to the name
     * used in the schema builder and the column info lookup.
     */
    public static String getSimpleClassName() {
        return "Settlement";
    }

    /**
     * Exposes the same "Settlement" name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Settlement";
    }

    @SuppressWarnings("cast")
    public static Settlement createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty exclude list for createObjectInternal, so no field is excluded when default values
        // are applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        Settlement obj = null;
        if (update) {
            Table table = realm.getTable(Settlement.class);
            SettlementColumnInfo columnInfo = (SettlementColumnInfo) realm.getSchema().getColumnInfo(Settlement.class);
            long pkColumnIndex = columnInfo.settlement_idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so in
            // either case no lookup happens and rowIndex stays NO_MATCH, sending control to the
            // create branch below.
            if (!json.isNull("settlement_id")) {
                // For {"settlement_id": 7} this finds the first row whose key column holds 7; the
                // key column is searched, not scanned by field values.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("settlement_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor takes its Realm, row and column info from this
                // thread-local context, so the context is set just before new and cleared in
                // finally, even if construction throws, so that no later construction on this
                // thread picks up this row. The false argument refuses default values, so a value
                // set during construction cannot overwrite the existing row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Settlement.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_co_torretro_metapos_models_realm_SettlementRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update was false or no row had the key; obj is still null in both cases.
        if (obj == null) {
            // A missing key is rejected below with IllegalArgumentException; an explicit JSON null
            // is passed on as a null key for createObjectInternal to handle.
            if (json.has("settlement_id")) {
                if (json.isNull("settlement_id")) {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_SettlementRealmProxy) realm.createObjectInternal(Settlement.class, null, true, excludeFields);
                } else {
                    // The true argument accepts default values, so values set while the new object
                    // is under construction reach the row; the JSON fields below then overwrite
                    // whichever of them are present.
                    obj = (io.realm.id_co_torretro_metapos_models_realm_SettlementRealmProxy) realm.createObjectInternal(Settlement.class, json.getInt("settlement_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'settlement_id'.");
            }
        }

        // From here obj is either the proxy of the existing row or the new object, and each setter
        // writes directly to its row through the after-construction branch.
        final id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) obj;
        // Each optional string key follows three cases: key absent leaves the column untouched,
        // JSON null sets it to null, and any other value is written from getString.
        if (json.has("settlement_no")) {
            if (json.isNull("settlement_no")) {
                objProxy.realmSet$settlement_no(null);
            } else {
                objProxy.realmSet$settlement_no((String) json.getString("settlement_no"));
            }
        }
        if (json.has("ST_No")) {
            if (json.isNull("ST_No")) {
                objProxy.realmSet$ST_No(null);
            } else {
                objProxy.realmSet$ST_No((String) json.getString("ST_No"));
            }
        }
        if (json.has("AR_No")) {
            if (json.isNull("AR_No")) {
                objProxy.realmSet$AR_No(null);
            } else {
                objProxy.realmSet$AR_No((String) json.getString("AR_No"));
            }
        }
        // Required numeric keys reject a JSON null with IllegalArgumentException. The throw comes
        // after obj was created or found and after the earlier keys were written, so those writes
        // are already in the open transaction.
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                objProxy.realmSet$amount((double) json.getDouble("amount"));
            }
        }
        if (json.has("trx_count")) {
            if (json.isNull("trx_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trx_count' to null.");
            } else {
                // getInt reads the number as an int, e.g. "trx_count": 3 stores 3; the call goes
                // through the validated Row write path.
                objProxy.realmSet$trx_count((int) json.getInt("trx_count"));
            }
        }
        if (json.has("settlement_date")) {
            if (json.isNull("settlement_date")) {
                objProxy.realmSet$settlement_date(null);
            } else {
                objProxy.realmSet$settlement_date((String) json.getString("settlement_date"));
            }
        }
        if (json.has("settlement_time")) {
            if (json.isNull("settlement_time")) {
                objProxy.realmSet$settlement_time(null);
            } else {
                objProxy.realmSet$settlement_time((String) json.getString("settlement_time"));
            }
        }
        if (json.has("settlement_byname")) {
            if (json.isNull("settlement_byname")) {
                objProxy.realmSet$settlement_byname(null);
            } else {
                objProxy.realmSet$settlement_byname((String) json.getString("settlement_byname"));
            }
        }
        if (json.has("settlement_to")) {
            if (json.isNull("settlement_to")) {
                objProxy.realmSet$settlement_to(null);
            } else {
                objProxy.realmSet$settlement_to((String) json.getString("settlement_to"));
            }
        }
        if (json.has("payment_type")) {
            if (json.isNull("payment_type")) {
                objProxy.realmSet$payment_type(null);
            } else {
                objProxy.realmSet$payment_type((String) json.getString("payment_type"));
            }
        }
        if (json.has("created_on")) {
            if (json.isNull("created_on")) {
                objProxy.realmSet$created_on(null);
            } else {
                objProxy.realmSet$created_on((String) json.getString("created_on"));
            }
        }
        if (json.has("modified_on")) {
            if (json.isNull("modified_on")) {
                objProxy.realmSet$modified_on(null);
            } else {
                objProxy.realmSet$modified_on((String) json.getString("modified_on"));
            }
        }
        // store_id, status, amount_ori, mdr, batch and outstandingBalance below follow the same
        // rule: absent leaves the value, null throws, a number is written.
        if (json.has("store_id")) {
            if (json.isNull("store_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'store_id' to null.");
            } else {
                objProxy.realmSet$store_id((int) json.getInt("store_id"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("amount_ori")) {
            if (json.isNull("amount_ori")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount_ori' to null.");
            } else {
                objProxy.realmSet$amount_ori((double) json.getDouble("amount_ori"));
            }
        }
        if (json.has("mdr")) {
            if (json.isNull("mdr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mdr' to null.");
            } else {
                objProxy.realmSet$mdr((double) json.getDouble("mdr"));
            }
        }
        // reason and the four Bank keys after it are optional strings handled like settlement_no.
        if (json.has("reason")) {
            if (json.isNull("reason")) {
                objProxy.realmSet$reason(null);
            } else {
                objProxy.realmSet$reason((String) json.getString("reason"));
            }
        }
        if (json.has("batch")) {
            if (json.isNull("batch")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'batch' to null.");
            } else {
                objProxy.realmSet$batch((int) json.getInt("batch"));
            }
        }
        if (json.has("BankCode")) {
            if (json.isNull("BankCode")) {
                objProxy.realmSet$BankCode(null);
            } else {
                objProxy.realmSet$BankCode((String) json.getString("BankCode"));
            }
        }
        if (json.has("BankName")) {
            if (json.isNull("BankName")) {
                objProxy.realmSet$BankName(null);
            } else {
                objProxy.realmSet$BankName((String) json.getString("BankName"));
            }
        }
        if (json.has("BankAccName")) {
            if (json.isNull("BankAccName")) {
                objProxy.realmSet$BankAccName(null);
            } else {
                objProxy.realmSet$BankAccName((String) json.getString("BankAccName"));
            }
        }
        if (json.has("BankAccNumber")) {
            if (json.isNull("BankAccNumber")) {
                objProxy.realmSet$BankAccNumber(null);
            } else {
                objProxy.realmSet$BankAccNumber((String) json.getString("BankAccNumber"));
            }
        }
        if (json.has("outstandingBalance")) {
            if (json.isNull("outstandingBalance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'outstandingBalance' to null.");
            } else {
                objProxy.realmSet$outstandingBalance((double) json.getDouble("outstandingBalance"));
            }
        }
        if (json.has("batchDate")) {
            if (json.isNull("batchDate")) {
                objProxy.realmSet$batchDate(null);
            } else {
                objProxy.realmSet$batchDate((String) json.getString("batchDate"));
            }
        }
        // Returns the managed object; keys absent from the JSON left their columns at the existing
        // or creation-time values.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Settlement createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether settlement_id appeared; it is checked only after endObject because the
        // key may come last.
        boolean jsonHasPrimaryKey = false;
        // A plain Settlement rather than this proxy, so the realmSet$ calls below go to
        // Settlement's own accessors and nothing touches the database until copyToRealm.
        Settlement obj = new Settlement();
        final id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("settlement_id")) {
                // A null key is consumed and rejected with IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'settlement_id' to null.");
                } else {
                    // nextInt throws NumberFormatException for a number that is not an exact int,
                    // such as 1.5.
                    objProxy.realmSet$settlement_id((int) reader.nextInt());
                }
                // Set only after a successful read; the null branch throws before reaching it.
                jsonHasPrimaryKey = true;
            } else if (name.equals("settlement_no")) {
                // Optional string: a null token is skipped and the field set to null; otherwise
                // nextString, which also returns the text of a number token, so 42 is stored as
                // "42".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$settlement_no(null);
                } else {
                    objProxy.realmSet$settlement_no((String) reader.nextString());
                }
            } else if (name.equals("ST_No")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ST_No(null);
                } else {
                    objProxy.realmSet$ST_No((String) reader.nextString());
                }
            } else if (name.equals("AR_No")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AR_No(null);
                } else {
                    objProxy.realmSet$AR_No((String) reader.nextString());
                }
            } else if (name.equals("amount")) {
                // Required double: null throws; otherwise nextDouble, which also parses a quoted
                // number, so both 12.5 and "12.5" give 12.5.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                } else {
                    objProxy.realmSet$amount((double) reader.nextDouble());
                }
            } else if (name.equals("trx_count")) {
                // Required int keys (trx_count, store_id, status, batch) reject null and read with
                // nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'trx_count' to null.");
                } else {
                    objProxy.realmSet$trx_count((int) reader.nextInt());
                }
            } else if (name.equals("settlement_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$settlement_date(null);
                } else {
                    objProxy.realmSet$settlement_date((String) reader.nextString());
                }
            } else if (name.equals("settlement_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$settlement_time(null);
                } else {
                    objProxy.realmSet$settlement_time((String) reader.nextString());
                }
            } else if (name.equals("settlement_byname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$settlement_byname(null);
                } else {
                    objProxy.realmSet$settlement_byname((String) reader.nextString());
                }
            } else if (name.equals("settlement_to")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$settlement_to(null);
                } else {
                    objProxy.realmSet$settlement_to((String) reader.nextString());
                }
            } else if (name.equals("payment_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$payment_type(null);
                } else {
                    objProxy.realmSet$payment_type((String) reader.nextString());
                }
            } else if (name.equals("created_on")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_on(null);
                } else {
                    objProxy.realmSet$created_on((String) reader.nextString());
                }
            } else if (name.equals("modified_on")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$modified_on(null);
                } else {
                    objProxy.realmSet$modified_on((String) reader.nextString());
                }
            } else if (name.equals("store_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'store_id' to null.");
                } else {
                    objProxy.realmSet$store_id((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("amount_ori")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount_ori' to null.");
                } else {
                    objProxy.realmSet$amount_ori((double) reader.nextDouble());
                }
            } else if (name.equals("mdr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mdr' to null.");
                } else {
                    objProxy.realmSet$mdr((double) reader.nextDouble());
                }
            } else if (name.equals("reason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reason(null);
                } else {
                    objProxy.realmSet$reason((String) reader.nextString());
                }
            } else if (name.equals("batch")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'batch' to null.");
                } else {
                    objProxy.realmSet$batch((int) reader.nextInt());
                }
            } else if (name.equals("BankCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$BankCode(null);
                } else {
                    objProxy.realmSet$BankCode((String) reader.nextString());
                }
            } else if (name.equals("BankName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$BankName(null);
                } else {
                    objProxy.realmSet$BankName((String) reader.nextString());
                }
            } else if (name.equals("BankAccName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$BankAccName(null);
                } else {
                    objProxy.realmSet$BankAccName((String) reader.nextString());
                }
            } else if (name.equals("BankAccNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$BankAccNumber(null);
                } else {
                    objProxy.realmSet$BankAccNumber((String) reader.nextString());
                }
            } else if (name.equals("outstandingBalance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'outstandingBalance' to null.");
                } else {
                    objProxy.realmSet$outstandingBalance((double) reader.nextDouble());
                }
            } else if (name.equals("batchDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$batchDate(null);
                } else {
                    objProxy.realmSet$batchDate((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra keys do not fail the parse.
                reader.skipValue();
            }
        }
        // The object is fully consumed before the key check, so a missing settlement_id throws
        // with the reader positioned after this object.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'settlement_id'.");
        }
        // copyToRealm stores the unmanaged object and returns the managed copy, which is what the
        // caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Settlement for object. An object already managed by a Realm with the same
     * path is returned as is, and one from another thread's Realm is rejected. Otherwise, with
     * update true and an existing row holding the same key, that row is overwritten through
     * update; in every other case copy creates a new row. cache maps source objects to their
     * managed results so an object reached twice in one operation is handled once.
     */
    public static Settlement copyOrUpdate(Realm realm, Settlement object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even when it belongs to the same Realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means it is already in this Realm file and nothing needs copying. A
                // managed object from a different file on the same thread falls through and is
                // copied by value.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the earlier result, e.g. when the same instance appears twice in a
        // list copied in one call.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Settlement) cachedRealmObject;
        }

        Settlement realmObject = null;
        // canUpdate turns false when no row has the key, so a call with update true still falls
        // back to copy and creates the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Settlement.class);
            SettlementColumnInfo columnInfo = (SettlementColumnInfo) realm.getSchema().getColumnInfo(Settlement.class);
            long pkColumnIndex = columnInfo.settlement_idIndex;
            // The key is read through the accessor interface, so this works both for an unmanaged
            // Settlement and for a proxy from another Realm file.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same context protocol as in createOrUpdateUsingJsonObject: set right before
                    // constructing the proxy, cleared in finally.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Settlement.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.id_co_torretro_metapos_models_realm_SettlementRealmProxy();
                    // Cached before update runs, so a later lookup in this operation returns this
                    // proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update writes every non-key field onto the found row; copy creates a row for the key and
        // fills it.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by newObject's settlement_id and copies the other 24 fields into it
     * through the new proxy's setters, returning the managed object. A cache hit returns the
     * earlier copy instead.
     */
    public static Settlement copy(Realm realm, Settlement newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Settlement) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        Settlement realmObject = realm.createObjectInternal(Settlement.class, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) newObject).realmGet$settlement_id(), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so a lookup during the copy would already find this
        // object; Settlement has no link fields, so nothing here recurses.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) newObject;
        id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) realmObject;

        // settlement_id is not copied: it was given to createObjectInternal, and the proxy's key
        // setter would throw once construction is finished.
        realmObjectCopy.realmSet$settlement_no(realmObjectSource.realmGet$settlement_no());
        realmObjectCopy.realmSet$ST_No(realmObjectSource.realmGet$ST_No());
        realmObjectCopy.realmSet$AR_No(realmObjectSource.realmGet$AR_No());
        realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectCopy.realmSet$trx_count(realmObjectSource.realmGet$trx_count());
        realmObjectCopy.realmSet$settlement_date(realmObjectSource.realmGet$settlement_date());
        realmObjectCopy.realmSet$settlement_time(realmObjectSource.realmGet$settlement_time());
        realmObjectCopy.realmSet$settlement_byname(realmObjectSource.realmGet$settlement_byname());
        realmObjectCopy.realmSet$settlement_to(realmObjectSource.realmGet$settlement_to());
        realmObjectCopy.realmSet$payment_type(realmObjectSource.realmGet$payment_type());
        realmObjectCopy.realmSet$created_on(realmObjectSource.realmGet$created_on());
        realmObjectCopy.realmSet$modified_on(realmObjectSource.realmGet$modified_on());
        realmObjectCopy.realmSet$store_id(realmObjectSource.realmGet$store_id());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$amount_ori(realmObjectSource.realmGet$amount_ori());
        realmObjectCopy.realmSet$mdr(realmObjectSource.realmGet$mdr());
        realmObjectCopy.realmSet$reason(realmObjectSource.realmGet$reason());
        realmObjectCopy.realmSet$batch(realmObjectSource.realmGet$batch());
        realmObjectCopy.realmSet$BankCode(realmObjectSource.realmGet$BankCode());
        realmObjectCopy.realmSet$BankName(realmObjectSource.realmGet$BankName());
        realmObjectCopy.realmSet$BankAccName(realmObjectSource.realmGet$BankAccName());
        realmObjectCopy.realmSet$BankAccNumber(realmObjectSource.realmGet$BankAccNumber());
        realmObjectCopy.realmSet$outstandingBalance(realmObjectSource.realmGet$outstandingBalance());
        realmObjectCopy.realmSet$batchDate(realmObjectSource.realmGet$batchDate());
        return realmObject;
    }

    /**
     * Writes object straight into the table through native calls without creating a proxy, and
     * returns the row index. An object already managed in the same Realm file returns its current
     * row index without any write. A new row is created for the key; if a row with that key
     * already exists, a duplicate primary key exception is thrown instead of overwriting.
     */
    public static long insert(Realm realm, Settlement object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Settlement.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        SettlementColumnInfo columnInfo = (SettlementColumnInfo) realm.getSchema().getColumnInfo(Settlement.class);
        long pkColumnIndex = columnInfo.settlement_idIndex;
        // Boxed key, used for the null test and handed to the duplicate-key exception.
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row has this key, so a row is created already holding it; the other columns are
            // written next.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id());
        } else {
            // An existing row makes insert fail; insertOrUpdate is the variant that reuses such a
            // row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached against the source object before its columns are written.
        cache.put(object, rowIndex);
        String realmGet$settlement_no = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_no();
        // Null strings are not written: the row was just created, so the column keeps its initial
        // content.
        if (realmGet$settlement_no != null) {
            // The final false marks the write as an explicit value rather than a default, unlike
            // the true flag the proxy setters pass while under construction.
            Table.nativeSetString(tableNativePtr, columnInfo.settlement_noIndex, rowIndex, realmGet$settlement_no, false);
        }
        String realmGet$ST_No = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$ST_No();
        if (realmGet$ST_No != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ST_NoIndex, rowIndex, realmGet$ST_No, false);
        }
        String realmGet$AR_No = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$AR_No();
        if (realmGet$AR_No != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AR_NoIndex, rowIndex, realmGet$AR_No, false);
        }
        // Primitive columns have no null case and are always written, e.g. an amount of 12.5 lands
        // in the amount column of rowIndex.
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$amount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.trx_countIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$trx_count(), false);
        String realmGet$settlement_date = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_date();
        if (realmGet$settlement_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.settlement_dateIndex, rowIndex, realmGet$settlement_date, false);
        }
        String realmGet$settlement_time = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_time();
        if (realmGet$settlement_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.settlement_timeIndex, rowIndex, realmGet$settlement_time, false);
        }
        String realmGet$settlement_byname = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_byname();
        if (realmGet$settlement_byname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.settlement_bynameIndex, rowIndex, realmGet$settlement_byname, false);
        }
        String realmGet$settlement_to = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_to();
        if (realmGet$settlement_to != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.settlement_toIndex, rowIndex, realmGet$settlement_to, false);
        }
        String realmGet$payment_type = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$payment_type();
        if (realmGet$payment_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, realmGet$payment_type, false);
        }
        String realmGet$created_on = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$created_on();
        if (realmGet$created_on != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_onIndex, rowIndex, realmGet$created_on, false);
        }
        String realmGet$modified_on = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$modified_on();
        if (realmGet$modified_on != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modified_onIndex, rowIndex, realmGet$modified_on, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.store_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$store_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amount_oriIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$amount_ori(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mdrIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$mdr(), false);
        String realmGet$reason = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.batchIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$batch(), false);
        String realmGet$BankCode = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankCode();
        if (realmGet$BankCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, realmGet$BankCode, false);
        }
        String realmGet$BankName = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankName();
        if (realmGet$BankName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankNameIndex, rowIndex, realmGet$BankName, false);
        }
        String realmGet$BankAccName = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankAccName();
        if (realmGet$BankAccName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, realmGet$BankAccName, false);
        }
        String realmGet$BankAccNumber = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankAccNumber();
        if (realmGet$BankAccNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, realmGet$BankAccNumber, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.outstandingBalanceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$outstandingBalance(), false);
        String realmGet$batchDate = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$batchDate();
        if (realmGet$batchDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchDateIndex, rowIndex, realmGet$batchDate, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are resolved once before the
     * loop, and each object not yet in cache is written as in the single-object insert. A
     * duplicate key throws out of the loop, and the objects before it have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Settlement.class);
        long tableNativePtr = table.getNativePtr();
        SettlementColumnInfo columnInfo = (SettlementColumnInfo) realm.getSchema().getColumnInfo(Settlement.class);
        long pkColumnIndex = columnInfo.settlement_idIndex;
        Settlement object = null;
        while (objects.hasNext()) {
            object = (Settlement) objects.next();
            // The cache check means the same instance appearing twice in the iterator is inserted
            // once; the second occurrence is skipped instead of raising a duplicate-key error.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already managed in this file: only its existing row index is recorded, and
                    // no column is written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id());
                } else {
                    // A key already in the table, including one created earlier in this loop by a
                    // different object, stops the whole loop here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$settlement_no = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_no();
                if (realmGet$settlement_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.settlement_noIndex, rowIndex, realmGet$settlement_no, false);
                }
                String realmGet$ST_No = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$ST_No();
                if (realmGet$ST_No != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ST_NoIndex, rowIndex, realmGet$ST_No, false);
                }
                String realmGet$AR_No = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$AR_No();
                if (realmGet$AR_No != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AR_NoIndex, rowIndex, realmGet$AR_No, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$amount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.trx_countIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$trx_count(), false);
                String realmGet$settlement_date = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_date();
                if (realmGet$settlement_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.settlement_dateIndex, rowIndex, realmGet$settlement_date, false);
                }
                String realmGet$settlement_time = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_time();
                if (realmGet$settlement_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.settlement_timeIndex, rowIndex, realmGet$settlement_time, false);
                }
                String realmGet$settlement_byname = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_byname();
                if (realmGet$settlement_byname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.settlement_bynameIndex, rowIndex, realmGet$settlement_byname, false);
                }
                String realmGet$settlement_to = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_to();
                if (realmGet$settlement_to != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.settlement_toIndex, rowIndex, realmGet$settlement_to, false);
                }
                String realmGet$payment_type = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$payment_type();
                if (realmGet$payment_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, realmGet$payment_type, false);
                }
                String realmGet$created_on = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$created_on();
                if (realmGet$created_on != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_onIndex, rowIndex, realmGet$created_on, false);
                }
                String realmGet$modified_on = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$modified_on();
                if (realmGet$modified_on != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modified_onIndex, rowIndex, realmGet$modified_on, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.store_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$store_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$status(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.amount_oriIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$amount_ori(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.mdrIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$mdr(), false);
                String realmGet$reason = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$reason();
                if (realmGet$reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.batchIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$batch(), false);
                String realmGet$BankCode = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankCode();
                if (realmGet$BankCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, realmGet$BankCode, false);
                }
                String realmGet$BankName = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankName();
                if (realmGet$BankName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankNameIndex, rowIndex, realmGet$BankName, false);
                }
                String realmGet$BankAccName = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankAccName();
                if (realmGet$BankAccName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, realmGet$BankAccName, false);
                }
                String realmGet$BankAccNumber = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankAccNumber();
                if (realmGet$BankAccNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, realmGet$BankAccNumber, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.outstandingBalanceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$outstandingBalance(), false);
                String realmGet$batchDate = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$batchDate();
                if (realmGet$batchDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batchDateIndex, rowIndex, realmGet$batchDate, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has the key is reused and overwritten instead of causing
     * an error. Null strings are written as explicit nulls so old values do not survive: an
     * existing row with key 9 and reason "x", inserted again with reason null, ends with reason
     * null.
     */
    public static long insertOrUpdate(Realm realm, Settlement object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Settlement.class);
        long tableNativePtr = table.getNativePtr();
        SettlementColumnInfo columnInfo = (SettlementColumnInfo) realm.getSchema().getColumnInfo(Settlement.class);
        long pkColumnIndex = columnInfo.settlement_idIndex;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id());
        }
        // A row is created only when none matches; an existing row is kept and overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id());
        }
        cache.put(object, rowIndex);
        String realmGet$settlement_no = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_no();
        if (realmGet$settlement_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.settlement_noIndex, rowIndex, realmGet$settlement_no, false);
        } else {
            // The explicit null is needed because the row may already exist and its old value
            // would otherwise remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.settlement_noIndex, rowIndex, false);
        }
        String realmGet$ST_No = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$ST_No();
        if (realmGet$ST_No != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ST_NoIndex, rowIndex, realmGet$ST_No, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ST_NoIndex, rowIndex, false);
        }
        String realmGet$AR_No = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$AR_No();
        if (realmGet$AR_No != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AR_NoIndex, rowIndex, realmGet$AR_No, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AR_NoIndex, rowIndex, false);
        }
        // Primitives are always overwritten, so a zero in the source replaces a non-zero value
        // already stored.
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$amount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.trx_countIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$trx_count(), false);
        String realmGet$settlement_date = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_date();
        if (realmGet$settlement_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.settlement_dateIndex, rowIndex, realmGet$settlement_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.settlement_dateIndex, rowIndex, false);
        }
        String realmGet$settlement_time = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_time();
        if (realmGet$settlement_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.settlement_timeIndex, rowIndex, realmGet$settlement_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.settlement_timeIndex, rowIndex, false);
        }
        String realmGet$settlement_byname = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_byname();
        if (realmGet$settlement_byname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.settlement_bynameIndex, rowIndex, realmGet$settlement_byname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.settlement_bynameIndex, rowIndex, false);
        }
        String realmGet$settlement_to = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_to();
        if (realmGet$settlement_to != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.settlement_toIndex, rowIndex, realmGet$settlement_to, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.settlement_toIndex, rowIndex, false);
        }
        String realmGet$payment_type = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$payment_type();
        if (realmGet$payment_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, realmGet$payment_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, false);
        }
        String realmGet$created_on = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$created_on();
        if (realmGet$created_on != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_onIndex, rowIndex, realmGet$created_on, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_onIndex, rowIndex, false);
        }
        String realmGet$modified_on = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$modified_on();
        if (realmGet$modified_on != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modified_onIndex, rowIndex, realmGet$modified_on, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modified_onIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.store_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$store_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amount_oriIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$amount_ori(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mdrIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$mdr(), false);
        String realmGet$reason = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.batchIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$batch(), false);
        String realmGet$BankCode = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankCode();
        if (realmGet$BankCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, realmGet$BankCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, false);
        }
        String realmGet$BankName = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankName();
        if (realmGet$BankName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankNameIndex, rowIndex, realmGet$BankName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BankNameIndex, rowIndex, false);
        }
        String realmGet$BankAccName = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankAccName();
        if (realmGet$BankAccName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, realmGet$BankAccName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, false);
        }
        String realmGet$BankAccNumber = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankAccNumber();
        if (realmGet$BankAccNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, realmGet$BankAccNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.outstandingBalanceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$outstandingBalance(), false);
        String realmGet$batchDate = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$batchDate();
        if (realmGet$batchDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchDateIndex, rowIndex, realmGet$batchDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchDateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules. Two distinct objects with the
     * same key update one row, and the later one wins: A(key 4, amount 1.0) then B(key 4, amount
     * 2.0) leave a single row with amount 2.0.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Settlement.class);
        long tableNativePtr = table.getNativePtr();
        SettlementColumnInfo columnInfo = (SettlementColumnInfo) realm.getSchema().getColumnInfo(Settlement.class);
        long pkColumnIndex = columnInfo.settlement_idIndex;
        Settlement object = null;
        while (objects.hasNext()) {
            object = (Settlement) objects.next();
            // Skips instances already handled in this call, so the same object listed twice is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already managed in this Realm file: its row index is recorded and the object
                    // is left unchanged.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // When a key is new the row is created with it; when it is found, the existing
                    // row is reused with no error.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) object).realmGet$settlement_id());
                }
                cache.put(object, rowIndex);
                String realmGet$settlement_no = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_no();
                if (realmGet$settlement_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.settlement_noIndex, rowIndex, realmGet$settlement_no, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.settlement_noIndex, rowIndex, false);
                }
                String realmGet$ST_No = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$ST_No();
                if (realmGet$ST_No != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ST_NoIndex, rowIndex, realmGet$ST_No, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ST_NoIndex, rowIndex, false);
                }
                String realmGet$AR_No = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$AR_No();
                if (realmGet$AR_No != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AR_NoIndex, rowIndex, realmGet$AR_No, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AR_NoIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$amount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.trx_countIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$trx_count(), false);
                String realmGet$settlement_date = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_date();
                if (realmGet$settlement_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.settlement_dateIndex, rowIndex, realmGet$settlement_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.settlement_dateIndex, rowIndex, false);
                }
                String realmGet$settlement_time = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_time();
                if (realmGet$settlement_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.settlement_timeIndex, rowIndex, realmGet$settlement_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.settlement_timeIndex, rowIndex, false);
                }
                String realmGet$settlement_byname = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_byname();
                if (realmGet$settlement_byname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.settlement_bynameIndex, rowIndex, realmGet$settlement_byname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.settlement_bynameIndex, rowIndex, false);
                }
                String realmGet$settlement_to = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$settlement_to();
                if (realmGet$settlement_to != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.settlement_toIndex, rowIndex, realmGet$settlement_to, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.settlement_toIndex, rowIndex, false);
                }
                String realmGet$payment_type = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$payment_type();
                if (realmGet$payment_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, realmGet$payment_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payment_typeIndex, rowIndex, false);
                }
                String realmGet$created_on = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$created_on();
                if (realmGet$created_on != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_onIndex, rowIndex, realmGet$created_on, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_onIndex, rowIndex, false);
                }
                String realmGet$modified_on = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$modified_on();
                if (realmGet$modified_on != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modified_onIndex, rowIndex, realmGet$modified_on, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modified_onIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.store_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$store_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$status(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.amount_oriIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$amount_ori(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.mdrIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$mdr(), false);
                String realmGet$reason = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$reason();
                if (realmGet$reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.batchIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$batch(), false);
                String realmGet$BankCode = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankCode();
                if (realmGet$BankCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, realmGet$BankCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, false);
                }
                String realmGet$BankName = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankName();
                if (realmGet$BankName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankNameIndex, rowIndex, realmGet$BankName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BankNameIndex, rowIndex, false);
                }
                String realmGet$BankAccName = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankAccName();
                if (realmGet$BankAccName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, realmGet$BankAccName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, false);
                }
                String realmGet$BankAccNumber = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$BankAccNumber();
                if (realmGet$BankAccNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, realmGet$BankAccNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.outstandingBalanceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$outstandingBalance(), false);
                String realmGet$batchDate = ((id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface)object).realmGet$batchDate();
                if (realmGet$batchDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batchDateIndex, rowIndex, realmGet$batchDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchDateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged Settlement whose fields are copied from realmObject, or null for null
     * input or when currentDepth exceeds maxDepth. cache maps each managed object to its unmanaged
     * copy and the smallest depth at which it was reached.
     */
    public static Settlement createDetachedCopy(Settlement realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0 the object at depth 0 is copied and anything at depth 1 gets null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Settlement unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Settlement();
            // Cached before the fields are filled, with minDepth set to the current depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached first at depth 2 and again at depth 3: 3 >= 2, so the existing copy is
                // returned unchanged. Reached again at depth 1 instead, the same object is
                // refilled and minDepth becomes 1.
                return (Settlement)cachedObject.object;
            }
            unmanagedObject = (Settlement) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) realmObject;
        // Unlike copy and update, the key is copied too, because the target is a plain unmanaged
        // object.
        unmanagedCopy.realmSet$settlement_id(realmSource.realmGet$settlement_id());
        unmanagedCopy.realmSet$settlement_no(realmSource.realmGet$settlement_no());
        unmanagedCopy.realmSet$ST_No(realmSource.realmGet$ST_No());
        unmanagedCopy.realmSet$AR_No(realmSource.realmGet$AR_No());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$trx_count(realmSource.realmGet$trx_count());
        unmanagedCopy.realmSet$settlement_date(realmSource.realmGet$settlement_date());
        unmanagedCopy.realmSet$settlement_time(realmSource.realmGet$settlement_time());
        unmanagedCopy.realmSet$settlement_byname(realmSource.realmGet$settlement_byname());
        unmanagedCopy.realmSet$settlement_to(realmSource.realmGet$settlement_to());
        unmanagedCopy.realmSet$payment_type(realmSource.realmGet$payment_type());
        unmanagedCopy.realmSet$created_on(realmSource.realmGet$created_on());
        unmanagedCopy.realmSet$modified_on(realmSource.realmGet$modified_on());
        unmanagedCopy.realmSet$store_id(realmSource.realmGet$store_id());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$amount_ori(realmSource.realmGet$amount_ori());
        unmanagedCopy.realmSet$mdr(realmSource.realmGet$mdr());
        unmanagedCopy.realmSet$reason(realmSource.realmGet$reason());
        unmanagedCopy.realmSet$batch(realmSource.realmGet$batch());
        unmanagedCopy.realmSet$BankCode(realmSource.realmGet$BankCode());
        unmanagedCopy.realmSet$BankName(realmSource.realmGet$BankName());
        unmanagedCopy.realmSet$BankAccName(realmSource.realmGet$BankAccName());
        unmanagedCopy.realmSet$BankAccNumber(realmSource.realmGet$BankAccNumber());
        unmanagedCopy.realmSet$outstandingBalance(realmSource.realmGet$outstandingBalance());
        unmanagedCopy.realmSet$batchDate(realmSource.realmGet$batchDate());

        return unmanagedObject;
    }

    /**
     * Overwrites all 24 non-key fields of the managed realmObject with the values of newObject and
     * returns realmObject. The key is left alone because it is the value that matched this row.
     * Each write goes through the after-construction setter path, so the Realm is validated on
     * every call.
     */
    static Settlement update(Realm realm, Settlement realmObject, Settlement newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_SettlementRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$settlement_no(realmObjectSource.realmGet$settlement_no());
        realmObjectTarget.realmSet$ST_No(realmObjectSource.realmGet$ST_No());
        realmObjectTarget.realmSet$AR_No(realmObjectSource.realmGet$AR_No());
        realmObjectTarget.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectTarget.realmSet$trx_count(realmObjectSource.realmGet$trx_count());
        realmObjectTarget.realmSet$settlement_date(realmObjectSource.realmGet$settlement_date());
        realmObjectTarget.realmSet$settlement_time(realmObjectSource.realmGet$settlement_time());
        realmObjectTarget.realmSet$settlement_byname(realmObjectSource.realmGet$settlement_byname());
        realmObjectTarget.realmSet$settlement_to(realmObjectSource.realmGet$settlement_to());
        realmObjectTarget.realmSet$payment_type(realmObjectSource.realmGet$payment_type());
        realmObjectTarget.realmSet$created_on(realmObjectSource.realmGet$created_on());
        realmObjectTarget.realmSet$modified_on(realmObjectSource.realmGet$modified_on());
        realmObjectTarget.realmSet$store_id(realmObjectSource.realmGet$store_id());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$amount_ori(realmObjectSource.realmGet$amount_ori());
        realmObjectTarget.realmSet$mdr(realmObjectSource.realmGet$mdr());
        realmObjectTarget.realmSet$reason(realmObjectSource.realmGet$reason());
        realmObjectTarget.realmSet$batch(realmObjectSource.realmGet$batch());
        realmObjectTarget.realmSet$BankCode(realmObjectSource.realmGet$BankCode());
        realmObjectTarget.realmSet$BankName(realmObjectSource.realmGet$BankName());
        realmObjectTarget.realmSet$BankAccName(realmObjectSource.realmGet$BankAccName());
        realmObjectTarget.realmSet$BankAccNumber(realmObjectSource.realmGet$BankAccNumber());
        realmObjectTarget.realmSet$outstandingBalance(realmObjectSource.realmGet$outstandingBalance());
        realmObjectTarget.realmSet$batchDate(realmObjectSource.realmGet$batchDate());
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or unusable object yields the fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces e.g. Settlement =
        // proxy[{settlement_id:5},{settlement_no:null},...,{batchDate:null}], with commas only
        // between entries.
        StringBuilder stringBuilder = new StringBuilder("Settlement = proxy[");
        stringBuilder.append("{settlement_id:");
        stringBuilder.append(realmGet$settlement_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settlement_no:");
        // Each optional string getter is called twice, once to test and once to append; a null
        // column prints as the text null.
        stringBuilder.append(realmGet$settlement_no() != null ? realmGet$settlement_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ST_No:");
        stringBuilder.append(realmGet$ST_No() != null ? realmGet$ST_No() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AR_No:");
        stringBuilder.append(realmGet$AR_No() != null ? realmGet$AR_No() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trx_count:");
        stringBuilder.append(realmGet$trx_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settlement_date:");
        stringBuilder.append(realmGet$settlement_date() != null ? realmGet$settlement_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settlement_time:");
        stringBuilder.append(realmGet$settlement_time() != null ? realmGet$settlement_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settlement_byname:");
        stringBuilder.append(realmGet$settlement_byname() != null ? realmGet$settlement_byname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settlement_to:");
        stringBuilder.append(realmGet$settlement_to() != null ? realmGet$settlement_to() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_type:");
        stringBuilder.append(realmGet$payment_type() != null ? realmGet$payment_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_on:");
        stringBuilder.append(realmGet$created_on() != null ? realmGet$created_on() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified_on:");
        stringBuilder.append(realmGet$modified_on() != null ? realmGet$modified_on() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_id:");
        stringBuilder.append(realmGet$store_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount_ori:");
        stringBuilder.append(realmGet$amount_ori());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mdr:");
        stringBuilder.append(realmGet$mdr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:");
        stringBuilder.append(realmGet$reason() != null ? realmGet$reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batch:");
        stringBuilder.append(realmGet$batch());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BankCode:");
        stringBuilder.append(realmGet$BankCode() != null ? realmGet$BankCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BankName:");
        stringBuilder.append(realmGet$BankName() != null ? realmGet$BankName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BankAccName:");
        stringBuilder.append(realmGet$BankAccName() != null ? realmGet$BankAccName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BankAccNumber:");
        stringBuilder.append(realmGet$BankAccNumber() != null ? realmGet$BankAccNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outstandingBalance:");
        stringBuilder.append(realmGet$outstandingBalance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchDate:");
        stringBuilder.append(realmGet$batchDate() != null ? realmGet$batchDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_SettlementRealmProxy aSettlement = (id_co_torretro_metapos_models_realm_SettlementRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSettlement.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null against a non-null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSettlement.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, so proxies of different rows in the same table and file are
        // never equal.
        if (proxyState.getRow$realm().getIndex() != aSettlement.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
