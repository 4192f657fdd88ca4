/*
 * Binds the MerchantPaymentInfo model to one row of a Realm table: every realmGet$/realmSet$
 * accessor reads or writes a column of the row held in proxyState, at the column indices cached in
 * MerchantPaymentInfoColumnInfo. The static helpers move data into the database from a JSONObject,
 * a streaming JsonReader, unmanaged instances (copyOrUpdate, copy, update) and direct native table
 * writes (insert, insertOrUpdate), and createDetachedCopy moves data back out into a plain object.
 * A proxy gets its row and column info only through realm$injectObjectContext, which reads the
 * thread-local BaseRealm.objectContext. For that reason each place here that constructs a proxy
 * fills that context first and clears it in a finally block. merchant_id is the primary key:
 * lookups match on it, new rows are created with it, and the accessors refuse to change it later.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.MerchantPaymentInfo;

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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The helpers below cast both proxies and plain MerchantPaymentInfo instances to the
 * ProxyInterface, so one set of realmGet$/realmSet$ calls serves managed rows and unmanaged
 * objects alike.
 */
public class id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy extends MerchantPaymentInfo
        implements RealmObjectProxy, id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface {

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * It describes the table layout this proxy needs: eight persisted properties and no computed
     * ones.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs. Every accessor reads its column index from here,
     * so a proxy whose context was never injected fails on its first field access.
     */
    private MerchantPaymentInfoColumnInfo columnInfo;
    /**
     * Holds the Realm instance, the backing Row, the accept-default-value flag and the excluded
     * fields for this object. The constructor dereferences it, so it must already be set when the
     * constructor body runs. realm$injectObjectContext is the only method here that assigns it.
     */
    private ProxyState<MerchantPaymentInfo> proxyState;

    /**
     * Maps each persisted property to its column index in the opened file. The indices are
     * resolved by name, so they stay correct even when the table's physical column order differs
     * from the field order of the model.
     */
    static final class MerchantPaymentInfoColumnInfo extends ColumnInfo {
        long merchant_idIndex;
        long ovo_logoIndex;
        long ktp_numberIndex;
        long npwp_numberIndex;
        long bank_account_nameIndex;
        long bank_account_numberIndex;
        long bank_nameIndex;
        long bank_codeIndex;

        MerchantPaymentInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 8 matches the eight addColumnDetails calls below and the eight
            // properties in createExpectedObjectSchemaInfo. Adding a field means updating all
            // three places, plus copy(ColumnInfo, ColumnInfo).
            super(8);
            // Looks up the table by the internal name "MerchantPaymentInfo". That is the same
            // string as getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME, so the three
            // must stay equal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MerchantPaymentInfo");
            // Each call registers the Java field name and the column name, which are identical
            // here, and returns the column index that the matching field keeps.
            this.merchant_idIndex = addColumnDetails("merchant_id", "merchant_id", objectSchemaInfo);
            this.ovo_logoIndex = addColumnDetails("ovo_logo", "ovo_logo", objectSchemaInfo);
            this.ktp_numberIndex = addColumnDetails("ktp_number", "ktp_number", objectSchemaInfo);
            this.npwp_numberIndex = addColumnDetails("npwp_number", "npwp_number", objectSchemaInfo);
            this.bank_account_nameIndex = addColumnDetails("bank_account_name", "bank_account_name", objectSchemaInfo);
            this.bank_account_numberIndex = addColumnDetails("bank_account_number", "bank_account_number", objectSchemaInfo);
            this.bank_nameIndex = addColumnDetails("bank_name", "bank_name", objectSchemaInfo);
            this.bank_codeIndex = addColumnDetails("bank_code", "bank_code", objectSchemaInfo);
        }

        /**
         * Copy constructor. The superclass records the mutable flag, then copy(src, this)
         * transfers all eight indices, so the new instance resolves the same columns as src.
         */
        MerchantPaymentInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MerchantPaymentInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass. Each index field must be listed below, or a copied instance would keep
            // zero for that column and read the wrong data.
            final MerchantPaymentInfoColumnInfo src = (MerchantPaymentInfoColumnInfo) rawSrc;
            final MerchantPaymentInfoColumnInfo dst = (MerchantPaymentInfoColumnInfo) rawDst;
            dst.merchant_idIndex = src.merchant_idIndex;
            dst.ovo_logoIndex = src.ovo_logoIndex;
            dst.ktp_numberIndex = src.ktp_numberIndex;
            dst.npwp_numberIndex = src.npwp_numberIndex;
            dst.bank_account_nameIndex = src.bank_account_nameIndex;
            dst.bank_account_numberIndex = src.bank_account_numberIndex;
            dst.bank_nameIndex = src.bank_nameIndex;
            dst.bank_codeIndex = src.bank_codeIndex;
        }
    }

    /**
     * Package-private and only valid while BaseRealm.objectContext is filled. In this file proxies
     * are built only inside try blocks that set the context with the target row just before
     * construction.
     */
    id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local. Callers fill it with objectContext.set(...) right before
        // construction and clear it in a finally block. A context left filled would be picked up
        // by the next proxy built on the same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MerchantPaymentInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MerchantPaymentInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default-value flag decides whether setter calls made during construction are
        // stored or dropped. The string setters below test it through getAcceptDefaultValue$realm.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$merchant_id() {
        // checkIfValid throws if the Realm instance behind this object can no longer be used. The
        // row is never read through a closed instance.
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int. Every key written by this class comes
        // from an int, such as json.getInt, reader.nextInt or realmGet$merchant_id, so the
        // narrowing keeps the stored value.
        return (int) proxyState.getRow$realm().getLong(columnInfo.merchant_idIndex);
    }

    public void realmSet$merchant_id(int value) {
        // While under construction the row already carries its key, because createObjectInternal
        // or createRowWithPrimaryKey created it with that key. Any assignment from the model's
        // field initializers must therefore not reach the column.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // After construction any call throws, even one that passes the current value. update() and
        // copy() never call this setter on a managed object for that reason.
        throw new RealmException("Primary key field 'merchant_id' cannot be changed after object was created.");
    }

    public String realmGet$ovo_logo() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null. The column is declared nullable in
        // createExpectedObjectSchemaInfo.
        return proxyState.getRow$realm().getString(columnInfo.ovo_logoIndex);
    }

    public void realmSet$ovo_logo(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the flag is false, for example for objects created by copy() or wrapped by
            // copyOrUpdate in update mode, values assigned by the model's initializers are
            // discarded. Stored or about-to-be-copied values are kept. When it is true, as in
            // createOrUpdateUsingJsonObject, those initial values are written.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is written through its Table with a trailing true flag, which marks the
            // write as a default value. This is the only branch that writes while the object is
            // still under construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null goes to setNull because setString takes a non-null value. The column
                // accepts null since it is not required.
                row.getTable().setNull(columnInfo.ovo_logoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ovo_logoIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction every write is checked first and goes straight to the row. Realm also
        // requires an open write transaction for the write to succeed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ovo_logoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ovo_logoIndex, value);
        }
    }

    public String realmGet$ktp_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ktp_numberIndex);
    }

    /**
     * Same construction-time and null handling as realmSet$ovo_logo, applied to the ktp_number
     * column.
     */
    public void realmSet$ktp_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ktp_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ktp_numberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ktp_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ktp_numberIndex, value);
        }
    }

    public String realmGet$npwp_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.npwp_numberIndex);
    }

    /**
     * Same construction-time and null handling as realmSet$ovo_logo, applied to the npwp_number
     * column.
     */
    public void realmSet$npwp_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.npwp_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.npwp_numberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.npwp_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.npwp_numberIndex, value);
        }
    }

    public String realmGet$bank_account_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bank_account_nameIndex);
    }

    /**
     * Same construction-time and null handling as realmSet$ovo_logo, applied to the
     * bank_account_name column.
     */
    public void realmSet$bank_account_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bank_account_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bank_account_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bank_account_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bank_account_nameIndex, value);
        }
    }

    public String realmGet$bank_account_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bank_account_numberIndex);
    }

    /**
     * Same construction-time and null handling as realmSet$ovo_logo, applied to the
     * bank_account_number column.
     */
    public void realmSet$bank_account_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bank_account_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bank_account_numberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bank_account_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bank_account_numberIndex, value);
        }
    }

    public String realmGet$bank_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bank_nameIndex);
    }

    /**
     * Same construction-time and null handling as realmSet$ovo_logo, applied to the bank_name
     * column.
     */
    public void realmSet$bank_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bank_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bank_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bank_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bank_nameIndex, value);
        }
    }

    public String realmGet$bank_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bank_codeIndex);
    }

    /**
     * Same construction-time and null handling as realmSet$ovo_logo, applied to the bank_code
     * column.
     */
    public void realmSet$bank_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bank_codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bank_codeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bank_codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bank_codeIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments are the class name, 8 persisted properties and 0 computed properties. Both
        // counts must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MerchantPaymentInfo", 8, 0);
        // The three flags are primary key, indexed and required. merchant_id sets all three, which
        // is why its accessors use int and not Integer. The string columns set none, so they
        // accept null and are not indexed.
        builder.addPersistedProperty("merchant_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("ovo_logo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ktp_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("npwp_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bank_account_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bank_account_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bank_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bank_code", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the indices against the schema of a particular opened file. Each Realm instance
     * therefore gets its own column info, and proxies read theirs through the object context.
     */
    public static MerchantPaymentInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MerchantPaymentInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MerchantPaymentInfo";
    }

    public static final class ClassNameHelper {
        /**
         * Holds the same value as getSimpleClassName as a compile-time constant. Renaming the
         * table means changing this constant, that method and the lookup in
         * MerchantPaymentInfoColumnInfo together.
         */
        public static final String INTERNAL_CLASS_NAME = "MerchantPaymentInfo";
    }

    /**
     * With update true, an existing row whose merchant_id matches the JSON is reused. Otherwise a
     * new row is created with that key. Each string field present in the JSON is then written, and
     * absent fields are left untouched. Example: update true, row 5 exists, input
     * {"merchant_id":5,"bank_name":null} clears bank_name on row 5 and keeps the other six
     * strings.
     */
    public static MerchantPaymentInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        MerchantPaymentInfo obj = null;
        if (update) {
            Table table = realm.getTable(MerchantPaymentInfo.class);
            MerchantPaymentInfoColumnInfo columnInfo = (MerchantPaymentInfoColumnInfo) realm.getSchema().getColumnInfo(MerchantPaymentInfo.class);
            long pkColumnIndex = columnInfo.merchant_idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so a JSON without
            // merchant_id leaves rowIndex at NO_MATCH. It then reaches the creation branch below,
            // which throws.
            if (!json.isNull("merchant_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("merchant_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with acceptDefaultValue false, so field initializers run
                    // during construction cannot overwrite values already stored on the row. The
                    // finally block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MerchantPaymentInfo.class), false, Collections.<String> emptyList());
                    obj = new id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("merchant_id")) {
                if (json.isNull("merchant_id")) {
                    // An explicit JSON null is handed to createObjectInternal as a null key value.
                    // The creation call gets acceptDefaultValue true, so the model's initial
                    // values are stored for fields the JSON omits.
                    obj = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy) realm.createObjectInternal(MerchantPaymentInfo.class, null, true, Collections.<String>emptyList());
                } else {
                    obj = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy) realm.createObjectInternal(MerchantPaymentInfo.class, json.getInt("merchant_id"), true, Collections.<String>emptyList());
                }
            } else {
                // Reached when there is no usable key: the key is absent, or update mode found no
                // match and the key is absent too. No row has been created at this point.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'merchant_id'.");
            }
        }

        // obj is managed here, so each setter below writes to the row at once and needs the
        // caller's write transaction.
        final id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) obj;
        // has() separates an absent key, which leaves the column as it is, from an explicit null,
        // which stores null. The same rule applies to each string field below.
        if (json.has("ovo_logo")) {
            if (json.isNull("ovo_logo")) {
                objProxy.realmSet$ovo_logo(null);
            } else {
                objProxy.realmSet$ovo_logo((String) json.getString("ovo_logo"));
            }
        }
        if (json.has("ktp_number")) {
            if (json.isNull("ktp_number")) {
                objProxy.realmSet$ktp_number(null);
            } else {
                objProxy.realmSet$ktp_number((String) json.getString("ktp_number"));
            }
        }
        if (json.has("npwp_number")) {
            if (json.isNull("npwp_number")) {
                objProxy.realmSet$npwp_number(null);
            } else {
                objProxy.realmSet$npwp_number((String) json.getString("npwp_number"));
            }
        }
        if (json.has("bank_account_name")) {
            if (json.isNull("bank_account_name")) {
                objProxy.realmSet$bank_account_name(null);
            } else {
                objProxy.realmSet$bank_account_name((String) json.getString("bank_account_name"));
            }
        }
        if (json.has("bank_account_number")) {
            if (json.isNull("bank_account_number")) {
                objProxy.realmSet$bank_account_number(null);
            } else {
                objProxy.realmSet$bank_account_number((String) json.getString("bank_account_number"));
            }
        }
        if (json.has("bank_name")) {
            if (json.isNull("bank_name")) {
                objProxy.realmSet$bank_name(null);
            } else {
                objProxy.realmSet$bank_name((String) json.getString("bank_name"));
            }
        }
        if (json.has("bank_code")) {
            if (json.isNull("bank_code")) {
                objProxy.realmSet$bank_code(null);
            } else {
                objProxy.realmSet$bank_code((String) json.getString("bank_code"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static MerchantPaymentInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The whole JSON object is first read into a plain, unmanaged instance. Nothing reaches
        // the database until copyToRealm at the end, so malformed input or a missing key aborts
        // before any write.
        MerchantPaymentInfo obj = new MerchantPaymentInfo();
        final id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("merchant_id")) {
                // Unlike the JSONObject path, an explicit null key is rejected here. skipValue
                // consumes the null token before the exception, so the reader is not left
                // positioned on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'merchant_id' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a value that cannot be
                    // represented exactly as an int, such as 3000000000 or 1.5. If the name
                    // appears twice, the last value wins.
                    objProxy.realmSet$merchant_id((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("ovo_logo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ovo_logo((String) reader.nextString());
                } else {
                    // The null token must be consumed before the next nextName call, otherwise the
                    // reader would be out of step. The field is then set to null on the plain
                    // instance.
                    reader.skipValue();
                    objProxy.realmSet$ovo_logo(null);
                }
            } else if (name.equals("ktp_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ktp_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ktp_number(null);
                }
            } else if (name.equals("npwp_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$npwp_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$npwp_number(null);
                }
            } else if (name.equals("bank_account_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bank_account_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bank_account_name(null);
                }
            } else if (name.equals("bank_account_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bank_account_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bank_account_number(null);
                }
            } else if (name.equals("bank_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bank_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bank_name(null);
                }
            } else if (name.equals("bank_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bank_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bank_code(null);
                }
            } else {
                // Names that match no property are skipped, including nested objects or arrays, so
                // extra JSON fields are ignored and do not fail the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key is checked only after endObject, because it may appear anywhere among the names.
        // An object missing it throws without touching the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'merchant_id'.");
        }
        // Converts the parsed plain object into a managed row and returns the managed result, not
        // the plain instance built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. If it already belongs to a Realm on this thread
     * with the same file path, it is returned as is. Otherwise the cache is checked, then, when
     * update is true, an existing row with the same merchant_id is overwritten; in every other
     * case a new row is created by copy().
     */
    public static MerchantPaymentInfo copyOrUpdate(Realm realm, MerchantPaymentInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects already produced for them in this
        // operation. A source seen twice yields the same managed object instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MerchantPaymentInfo) cachedRealmObject;
        } else {
            id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(MerchantPaymentInfo.class);
                long pkColumnIndex = ((MerchantPaymentInfoColumnInfo) realm.getSchema().getColumnInfo(MerchantPaymentInfo.class)).merchant_idIndex;
                // The key comes from the source object's accessor. A missing match turns update
                // mode into a plain copy below.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object).realmGet$merchant_id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // As in the JSON path, the existing row is wrapped with acceptDefaultValue
                        // false so construction does not overwrite stored columns. The context is
                        // always cleared in finally.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MerchantPaymentInfo.class), false, Collections.<String> emptyList());
                        realmObject = new id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy();
                        // The mapping is recorded before update() runs, so the source resolves to
                        // this proxy for the rest of the operation.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Example: update true and key 7 already stored leads to update(), which overwrites
            // the seven string columns of row 7. Key 8 not stored leads to copy(), which creates
            // row 8.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static MerchantPaymentInfo copy(Realm realm, MerchantPaymentInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MerchantPaymentInfo) cachedRealmObject;
        } else {
            // The row is created with the key already set and with acceptDefaultValue false. Field
            // initializers are not written because every string column is assigned from the source
            // right below.
            MerchantPaymentInfo realmObject = realm.createObjectInternal(MerchantPaymentInfo.class, ((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) newObject).realmGet$merchant_id(), false, Collections.<String>emptyList());
            // Registered before the fields are copied, so any lookup of the same source during
            // this operation returns this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) newObject;
            id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) realmObject;

            // merchant_id is absent from this list because it was set when the row was created,
            // and its setter throws after construction. A null in the source becomes a null in the
            // column.
            realmObjectCopy.realmSet$ovo_logo(realmObjectSource.realmGet$ovo_logo());
            realmObjectCopy.realmSet$ktp_number(realmObjectSource.realmGet$ktp_number());
            realmObjectCopy.realmSet$npwp_number(realmObjectSource.realmGet$npwp_number());
            realmObjectCopy.realmSet$bank_account_name(realmObjectSource.realmGet$bank_account_name());
            realmObjectCopy.realmSet$bank_account_number(realmObjectSource.realmGet$bank_account_number());
            realmObjectCopy.realmSet$bank_name(realmObjectSource.realmGet$bank_name());
            realmObjectCopy.realmSet$bank_code(realmObjectSource.realmGet$bank_code());
            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table through native calls without building a proxy, and
     * returns the row index. An object already managed by a Realm with the same path is not
     * written again; its row index is returned. An existing row with the same key raises an
     * exception, so insert never overwrites.
     */
    public static long insert(Realm realm, MerchantPaymentInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MerchantPaymentInfo.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices are resolved for this Realm's schema, not taken from the source object,
        // which may be unmanaged or managed elsewhere.
        MerchantPaymentInfoColumnInfo columnInfo = (MerchantPaymentInfoColumnInfo) realm.getSchema().getColumnInfo(MerchantPaymentInfo.class);
        long pkColumnIndex = columnInfo.merchant_idIndex;
        id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface object1 = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object;
        Integer primaryKeyValue = object1.realmGet$merchant_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object).realmGet$merchant_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set and returns the new row index used by every
            // column write below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object).realmGet$merchant_id());
        } else {
            // Example: inserting an object with key 12 when row 12 already exists throws here.
            // Nothing of this object is written, and earlier writes in the transaction stay.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records object to row index so batch callers sharing the cache can recognise the object
        // later.
        cache.put(object, rowIndex);
        String realmGet$ovo_logo = object1.realmGet$ovo_logo();
        // A null field is simply not written, since the row was just created and nothing has been
        // stored in that column yet. The trailing false marks the write as not a default value.
        if (realmGet$ovo_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, realmGet$ovo_logo, false);
        }
        String realmGet$ktp_number = object1.realmGet$ktp_number();
        if (realmGet$ktp_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, realmGet$ktp_number, false);
        }
        String realmGet$npwp_number = object1.realmGet$npwp_number();
        if (realmGet$npwp_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, realmGet$npwp_number, false);
        }
        String realmGet$bank_account_name = object1.realmGet$bank_account_name();
        if (realmGet$bank_account_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, realmGet$bank_account_name, false);
        }
        String realmGet$bank_account_number = object1.realmGet$bank_account_number();
        if (realmGet$bank_account_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, realmGet$bank_account_number, false);
        }
        String realmGet$bank_name = object1.realmGet$bank_name();
        if (realmGet$bank_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, realmGet$bank_name, false);
        }
        String realmGet$bank_code = object1.realmGet$bank_code();
        if (realmGet$bank_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, realmGet$bank_code, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column info are fetched once for
     * all objects. Each object follows the same steps as the single-object insert. A duplicate key
     * throws partway, after earlier objects of the batch have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MerchantPaymentInfo.class);
        long tableNativePtr = table.getNativePtr();
        MerchantPaymentInfoColumnInfo columnInfo = (MerchantPaymentInfoColumnInfo) realm.getSchema().getColumnInfo(MerchantPaymentInfo.class);
        long pkColumnIndex = columnInfo.merchant_idIndex;
        MerchantPaymentInfo object = null;
        while (objects.hasNext()) {
            object = (MerchantPaymentInfo) objects.next();
            // Objects already in the cache, from earlier in this batch or from the caller, are
            // skipped. The same instance listed twice is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file is only recorded with its existing row
                    // index, and the loop moves to the next object without writing.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface object1 = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object;
                Integer primaryKeyValue = object1.realmGet$merchant_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object).realmGet$merchant_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object).realmGet$merchant_id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$ovo_logo = object1.realmGet$ovo_logo();
                if (realmGet$ovo_logo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, realmGet$ovo_logo, false);
                }
                String realmGet$ktp_number = object1.realmGet$ktp_number();
                if (realmGet$ktp_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, realmGet$ktp_number, false);
                }
                String realmGet$npwp_number = object1.realmGet$npwp_number();
                if (realmGet$npwp_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, realmGet$npwp_number, false);
                }
                String realmGet$bank_account_name = object1.realmGet$bank_account_name();
                if (realmGet$bank_account_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, realmGet$bank_account_name, false);
                }
                String realmGet$bank_account_number = object1.realmGet$bank_account_number();
                if (realmGet$bank_account_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, realmGet$bank_account_number, false);
                }
                String realmGet$bank_name = object1.realmGet$bank_name();
                if (realmGet$bank_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, realmGet$bank_name, false);
                }
                String realmGet$bank_code = object1.realmGet$bank_code();
                if (realmGet$bank_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, realmGet$bank_code, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused instead of raising an
     * exception. Null strings are written explicitly as null. Example: row 3 holds bank_name "X"
     * and the object has key 3 with bank_name null, so the column ends up null rather than keeping
     * "X".
     */
    public static long insertOrUpdate(Realm realm, MerchantPaymentInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MerchantPaymentInfo.class);
        long tableNativePtr = table.getNativePtr();
        MerchantPaymentInfoColumnInfo columnInfo = (MerchantPaymentInfoColumnInfo) realm.getSchema().getColumnInfo(MerchantPaymentInfo.class);
        long pkColumnIndex = columnInfo.merchant_idIndex;
        id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface object1 = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        if(Integer.valueOf(((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object).realmGet$merchant_id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object).realmGet$merchant_id());
        }
        // There is no duplicate-key branch: a found row index is kept and its columns are
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object).realmGet$merchant_id());
        }
        cache.put(object, rowIndex);
        String realmGet$ovo_logo = object1.realmGet$ovo_logo();
        if (realmGet$ovo_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, realmGet$ovo_logo, false);
        } else {
            // The explicit null is needed because a reused row may still hold an earlier value.
            // Skipping it as insert does would leave stale data.
            Table.nativeSetNull(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, false);
        }
        String realmGet$ktp_number = object1.realmGet$ktp_number();
        if (realmGet$ktp_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, realmGet$ktp_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, false);
        }
        String realmGet$npwp_number = object1.realmGet$npwp_number();
        if (realmGet$npwp_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, realmGet$npwp_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, false);
        }
        String realmGet$bank_account_name = object1.realmGet$bank_account_name();
        if (realmGet$bank_account_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, realmGet$bank_account_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, false);
        }
        String realmGet$bank_account_number = object1.realmGet$bank_account_number();
        if (realmGet$bank_account_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, realmGet$bank_account_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, false);
        }
        String realmGet$bank_name = object1.realmGet$bank_name();
        if (realmGet$bank_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, realmGet$bank_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, false);
        }
        String realmGet$bank_code = object1.realmGet$bank_code();
        if (realmGet$bank_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, realmGet$bank_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table lookups are done once, and each object not yet in
     * the cache gets the single-object steps: reuse or create its row by key, then set every
     * string column, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MerchantPaymentInfo.class);
        long tableNativePtr = table.getNativePtr();
        MerchantPaymentInfoColumnInfo columnInfo = (MerchantPaymentInfoColumnInfo) realm.getSchema().getColumnInfo(MerchantPaymentInfo.class);
        long pkColumnIndex = columnInfo.merchant_idIndex;
        MerchantPaymentInfo object = null;
        while (objects.hasNext()) {
            object = (MerchantPaymentInfo) objects.next();
            // Cached objects are skipped, so repeats in the iterator, or objects already written
            // by the caller with the same cache, are written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface object1 = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                if(Integer.valueOf(((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object).realmGet$merchant_id()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object).realmGet$merchant_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) object).realmGet$merchant_id());
                }
                cache.put(object, rowIndex);
                String realmGet$ovo_logo = object1.realmGet$ovo_logo();
                if (realmGet$ovo_logo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, realmGet$ovo_logo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ovo_logoIndex, rowIndex, false);
                }
                String realmGet$ktp_number = object1.realmGet$ktp_number();
                if (realmGet$ktp_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, realmGet$ktp_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ktp_numberIndex, rowIndex, false);
                }
                String realmGet$npwp_number = object1.realmGet$npwp_number();
                if (realmGet$npwp_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, realmGet$npwp_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.npwp_numberIndex, rowIndex, false);
                }
                String realmGet$bank_account_name = object1.realmGet$bank_account_name();
                if (realmGet$bank_account_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, realmGet$bank_account_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, false);
                }
                String realmGet$bank_account_number = object1.realmGet$bank_account_number();
                if (realmGet$bank_account_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, realmGet$bank_account_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, false);
                }
                String realmGet$bank_name = object1.realmGet$bank_name();
                if (realmGet$bank_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, realmGet$bank_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, false);
                }
                String realmGet$bank_code = object1.realmGet$bank_code();
                if (realmGet$bank_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, realmGet$bank_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged MerchantPaymentInfo holding the current column values. It returns null
     * when realmObject is null or currentDepth exceeds maxDepth. Example: maxDepth 0 with
     * currentDepth 0 copies the object, while currentDepth 1 returns null.
     */
    public static MerchantPaymentInfo createDetachedCopy(MerchantPaymentInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MerchantPaymentInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MerchantPaymentInfo();
            // The cache entry remembers the depth the copy was made at, so the same source met
            // again can be reused or refreshed.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is already complete and is returned as
            // is. Example: cached at minDepth 2 and now met at depth 1, the fields are refilled
            // and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (MerchantPaymentInfo)cachedObject.object;
            }
            unmanagedObject = (MerchantPaymentInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) realmObject;
        // The key is copied too, because the target is a plain instance with no row. Its
        // realmSet$merchant_id is the model's own accessor, not the throwing one in this proxy.
        unmanagedCopy.realmSet$merchant_id(realmSource.realmGet$merchant_id());
        unmanagedCopy.realmSet$ovo_logo(realmSource.realmGet$ovo_logo());
        unmanagedCopy.realmSet$ktp_number(realmSource.realmGet$ktp_number());
        unmanagedCopy.realmSet$npwp_number(realmSource.realmGet$npwp_number());
        unmanagedCopy.realmSet$bank_account_name(realmSource.realmGet$bank_account_name());
        unmanagedCopy.realmSet$bank_account_number(realmSource.realmGet$bank_account_number());
        unmanagedCopy.realmSet$bank_name(realmSource.realmGet$bank_name());
        unmanagedCopy.realmSet$bank_code(realmSource.realmGet$bank_code());
        return unmanagedObject;
    }

    /**
     * Overwrites the seven string columns of the managed realmObject with the values from
     * newObject and returns realmObject. merchant_id is not copied: the row was found by that key,
     * and its setter throws after construction. Each write goes to the row at once inside the
     * caller's transaction.
     */
    static MerchantPaymentInfo update(Realm realm, MerchantPaymentInfo realmObject, MerchantPaymentInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$ovo_logo(realmObjectSource.realmGet$ovo_logo());
        realmObjectTarget.realmSet$ktp_number(realmObjectSource.realmGet$ktp_number());
        realmObjectTarget.realmSet$npwp_number(realmObjectSource.realmGet$npwp_number());
        realmObjectTarget.realmSet$bank_account_name(realmObjectSource.realmGet$bank_account_name());
        realmObjectTarget.realmSet$bank_account_number(realmObjectSource.realmGet$bank_account_number());
        realmObjectTarget.realmSet$bank_name(realmObjectSource.realmGet$bank_name());
        realmObjectTarget.realmSet$bank_code(realmObjectSource.realmGet$bank_code());
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object yields a fixed text instead of letting the accessors below
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: MerchantPaymentInfo =
        // proxy[{merchant_id:5},{ovo_logo:null},{ktp_number:null},{npwp_number:null},{bank_account_name:null},{bank_account_number:null},{bank_name:null},{bank_code:null}]
        // for a row whose strings are all null.
        StringBuilder stringBuilder = new StringBuilder("MerchantPaymentInfo = proxy[");
        stringBuilder.append("{merchant_id:");
        stringBuilder.append(realmGet$merchant_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ovo_logo:");
        // A null value is printed as the literal text null. The getter is called twice, so each
        // non-null field is read from the row twice.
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
        stringBuilder.append(",");
        stringBuilder.append("{bank_account_name:");
        stringBuilder.append(realmGet$bank_account_name() != null ? realmGet$bank_account_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bank_account_number:");
        stringBuilder.append(realmGet$bank_account_number() != null ? realmGet$bank_account_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bank_name:");
        stringBuilder.append(realmGet$bank_name() != null ? realmGet$bank_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bank_code:");
        stringBuilder.append(realmGet$bank_code() != null ? realmGet$bank_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null for a proxy whose context was never injected.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends on where the row lives, namely file path, table name and row index, not
        // on the field values. Two proxies for the same row hash alike, which matches equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves. Example: row index 5 gives
        // 5, and 4294967301 gives 1 XOR 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain MerchantPaymentInfo never equals a proxy even
        // when all fields match.
        if (o == null || getClass() != o.getClass()) return false;
        id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy aMerchantPaymentInfo = (id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMerchantPaymentInfo.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while one null path and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMerchantPaymentInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Different proxy instances over the same file, table and row index are equal, such as the
        // separate proxies built by copyOrUpdate and createOrUpdateUsingJsonObject for one stored
        // row.
        if (proxyState.getRow$realm().getIndex() != aMerchantPaymentInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
