/*
 * Maps a `Configuration` record to one row of a Realm table with 21 columns, keyed by the nullable
 * string column `site_name`. Instances bound to a row read and write their fields straight into
 * that row, using column indices held by the nested `ConfigurationColumnInfo`. A thread-local
 * object context supplies the realm, the row and the column info before each proxy is built. The
 * static methods bring data in from a `JSONObject`, a `JsonReader` or plain `Configuration`
 * objects, either by creating rows or by updating the row that already holds the same key. Other
 * static methods turn a bound object back into a plain one and declare the expected schema.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.Configuration;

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
 * Extends the plain model, so code that works with `Configuration` can be handed a proxy whose
 * getters and setters go to the database instead of Java fields. The interface supplies the
 * `realmGet$`/`realmSet$` accessors that the static helpers call through casts.
 */
@SuppressWarnings({"all", "unchecked", "cast"})
public class id_co_torretro_metapos_models_realm_ConfigurationRealmProxy extends Configuration
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface {

    // Caches the index of each column in the open realm's `Configuration` table. The getters,
    // setters and bulk writers look up cells with these indices, so they must be filled in before
    // any row access.
    static final class ConfigurationColumnInfo extends ColumnInfo {
        /**
         * Each field holds the column index that `addColumnDetails` returned for the property
         * named in front of `Index`. Nothing else is stored, so a copy of this object only needs
         * these 21 values.
         */
        long receiptAddrIndex;
        long receiptCityIndex;
        long receiptPhoneIndex;
        long paymentTypeIndex;
        long heartbeatIndex;
        long isCashRegisterIncludeIndex;
        long isPPNIndex;
        long merchantIdIndex;
        long appIdIndex;
        long secretIndex;
        long urlOvoIndex;
        long ovoBatchNoIndex;
        long ovoRefNoIndex;
        long ovoUserRefIndex;
        long ovoIdentifierRefIndex;
        long storeCodeIndex;
        long TIDIndex;
        long MIDIndex;
        /**
         * Index of the primary-key column. Every lookup of an existing row goes through it:
         * `findFirstString`, `findFirstNull` and their native forms.
         */
        long site_nameIndex;
        long urlAppIndex;
        long site_imageIndex;

        /**
         * Resolves all 21 column indices from the live schema, one call per persisted property, in
         * the same order as `createExpectedObjectSchemaInfo`.
         */
        ConfigurationColumnInfo(OsSchemaInfo schemaInfo) {
            // Tells the base class how many columns to expect, which is one per index field below.
            super(21);
            // The lookup name must match the class name used in `createExpectedObjectSchemaInfo`
            // and `getSimpleClassName`, or no table information is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Configuration");
            // The Java field name and the stored column name are the same for every property, so
            // both arguments repeat the same string.
            this.receiptAddrIndex = addColumnDetails("receiptAddr", "receiptAddr", objectSchemaInfo);
            this.receiptCityIndex = addColumnDetails("receiptCity", "receiptCity", objectSchemaInfo);
            this.receiptPhoneIndex = addColumnDetails("receiptPhone", "receiptPhone", objectSchemaInfo);
            this.paymentTypeIndex = addColumnDetails("paymentType", "paymentType", objectSchemaInfo);
            this.heartbeatIndex = addColumnDetails("heartbeat", "heartbeat", objectSchemaInfo);
            this.isCashRegisterIncludeIndex = addColumnDetails("isCashRegisterInclude", "isCashRegisterInclude", objectSchemaInfo);
            this.isPPNIndex = addColumnDetails("isPPN", "isPPN", objectSchemaInfo);
            this.merchantIdIndex = addColumnDetails("merchantId", "merchantId", objectSchemaInfo);
            this.appIdIndex = addColumnDetails("appId", "appId", objectSchemaInfo);
            this.secretIndex = addColumnDetails("secret", "secret", objectSchemaInfo);
            this.urlOvoIndex = addColumnDetails("urlOvo", "urlOvo", objectSchemaInfo);
            this.ovoBatchNoIndex = addColumnDetails("ovoBatchNo", "ovoBatchNo", objectSchemaInfo);
            this.ovoRefNoIndex = addColumnDetails("ovoRefNo", "ovoRefNo", objectSchemaInfo);
            this.ovoUserRefIndex = addColumnDetails("ovoUserRef", "ovoUserRef", objectSchemaInfo);
            this.ovoIdentifierRefIndex = addColumnDetails("ovoIdentifierRef", "ovoIdentifierRef", objectSchemaInfo);
            this.storeCodeIndex = addColumnDetails("storeCode", "storeCode", objectSchemaInfo);
            this.TIDIndex = addColumnDetails("TID", "TID", objectSchemaInfo);
            this.MIDIndex = addColumnDetails("MID", "MID", objectSchemaInfo);
            this.site_nameIndex = addColumnDetails("site_name", "site_name", objectSchemaInfo);
            this.urlAppIndex = addColumnDetails("urlApp", "urlApp", objectSchemaInfo);
            this.site_imageIndex = addColumnDetails("site_image", "site_image", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of another column-info object, passing the mutability flag to the
         * base class. The field values are then taken over by `copy(src, this)`.
         */
        ConfigurationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new object would keep all indices at 0, and every accessor
            // would hit the first column.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ConfigurationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ConfigurationColumnInfo src = (ConfigurationColumnInfo) rawSrc;
            final ConfigurationColumnInfo dst = (ConfigurationColumnInfo) rawDst;
            // All 21 indices are copied, including `site_nameIndex`, so the duplicate can serve
            // lookups by primary key as well as field access.
            dst.receiptAddrIndex = src.receiptAddrIndex;
            dst.receiptCityIndex = src.receiptCityIndex;
            dst.receiptPhoneIndex = src.receiptPhoneIndex;
            dst.paymentTypeIndex = src.paymentTypeIndex;
            dst.heartbeatIndex = src.heartbeatIndex;
            dst.isCashRegisterIncludeIndex = src.isCashRegisterIncludeIndex;
            dst.isPPNIndex = src.isPPNIndex;
            dst.merchantIdIndex = src.merchantIdIndex;
            dst.appIdIndex = src.appIdIndex;
            dst.secretIndex = src.secretIndex;
            dst.urlOvoIndex = src.urlOvoIndex;
            dst.ovoBatchNoIndex = src.ovoBatchNoIndex;
            dst.ovoRefNoIndex = src.ovoRefNoIndex;
            dst.ovoUserRefIndex = src.ovoUserRefIndex;
            dst.ovoIdentifierRefIndex = src.ovoIdentifierRefIndex;
            dst.storeCodeIndex = src.storeCodeIndex;
            dst.TIDIndex = src.TIDIndex;
            dst.MIDIndex = src.MIDIndex;
            dst.site_nameIndex = src.site_nameIndex;
            dst.urlAppIndex = src.urlAppIndex;
            dst.site_imageIndex = src.site_imageIndex;
        }
    }

    // Built once when the class loads and shared by every caller of `getExpectedObjectSchemaInfo`.
    // It describes the table the code expects, not the one found on disk.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    // Set only by `realm$injectObjectContext`; it is the same column info that the realm handed
    // over for this object's table.
    private ConfigurationColumnInfo columnInfo;
    // Holds the realm, the row, the default-value flag and the construction state for this proxy.
    // It stays null until `realm$injectObjectContext` has run once.
    private ProxyState<Configuration> proxyState;

    // Only the object context's row and realm make the proxy usable. The callers shown set
    // `BaseRealm.objectContext` just before `new` and clear it right after, and `proxyState` has
    // to be non-null by the time this body runs.
    id_co_torretro_metapos_models_realm_ConfigurationRealmProxy() {
        // Marks the end of construction. From here on the setters stop treating writes as defaults
        // and instead check the realm and write through the row, or throw for `site_name`.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Later calls return at once, so a proxy stays bound to the row it got first, even if the
        // thread-local context changes afterwards.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. A proxy built on a thread with no context set would receive
        // whatever values that context then holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ConfigurationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Configuration>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write their value or drop
        // it; see `realmSet$receiptAddr`.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$receiptAddr() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell comes back as null; the column is declared nullable in the expected schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.receiptAddrIndex);
    }

    // Writes `receiptAddr` to the bound row along one of two paths. During construction the value
    // counts as a default: it is dropped when the context does not accept defaults, and otherwise
    // written through the table with the default flag set to true. After construction the realm is
    // validated and the row is written directly. Null clears the cell in both paths.
    public void realmSet$receiptAddr(String value) {
        if (proxyState.isUnderConstruction()) {
            // The `copy` and row-wrapping paths build proxies with defaults turned off. This early
            // return keeps those writes from reaching the row while the proxy is being built.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Goes through the table with the row's index rather than the row object, because
                // the last argument marks this write as a default.
                row.getTable().setNull(columnInfo.receiptAddrIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.receiptAddrIndex, row.getIndex(), value, true);
            return;
        }

        // Runs only after construction and throws before any write if the realm can no longer be
        // used.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null becomes an explicit null cell instead of an exception, matching the nullable
            // string column.
            proxyState.getRow$realm().setNull(columnInfo.receiptAddrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.receiptAddrIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$receiptCity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.receiptCityIndex);
    }

    // Same two-path write as `realmSet$receiptAddr`, aimed at the `receiptCity` column: defaults
    // while the proxy is built, direct row writes afterwards, and null clearing the cell.
    public void realmSet$receiptCity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiptCityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.receiptCityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiptCityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.receiptCityIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$receiptPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.receiptPhoneIndex);
    }

    // Writes `receiptPhone` using the same construction-time default handling and null clearing as
    // the other string setters.
    public void realmSet$receiptPhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiptPhoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.receiptPhoneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiptPhoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.receiptPhoneIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$paymentType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paymentTypeIndex);
    }

    // Stores `paymentType`. A null argument clears the cell, and a call during construction is
    // dropped unless defaults are accepted.
    public void realmSet$paymentType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paymentTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.paymentTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paymentTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$heartbeat() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.heartbeatIndex);
    }

    // Has no null branch because the argument is a primitive and the column is declared required.
    // Otherwise it follows the same construction-time rules as the string setters.
    public void realmSet$heartbeat(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int is widened to long with its sign kept, so -1 is stored as the long -1.
            row.getTable().setLong(columnInfo.heartbeatIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.heartbeatIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$isCashRegisterInclude() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isCashRegisterIncludeIndex);
    }

    // Writes the `isCashRegisterInclude` int as a long; there is no null case because the column
    // is required.
    public void realmSet$isCashRegisterInclude(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isCashRegisterIncludeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isCashRegisterIncludeIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isPPN() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPPNIndex);
    }

    // Writes the `isPPN` flag. During construction it is written as a default only when the
    // context allows defaults.
    public void realmSet$isPPN(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPPNIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPPNIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$merchantId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.merchantIdIndex);
    }

    // Writes `merchantId` into a required integer column; with a primitive argument, null cannot
    // occur.
    public void realmSet$merchantId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.merchantIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.merchantIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$appId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appIdIndex);
    }

    // Stores `appId`, clearing the cell for null, with the same default handling during
    // construction as the other string setters.
    public void realmSet$appId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.appIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$secret() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.secretIndex);
    }

    // Writes the `secret` string into its nullable column using the shared construction-time and
    // null rules.
    public void realmSet$secret(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secretIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.secretIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secretIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.secretIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$urlOvo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlOvoIndex);
    }

    // Writes `urlOvo` to the row; null clears the cell.
    public void realmSet$urlOvo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlOvoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlOvoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlOvoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlOvoIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$ovoBatchNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ovoBatchNoIndex);
    }

    // Writes `ovoBatchNo` as a long into a required column.
    public void realmSet$ovoBatchNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ovoBatchNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ovoBatchNoIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$ovoRefNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ovoRefNoIndex);
    }

    // Writes `ovoRefNo`. While the proxy is built, the write happens only if the context accepts
    // defaults.
    public void realmSet$ovoRefNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ovoRefNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ovoRefNoIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$ovoUserRef() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ovoUserRefIndex);
    }

    // Writes `ovoUserRef` into its required integer column.
    public void realmSet$ovoUserRef(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ovoUserRefIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ovoUserRefIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ovoIdentifierRef() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ovoIdentifierRefIndex);
    }

    // Writes `ovoIdentifierRef`; null clears the cell.
    public void realmSet$ovoIdentifierRef(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ovoIdentifierRefIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ovoIdentifierRefIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ovoIdentifierRefIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ovoIdentifierRefIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$storeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.storeCodeIndex);
    }

    // Writes `storeCode` using the shared string-setter rules.
    public void realmSet$storeCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.storeCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storeCodeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$TID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TIDIndex);
    }

    // Writes `TID`; null clears the cell, and during construction the write is a default.
    public void realmSet$TID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.TIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TIDIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$MID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MIDIndex);
    }

    // Writes `MID` under the same rules as the other nullable string setters.
    public void realmSet$MID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.MIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MIDIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$site_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.site_nameIndex);
    }

    // The primary key is fixed when the row is created, through `createObjectInternal` or
    // `createRowWithPrimaryKey`. This setter therefore never writes. During construction it
    // returns quietly, so a value set while the object is being built has no effect. Afterwards it
    // validates the realm and then always throws a RealmException.
    public void realmSet$site_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        // Reached for every call made after construction, whatever the value, including the value
        // already stored.
        throw new RealmException("Primary key field 'site_name' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$urlApp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlAppIndex);
    }

    // Writes `urlApp` into its nullable column; null clears the cell.
    public void realmSet$urlApp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlAppIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlAppIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlAppIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlAppIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$site_image() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.site_imageIndex);
    }

    // Writes `site_image`. Like the other string setters, it drops writes made during construction
    // unless defaults are accepted.
    public void realmSet$site_image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.site_imageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.site_imageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.site_imageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.site_imageIndex, value);
    }

    // Describes the table the code expects: class name, property names, types and flags. Its order
    // and types must match the accessors above, for example integers for the int getters and a
    // boolean for `isPPN`.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 21 is the number of persisted properties added below, and 0 is the number of computed
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Configuration", 21, 0);
        // The three flags after the type are primary key, indexed and required. All plain string
        // columns pass false for each, so they accept null.
        builder.addPersistedProperty("receiptAddr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("receiptCity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("receiptPhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("paymentType", RealmFieldType.STRING, false, false, false);
        // Integer and boolean columns are marked required because their Java fields are primitives
        // and cannot hold null.
        builder.addPersistedProperty("heartbeat", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isCashRegisterInclude", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isPPN", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("merchantId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("appId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("secret", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("urlOvo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ovoBatchNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("ovoRefNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("ovoUserRef", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("ovoIdentifierRef", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("MID", RealmFieldType.STRING, false, false, false);
        // The only property flagged as primary key and indexed. It is still not required, so one
        // row may have a null key, and the key searches handle null separately.
        builder.addPersistedProperty("site_name", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("urlApp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("site_image", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    // Returns the schema built once at class load; each call gets the same object.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Creates a new column-index map from the live schema, resolving the indices for this table.
    public static ConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConfigurationColumnInfo(schemaInfo);
    }

    // Table-level class name used by the realm, the same string as `INTERNAL_CLASS_NAME` and the
    // name used in the schema builder.
    public static String getSimpleClassName() {
        return "Configuration";
    }

    // Exposes the internal class name as a compile-time constant, so it can be used without
    // calling a method.
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Configuration";
    }

    @SuppressWarnings("cast")
    public static Configuration createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded from default handling when a row is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        Configuration obj = null;
        // Without `update`, the lookup is skipped and a new row is always attempted. A key that
        // already exists then fails inside `createObjectInternal`.
        if (update) {
            Table table = realm.getTable(Configuration.class);
            ConfigurationColumnInfo columnInfo = (ConfigurationColumnInfo) realm.getSchema().getColumnInfo(Configuration.class);
            long pkColumnIndex = columnInfo.site_nameIndex;
            long rowIndex = Table.NO_MATCH;
            // In `org.json`, `isNull` is also true when the key is missing. So with `update` true
            // and no `site_name`, this searches for the row with a null key before the check
            // further down can reject the input.
            if (json.isNull("site_name")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("site_name"));
            }
            // A match is wrapped in a proxy instead of creating a row, so the fields below
            // overwrite that row's values in place.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are turned off for this wrapper, so the model's construction-time
                    // writes cannot overwrite the row's existing data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Configuration.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_co_torretro_metapos_models_realm_ConfigurationRealmProxy();
                } finally {
                    // Cleared in `finally`, so a failed construction does not leave this realm and
                    // row in the thread-local context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when `update` is false or no row matched. The key must be present to create a
        // row, either as a string or as JSON null.
        if (obj == null) {
            if (json.has("site_name")) {
                if (json.isNull("site_name")) {
                    // A JSON null key creates the row whose primary key is null. The `true` flag
                    // lets writes made during construction be stored as defaults.
                    obj = (io.realm.id_co_torretro_metapos_models_realm_ConfigurationRealmProxy) realm.createObjectInternal(Configuration.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_ConfigurationRealmProxy) realm.createObjectInternal(Configuration.class, json.getString("site_name"), true, excludeFields);
                }
            } else {
                // Thrown before any row is created, so input without a key leaves the table
                // unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'site_name'.");
            }
        }

        // All field writes below go through the proxy's setters, so they land directly in the row.
        final id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) obj;
        // Keys that are absent are skipped and keep the row's current value or default, while an
        // explicit JSON null clears a nullable string.
        if (json.has("receiptAddr")) {
            if (json.isNull("receiptAddr")) {
                objProxy.realmSet$receiptAddr(null);
            } else {
                objProxy.realmSet$receiptAddr((String) json.getString("receiptAddr"));
            }
        }
        if (json.has("receiptCity")) {
            if (json.isNull("receiptCity")) {
                objProxy.realmSet$receiptCity(null);
            } else {
                objProxy.realmSet$receiptCity((String) json.getString("receiptCity"));
            }
        }
        if (json.has("receiptPhone")) {
            if (json.isNull("receiptPhone")) {
                objProxy.realmSet$receiptPhone(null);
            } else {
                objProxy.realmSet$receiptPhone((String) json.getString("receiptPhone"));
            }
        }
        if (json.has("paymentType")) {
            if (json.isNull("paymentType")) {
                objProxy.realmSet$paymentType(null);
            } else {
                objProxy.realmSet$paymentType((String) json.getString("paymentType"));
            }
        }
        // Primitive columns cannot hold null, so an explicit JSON null is rejected here. It is not
        // turned into 0.
        if (json.has("heartbeat")) {
            if (json.isNull("heartbeat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'heartbeat' to null.");
            } else {
                objProxy.realmSet$heartbeat((int) json.getInt("heartbeat"));
            }
        }
        if (json.has("isCashRegisterInclude")) {
            if (json.isNull("isCashRegisterInclude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCashRegisterInclude' to null.");
            } else {
                objProxy.realmSet$isCashRegisterInclude((int) json.getInt("isCashRegisterInclude"));
            }
        }
        // `isPPN` is read as a boolean; the other primitive fields are read with `getInt`.
        if (json.has("isPPN")) {
            if (json.isNull("isPPN")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPPN' to null.");
            } else {
                objProxy.realmSet$isPPN((boolean) json.getBoolean("isPPN"));
            }
        }
        if (json.has("merchantId")) {
            if (json.isNull("merchantId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'merchantId' to null.");
            } else {
                objProxy.realmSet$merchantId((int) json.getInt("merchantId"));
            }
        }
        if (json.has("appId")) {
            if (json.isNull("appId")) {
                objProxy.realmSet$appId(null);
            } else {
                objProxy.realmSet$appId((String) json.getString("appId"));
            }
        }
        if (json.has("secret")) {
            if (json.isNull("secret")) {
                objProxy.realmSet$secret(null);
            } else {
                objProxy.realmSet$secret((String) json.getString("secret"));
            }
        }
        if (json.has("urlOvo")) {
            if (json.isNull("urlOvo")) {
                objProxy.realmSet$urlOvo(null);
            } else {
                objProxy.realmSet$urlOvo((String) json.getString("urlOvo"));
            }
        }
        if (json.has("ovoBatchNo")) {
            if (json.isNull("ovoBatchNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ovoBatchNo' to null.");
            } else {
                objProxy.realmSet$ovoBatchNo((int) json.getInt("ovoBatchNo"));
            }
        }
        if (json.has("ovoRefNo")) {
            if (json.isNull("ovoRefNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ovoRefNo' to null.");
            } else {
                objProxy.realmSet$ovoRefNo((int) json.getInt("ovoRefNo"));
            }
        }
        if (json.has("ovoUserRef")) {
            if (json.isNull("ovoUserRef")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ovoUserRef' to null.");
            } else {
                objProxy.realmSet$ovoUserRef((int) json.getInt("ovoUserRef"));
            }
        }
        if (json.has("ovoIdentifierRef")) {
            if (json.isNull("ovoIdentifierRef")) {
                objProxy.realmSet$ovoIdentifierRef(null);
            } else {
                objProxy.realmSet$ovoIdentifierRef((String) json.getString("ovoIdentifierRef"));
            }
        }
        if (json.has("storeCode")) {
            if (json.isNull("storeCode")) {
                objProxy.realmSet$storeCode(null);
            } else {
                objProxy.realmSet$storeCode((String) json.getString("storeCode"));
            }
        }
        if (json.has("TID")) {
            if (json.isNull("TID")) {
                objProxy.realmSet$TID(null);
            } else {
                objProxy.realmSet$TID((String) json.getString("TID"));
            }
        }
        if (json.has("MID")) {
            if (json.isNull("MID")) {
                objProxy.realmSet$MID(null);
            } else {
                objProxy.realmSet$MID((String) json.getString("MID"));
            }
        }
        if (json.has("urlApp")) {
            if (json.isNull("urlApp")) {
                objProxy.realmSet$urlApp(null);
            } else {
                objProxy.realmSet$urlApp((String) json.getString("urlApp"));
            }
        }
        // `site_name` has no block here: the key was fixed when the row was created or found, and
        // its setter would throw on a bound object.
        if (json.has("site_image")) {
            if (json.isNull("site_image")) {
                objProxy.realmSet$site_image(null);
            } else {
                objProxy.realmSet$site_image((String) json.getString("site_image"));
            }
        }
        // The result is either the reused row's proxy or the newly created object, already filled
        // in.
        return obj;
    }

    // `JsonReader` is only available from API level 11, hence the target annotation.
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static Configuration createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Becomes true once `site_name` appears, even with a null value, because a null key is
        // allowed.
        boolean jsonHasPrimaryKey = false;
        // A plain object, not a proxy, so these setters store into Java fields and nothing touches
        // the database until `copyToRealm`.
        final Configuration obj = new Configuration();
        final id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object, or the reader throws.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched in a single if-else chain, and the last occurrence of a repeated
            // name wins because each one overwrites the field.
            String name = reader.nextName();
            if (name.equals("receiptAddr")) {
                // `peek` checks for a null token without consuming it. That choice decides between
                // reading a string and skipping the null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiptAddr((String) reader.nextString());
                } else {
                    // Consumes the null token before the field is cleared, so the reader moves on
                    // to the next name.
                    reader.skipValue();
                    objProxy.realmSet$receiptAddr(null);
                }
            } else if (name.equals("receiptCity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiptCity((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiptCity(null);
                }
            } else if (name.equals("receiptPhone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiptPhone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiptPhone(null);
                }
            } else if (name.equals("paymentType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paymentType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$paymentType(null);
                }
            } else if (name.equals("heartbeat")) {
                // Null is tested first for primitives, so `nextInt` is never called on a null
                // token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The exception leaves the reader just past the null value, in the middle of
                    // the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'heartbeat' to null.");
                } else {
                    objProxy.realmSet$heartbeat((int) reader.nextInt());
                }
            } else if (name.equals("isCashRegisterInclude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCashRegisterInclude' to null.");
                } else {
                    objProxy.realmSet$isCashRegisterInclude((int) reader.nextInt());
                }
            } else if (name.equals("isPPN")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPPN' to null.");
                } else {
                    objProxy.realmSet$isPPN((boolean) reader.nextBoolean());
                }
            } else if (name.equals("merchantId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'merchantId' to null.");
                } else {
                    objProxy.realmSet$merchantId((int) reader.nextInt());
                }
            } else if (name.equals("appId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appId(null);
                }
            } else if (name.equals("secret")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$secret((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$secret(null);
                }
            } else if (name.equals("urlOvo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$urlOvo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$urlOvo(null);
                }
            } else if (name.equals("ovoBatchNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ovoBatchNo' to null.");
                } else {
                    objProxy.realmSet$ovoBatchNo((int) reader.nextInt());
                }
            } else if (name.equals("ovoRefNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ovoRefNo' to null.");
                } else {
                    objProxy.realmSet$ovoRefNo((int) reader.nextInt());
                }
            } else if (name.equals("ovoUserRef")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ovoUserRef' to null.");
                } else {
                    objProxy.realmSet$ovoUserRef((int) reader.nextInt());
                }
            } else if (name.equals("ovoIdentifierRef")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ovoIdentifierRef((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ovoIdentifierRef(null);
                }
            } else if (name.equals("storeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$storeCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$storeCode(null);
                }
            } else if (name.equals("TID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TID(null);
                }
            } else if (name.equals("MID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MID(null);
                }
            } else if (name.equals("site_name")) {
                // Stores the key on the plain object. `copyToRealm` later creates the row with
                // this value as its primary key.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$site_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$site_name(null);
                }
                // Set after the value has been consumed, whatever its value, so a JSON null key
                // still counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("urlApp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$urlApp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$urlApp(null);
                }
            } else if (name.equals("site_image")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$site_image((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$site_image(null);
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so extra JSON properties do no harm.
                reader.skipValue();
            }
        }
        // Closes the object read by `beginObject`; the reader must be at its closing brace.
        reader.endObject();
        // The check comes after the whole object is read, because the key can appear at any
        // position in the JSON.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'site_name'.");
        }
        // Writes the plain object into the realm as a new row and returns the bound copy.
        return realm.copyToRealm(obj);
    }

    // Decides whether to return the object as is, reuse a cached copy, update an existing row or
    // create a new one. A bound object from the same realm path is returned untouched, and one
    // from another thread is rejected. With `update` true, a row found by `site_name` is updated
    // field by field; otherwise the object is copied into a new row.
    public static Configuration copyOrUpdate(Realm realm, Configuration object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no realm is still treated as plain data and copied.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Bound objects cannot be read from another thread, so mixing realms across
                // threads is refused before any field is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already stored in this realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps each source object to its stored counterpart for this call tree, so the
        // same source met twice gives one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Configuration) cachedRealmObject;
        }
        Configuration realmObject = null;
        // Drops to false when no row holds the key, so the final choice falls back to `copy`.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Configuration.class);
            ConfigurationColumnInfo columnInfo = (ConfigurationColumnInfo) realm.getSchema().getColumnInfo(Configuration.class);
            long pkColumnIndex = columnInfo.site_nameIndex;
            String value = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) object).realmGet$site_name();
            long rowIndex = Table.NO_MATCH;
            // Null and non-null keys need different searches, because a null primary key is
            // allowed.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are turned off so that wrapping the existing row does not overwrite
                    // its values before `update` runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Configuration.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.id_co_torretro_metapos_models_realm_ConfigurationRealmProxy();
                    // Cached before `update` runs, so a repeat of the same source during this call
                    // reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: with `update` true and an existing row for "A", the row is overwritten; with
        // `update` true and no row for "A", a new row is created by `copy`.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    // Creates a row keyed by the source's `site_name` and copies the other 20 fields into it
    // through the setters. If the source is already cached, the cached copy is returned instead of
    // creating a second row.
    public static Configuration copy(Realm realm, Configuration newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Configuration) cachedRealmObject;
        }

        // The key is fixed at row creation. The `false` flag makes the new proxy ignore writes
        // made during construction, so only the source's values end up in the row.
        Configuration realmObject = realm.createObjectInternal(Configuration.class, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) newObject).realmGet$site_name(), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so a repeat of the same source during this call
        // finds the new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) newObject;
        id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) realmObject;

        // The setters write directly to the new row, which is fully built by now. `site_name` is
        // left out because its setter throws after construction.
        realmObjectCopy.realmSet$receiptAddr(realmObjectSource.realmGet$receiptAddr());
        realmObjectCopy.realmSet$receiptCity(realmObjectSource.realmGet$receiptCity());
        realmObjectCopy.realmSet$receiptPhone(realmObjectSource.realmGet$receiptPhone());
        realmObjectCopy.realmSet$paymentType(realmObjectSource.realmGet$paymentType());
        realmObjectCopy.realmSet$heartbeat(realmObjectSource.realmGet$heartbeat());
        realmObjectCopy.realmSet$isCashRegisterInclude(realmObjectSource.realmGet$isCashRegisterInclude());
        realmObjectCopy.realmSet$isPPN(realmObjectSource.realmGet$isPPN());
        realmObjectCopy.realmSet$merchantId(realmObjectSource.realmGet$merchantId());
        realmObjectCopy.realmSet$appId(realmObjectSource.realmGet$appId());
        realmObjectCopy.realmSet$secret(realmObjectSource.realmGet$secret());
        realmObjectCopy.realmSet$urlOvo(realmObjectSource.realmGet$urlOvo());
        realmObjectCopy.realmSet$ovoBatchNo(realmObjectSource.realmGet$ovoBatchNo());
        realmObjectCopy.realmSet$ovoRefNo(realmObjectSource.realmGet$ovoRefNo());
        realmObjectCopy.realmSet$ovoUserRef(realmObjectSource.realmGet$ovoUserRef());
        realmObjectCopy.realmSet$ovoIdentifierRef(realmObjectSource.realmGet$ovoIdentifierRef());
        realmObjectCopy.realmSet$storeCode(realmObjectSource.realmGet$storeCode());
        realmObjectCopy.realmSet$TID(realmObjectSource.realmGet$TID());
        realmObjectCopy.realmSet$MID(realmObjectSource.realmGet$MID());
        realmObjectCopy.realmSet$urlApp(realmObjectSource.realmGet$urlApp());
        realmObjectCopy.realmSet$site_image(realmObjectSource.realmGet$site_image());
        return realmObject;
    }

    // Inserts one object through native table calls and returns its row index, without building a
    // proxy. An object already bound to this realm path returns its current row index. A key
    // already in use throws instead of overwriting.
    public static long insert(Realm realm, Configuration object, Map<RealmModel,Long> cache) {
        // Comparing paths only, not threads, decides whether the object already lives in this
        // realm.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // No write happens for an already stored object; its existing row index is the result.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Configuration.class);
        // The native pointer lets the writes below skip the Java table wrapper.
        long tableNativePtr = table.getNativePtr();
        ConfigurationColumnInfo columnInfo = (ConfigurationColumnInfo) realm.getSchema().getColumnInfo(Configuration.class);
        long pkColumnIndex = columnInfo.site_nameIndex;
        String primaryKeyValue = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) object).realmGet$site_name();
        long rowIndex = Table.NO_MATCH;
        // A null key searches for the row whose key cell is null, since the key column allows one
        // null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only an unused key gets a new row, with the key already filled in.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Throws for an existing key, so the field writes below never run for a duplicate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, mapping the source object to its new row index.
        cache.put(object, rowIndex);
        String realmGet$receiptAddr = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptAddr();
        // Null strings are skipped rather than cleared, because a row just created has no earlier
        // value to remove.
        if (realmGet$receiptAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptAddrIndex, rowIndex, realmGet$receiptAddr, false);
        }
        String realmGet$receiptCity = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptCity();
        if (realmGet$receiptCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptCityIndex, rowIndex, realmGet$receiptCity, false);
        }
        String realmGet$receiptPhone = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptPhone();
        if (realmGet$receiptPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptPhoneIndex, rowIndex, realmGet$receiptPhone, false);
        }
        String realmGet$paymentType = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$paymentType();
        if (realmGet$paymentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentTypeIndex, rowIndex, realmGet$paymentType, false);
        }
        // Primitive columns are always written, so a source field holding 0 or false still stores
        // that value. The final `false` marks each write as not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.heartbeatIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$heartbeat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isCashRegisterIncludeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$isCashRegisterInclude(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPPNIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$isPPN(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$merchantId(), false);
        String realmGet$appId = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$appId();
        if (realmGet$appId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
        }
        String realmGet$secret = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$secret();
        if (realmGet$secret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secretIndex, rowIndex, realmGet$secret, false);
        }
        String realmGet$urlOvo = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$urlOvo();
        if (realmGet$urlOvo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlOvoIndex, rowIndex, realmGet$urlOvo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ovoBatchNoIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoBatchNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ovoRefNoIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoRefNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ovoUserRefIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoUserRef(), false);
        String realmGet$ovoIdentifierRef = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoIdentifierRef();
        if (realmGet$ovoIdentifierRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ovoIdentifierRefIndex, rowIndex, realmGet$ovoIdentifierRef, false);
        }
        String realmGet$storeCode = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$storeCode();
        if (realmGet$storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
        }
        String realmGet$TID = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$TID();
        if (realmGet$TID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TIDIndex, rowIndex, realmGet$TID, false);
        }
        String realmGet$MID = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$MID();
        if (realmGet$MID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MIDIndex, rowIndex, realmGet$MID, false);
        }
        String realmGet$urlApp = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$urlApp();
        if (realmGet$urlApp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlAppIndex, rowIndex, realmGet$urlApp, false);
        }
        String realmGet$site_image = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$site_image();
        if (realmGet$site_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.site_imageIndex, rowIndex, realmGet$site_image, false);
        }
        // The index of the new row, also recorded in `cache`.
        return rowIndex;
    }

    // Batch form of `insert`. It resolves the table, column info and key column once, then handles
    // each object in turn. Objects already in `cache` are skipped, and a duplicate key throws,
    // leaving any rows already written in this batch in place.
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Configuration.class);
        long tableNativePtr = table.getNativePtr();
        ConfigurationColumnInfo columnInfo = (ConfigurationColumnInfo) realm.getSchema().getColumnInfo(Configuration.class);
        // Resolved once outside the loop, since every object in the batch goes to the same table.
        long pkColumnIndex = columnInfo.site_nameIndex;
        Configuration object = null;
        while (objects.hasNext()) {
            object = (Configuration) objects.next();
            // An object met earlier in this batch, or cached by the caller, is not inserted again.
            if(!cache.containsKey(object)) {
                // An object already stored in this realm only has its row index recorded; nothing
                // is written.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) object).realmGet$site_name();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Same duplicate rule as the single-object `insert`: an existing key aborts
                    // the batch at this object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, so a later occurrence of the same object in the
                // iterator is skipped.
                cache.put(object, rowIndex);
                String realmGet$receiptAddr = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptAddr();
                if (realmGet$receiptAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptAddrIndex, rowIndex, realmGet$receiptAddr, false);
                }
                String realmGet$receiptCity = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptCity();
                if (realmGet$receiptCity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptCityIndex, rowIndex, realmGet$receiptCity, false);
                }
                String realmGet$receiptPhone = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptPhone();
                if (realmGet$receiptPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptPhoneIndex, rowIndex, realmGet$receiptPhone, false);
                }
                String realmGet$paymentType = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$paymentType();
                if (realmGet$paymentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentTypeIndex, rowIndex, realmGet$paymentType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.heartbeatIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$heartbeat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isCashRegisterIncludeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$isCashRegisterInclude(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPPNIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$isPPN(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$merchantId(), false);
                String realmGet$appId = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$appId();
                if (realmGet$appId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
                }
                String realmGet$secret = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$secret();
                if (realmGet$secret != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secretIndex, rowIndex, realmGet$secret, false);
                }
                String realmGet$urlOvo = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$urlOvo();
                if (realmGet$urlOvo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlOvoIndex, rowIndex, realmGet$urlOvo, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ovoBatchNoIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoBatchNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ovoRefNoIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoRefNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ovoUserRefIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoUserRef(), false);
                String realmGet$ovoIdentifierRef = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoIdentifierRef();
                if (realmGet$ovoIdentifierRef != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ovoIdentifierRefIndex, rowIndex, realmGet$ovoIdentifierRef, false);
                }
                String realmGet$storeCode = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$storeCode();
                if (realmGet$storeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
                }
                String realmGet$TID = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$TID();
                if (realmGet$TID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TIDIndex, rowIndex, realmGet$TID, false);
                }
                String realmGet$MID = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$MID();
                if (realmGet$MID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MIDIndex, rowIndex, realmGet$MID, false);
                }
                String realmGet$urlApp = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$urlApp();
                if (realmGet$urlApp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlAppIndex, rowIndex, realmGet$urlApp, false);
                }
                String realmGet$site_image = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$site_image();
                if (realmGet$site_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.site_imageIndex, rowIndex, realmGet$site_image, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, Configuration object, Map<RealmModel,Long> cache) {
        // Upserts one object through native calls. It reuses the row holding the same `site_name`
        // or creates one, then writes all 20 non-key columns. Unlike `insert`, an existing key is
        // not an error, and null strings are written as explicit nulls. An object already stored
        // in this realm path returns its row index unchanged.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Configuration.class);
        long tableNativePtr = table.getNativePtr();
        ConfigurationColumnInfo columnInfo = (ConfigurationColumnInfo) realm.getSchema().getColumnInfo(Configuration.class);
        long pkColumnIndex = columnInfo.site_nameIndex;
        String primaryKeyValue = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) object).realmGet$site_name();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A found row is kept and overwritten; only a missing key creates a new row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$receiptAddr = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptAddr();
        if (realmGet$receiptAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptAddrIndex, rowIndex, realmGet$receiptAddr, false);
        } else {
            // An explicit null is needed here because a reused row could still hold an old string,
            // which a skipped write would leave behind.
            Table.nativeSetNull(tableNativePtr, columnInfo.receiptAddrIndex, rowIndex, false);
        }
        String realmGet$receiptCity = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptCity();
        if (realmGet$receiptCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptCityIndex, rowIndex, realmGet$receiptCity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiptCityIndex, rowIndex, false);
        }
        String realmGet$receiptPhone = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptPhone();
        if (realmGet$receiptPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiptPhoneIndex, rowIndex, realmGet$receiptPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiptPhoneIndex, rowIndex, false);
        }
        String realmGet$paymentType = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$paymentType();
        if (realmGet$paymentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentTypeIndex, rowIndex, realmGet$paymentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentTypeIndex, rowIndex, false);
        }
        // Primitives are written whatever their value, replacing the old values of a reused row.
        Table.nativeSetLong(tableNativePtr, columnInfo.heartbeatIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$heartbeat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isCashRegisterIncludeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$isCashRegisterInclude(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPPNIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$isPPN(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$merchantId(), false);
        String realmGet$appId = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$appId();
        if (realmGet$appId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appIdIndex, rowIndex, false);
        }
        String realmGet$secret = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$secret();
        if (realmGet$secret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secretIndex, rowIndex, realmGet$secret, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secretIndex, rowIndex, false);
        }
        String realmGet$urlOvo = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$urlOvo();
        if (realmGet$urlOvo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlOvoIndex, rowIndex, realmGet$urlOvo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlOvoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ovoBatchNoIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoBatchNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ovoRefNoIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoRefNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ovoUserRefIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoUserRef(), false);
        String realmGet$ovoIdentifierRef = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoIdentifierRef();
        if (realmGet$ovoIdentifierRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ovoIdentifierRefIndex, rowIndex, realmGet$ovoIdentifierRef, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ovoIdentifierRefIndex, rowIndex, false);
        }
        String realmGet$storeCode = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$storeCode();
        if (realmGet$storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, false);
        }
        String realmGet$TID = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$TID();
        if (realmGet$TID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TIDIndex, rowIndex, realmGet$TID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TIDIndex, rowIndex, false);
        }
        String realmGet$MID = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$MID();
        if (realmGet$MID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MIDIndex, rowIndex, realmGet$MID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MIDIndex, rowIndex, false);
        }
        String realmGet$urlApp = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$urlApp();
        if (realmGet$urlApp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlAppIndex, rowIndex, realmGet$urlApp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlAppIndex, rowIndex, false);
        }
        String realmGet$site_image = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$site_image();
        if (realmGet$site_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.site_imageIndex, rowIndex, realmGet$site_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.site_imageIndex, rowIndex, false);
        }
        // The index of the row written, whether it was reused or new.
        return rowIndex;
    }

    // Batch form of `insertOrUpdate`. Each object not yet cached is upserted by `site_name` with
    // every non-key column rewritten. Objects already stored in this realm are only recorded in
    // `cache`.
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Configuration.class);
        long tableNativePtr = table.getNativePtr();
        ConfigurationColumnInfo columnInfo = (ConfigurationColumnInfo) realm.getSchema().getColumnInfo(Configuration.class);
        long pkColumnIndex = columnInfo.site_nameIndex;
        Configuration object = null;
        while (objects.hasNext()) {
            object = (Configuration) objects.next();
            // Skips objects handled earlier in this batch or by the caller, so each object is
            // written at most once per call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) object).realmGet$site_name();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // No duplicate check here: an existing key means the row is reused and
                // overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$receiptAddr = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptAddr();
                if (realmGet$receiptAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptAddrIndex, rowIndex, realmGet$receiptAddr, false);
                } else {
                    // Clears cells that a reused row might still hold, so the row ends up matching
                    // the source exactly.
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiptAddrIndex, rowIndex, false);
                }
                String realmGet$receiptCity = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptCity();
                if (realmGet$receiptCity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptCityIndex, rowIndex, realmGet$receiptCity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiptCityIndex, rowIndex, false);
                }
                String realmGet$receiptPhone = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$receiptPhone();
                if (realmGet$receiptPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiptPhoneIndex, rowIndex, realmGet$receiptPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiptPhoneIndex, rowIndex, false);
                }
                String realmGet$paymentType = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$paymentType();
                if (realmGet$paymentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentTypeIndex, rowIndex, realmGet$paymentType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentTypeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.heartbeatIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$heartbeat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isCashRegisterIncludeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$isCashRegisterInclude(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPPNIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$isPPN(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$merchantId(), false);
                String realmGet$appId = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$appId();
                if (realmGet$appId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appIdIndex, rowIndex, false);
                }
                String realmGet$secret = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$secret();
                if (realmGet$secret != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secretIndex, rowIndex, realmGet$secret, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.secretIndex, rowIndex, false);
                }
                String realmGet$urlOvo = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$urlOvo();
                if (realmGet$urlOvo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlOvoIndex, rowIndex, realmGet$urlOvo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlOvoIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ovoBatchNoIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoBatchNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ovoRefNoIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoRefNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ovoUserRefIndex, rowIndex, ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoUserRef(), false);
                String realmGet$ovoIdentifierRef = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$ovoIdentifierRef();
                if (realmGet$ovoIdentifierRef != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ovoIdentifierRefIndex, rowIndex, realmGet$ovoIdentifierRef, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ovoIdentifierRefIndex, rowIndex, false);
                }
                String realmGet$storeCode = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$storeCode();
                if (realmGet$storeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, realmGet$storeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storeCodeIndex, rowIndex, false);
                }
                String realmGet$TID = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$TID();
                if (realmGet$TID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TIDIndex, rowIndex, realmGet$TID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TIDIndex, rowIndex, false);
                }
                String realmGet$MID = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$MID();
                if (realmGet$MID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MIDIndex, rowIndex, realmGet$MID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MIDIndex, rowIndex, false);
                }
                String realmGet$urlApp = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$urlApp();
                if (realmGet$urlApp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlAppIndex, rowIndex, realmGet$urlApp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlAppIndex, rowIndex, false);
                }
                String realmGet$site_image = ((id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface)object).realmGet$site_image();
                if (realmGet$site_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.site_imageIndex, rowIndex, realmGet$site_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.site_imageIndex, rowIndex, false);
                }
            }
        }
    }

    // Builds an unbound `Configuration` holding the current values of a stored one, using `cache`
    // to avoid repeated copies. Null input, or a depth past `maxDepth`, gives null. Example:
    // `currentDepth` 2 with `maxDepth` 1 returns null.
    public static Configuration createDetachedCopy(Configuration realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache stores each copy with the smallest depth at which it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Configuration unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Configuration();
            // The depth is recorded before copying, so a repeat at the same or a deeper level
            // reuses this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 1 and met again at depth 3, the cached copy is returned
                // as is, because 3 ≥ 1.
                return (Configuration)cachedObject.object;
            }
            unmanagedObject = (Configuration)cachedObject.object;
            // Example: cached at depth 3 and met again at depth 1, the same object is filled again
            // and its depth is lowered to 1.
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$receiptAddr(realmSource.realmGet$receiptAddr());
        unmanagedCopy.realmSet$receiptCity(realmSource.realmGet$receiptCity());
        unmanagedCopy.realmSet$receiptPhone(realmSource.realmGet$receiptPhone());
        unmanagedCopy.realmSet$paymentType(realmSource.realmGet$paymentType());
        unmanagedCopy.realmSet$heartbeat(realmSource.realmGet$heartbeat());
        unmanagedCopy.realmSet$isCashRegisterInclude(realmSource.realmGet$isCashRegisterInclude());
        unmanagedCopy.realmSet$isPPN(realmSource.realmGet$isPPN());
        unmanagedCopy.realmSet$merchantId(realmSource.realmGet$merchantId());
        unmanagedCopy.realmSet$appId(realmSource.realmGet$appId());
        unmanagedCopy.realmSet$secret(realmSource.realmGet$secret());
        unmanagedCopy.realmSet$urlOvo(realmSource.realmGet$urlOvo());
        unmanagedCopy.realmSet$ovoBatchNo(realmSource.realmGet$ovoBatchNo());
        unmanagedCopy.realmSet$ovoRefNo(realmSource.realmGet$ovoRefNo());
        unmanagedCopy.realmSet$ovoUserRef(realmSource.realmGet$ovoUserRef());
        unmanagedCopy.realmSet$ovoIdentifierRef(realmSource.realmGet$ovoIdentifierRef());
        unmanagedCopy.realmSet$storeCode(realmSource.realmGet$storeCode());
        unmanagedCopy.realmSet$TID(realmSource.realmGet$TID());
        unmanagedCopy.realmSet$MID(realmSource.realmGet$MID());
        // Unlike `copy` and `update`, `site_name` is copied too. The target here is a plain
        // object, so this setter stores the value instead of throwing.
        unmanagedCopy.realmSet$site_name(realmSource.realmGet$site_name());
        unmanagedCopy.realmSet$urlApp(realmSource.realmGet$urlApp());
        unmanagedCopy.realmSet$site_image(realmSource.realmGet$site_image());
        return unmanagedObject;
    }

    // Copies every non-key field from `newObject` onto the bound `realmObject` through its
    // setters, and returns `realmObject`. `cache` is accepted but not read or written here.
    static Configuration update(Realm realm, Configuration realmObject, Configuration newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface) newObject;
        // Each call validates the realm and writes the row directly, because the target proxy is
        // already fully built.
        realmObjectTarget.realmSet$receiptAddr(realmObjectSource.realmGet$receiptAddr());
        realmObjectTarget.realmSet$receiptCity(realmObjectSource.realmGet$receiptCity());
        realmObjectTarget.realmSet$receiptPhone(realmObjectSource.realmGet$receiptPhone());
        realmObjectTarget.realmSet$paymentType(realmObjectSource.realmGet$paymentType());
        realmObjectTarget.realmSet$heartbeat(realmObjectSource.realmGet$heartbeat());
        realmObjectTarget.realmSet$isCashRegisterInclude(realmObjectSource.realmGet$isCashRegisterInclude());
        realmObjectTarget.realmSet$isPPN(realmObjectSource.realmGet$isPPN());
        realmObjectTarget.realmSet$merchantId(realmObjectSource.realmGet$merchantId());
        realmObjectTarget.realmSet$appId(realmObjectSource.realmGet$appId());
        realmObjectTarget.realmSet$secret(realmObjectSource.realmGet$secret());
        realmObjectTarget.realmSet$urlOvo(realmObjectSource.realmGet$urlOvo());
        realmObjectTarget.realmSet$ovoBatchNo(realmObjectSource.realmGet$ovoBatchNo());
        realmObjectTarget.realmSet$ovoRefNo(realmObjectSource.realmGet$ovoRefNo());
        realmObjectTarget.realmSet$ovoUserRef(realmObjectSource.realmGet$ovoUserRef());
        realmObjectTarget.realmSet$ovoIdentifierRef(realmObjectSource.realmGet$ovoIdentifierRef());
        realmObjectTarget.realmSet$storeCode(realmObjectSource.realmGet$storeCode());
        realmObjectTarget.realmSet$TID(realmObjectSource.realmGet$TID());
        realmObjectTarget.realmSet$MID(realmObjectSource.realmGet$MID());
        realmObjectTarget.realmSet$urlApp(realmObjectSource.realmGet$urlApp());
        // `site_name` is not copied: both objects were matched on the same key, and the setter
        // would throw on a bound object.
        realmObjectTarget.realmSet$site_image(realmObjectSource.realmGet$site_image());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text before any getter runs, since the getters would
        // throw on an unusable realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output begins `Configuration = proxy[{receiptAddr:null},{receiptCity:...}` and
        // ends with `]`.
        StringBuilder stringBuilder = new StringBuilder("Configuration = proxy[");
        stringBuilder.append("{receiptAddr:");
        // Null strings are printed as the word `null`; each getter is called twice, once for the
        // test and once for the value.
        stringBuilder.append(realmGet$receiptAddr() != null ? realmGet$receiptAddr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiptCity:");
        stringBuilder.append(realmGet$receiptCity() != null ? realmGet$receiptCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiptPhone:");
        stringBuilder.append(realmGet$receiptPhone() != null ? realmGet$receiptPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentType:");
        stringBuilder.append(realmGet$paymentType() != null ? realmGet$paymentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heartbeat:");
        // Primitive fields are appended as numbers or `true`/`false`, with no null case.
        stringBuilder.append(realmGet$heartbeat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCashRegisterInclude:");
        stringBuilder.append(realmGet$isCashRegisterInclude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPPN:");
        stringBuilder.append(realmGet$isPPN());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantId:");
        stringBuilder.append(realmGet$merchantId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appId:");
        stringBuilder.append(realmGet$appId() != null ? realmGet$appId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secret:");
        stringBuilder.append(realmGet$secret() != null ? realmGet$secret() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlOvo:");
        stringBuilder.append(realmGet$urlOvo() != null ? realmGet$urlOvo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ovoBatchNo:");
        stringBuilder.append(realmGet$ovoBatchNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ovoRefNo:");
        stringBuilder.append(realmGet$ovoRefNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ovoUserRef:");
        stringBuilder.append(realmGet$ovoUserRef());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ovoIdentifierRef:");
        stringBuilder.append(realmGet$ovoIdentifierRef() != null ? realmGet$ovoIdentifierRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeCode:");
        stringBuilder.append(realmGet$storeCode() != null ? realmGet$storeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TID:");
        stringBuilder.append(realmGet$TID() != null ? realmGet$TID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MID:");
        stringBuilder.append(realmGet$MID() != null ? realmGet$MID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{site_name:");
        stringBuilder.append(realmGet$site_name() != null ? realmGet$site_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlApp:");
        stringBuilder.append(realmGet$urlApp() != null ? realmGet$urlApp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{site_image:");
        stringBuilder.append(realmGet$site_image() != null ? realmGet$site_image() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the constructor text; fields are separated by commas with
        // no spaces.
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

        // Standard 17/31 combination. Example: with both names null and row index 5, the steps
        // give 17·31 = 527, then 527·31 = 16337, then 16337 + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing the high half into the low half; for
        // an index below 2^32 this is just the index.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain `Configuration` is never equal to a proxy, since the classes differ.
        if (o == null || getClass() != o.getClass()) return false;
        io.realm.id_co_torretro_metapos_models_realm_ConfigurationRealmProxy aConfiguration = (io.realm.id_co_torretro_metapos_models_realm_ConfigurationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aConfiguration.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aConfiguration.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is checked last; once path and table match, equal indices mean the same
        // stored row.
        if (proxyState.getRow$realm().getIndex() != aConfiguration.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
