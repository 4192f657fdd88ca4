/*
 * Maps the StorePaymentSetting model onto one Realm table row, so that reads and writes of its
 * eighteen properties go directly to the database. StorePaymentSettingColumnInfo resolves each
 * property name to a column key once per schema. realm$injectObjectContext binds a proxy instance
 * to a Realm and a row, taken from a thread-local context that callers fill just before they
 * construct the proxy. The static methods move data into the table in several ways: from a
 * JSONObject, from a JsonReader stream, by copying or merging plain objects through proxy setters,
 * or through the faster native insert paths. Primary-key lookups on paymentId decide whether an
 * existing row is reused, updated, rejected as a duplicate, or a new row is created.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.StorePaymentSetting;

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
 * The proxy subclasses the model and implements its accessor interface, so code typed as
 * StorePaymentSetting can hold a row-backed instance. Every realmGet$ and realmSet$ override below
 * goes through proxyState instead of plain Java fields.
 */
@SuppressWarnings("all")
public class id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy extends StorePaymentSetting
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface {

    /**
     * Holds one column key per persisted property. The keys are looked up by name from the live
     * schema, so the rest of the class never has to depend on the physical column order in the
     * file.
     */
    static final class StorePaymentSettingColumnInfo extends ColumnInfo {
        /**
         * Each of the eighteen long fields stores the column key of the property it is named
         * after. These fields are filled by the schema constructor and copied field by field in
         * copy(ColumnInfo, ColumnInfo).
         */
        long paymentIdIndex;
        long storeIdIndex;
        long StoreCodeIndex;
        long CoordinateLocationIndex;
        long BankAccNameIndex;
        long BankAccNumberIndex;
        long BankNameIndex;
        long BankCodeIndex;
        long MDRIndex;
        long paymentMethodIndex;
        long MIDIndex;
        long TIDIndex;
        long BatchNoIndex;
        long LastUpdateBatchNoIndex;
        long statusIndex;
        long ovo_logoIndex;
        long ktp_numberIndex;
        long npwp_numberIndex;

        /**
         * Looks up the object schema named "StorePaymentSetting" and records one column key per
         * property. The count of addColumnDetails calls here has to match the 18 passed to super,
         * and it has to match the properties declared in createExpectedObjectSchemaInfo.
         */
        StorePaymentSettingColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base ColumnInfo for exactly 18 column entries, which is one for each
            // addColumnDetails call below.
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StorePaymentSetting");
            // The first argument is the Java field name and the second is the column name in the
            // schema. They are identical for every property here, so no property is stored under a
            // different internal name.
            this.paymentIdIndex = addColumnDetails("paymentId", "paymentId", objectSchemaInfo);
            this.storeIdIndex = addColumnDetails("storeId", "storeId", objectSchemaInfo);
            this.StoreCodeIndex = addColumnDetails("StoreCode", "StoreCode", objectSchemaInfo);
            this.CoordinateLocationIndex = addColumnDetails("CoordinateLocation", "CoordinateLocation", objectSchemaInfo);
            this.BankAccNameIndex = addColumnDetails("BankAccName", "BankAccName", objectSchemaInfo);
            this.BankAccNumberIndex = addColumnDetails("BankAccNumber", "BankAccNumber", objectSchemaInfo);
            this.BankNameIndex = addColumnDetails("BankName", "BankName", objectSchemaInfo);
            this.BankCodeIndex = addColumnDetails("BankCode", "BankCode", objectSchemaInfo);
            this.MDRIndex = addColumnDetails("MDR", "MDR", objectSchemaInfo);
            this.paymentMethodIndex = addColumnDetails("paymentMethod", "paymentMethod", objectSchemaInfo);
            this.MIDIndex = addColumnDetails("MID", "MID", objectSchemaInfo);
            this.TIDIndex = addColumnDetails("TID", "TID", objectSchemaInfo);
            this.BatchNoIndex = addColumnDetails("BatchNo", "BatchNo", objectSchemaInfo);
            this.LastUpdateBatchNoIndex = addColumnDetails("LastUpdateBatchNo", "LastUpdateBatchNo", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.ovo_logoIndex = addColumnDetails("ovo_logo", "ovo_logo", objectSchemaInfo);
            this.ktp_numberIndex = addColumnDetails("ktp_number", "ktp_number", objectSchemaInfo);
            this.npwp_numberIndex = addColumnDetails("npwp_number", "npwp_number", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another StorePaymentSettingColumnInfo. The base class handles the
         * shared name-to-details data and the mutable flag, while copy(src, this) fills in the
         * typed index fields that the base class does not know about.
         */
        StorePaymentSettingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call, every typed index field would stay at 0, and every accessor would
            // then read and write the first column.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Supplies the base class with a same-typed copy, so that mutable and immutable
            // variants keep all eighteen typed keys.
            return new StorePaymentSettingColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume that src and dst are StorePaymentSettingColumnInfo instances.
            // Passing the ColumnInfo of any other model class would raise a ClassCastException
            // here.
            final StorePaymentSettingColumnInfo src = (StorePaymentSettingColumnInfo) rawSrc;
            final StorePaymentSettingColumnInfo dst = (StorePaymentSettingColumnInfo) rawDst;
            dst.paymentIdIndex = src.paymentIdIndex;
            dst.storeIdIndex = src.storeIdIndex;
            dst.StoreCodeIndex = src.StoreCodeIndex;
            dst.CoordinateLocationIndex = src.CoordinateLocationIndex;
            dst.BankAccNameIndex = src.BankAccNameIndex;
            dst.BankAccNumberIndex = src.BankAccNumberIndex;
            dst.BankNameIndex = src.BankNameIndex;
            dst.BankCodeIndex = src.BankCodeIndex;
            dst.MDRIndex = src.MDRIndex;
            dst.paymentMethodIndex = src.paymentMethodIndex;
            dst.MIDIndex = src.MIDIndex;
            dst.TIDIndex = src.TIDIndex;
            dst.BatchNoIndex = src.BatchNoIndex;
            dst.LastUpdateBatchNoIndex = src.LastUpdateBatchNoIndex;
            dst.statusIndex = src.statusIndex;
            dst.ovo_logoIndex = src.ovo_logoIndex;
            dst.ktp_numberIndex = src.ktp_numberIndex;
            dst.npwp_numberIndex = src.npwp_numberIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext from the object context. Before that call it is null,
     * and every accessor dereferences it.
     */
    private StorePaymentSettingColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm, its row, the accept-default flag and the excluded fields. All
     * accessors, toString, hashCode and equals read their state through it.
     */
    private ProxyState<StorePaymentSetting> proxyState;
    /**
     * Built once at class initialisation by createExpectedObjectSchemaInfo and then shared by all
     * callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The constructor calls setConstructionFinished on proxyState but never assigns proxyState
     * itself. It therefore relies on realm$injectObjectContext having filled the field earlier in
     * construction. Because the field has no initializer, a value set during superclass
     * construction is kept. After this point isUnderConstruction returns false, so setters write
     * through to the row and the primary-key setter starts throwing.
     */
    id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info and flags that the caller stored in
     * BaseRealm.objectContext for the current thread. Callers in this class call objectContext.set
     * immediately before constructing the proxy and call clear() in a finally block afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent. A proxy that already has state is never rebound to a
        // different row, even if the context has since changed.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. The values read here are the ones most recently set on the
        // calling thread, which is why set, construct and clear have to stay together in that
        // order.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StorePaymentSettingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StorePaymentSetting>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag controls whether field initialisers in the model, which run while the object
        // is under construction, may write defaults into the row. The setters below check it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row. It only works after realm$injectObjectContext has
     * run; on an unbound instance, proxyState is null and the call throws.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$paymentId() {
        // The Realm check comes before any row access, so a closed Realm, or a Realm used from
        // another thread, fails here before the read is attempted.
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int. Values written through the int setter
        // round-trip unchanged. A wider stored value such as 4294967297 would come back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.paymentIdIndex);
    }

    /**
     * The primary key is fixed when the row is created, through createObjectInternal or
     * createRowWithPrimaryKey, and never through this setter. While the object is under
     * construction the call is silently ignored. After construction every call throws.
     */
    @Override
    public void realmSet$paymentId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used.
            return;
        }
        // Validity is checked first, so a closed Realm reports that error instead of the
        // primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'paymentId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$storeId() {
        proxyState.getRealm$realm().checkIfValid();
        // This read follows the same narrowing as realmGet$paymentId. storeId is a required
        // integer column, so it always holds a number and never null.
        return (int) proxyState.getRow$realm().getLong(columnInfo.storeIdIndex);
    }

    /**
     * Writes storeId. During construction the write is either dropped or stored as a default;
     * after construction it goes directly to the row.
     */
    @Override
    public void realmSet$storeId(int value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, assignments made by field initialisers are
            // discarded. This keeps them from overwriting values that copy() is about to set from
            // the source object.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Writes through the Table with the trailing isDefault flag set to true, so the value
            // is recorded as a default and not as an ordinary user write.
            row$realm.getTable().setLong(columnInfo.storeIdIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Normal path after construction. It checks validity, then writes the int widened to long
        // into the storeId column.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.storeIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$StoreCode() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the StoreCode column holds null. The column is declared nullable in
        // the expected schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StoreCodeIndex);
    }

    /**
     * The string setters all share one shape. Under construction they either ignore the value or
     * store it as a default. Afterwards they write it to the row. In both phases a null value is
     * turned into an explicit setNull instead of a setString call.
     */
    @Override
    public void realmSet$StoreCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Null is routed to setNull because a string setter is never called with null here.
            // The default flag is passed as true, the same as for non-null values in this phase.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.StoreCodeIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.StoreCodeIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Once construction has finished, every write first checks that the Realm is still open
        // and on the correct thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StoreCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StoreCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$CoordinateLocation() {
        proxyState.getRealm$realm().checkIfValid();
        // CoordinateLocation is kept as a nullable string column, and its value comes back exactly
        // as stored, with no parsing.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CoordinateLocationIndex);
    }

    /**
     * Follows the same construction-time and null rules as realmSet$StoreCode, applied to the
     * CoordinateLocation column.
     */
    @Override
    public void realmSet$CoordinateLocation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CoordinateLocationIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.CoordinateLocationIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CoordinateLocationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CoordinateLocationIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$BankAccName() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the BankAccName string from the bound row after the usual validity check. The
        // result may be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BankAccNameIndex);
    }

    /**
     * Writes BankAccName. During construction the value is either a default or is dropped,
     * depending on the accept-default flag. Afterwards null becomes setNull and any other value
     * becomes setString.
     */
    @Override
    public void realmSet$BankAccName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.BankAccNameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.BankAccNameIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BankAccNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BankAccNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$BankAccNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // BankAccNumber is stored as a string, so values such as leading zeros are kept exactly as
        // they were set.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BankAccNumberIndex);
    }

    /**
     * This setter uses the same two-phase logic as the other string setters, applied to the
     * BankAccNumber column.
     */
    @Override
    public void realmSet$BankAccNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.BankAccNumberIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.BankAccNumberIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BankAccNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BankAccNumberIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$BankName() {
        proxyState.getRealm$realm().checkIfValid();
        // The getter reads BankName from the bound row and returns null when the column is null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BankNameIndex);
    }

    /**
     * The BankName setter uses the same two-phase and null handling as realmSet$StoreCode.
     */
    @Override
    public void realmSet$BankName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.BankNameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.BankNameIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BankNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BankNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$BankCode() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the BankCode column value as a string. The value may be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BankCodeIndex);
    }

    /**
     * The BankCode setter follows the construction-time default rules and then the normal row
     * write.
     */
    @Override
    public void realmSet$BankCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.BankCodeIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.BankCodeIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BankCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BankCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$MDR() {
        proxyState.getRealm$realm().checkIfValid();
        // MDR is stored as a nullable string column. The value is returned as stored, with no
        // numeric conversion in this class.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MDRIndex);
    }

    /**
     * Writes MDR using the shared string-setter rules. Null clears the column.
     */
    @Override
    public void realmSet$MDR(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.MDRIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.MDRIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MDRIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MDRIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$paymentMethod() {
        proxyState.getRealm$realm().checkIfValid();
        // The getter returns paymentMethod as stored in the row. The value may be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paymentMethodIndex);
    }

    /**
     * Writes paymentMethod. Under construction the write is dropped unless defaults are accepted,
     * and otherwise it is written to the row.
     */
    @Override
    public void realmSet$paymentMethod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.paymentMethodIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.paymentMethodIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentMethodIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paymentMethodIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$MID() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the MID string column after a validity check. A null column returns null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MIDIndex);
    }

    /**
     * The MID setter uses the same two-phase write and null-to-setNull rule as the other string
     * properties.
     */
    @Override
    public void realmSet$MID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.MIDIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.MIDIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$TID() {
        proxyState.getRealm$realm().checkIfValid();
        // The getter reads the TID string column, which is nullable in the schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TIDIndex);
    }

    /**
     * Writes TID. A null value clears the column and any other value replaces it.
     */
    @Override
    public void realmSet$TID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.TIDIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.TIDIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$BatchNo() {
        proxyState.getRealm$realm().checkIfValid();
        // BatchNo is a nullable string column, so any formatting of the batch value is kept
        // exactly as stored.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BatchNoIndex);
    }

    /**
     * Writes BatchNo with the shared construction-time default handling.
     */
    @Override
    public void realmSet$BatchNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.BatchNoIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.BatchNoIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BatchNoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BatchNoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$LastUpdateBatchNo() {
        proxyState.getRealm$realm().checkIfValid();
        // The getter returns LastUpdateBatchNo as stored. The value may be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LastUpdateBatchNoIndex);
    }

    /**
     * Writes LastUpdateBatchNo. Null is stored as a column null and not as an empty string.
     */
    @Override
    public void realmSet$LastUpdateBatchNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.LastUpdateBatchNoIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.LastUpdateBatchNoIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastUpdateBatchNoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LastUpdateBatchNoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // status is a required integer column read as a long and narrowed to int, the same as
        // storeId. It is never null.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * The status setter mirrors realmSet$storeId. It has no null branch because the parameter is a
     * primitive int.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.statusIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ovo_logo() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the ovo_logo string column as stored. The value may be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ovo_logoIndex);
    }

    /**
     * Writes ovo_logo using the shared string-setter rules.
     */
    @Override
    public void realmSet$ovo_logo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ovo_logoIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ovo_logoIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ovo_logoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ovo_logoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ktp_number() {
        proxyState.getRealm$realm().checkIfValid();
        // The getter reads ktp_number as a nullable string, which keeps any leading zeros.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ktp_numberIndex);
    }

    /**
     * Writes ktp_number. A null value clears the column.
     */
    @Override
    public void realmSet$ktp_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ktp_numberIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ktp_numberIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ktp_numberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ktp_numberIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$npwp_number() {
        proxyState.getRealm$realm().checkIfValid();
        // The getter reads npwp_number as a nullable string column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.npwp_numberIndex);
    }

    /**
     * Writes npwp_number using the same two-phase rules as the other string setters.
     */
    @Override
    public void realmSet$npwp_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.npwp_numberIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.npwp_numberIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.npwp_numberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.npwp_numberIndex, value);
    }

    /**
     * Declares the table layout this class expects, and the Realm schema is checked against it or
     * created from it. The properties are listed in the same order as in
     * StorePaymentSettingColumnInfo. Changing a type, nullability or key flag here has to be
     * matched in the accessors and the JSON readers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are the internal class name, 18 persisted properties and 0 computed
        // properties. The count has to equal the number of addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StorePaymentSetting", 18, 0);
        // The flags after the type are primary key, indexed and required. paymentId is the only
        // property set to true for all three, which is why lookups by this column use
        // findFirstLong.
        builder.addPersistedProperty("paymentId", RealmFieldType.INTEGER, true, true, true);
        // storeId is required but is neither a key nor indexed. This is why the JSON readers
        // reject a null storeId instead of storing it.
        builder.addPersistedProperty("storeId", RealmFieldType.INTEGER, false, false, true);
        // The string properties are declared with all three flags false, so each one accepts null.
        // This matches the setNull branches in their setters.
        builder.addPersistedProperty("StoreCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CoordinateLocation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BankAccName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BankAccNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BankName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BankCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("MDR", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("paymentMethod", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("MID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BatchNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("LastUpdateBatchNo", RealmFieldType.STRING, false, false, false);
        // status is declared like storeId, as a required, non-key integer, so a null status is
        // rejected by both JSON readers.
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("ovo_logo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ktp_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("npwp_number", RealmFieldType.STRING, false, false, false);
        // Produces the immutable schema description that is kept in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, without rebuilding it on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info resolved against the given schema. Each call looks up all eighteen
     * column keys again.
     */
    public static StorePaymentSettingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StorePaymentSettingColumnInfo(schemaInfo);
    }

    /**
     * This name has to match the class name used in createExpectedObjectSchemaInfo and in the
     * column-info lookup, which is "StorePaymentSetting".
     */
    public static String getSimpleClassName() {
        return "StorePaymentSetting";
    }

    /**
     * Exposes the same internal table name as a compile-time constant for code that needs it
     * without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StorePaymentSetting";
    }

    /**
     * Builds or updates a managed object from a JSONObject. When update is true and a row with the
     * same paymentId exists, that row is reused. Otherwise a new row is created keyed by
     * paymentId. After that, only the keys present in the JSON are written. Absent keys keep their
     * existing or default value, and a JSON null clears a nullable string.
     */
    @SuppressWarnings("cast")
    public static StorePaymentSetting createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded. The same empty list is passed to createObjectInternal, so every
        // property is open to default values.
        final List<String> excludeFields = Collections.<String> emptyList();
        StorePaymentSetting obj = null;
        if (update) {
            Table table = realm.getTable(StorePaymentSetting.class);
            // The column key for paymentId comes from the Realm's live schema and not from a
            // cached instance. This keeps the lookup correct for that specific Realm.
            long pkColumnIndex = ((StorePaymentSettingColumnInfo) realm.getSchema().getColumnInfo(StorePaymentSetting.class)).paymentIdIndex;
            // -1 is the "not found" value returned by findFirstLong. It is kept when paymentId is
            // missing or null, and in that case the code falls through to creating a row.
            long rowIndex = -1L;
            // isNull returns true both for a missing key and for an explicit JSON null, so neither
            // case attempts a lookup.
            if (!json.isNull("paymentId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("paymentId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The last two arguments are acceptDefaultValue false and no excluded fields.
                    // With these settings, model field initialisers cannot overwrite the existing
                    // row while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(StorePaymentSetting.class), false, Collections.<String>emptyList());
                    // The constructor reads the context set just above, through
                    // realm$injectObjectContext, and so binds itself to the found row.
                    obj = new io.realm.id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale row from leaking into the next proxy
                    // constructed on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // obj is still null in two cases: update was false, or no row matched the key. Both lead
        // to creating a new row.
        if (obj == null) {
            // A new row cannot be created without a primary key, so the absence of the key is
            // rejected before anything is written.
            if (!json.has("paymentId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'paymentId'.");
            }
            // An explicit JSON null for paymentId passes null as the key value to
            // createObjectInternal.
            if (json.isNull("paymentId")) {
                obj = (io.realm.id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy) realm.createObjectInternal(StorePaymentSetting.class, null, true, excludeFields);
            } else {
                // The key is passed to createObjectInternal, which creates the row with that
                // paymentId. acceptDefaultValue is true here, so model initialisers may fill
                // defaults before the JSON values below replace them.
                obj = (io.realm.id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy) realm.createObjectInternal(StorePaymentSetting.class, json.getInt("paymentId"), true, excludeFields);
            }
        }
        // Properties are written only when their key is present. For example,
        // {"paymentId":5,"status":1} updates status and leaves storeId and every string untouched.
        if (json.has("storeId")) {
            if (json.isNull("storeId")) {
                // storeId is a required column, so an explicit null is rejected. By this point the
                // row may already have been created.
                throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$storeId((int) json.getInt("storeId"));
            }
        }
        // For nullable strings, an explicit null clears the column, while a missing key leaves it
        // alone. For example, {"StoreCode":null} sets it to null.
        if (json.has("StoreCode")) {
            if (json.isNull("StoreCode")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$StoreCode(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$StoreCode((java.lang.String) json.getString("StoreCode"));
            }
        }
        // CoordinateLocation is handled with the same present, null and value logic. getString
        // converts non-string JSON values to their string form.
        if (json.has("CoordinateLocation")) {
            if (json.isNull("CoordinateLocation")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$CoordinateLocation(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$CoordinateLocation((java.lang.String) json.getString("CoordinateLocation"));
            }
        }
        if (json.has("BankAccName")) {
            if (json.isNull("BankAccName")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankAccName(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankAccName((java.lang.String) json.getString("BankAccName"));
            }
        }
        if (json.has("BankAccNumber")) {
            if (json.isNull("BankAccNumber")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankAccNumber(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankAccNumber((java.lang.String) json.getString("BankAccNumber"));
            }
        }
        if (json.has("BankName")) {
            if (json.isNull("BankName")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankName(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankName((java.lang.String) json.getString("BankName"));
            }
        }
        // BankCode follows the same rule as the other nullable strings: a present null clears it
        // and a present value replaces it.
        if (json.has("BankCode")) {
            if (json.isNull("BankCode")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankCode(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankCode((java.lang.String) json.getString("BankCode"));
            }
        }
        if (json.has("MDR")) {
            if (json.isNull("MDR")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$MDR(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$MDR((java.lang.String) json.getString("MDR"));
            }
        }
        if (json.has("paymentMethod")) {
            if (json.isNull("paymentMethod")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$paymentMethod(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$paymentMethod((java.lang.String) json.getString("paymentMethod"));
            }
        }
        if (json.has("MID")) {
            if (json.isNull("MID")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$MID(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$MID((java.lang.String) json.getString("MID"));
            }
        }
        if (json.has("TID")) {
            if (json.isNull("TID")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$TID(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$TID((java.lang.String) json.getString("TID"));
            }
        }
        if (json.has("BatchNo")) {
            if (json.isNull("BatchNo")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BatchNo(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BatchNo((java.lang.String) json.getString("BatchNo"));
            }
        }
        if (json.has("LastUpdateBatchNo")) {
            if (json.isNull("LastUpdateBatchNo")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$LastUpdateBatchNo(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$LastUpdateBatchNo((java.lang.String) json.getString("LastUpdateBatchNo"));
            }
        }
        // status is required, so an explicit null throws, in the same way as for storeId. A
        // missing status key leaves the current or default value.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("ovo_logo")) {
            if (json.isNull("ovo_logo")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$ovo_logo(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$ovo_logo((java.lang.String) json.getString("ovo_logo"));
            }
        }
        if (json.has("ktp_number")) {
            if (json.isNull("ktp_number")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$ktp_number(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$ktp_number((java.lang.String) json.getString("ktp_number"));
            }
        }
        // npwp_number is the last property handled. Any JSON keys not named in this method are
        // ignored.
        if (json.has("npwp_number")) {
            if (json.isNull("npwp_number")) {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$npwp_number(null);
            } else {
                ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$npwp_number((java.lang.String) json.getString("npwp_number"));
            }
        }
        // The returned object is managed and bound to the row that was found or created. The
        // method does not commit; the caller's write transaction owns the changes.
        return obj;
    }

    /**
     * Reads a single JSON object from a stream into an unmanaged StorePaymentSetting and then
     * copies it into the Realm. Unlike the JSONObject variant, it never updates an existing row
     * and always goes through copyToRealm.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static StorePaymentSetting createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The values are collected in a plain model instance first, because stream tokens can
        // arrive in any order, including paymentId after the other fields.
        StorePaymentSetting obj = new StorePaymentSetting();
        // Records whether paymentId was seen at all. The check happens after the whole object has
        // been read, because the key may appear anywhere in the stream.
        boolean jsonHasPrimaryKey = false;
        // The stream must be positioned at the start of an object. beginObject throws if the next
        // token is anything else.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("paymentId")) {
                // The null token is consumed before throwing, so the reader is not left pointing
                // at a value that has not been read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paymentId' to null.");
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$paymentId((int) reader.nextInt());
                }
                // Set only after a non-null paymentId has been read, since a null paymentId has
                // already thrown above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("storeId")) {
                // storeId is required, so a null token is rejected in the same way as for
                // paymentId, after the token is skipped.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$storeId((int) reader.nextInt());
                }
            } else if (name.equals("StoreCode")) {
                // For nullable strings, the null token is consumed with skipValue and the property
                // is set to null explicitly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$StoreCode(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$StoreCode((java.lang.String) reader.nextString());
                }
            } else if (name.equals("CoordinateLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$CoordinateLocation(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$CoordinateLocation((java.lang.String) reader.nextString());
                }
            } else if (name.equals("BankAccName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankAccName(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankAccName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("BankAccNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankAccNumber(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankAccNumber((java.lang.String) reader.nextString());
                }
            } else if (name.equals("BankName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankName(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("BankCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankCode(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BankCode((java.lang.String) reader.nextString());
                }
            } else if (name.equals("MDR")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$MDR(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$MDR((java.lang.String) reader.nextString());
                }
            } else if (name.equals("paymentMethod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$paymentMethod(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$paymentMethod((java.lang.String) reader.nextString());
                }
            } else if (name.equals("MID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$MID(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$MID((java.lang.String) reader.nextString());
                }
            } else if (name.equals("TID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$TID(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$TID((java.lang.String) reader.nextString());
                }
            } else if (name.equals("BatchNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BatchNo(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$BatchNo((java.lang.String) reader.nextString());
                }
            } else if (name.equals("LastUpdateBatchNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$LastUpdateBatchNo(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$LastUpdateBatchNo((java.lang.String) reader.nextString());
                }
            } else if (name.equals("status")) {
                // status is a required integer, so a null token is rejected. Otherwise nextInt
                // reads it, and nextInt throws if the token is not a number that fits in an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("ovo_logo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$ovo_logo(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$ovo_logo((java.lang.String) reader.nextString());
                }
            } else if (name.equals("ktp_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$ktp_number(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$ktp_number((java.lang.String) reader.nextString());
                }
            } else if (name.equals("npwp_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$npwp_number(null);
                } else {
                    ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) obj).realmSet$npwp_number((java.lang.String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects and arrays, so extra JSON keys do no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an array of these objects can move on to
        // the next element.
        reader.endObject();
        // Missing paymentId is detected only once the whole object has been read. For example,
        // {"storeId":1} reaches this line and throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'paymentId'.");
        }
        // copyToRealm turns the collected plain object into a managed row and returns the managed
        // instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object in this Realm for the given object. An object already managed by
     * this Realm is returned unchanged. Otherwise the cache is consulted, then, when update is
     * true, an existing row with the same paymentId is merged, and in every other case a new row
     * is copied in.
     */
    public static StorePaymentSetting copyOrUpdate(Realm realm, StorePaymentSetting object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies that are already bound to a Realm take this path. Plain model instances
        // fall through to the copy and update logic.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Objects bound to a Realm on another thread are rejected before any data is read from
            // them.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Equal paths mean the same Realm file. The object already lives there, so it is
            // returned as it is instead of being duplicated.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies already produced in this operation.
        // A cache hit returns the same proxy instead of creating a second row for the same source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StorePaymentSetting) cachedRealmObject;
        } else {
            StorePaymentSetting realmObject = null;
            // canUpdate starts as the caller's update flag and is cleared when no row matches.
            // That turns an update into a copy for objects that are not yet stored.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(StorePaymentSetting.class);
                long pkColumnIndex = ((StorePaymentSettingColumnInfo) realm.getSchema().getColumnInfo(StorePaymentSetting.class)).paymentIdIndex;
                // Looks up the row by the source's paymentId. For example, a source with paymentId
                // 12 reuses the row whose paymentId column is 12, if one exists.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue is false, so the proxy's construction cannot write
                        // model defaults over the stored row before update() copies in the new
                        // values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(StorePaymentSetting.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy();
                        // The proxy is cached before update runs, so any later reference to the
                        // same source within this operation resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Both branches end with every non-key property taken from the source. update() writes
            // into the matched row, while copy() creates a new row keyed by the source's
            // paymentId.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's paymentId and copies every other property into it
     * through the proxy setters. It returns the cached proxy instead when newObject was already
     * handled in this operation.
     */
    public static StorePaymentSetting copy(Realm realm, StorePaymentSetting newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StorePaymentSetting) cachedRealmObject;
        } else {
            // rejectDefaultValues is true to avoid overwriting set values with default values
            StorePaymentSetting realmObject = realm.createObjectInternal(StorePaymentSetting.class, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$paymentId(), false, Collections.<String> emptyList());
            // The mapping is recorded before the properties are copied, so anything reached during
            // the copy that refers back to newObject finds this proxy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$storeId(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$storeId());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$StoreCode(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$StoreCode());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$CoordinateLocation(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$CoordinateLocation());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$BankAccName(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$BankAccName());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$BankAccNumber(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$BankAccNumber());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$BankName(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$BankName());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$BankCode(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$BankCode());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$MDR(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$MDR());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$paymentMethod(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$paymentMethod());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$MID(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$MID());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$TID(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$TID());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$BatchNo(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$BatchNo());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$LastUpdateBatchNo(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$LastUpdateBatchNo());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$status(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$status());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$ovo_logo(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$ovo_logo());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$ktp_number(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$ktp_number());
            ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$npwp_number(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$npwp_number());
            // Returns the managed proxy. Each of its properties now matches newObject, and its
            // primary key was set at row creation.
            return realmObject;
        }
    }

    /**
     * Inserts one object through the native Table API, with no managed proxy created, and returns
     * its row index. An object already managed by this Realm only has its row index returned. An
     * existing row with the same paymentId causes a duplicate-key exception.
     */
    public static long insert(Realm realm, StorePaymentSetting object, Map<RealmModel, Long> cache) {
        // The fast path applies to proxies bound to this same Realm file. Their row already
        // exists, so nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StorePaymentSetting.class);
        // The native pointer is fetched once and reused for every nativeSet call below, which
        // avoids going through a Java Table wrapper for each field.
        long tableNativePtr = table.getNativePtr();
        StorePaymentSettingColumnInfo columnInfo = (StorePaymentSettingColumnInfo) realm.getSchema().getColumnInfo(StorePaymentSetting.class);
        long pkColumnIndex = columnInfo.paymentIdIndex;
        long rowIndex = -1L;
        // The int key is boxed into an Integer so that it can be passed to
        // throwDuplicatePrimaryKeyException.
        Integer primaryKeyValue = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns -1 when no row has this paymentId. Any other value is the
            // index of the row that already uses it.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId());
        }
        // A new row is created with the key already set. A match goes to the else branch, which
        // throws.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded for the source object, so the bulk insert loop can skip the
        // same object if it appears again.
        cache.put(object, rowIndex);
        // The final false marks this as a real value and not a default. Required integers are
        // always written, so storeId of 0 is stored as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$storeId(), false);
        String realmGet$StoreCode = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$StoreCode();
        // Null strings are skipped instead of written. The row was just created, so the column is
        // simply left empty.
        if (realmGet$StoreCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StoreCodeIndex, rowIndex, realmGet$StoreCode, false);
        }
        String realmGet$CoordinateLocation = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$CoordinateLocation();
        if (realmGet$CoordinateLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CoordinateLocationIndex, rowIndex, realmGet$CoordinateLocation, false);
        }
        String realmGet$BankAccName = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankAccName();
        if (realmGet$BankAccName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, realmGet$BankAccName, false);
        }
        String realmGet$BankAccNumber = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankAccNumber();
        if (realmGet$BankAccNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, realmGet$BankAccNumber, false);
        }
        String realmGet$BankName = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankName();
        if (realmGet$BankName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankNameIndex, rowIndex, realmGet$BankName, false);
        }
        String realmGet$BankCode = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankCode();
        if (realmGet$BankCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, realmGet$BankCode, false);
        }
        String realmGet$MDR = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$MDR();
        if (realmGet$MDR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MDRIndex, rowIndex, realmGet$MDR, false);
        }
        String realmGet$paymentMethod = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentMethod();
        if (realmGet$paymentMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
        }
        String realmGet$MID = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$MID();
        if (realmGet$MID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MIDIndex, rowIndex, realmGet$MID, false);
        }
        String realmGet$TID = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$TID();
        if (realmGet$TID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TIDIndex, rowIndex, realmGet$TID, false);
        }
        String realmGet$BatchNo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BatchNo();
        if (realmGet$BatchNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BatchNoIndex, rowIndex, realmGet$BatchNo, false);
        }
        String realmGet$LastUpdateBatchNo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$LastUpdateBatchNo();
        if (realmGet$LastUpdateBatchNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastUpdateBatchNoIndex, rowIndex, realmGet$LastUpdateBatchNo, false);
        }
        // status is always written, because it is a required integer with no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$status(), false);
        String realmGet$ovo_logo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$ovo_logo();
        if (realmGet$ovo_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, realmGet$ovo_logo, false);
        }
        String realmGet$ktp_number = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$ktp_number();
        if (realmGet$ktp_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, realmGet$ktp_number, false);
        }
        String realmGet$npwp_number = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$npwp_number();
        if (realmGet$npwp_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, realmGet$npwp_number, false);
        }
        // Returns the index of the newly created row, or the existing index from the fast path
        // above.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are resolved once before the
     * loop. Each object is then written with the same per-object steps as single insert, and
     * already-cached objects are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StorePaymentSetting.class);
        long tableNativePtr = table.getNativePtr();
        StorePaymentSettingColumnInfo columnInfo = (StorePaymentSettingColumnInfo) realm.getSchema().getColumnInfo(StorePaymentSetting.class);
        long pkColumnIndex = columnInfo.paymentIdIndex;
        StorePaymentSetting object = null;
        while (objects.hasNext()) {
            object = (StorePaymentSetting) objects.next();
            // Objects already in the cache were written earlier in this operation, so they are
            // skipped and no second row is created for them.
            if(!cache.containsKey(object)) {
                // A proxy managed by this Realm is only cached with its existing row index.
                // continue moves on without writing any column.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId());
                } else {
                    // A duplicate paymentId throws in the middle of the loop. Rows created for
                    // earlier objects in this iteration stay in the table.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Caches each newly written object against its row index, which lets repeats later
                // in the iterator be skipped by the containsKey check.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$storeId(), false);
                String realmGet$StoreCode = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$StoreCode();
                if (realmGet$StoreCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StoreCodeIndex, rowIndex, realmGet$StoreCode, false);
                }
                String realmGet$CoordinateLocation = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$CoordinateLocation();
                if (realmGet$CoordinateLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CoordinateLocationIndex, rowIndex, realmGet$CoordinateLocation, false);
                }
                String realmGet$BankAccName = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankAccName();
                if (realmGet$BankAccName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, realmGet$BankAccName, false);
                }
                String realmGet$BankAccNumber = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankAccNumber();
                if (realmGet$BankAccNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, realmGet$BankAccNumber, false);
                }
                String realmGet$BankName = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankName();
                if (realmGet$BankName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankNameIndex, rowIndex, realmGet$BankName, false);
                }
                String realmGet$BankCode = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankCode();
                if (realmGet$BankCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, realmGet$BankCode, false);
                }
                String realmGet$MDR = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$MDR();
                if (realmGet$MDR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MDRIndex, rowIndex, realmGet$MDR, false);
                }
                String realmGet$paymentMethod = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentMethod();
                if (realmGet$paymentMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
                }
                String realmGet$MID = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$MID();
                if (realmGet$MID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MIDIndex, rowIndex, realmGet$MID, false);
                }
                String realmGet$TID = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$TID();
                if (realmGet$TID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TIDIndex, rowIndex, realmGet$TID, false);
                }
                String realmGet$BatchNo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BatchNo();
                if (realmGet$BatchNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BatchNoIndex, rowIndex, realmGet$BatchNo, false);
                }
                String realmGet$LastUpdateBatchNo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$LastUpdateBatchNo();
                if (realmGet$LastUpdateBatchNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastUpdateBatchNoIndex, rowIndex, realmGet$LastUpdateBatchNo, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$status(), false);
                String realmGet$ovo_logo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$ovo_logo();
                if (realmGet$ovo_logo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, realmGet$ovo_logo, false);
                }
                String realmGet$ktp_number = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$ktp_number();
                if (realmGet$ktp_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, realmGet$ktp_number, false);
                }
                String realmGet$npwp_number = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$npwp_number();
                if (realmGet$npwp_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, realmGet$npwp_number, false);
                }
            }
        }
    }

    /**
     * Writes one object by primary key, creating the row when paymentId is new and overwriting
     * every property when the row exists. Unlike insert, a matching key is not an error. The
     * existing row is reused, and each of its columns is replaced.
     */
    public static long insertOrUpdate(Realm realm, StorePaymentSetting object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StorePaymentSetting.class);
        long tableNativePtr = table.getNativePtr();
        StorePaymentSettingColumnInfo columnInfo = (StorePaymentSettingColumnInfo) realm.getSchema().getColumnInfo(StorePaymentSetting.class);
        long pkColumnIndex = columnInfo.paymentIdIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId());
        }
        // There is no else branch, so an existing row with the same paymentId is simply reused as
        // the write target.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId());
        }
        // The object is cached before its columns are written, the same order used in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$storeId(), false);
        String realmGet$StoreCode = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$StoreCode();
        if (realmGet$StoreCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StoreCodeIndex, rowIndex, realmGet$StoreCode, false);
        } else {
            // Null is written explicitly here, unlike in insert. When an existing row is reused, a
            // null in the source clears the old stored value instead of leaving it in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.StoreCodeIndex, rowIndex, false);
        }
        String realmGet$CoordinateLocation = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$CoordinateLocation();
        if (realmGet$CoordinateLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CoordinateLocationIndex, rowIndex, realmGet$CoordinateLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CoordinateLocationIndex, rowIndex, false);
        }
        String realmGet$BankAccName = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankAccName();
        if (realmGet$BankAccName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, realmGet$BankAccName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, false);
        }
        String realmGet$BankAccNumber = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankAccNumber();
        if (realmGet$BankAccNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, realmGet$BankAccNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, false);
        }
        String realmGet$BankName = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankName();
        if (realmGet$BankName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankNameIndex, rowIndex, realmGet$BankName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BankNameIndex, rowIndex, false);
        }
        String realmGet$BankCode = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankCode();
        if (realmGet$BankCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, realmGet$BankCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, false);
        }
        String realmGet$MDR = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$MDR();
        if (realmGet$MDR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MDRIndex, rowIndex, realmGet$MDR, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MDRIndex, rowIndex, false);
        }
        String realmGet$paymentMethod = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentMethod();
        if (realmGet$paymentMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, false);
        }
        String realmGet$MID = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$MID();
        if (realmGet$MID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MIDIndex, rowIndex, realmGet$MID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MIDIndex, rowIndex, false);
        }
        String realmGet$TID = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$TID();
        if (realmGet$TID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TIDIndex, rowIndex, realmGet$TID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TIDIndex, rowIndex, false);
        }
        String realmGet$BatchNo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BatchNo();
        if (realmGet$BatchNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BatchNoIndex, rowIndex, realmGet$BatchNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BatchNoIndex, rowIndex, false);
        }
        String realmGet$LastUpdateBatchNo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$LastUpdateBatchNo();
        if (realmGet$LastUpdateBatchNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastUpdateBatchNoIndex, rowIndex, realmGet$LastUpdateBatchNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastUpdateBatchNoIndex, rowIndex, false);
        }
        // status is overwritten unconditionally, just as storeId is, so an existing row always
        // takes the source's integer values.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$status(), false);
        String realmGet$ovo_logo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$ovo_logo();
        if (realmGet$ovo_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, realmGet$ovo_logo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, false);
        }
        String realmGet$ktp_number = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$ktp_number();
        if (realmGet$ktp_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, realmGet$ktp_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, false);
        }
        String realmGet$npwp_number = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$npwp_number();
        if (realmGet$npwp_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, realmGet$npwp_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, false);
        }
        // Returns the index of the row that now holds the object's values, whether that row was
        // reused or newly created.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It resolves the table once, then creates or overwrites one row
     * per uncached object, including explicit nulls for string properties.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StorePaymentSetting.class);
        long tableNativePtr = table.getNativePtr();
        StorePaymentSettingColumnInfo columnInfo = (StorePaymentSettingColumnInfo) realm.getSchema().getColumnInfo(StorePaymentSetting.class);
        long pkColumnIndex = columnInfo.paymentIdIndex;
        StorePaymentSetting object = null;
        while (objects.hasNext()) {
            object = (StorePaymentSetting) objects.next();
            // Each distinct object is written once. An object repeated later in the iterator is
            // skipped through the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId());
                }
                // For a new paymentId a row is created. For a known one, the found row is
                // overwritten and no exception is raised.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$storeId(), false);
                String realmGet$StoreCode = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$StoreCode();
                if (realmGet$StoreCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StoreCodeIndex, rowIndex, realmGet$StoreCode, false);
                } else {
                    // An explicit null clears StoreCode on a reused row, so the stored row ends up
                    // matching the source object exactly.
                    Table.nativeSetNull(tableNativePtr, columnInfo.StoreCodeIndex, rowIndex, false);
                }
                String realmGet$CoordinateLocation = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$CoordinateLocation();
                if (realmGet$CoordinateLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CoordinateLocationIndex, rowIndex, realmGet$CoordinateLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CoordinateLocationIndex, rowIndex, false);
                }
                String realmGet$BankAccName = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankAccName();
                if (realmGet$BankAccName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, realmGet$BankAccName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BankAccNameIndex, rowIndex, false);
                }
                String realmGet$BankAccNumber = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankAccNumber();
                if (realmGet$BankAccNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, realmGet$BankAccNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BankAccNumberIndex, rowIndex, false);
                }
                String realmGet$BankName = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankName();
                if (realmGet$BankName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankNameIndex, rowIndex, realmGet$BankName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BankNameIndex, rowIndex, false);
                }
                String realmGet$BankCode = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BankCode();
                if (realmGet$BankCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, realmGet$BankCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BankCodeIndex, rowIndex, false);
                }
                String realmGet$MDR = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$MDR();
                if (realmGet$MDR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MDRIndex, rowIndex, realmGet$MDR, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MDRIndex, rowIndex, false);
                }
                String realmGet$paymentMethod = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$paymentMethod();
                if (realmGet$paymentMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, false);
                }
                String realmGet$MID = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$MID();
                if (realmGet$MID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MIDIndex, rowIndex, realmGet$MID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MIDIndex, rowIndex, false);
                }
                String realmGet$TID = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$TID();
                if (realmGet$TID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TIDIndex, rowIndex, realmGet$TID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TIDIndex, rowIndex, false);
                }
                String realmGet$BatchNo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$BatchNo();
                if (realmGet$BatchNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BatchNoIndex, rowIndex, realmGet$BatchNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BatchNoIndex, rowIndex, false);
                }
                String realmGet$LastUpdateBatchNo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$LastUpdateBatchNo();
                if (realmGet$LastUpdateBatchNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastUpdateBatchNoIndex, rowIndex, realmGet$LastUpdateBatchNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastUpdateBatchNoIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$status(), false);
                String realmGet$ovo_logo = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$ovo_logo();
                if (realmGet$ovo_logo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, realmGet$ovo_logo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, false);
                }
                String realmGet$ktp_number = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$ktp_number();
                if (realmGet$ktp_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, realmGet$ktp_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, false);
                }
                String realmGet$npwp_number = ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) object).realmGet$npwp_number();
                if (realmGet$npwp_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, realmGet$npwp_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. The copy holds plain field values and no row
     * binding, and it works within a depth limit. The cache maps each source to a copy and the
     * shallowest depth at which it was filled, so repeated sources share one copy.
     */
    public static StorePaymentSetting createDetachedCopy(StorePaymentSetting realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source. For example, with maxDepth 0 a
        // call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry pairs the copy with the shallowest depth seen so far for this source.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StorePaymentSetting unmanagedObject;
        if (cachedObject == null) {
            // A plain model instance is created, so its setters act on the object and not on a
            // row.
            unmanagedObject = new StorePaymentSetting();
            // The new copy is recorded at the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already filled at the same depth or shallower is reused. For example, an
                // entry at minDepth 1 is returned for a call at depth 3.
                return (StorePaymentSetting)cachedObject.object;
            }
            // The source is now reached at a shallower depth, so the existing copy is filled again
            // instead of a new one being made. For example, an entry at minDepth 3 reached at
            // depth 1 is refilled here.
            unmanagedObject = (StorePaymentSetting)cachedObject.object;
            // Lowers the recorded depth, so later calls at this depth or deeper reuse the copy.
            cachedObject.minDepth = currentDepth;
        }
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$paymentId(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$paymentId());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$storeId(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$storeId());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$StoreCode(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$StoreCode());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$CoordinateLocation(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$CoordinateLocation());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$BankAccName(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$BankAccName());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$BankAccNumber(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$BankAccNumber());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$BankName(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$BankName());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$BankCode(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$BankCode());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$MDR(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$MDR());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$paymentMethod(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$paymentMethod());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$MID(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$MID());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$TID(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$TID());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$BatchNo(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$BatchNo());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$LastUpdateBatchNo(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$LastUpdateBatchNo());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$status(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$status());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$ovo_logo(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$ovo_logo());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$ktp_number(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$ktp_number());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) unmanagedObject).realmSet$npwp_number(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmGet$npwp_number());
        // The returned object carries all eighteen values, including paymentId, and is independent
        // of the Realm once this call returns.
        return unmanagedObject;
    }

    /**
     * Overwrites each non-key property of the managed realmObject with newObject's value through
     * the proxy setters. paymentId is left out because it is the lookup key and its setter throws
     * after construction.
     */
    static StorePaymentSetting update(Realm realm, StorePaymentSetting realmObject, StorePaymentSetting newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$storeId(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$storeId());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$StoreCode(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$StoreCode());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$CoordinateLocation(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$CoordinateLocation());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$BankAccName(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$BankAccName());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$BankAccNumber(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$BankAccNumber());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$BankName(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$BankName());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$BankCode(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$BankCode());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$MDR(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$MDR());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$paymentMethod(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$paymentMethod());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$MID(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$MID());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$TID(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$TID());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$BatchNo(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$BatchNo());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$LastUpdateBatchNo(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$LastUpdateBatchNo());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$status(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$status());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$ovo_logo(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$ovo_logo());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$ktp_number(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$ktp_number());
        ((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) realmObject).realmSet$npwp_number(((id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface) newObject).realmGet$npwp_number());
        // Returns the same managed instance it received. The row now holds the new values, and its
        // key is unchanged.
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints a fixed marker instead of reading
        // from a row that is no longer usable.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form StorePaymentSetting =
        // proxy[{paymentId:7},{storeId:3},{StoreCode:null},...,{npwp_number:null}], with the
        // fields in schema order and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("StorePaymentSetting = proxy[");
        stringBuilder.append("{paymentId:");
        stringBuilder.append(realmGet$paymentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeId:");
        stringBuilder.append(realmGet$storeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StoreCode:");
        // A null string is printed as the text "null". The getter is called twice, once for the
        // check and once for the value.
        stringBuilder.append(realmGet$StoreCode() != null ? realmGet$StoreCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CoordinateLocation:");
        stringBuilder.append(realmGet$CoordinateLocation() != null ? realmGet$CoordinateLocation() : "null");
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
        stringBuilder.append("{BankName:");
        stringBuilder.append(realmGet$BankName() != null ? realmGet$BankName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BankCode:");
        stringBuilder.append(realmGet$BankCode() != null ? realmGet$BankCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MDR:");
        stringBuilder.append(realmGet$MDR() != null ? realmGet$MDR() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentMethod:");
        stringBuilder.append(realmGet$paymentMethod() != null ? realmGet$paymentMethod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MID:");
        stringBuilder.append(realmGet$MID() != null ? realmGet$MID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TID:");
        stringBuilder.append(realmGet$TID() != null ? realmGet$TID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BatchNo:");
        stringBuilder.append(realmGet$BatchNo() != null ? realmGet$BatchNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastUpdateBatchNo:");
        stringBuilder.append(realmGet$LastUpdateBatchNo() != null ? realmGet$LastUpdateBatchNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ovo_logo:");
        stringBuilder.append(realmGet$ovo_logo() != null ? realmGet$ovo_logo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ktp_number:");
        stringBuilder.append(realmGet$ktp_number() != null ? realmGet$ktp_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{npwp_number:");
        stringBuilder.append(realmGet$npwp_number() != null ? realmGet$npwp_number() : "null");
        stringBuilder.append("}");
        // Closes the list with "]" after the last field. No trailing comma is added, because the
        // comma is appended only before each later field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state filled in by realm$injectObjectContext, which other code uses to find
        // this proxy's Realm and row.
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its contents: the Realm file path, the table name and
     * the row index. Two proxies for the same row therefore hash equally, even if they are
     * separate Java objects.
     */
    @Override
    public int hashCode() {
        // The path identifies the Realm file. Proxies in different files can share a table name
        // and a row index, so the path is needed to tell them apart.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The usual 17 and 31 combination. Each part is added after the running result is
        // multiplied by 31, so the order of the parts affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For example, index 5 gives 5, and index 4294967296
        // gives 4294967296 ^ 1, which becomes 1 when cast to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row, meaning the same Realm path, the same
     * table and the same row index. Field values are not compared. This matches hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is required, so a plain StorePaymentSetting is never equal to a proxy,
        // even if its field values are the same.
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy aStorePaymentSetting = (id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aStorePaymentSetting.proxyState.getRealm$realm().getPath();
        // Null paths compare equal to each other. Otherwise the paths must match as strings before
        // the table is compared.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStorePaymentSetting.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last check. Two proxies in the same Realm and table are equal only
        // when their row indexes match.
        if (proxyState.getRow$realm().getIndex() != aStorePaymentSetting.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
