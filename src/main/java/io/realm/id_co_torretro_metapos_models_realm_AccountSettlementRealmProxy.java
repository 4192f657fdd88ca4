/*
 * Binds the AccountSettlement model to one row of a Realm table, so that reading or writing a
 * field on a managed instance reads or writes a column of that row. The accessors reach the row
 * through proxyState and find each column through the indices in AccountSettlementColumnInfo,
 * which is built from the same nine property names that createExpectedObjectSchemaInfo declares.
 * The static helpers move data into the table in several ways: from a JSONObject, from a streaming
 * JsonReader, by copying or updating from an unmanaged instance, or by bulk native inserts that
 * skip proxy creation. createDetachedCopy goes the other way and builds an unmanaged copy.
 * Whenever a proxy is bound to an existing row, the caller must first set the thread's
 * BaseRealm.objectContext, then construct the proxy so it can read that context, and then clear
 * the context in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.AccountSettlement;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

@SuppressWarnings("all")
public class id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy extends AccountSettlement
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface {

    /**
     * Holds the column index of each of the nine persisted fields, looked up by name in the
     * "AccountSettlement" object schema. The instance accessors and the native insert helpers both
     * use these indices, so a field added to the schema needs an index field here, a lookup in the
     * first constructor and a line in copy(src, dst).
     */
    static final class AccountSettlementColumnInfo extends ColumnInfo {
        /**
         * Each index field is set once by a constructor, or by copy(src, dst), and is then only
         * read.
         */
        long account_idIndex;
        long merchant_idIndex;
        long bank_idIndex;
        long bank_codeIndex;
        long bank_nameIndex;
        long bank_account_nameIndex;
        long bank_account_numberIndex;
        long isdefaultIndex;
        long statusIndex;

        AccountSettlementColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 9 matches the nine addColumnDetails calls below and the nine
            // persisted properties declared by createExpectedObjectSchemaInfo.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountSettlement");
            // Each lookup passes the same name twice, as the Java field name and as the column
            // name, because no field is renamed in storage.
            this.account_idIndex = addColumnDetails("account_id", "account_id", objectSchemaInfo);
            this.merchant_idIndex = addColumnDetails("merchant_id", "merchant_id", objectSchemaInfo);
            this.bank_idIndex = addColumnDetails("bank_id", "bank_id", objectSchemaInfo);
            this.bank_codeIndex = addColumnDetails("bank_code", "bank_code", objectSchemaInfo);
            this.bank_nameIndex = addColumnDetails("bank_name", "bank_name", objectSchemaInfo);
            this.bank_account_nameIndex = addColumnDetails("bank_account_name", "bank_account_name", objectSchemaInfo);
            this.bank_account_numberIndex = addColumnDetails("bank_account_number", "bank_account_number", objectSchemaInfo);
            this.isdefaultIndex = addColumnDetails("isdefault", "isdefault", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
        }

        AccountSettlementColumnInfo(ColumnInfo src, boolean mutable) {
            // The base constructor copies the shared ColumnInfo state, and copy(src, this) then
            // fills in the nine indices specific to this type.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AccountSettlementColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AccountSettlementColumnInfo src = (AccountSettlementColumnInfo) rawSrc;
            final AccountSettlementColumnInfo dst = (AccountSettlementColumnInfo) rawDst;
            dst.account_idIndex = src.account_idIndex;
            dst.merchant_idIndex = src.merchant_idIndex;
            dst.bank_idIndex = src.bank_idIndex;
            dst.bank_codeIndex = src.bank_codeIndex;
            dst.bank_nameIndex = src.bank_nameIndex;
            dst.bank_account_nameIndex = src.bank_account_nameIndex;
            dst.bank_account_numberIndex = src.bank_account_numberIndex;
            dst.isdefaultIndex = src.isdefaultIndex;
            dst.statusIndex = src.statusIndex;
        }
    }

    /**
     * Built once when the class is loaded and returned unchanged by getExpectedObjectSchemaInfo on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor below
     * dereferences them without a null check.
     */
    private AccountSettlementColumnInfo columnInfo;
    private ProxyState<AccountSettlement> proxyState;

    /**
     * proxyState is used here without a null check, so realm$injectObjectContext must already have
     * filled it from the thread's object context during construction. Marking construction as
     * finished makes later setter calls write through to the row instead of taking the
     * construction branch.
     */
    id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AccountSettlementColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AccountSettlement>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$account_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.account_idIndex);
    }

    public void realmSet$account_id(int value) {
        // The row already received its primary key when it was created, so a value assigned while
        // the proxy is still being constructed is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            return;
        }
        // After construction the validity check runs first, so a call on a closed Realm reports
        // that failure instead of the primary-key error. Otherwise every call throws, whatever the
        // value, because the key of an existing row cannot change.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'account_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$merchant_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.merchant_idIndex);
    }

    public void realmSet$merchant_id(int value) {
        // While the proxy is under construction, values assigned by the model's field initialisers
        // are either dropped, when acceptDefaultValue is false, or written with the default flag
        // set. Once construction is finished, each call checks validity and writes straight to the
        // row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the Table with the row's index because the row accessor is reserved
            // for the post-construction path; the final true marks the write as a default value.
            row.getTable().setLong(columnInfo.merchant_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.merchant_idIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$bank_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bank_idIndex);
    }

    public void realmSet$bank_id(int value) {
        // Follows the same construction and default-value rules as realmSet$merchant_id, writing
        // to the bank_id column instead.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bank_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bank_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$bank_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bank_codeIndex);
    }

    public void realmSet$bank_code(String value) {
        // A null value becomes setNull and any other value becomes setString; bank_code is
        // nullable, so both are allowed. The construction branch follows the same default-value
        // rules as the integer setters.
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

    @SuppressWarnings("cast")
    public String realmGet$bank_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bank_nameIndex);
    }

    public void realmSet$bank_name(String value) {
        // Same null handling and construction rules as realmSet$bank_code, writing to bank_name.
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

    @SuppressWarnings("cast")
    public String realmGet$bank_account_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bank_account_nameIndex);
    }

    public void realmSet$bank_account_name(String value) {
        // Same null handling and construction rules as realmSet$bank_code, writing to
        // bank_account_name.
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

    @SuppressWarnings("cast")
    public String realmGet$bank_account_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bank_account_numberIndex);
    }

    public void realmSet$bank_account_number(String value) {
        // Same null handling and construction rules as realmSet$bank_code, writing to
        // bank_account_number.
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

    @SuppressWarnings("cast")
    public int realmGet$isdefault() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isdefaultIndex);
    }

    public void realmSet$isdefault(int value) {
        // Same construction and default-value rules as realmSet$merchant_id, writing to isdefault.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isdefaultIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isdefaultIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    public void realmSet$status(int value) {
        // Same construction and default-value rules as realmSet$merchant_id, writing to status.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Declares 9 persisted and 0 computed properties. account_id is the primary key and is indexed
     * and required; the four bank string columns are optional, so they may hold null; the other
     * integer columns are required. The names must match the ones AccountSettlementColumnInfo
     * looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountSettlement", 9, 0);
        builder.addPersistedProperty("account_id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("merchant_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("bank_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("bank_code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("bank_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("bank_account_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("bank_account_number", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isdefault", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices against the schema it is given, so the result is only valid for
     * the Realm that schema describes.
     */
    public static AccountSettlementColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccountSettlementColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "AccountSettlement";
    }

    public static final class ClassNameHelper {
        /**
         * The name of the object schema and table, the same string used in
         * createExpectedObjectSchemaInfo and in the column lookups.
         */
        public static final String INTERNAL_CLASS_NAME = "AccountSettlement";
    }

    @SuppressWarnings("cast")
    public static AccountSettlement createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means createObjectInternal applies every default when it creates
        // a new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        AccountSettlement obj = null;
        if (update) {
            Table table = realm.getTable(AccountSettlement.class);
            long pkColumnIndex = ((AccountSettlementColumnInfo) realm.getSchema().getColumnInfo(AccountSettlement.class)).account_idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so a missing account_id leaves
            // rowIndex at NO_MATCH and falls through to the creation path below, which then
            // rejects it.
            if (!json.isNull("account_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("account_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set right before constructing the proxy so that
                // realm$injectObjectContext binds it to the matched row. Clearing the context in
                // finally keeps a failed construction from leaving that row in the thread-local
                // context.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    io.realm.internal.Row row = table.getUncheckedRow(rowIndex);
                    // false is the acceptDefaultValue flag, so values from the model's field
                    // initialisers are not written over the existing row.
                    objectContext.set(realm, row, realm.getSchema().getColumnInfo(AccountSettlement.class), false, Collections.<String> emptyList());
                    obj = new id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; a new object cannot be created
            // without an account_id key.
            if (!json.has("account_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'account_id'.");
            }
            // An explicit JSON null key is passed on to createObjectInternal as null, and that
            // call decides what to do with it.
            if (json.isNull("account_id")) {
                obj = (id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy) realm.createObjectInternal(AccountSettlement.class, null, true, excludeFields);
            } else {
                // getInt throws JSONException when the value cannot be read as a number, before
                // anything is created.
                obj = (id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy) realm.createObjectInternal(AccountSettlement.class, json.getInt("account_id"), true, excludeFields);
            }
        }
        // Keys that are absent leave the column untouched; an explicit null on a required integer
        // field throws instead of writing anything.
        if (json.has("merchant_id")) {
            if (json.isNull("merchant_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'merchant_id' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$merchant_id((int) json.getInt("merchant_id"));
            }
        }
        if (json.has("bank_id")) {
            if (json.isNull("bank_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bank_id' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$bank_id((int) json.getInt("bank_id"));
            }
        }
        // For nullable string fields an explicit JSON null is written as null, unlike the integer
        // fields, which reject it.
        if (json.has("bank_code")) {
            if (json.isNull("bank_code")) {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$bank_code(null);
            } else {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$bank_code((String) json.getString("bank_code"));
            }
        }
        if (json.has("bank_name")) {
            if (json.isNull("bank_name")) {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$bank_name(null);
            } else {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$bank_name((String) json.getString("bank_name"));
            }
        }
        if (json.has("bank_account_name")) {
            if (json.isNull("bank_account_name")) {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$bank_account_name(null);
            } else {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$bank_account_name((String) json.getString("bank_account_name"));
            }
        }
        if (json.has("bank_account_number")) {
            if (json.isNull("bank_account_number")) {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$bank_account_number(null);
            } else {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$bank_account_number((String) json.getString("bank_account_number"));
            }
        }
        // Same rule as merchant_id: isdefault may be absent, but it may not be null.
        if (json.has("isdefault")) {
            if (json.isNull("isdefault")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isdefault' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$isdefault((int) json.getInt("isdefault"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AccountSettlement createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AccountSettlement obj = new AccountSettlement();
        // The cast only works if AccountSettlement implements the proxy interface; the field
        // setters are reached through that interface.
        id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) obj;
        reader.beginObject();
        // Set when account_id is read, so a missing key can be rejected once the whole object has
        // been consumed.
        boolean account_idFound = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("account_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // positioned on the rejected value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'account_id' to null.");
                } else {
                    // During the unmanaged fill this passes the key through the interface; the
                    // later copyToRealm reads it back as the primary key.
                    objProxy.realmSet$account_id((int) reader.nextInt());
                    account_idFound = true;
                }
            } else if (name.equals("merchant_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'merchant_id' to null.");
                } else {
                    objProxy.realmSet$merchant_id((int) reader.nextInt());
                }
            } else if (name.equals("bank_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bank_id' to null.");
                } else {
                    objProxy.realmSet$bank_id((int) reader.nextInt());
                }
            } else if (name.equals("bank_code")) {
                // Nullable string fields accept a JSON null; the null token is skipped and null is
                // stored on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bank_code(null);
                } else {
                    objProxy.realmSet$bank_code((String) reader.nextString());
                }
            } else if (name.equals("bank_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bank_name(null);
                } else {
                    objProxy.realmSet$bank_name((String) reader.nextString());
                }
            } else if (name.equals("bank_account_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bank_account_name(null);
                } else {
                    objProxy.realmSet$bank_account_name((String) reader.nextString());
                }
            } else if (name.equals("bank_account_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bank_account_number(null);
                } else {
                    objProxy.realmSet$bank_account_number((String) reader.nextString());
                }
            } else if (name.equals("isdefault")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isdefault' to null.");
                } else {
                    objProxy.realmSet$isdefault((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else {
                // Keys this model does not know are skipped along with their values, so extra JSON
                // members are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after endObject, so the stream has already been consumed past this
        // object when the exception is raised.
        if (!account_idFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'account_id'.");
        }
        // Returns the managed copy made by copyToRealm, not the unmanaged obj that was filled
        // above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given instance. An object already managed by a Realm at the
     * same path is returned as it is, and an object managed on another thread is rejected.
     * Otherwise, depending on update and on whether the primary key already has a row, either that
     * row is overwritten or a new row is created. The cache maps each source object to its managed
     * result so that an object met twice during one copy is handled only once.
     */
    public static AccountSettlement copyOrUpdate(Realm realm, AccountSettlement object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The path comparison only decides whether to return early; objects managed by a
                // Realm at a different path still fall through and are copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source object was already copied or bound earlier in the same
        // operation, and that result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccountSettlement) cachedRealmObject;
        }
        AccountSettlement realmObject = null;
        // canUpdate is cleared when no row holds the key, so the object is then created through
        // copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AccountSettlement.class);
            long pkColumnIndex = ((AccountSettlementColumnInfo) realm.getSchema().getColumnInfo(AccountSettlement.class)).account_idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    io.realm.internal.Row row = table.getUncheckedRow(rowIndex);
                    // Binds the proxy to the matched row through the thread-local context, with
                    // default values turned off so the existing row is not overwritten during
                    // construction.
                    objectContext.set(realm, row, realm.getSchema().getColumnInfo(AccountSettlement.class), false, Collections.<String> emptyList());
                    realmObject = new id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy();
                    // The source is cached before its fields are written, so a repeated visit to
                    // the same source during update gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the fields of the bound row; copy creates a new row keyed by the
        // source's account_id.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static AccountSettlement copy(Realm realm, AccountSettlement newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Reuses a managed object already created for this source in the current operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccountSettlement) cachedRealmObject;
        } else {
            // The new row is created with the source's key, and false turns off default values, so
            // every non-key column is set only by the explicit copies below.
            AccountSettlement realmObject = realm.createObjectInternal(AccountSettlement.class, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) newObject).realmGet$account_id(), false, Collections.<String>emptyList());
            // Caching happens before the fields are copied, so any later lookup of this source in
            // the same operation sees the object that was just created.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) newObject;
            id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) realmObject;
            // account_id is not copied because the row already has it, and realmSet$account_id
            // would throw after construction.
            realmObjectCopy.realmSet$merchant_id(realmObjectSource.realmGet$merchant_id());
            realmObjectCopy.realmSet$bank_id(realmObjectSource.realmGet$bank_id());
            realmObjectCopy.realmSet$bank_code(realmObjectSource.realmGet$bank_code());
            realmObjectCopy.realmSet$bank_name(realmObjectSource.realmGet$bank_name());
            realmObjectCopy.realmSet$bank_account_name(realmObjectSource.realmGet$bank_account_name());
            realmObjectCopy.realmSet$bank_account_number(realmObjectSource.realmGet$bank_account_number());
            realmObjectCopy.realmSet$isdefault(realmObjectSource.realmGet$isdefault());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table with native calls and returns its row index,
     * without building a proxy. An object managed at the same path simply returns its existing
     * row. A key already present in the table is reported as a duplicate, so this never overwrites
     * a row.
     */
    public static long insert(Realm realm, AccountSettlement object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AccountSettlement.class);
        long tableNativePtr = table.getNativePtr();
        AccountSettlementColumnInfo columnInfo = (AccountSettlementColumnInfo) realm.getSchema().getColumnInfo(AccountSettlement.class);
        long pkColumnIndex = columnInfo.account_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id();
        // The key is looked up first so that an existing row can be reported as a duplicate
        // instead of creating a second row with the same key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id());
        } else {
            // Reached only when a row already holds this account_id.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for this source object; the iterator version of insert checks this
        // cache to skip objects already written.
        cache.put(object, rowIndex);
        // The trailing false on each native write marks it as a normal value rather than a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.merchant_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$merchant_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bank_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_id(), false);
        String realmGet$bank_code = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_code();
        // Null strings are skipped, leaving those columns as the newly created row holds them,
        // since nothing else has written to that row yet.
        if (realmGet$bank_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, realmGet$bank_code, false);
        }
        String realmGet$bank_name = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_name();
        if (realmGet$bank_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, realmGet$bank_name, false);
        }
        String realmGet$bank_account_name = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_account_name();
        if (realmGet$bank_account_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, realmGet$bank_account_name, false);
        }
        String realmGet$bank_account_number = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_account_number();
        if (realmGet$bank_account_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, realmGet$bank_account_number, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isdefaultIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$isdefault(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$status(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column indices are resolved once
     * and then reused for every object. Objects already in the cache are skipped. Each remaining
     * object follows the single insert rules, including the duplicate-key error, which stops the
     * loop at that object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AccountSettlement.class);
        long tableNativePtr = table.getNativePtr();
        AccountSettlementColumnInfo columnInfo = (AccountSettlementColumnInfo) realm.getSchema().getColumnInfo(AccountSettlement.class);
        long pkColumnIndex = columnInfo.account_idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from the same path is only recorded with its current row index
                // and is not written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.merchant_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$merchant_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bank_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_id(), false);
                String realmGet$bank_code = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_code();
                if (realmGet$bank_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, realmGet$bank_code, false);
                }
                String realmGet$bank_name = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_name();
                if (realmGet$bank_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, realmGet$bank_name, false);
                }
                String realmGet$bank_account_name = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_account_name();
                if (realmGet$bank_account_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, realmGet$bank_account_name, false);
                }
                String realmGet$bank_account_number = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_account_number();
                if (realmGet$bank_account_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, realmGet$bank_account_number, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isdefaultIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$isdefault(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$status(), false);
            }
        }
    }

    /**
     * Works like insert, but a row that already holds the account_id is reused and overwritten
     * instead of rejected, and the row index is returned. Every column is written, including
     * nulls. For example, if row 7 holds bank_name "A" and the object has account_id 7 and a null
     * bank_name, that column becomes null.
     */
    public static long insertOrUpdate(Realm realm, AccountSettlement object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AccountSettlement.class);
        long tableNativePtr = table.getNativePtr();
        AccountSettlementColumnInfo columnInfo = (AccountSettlementColumnInfo) realm.getSchema().getColumnInfo(AccountSettlement.class);
        long pkColumnIndex = columnInfo.account_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id());
        }
        // Only a missing key creates a row; unlike insert there is no duplicate check, so an
        // existing row is taken as the target.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.merchant_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$merchant_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bank_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_id(), false);
        String realmGet$bank_code = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_code();
        if (realmGet$bank_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, realmGet$bank_code, false);
        } else {
            // A null is written explicitly because the target may be an existing row whose old
            // value must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, false);
        }
        String realmGet$bank_name = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_name();
        if (realmGet$bank_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, realmGet$bank_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, false);
        }
        String realmGet$bank_account_name = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_account_name();
        if (realmGet$bank_account_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, realmGet$bank_account_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, false);
        }
        String realmGet$bank_account_number = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_account_number();
        if (realmGet$bank_account_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, realmGet$bank_account_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isdefaultIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$isdefault(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$status(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules: the table and column indices are
     * resolved once, cached objects are skipped, and managed objects from the same path are only
     * recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AccountSettlement.class);
        long tableNativePtr = table.getNativePtr();
        AccountSettlementColumnInfo columnInfo = (AccountSettlementColumnInfo) realm.getSchema().getColumnInfo(AccountSettlement.class);
        long pkColumnIndex = columnInfo.account_idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // An object already in the cache was handled earlier in this batch or by an earlier
            // call that shares the cache, so it is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) object).realmGet$account_id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.merchant_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$merchant_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bank_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_id(), false);
                String realmGet$bank_code = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_code();
                if (realmGet$bank_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, realmGet$bank_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bank_codeIndex, rowIndex, false);
                }
                String realmGet$bank_name = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_name();
                if (realmGet$bank_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, realmGet$bank_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bank_nameIndex, rowIndex, false);
                }
                String realmGet$bank_account_name = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_account_name();
                if (realmGet$bank_account_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, realmGet$bank_account_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bank_account_nameIndex, rowIndex, false);
                }
                String realmGet$bank_account_number = ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$bank_account_number();
                if (realmGet$bank_account_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, realmGet$bank_account_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bank_account_numberIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isdefaultIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$isdefault(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface)object).realmGet$status(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, or returns null when the object is null or
     * currentDepth exceeds maxDepth. The cache records the shallowest depth at which each source
     * was copied. For example, with an entry at minDepth 2, a visit at depth 3 returns the cached
     * copy unchanged, while a visit at depth 1 refills that same copy and lowers minDepth to 1.
     */
    public static AccountSettlement createDetachedCopy(AccountSettlement realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AccountSettlement unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AccountSettlement();
            // The new copy is cached before its fields are filled, so a revisit of the same source
            // during this call reuses it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (AccountSettlement) cachedObject.object;
            }
            unmanagedObject = (AccountSettlement) cachedObject.object;
            // Lowering minDepth records that this source has now been reached at a shallower depth
            // than before.
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) realmObject;
        // account_id is set here, unlike in copy and update, because the unmanaged copy has no row
        // that already carries the key.
        unmanagedCopy.realmSet$account_id(realmSource.realmGet$account_id());
        unmanagedCopy.realmSet$merchant_id(realmSource.realmGet$merchant_id());
        unmanagedCopy.realmSet$bank_id(realmSource.realmGet$bank_id());
        unmanagedCopy.realmSet$bank_code(realmSource.realmGet$bank_code());
        unmanagedCopy.realmSet$bank_name(realmSource.realmGet$bank_name());
        unmanagedCopy.realmSet$bank_account_name(realmSource.realmGet$bank_account_name());
        unmanagedCopy.realmSet$bank_account_number(realmSource.realmGet$bank_account_number());
        unmanagedCopy.realmSet$isdefault(realmSource.realmGet$isdefault());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key column of the managed realmObject with the values from newObject
     * and returns realmObject. account_id is left alone because it already matches and cannot
     * change. The cache argument is not read here.
     */
    static AccountSettlement update(Realm realm, AccountSettlement realmObject, AccountSettlement newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface) newObject;
        // Each write goes through the proxy setter, so each one checks validity and writes
        // directly to the row.
        realmObjectCopy.realmSet$merchant_id(realmObjectSource.realmGet$merchant_id());
        realmObjectCopy.realmSet$bank_id(realmObjectSource.realmGet$bank_id());
        realmObjectCopy.realmSet$bank_code(realmObjectSource.realmGet$bank_code());
        realmObjectCopy.realmSet$bank_name(realmObjectSource.realmGet$bank_name());
        realmObjectCopy.realmSet$bank_account_name(realmObjectSource.realmGet$bank_account_name());
        realmObjectCopy.realmSet$bank_account_number(realmObjectSource.realmGet$bank_account_number());
        realmObjectCopy.realmSet$isdefault(realmObjectSource.realmGet$isdefault());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object whose row is gone, or whose Realm is closed, is reported as "Invalid object"
        // without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AccountSettlement = proxy[");
        stringBuilder.append("{account_id:");
        stringBuilder.append(realmGet$account_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchant_id:");
        stringBuilder.append(realmGet$merchant_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bank_id:");
        stringBuilder.append(realmGet$bank_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bank_code:");
        // Nullable strings are printed as the text "null"; integer fields always have a value.
        stringBuilder.append(realmGet$bank_code() != null ? realmGet$bank_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bank_name:");
        stringBuilder.append(realmGet$bank_name() != null ? realmGet$bank_name() : "null");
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
        stringBuilder.append("{isdefault:");
        stringBuilder.append(realmGet$isdefault());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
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
        // A null path or table name adds 0 instead of a string hash.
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
        // getClass() is compared rather than instanceof, so an unmanaged AccountSettlement is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy aAccountSettlement = (id_co_torretro_metapos_models_realm_AccountSettlementRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAccountSettlement.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, and a null and a non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAccountSettlement.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the Realm and table match, the row index alone decides equality.
        return proxyState.getRow$realm().getIndex() == aAccountSettlement.proxyState.getRow$realm().getIndex();
    }

}
