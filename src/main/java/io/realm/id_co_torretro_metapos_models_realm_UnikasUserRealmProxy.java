/*
 * Binds the UnikasUser model to a Realm table row with six columns: an int primary key user_id,
 * four nullable strings and a required int store_id. Column positions are resolved once into
 * UnikasUserColumnInfo. Each proxy instance reads them together with a ProxyState that holds its
 * realm and row, so every getter and setter becomes a direct row read or write after a validity
 * check. Static helpers move data into the realm from JSON objects, JSON streams and unmanaged
 * instances, and back out through createDetachedCopy. The thread-local BaseRealm.objectContext
 * must be filled just before a proxy is constructed and cleared afterwards, because that is where
 * a new proxy picks up its row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.UnikasUser;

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

/**
 * Managed form of UnikasUser. It keeps no field values of its own and sends each realmGet$ and
 * realmSet$ call to the row referenced by proxyState.
 */
public class id_co_torretro_metapos_models_realm_UnikasUserRealmProxy extends UnikasUser
        implements RealmObjectProxy, id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface {

    /**
     * Caches the column index of each persisted field so accessors need no name lookups. The six
     * index fields must stay in step with the properties declared in
     * createExpectedObjectSchemaInfo and with both copy paths below.
     */
    static final class UnikasUserColumnInfo extends ColumnInfo {
        long user_idIndex;
        long u_merchant_codeIndex;
        long u_store_codeIndex;
        long u_pos_codeIndex;
        long u_qr_codeIndex;
        long store_idIndex;

        /**
         * Resolves each index by column name against the "UnikasUser" object schema of the live
         * realm. The 6 passed to super matches the six columns registered below.
         */
        UnikasUserColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UnikasUser");
            this.user_idIndex = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.u_merchant_codeIndex = addColumnDetails("u_merchant_code", "u_merchant_code", objectSchemaInfo);
            this.u_store_codeIndex = addColumnDetails("u_store_code", "u_store_code", objectSchemaInfo);
            this.u_pos_codeIndex = addColumnDetails("u_pos_code", "u_pos_code", objectSchemaInfo);
            this.u_qr_codeIndex = addColumnDetails("u_qr_code", "u_qr_code", objectSchemaInfo);
            this.store_idIndex = addColumnDetails("store_id", "store_id", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). Indices are moved over through copy(src, this), so a new index
         * field has to be added to that method as well, or copies will hold zero for it.
         */
        UnikasUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UnikasUserColumnInfo(this, mutable);
        }

        /**
         * Both casts assume the holders are UnikasUserColumnInfo. A ColumnInfo belonging to
         * another model would fail here with ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            UnikasUserColumnInfo src = (UnikasUserColumnInfo) rawSrc;
            UnikasUserColumnInfo dst = (UnikasUserColumnInfo) rawDst;
            dst.user_idIndex = src.user_idIndex;
            dst.u_merchant_codeIndex = src.u_merchant_codeIndex;
            dst.u_store_codeIndex = src.u_store_codeIndex;
            dst.u_pos_codeIndex = src.u_pos_codeIndex;
            dst.u_qr_codeIndex = src.u_qr_codeIndex;
            dst.store_idIndex = src.store_idIndex;
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs. The accessors use them without null
     * checks, so a proxy used before injection fails with NullPointerException.
     */
    private UnikasUserColumnInfo columnInfo;
    private ProxyState<UnikasUser> proxyState;
    /**
     * Built once when the class is loaded, and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body dereferences proxyState, so it must already be set when this runs; within this
     * class only realm$injectObjectContext assigns it, from the thread-local context. After
     * construction is marked finished, the setters stop taking their default-value branch and
     * write to the row directly.
     */
    id_co_torretro_metapos_models_realm_UnikasUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes injection happen at most once per instance. Realm, row, column info,
     * the default-value flag and the excluded fields are all taken from the thread's current
     * object context, so that context must already be set for the intended row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UnikasUserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UnikasUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }



    @Override
    public int realmGet$user_id() {
        // checkIfValid runs before each row access, so use through a closed or otherwise unusable
        // realm fails here instead of reading the row. The column is stored as a long and narrowed
        // to int by the cast.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    @Override
    public void realmSet$user_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction every call throws, even when the value equals the current key, so
        // user_id cannot be reassigned on a managed object. For this reason copy and update do not
        // call this setter.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'user_id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$u_merchant_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.u_merchant_codeIndex);
    }

    @Override
    public void realmSet$u_merchant_code(String value) {
        // During construction, a value is written only when the context allows default values.
        // Otherwise it is dropped and the column keeps what row creation gave it.
        // Construction-time writes go through the Table with a trailing true argument, which flags
        // them as default-value writes. Writes after construction go straight to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.u_merchant_codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.u_merchant_codeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null clears the column. The schema allows this because u_merchant_code is declared
        // without REQUIRED.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.u_merchant_codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.u_merchant_codeIndex, value);
        }
    }

    @Override
    public String realmGet$u_store_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.u_store_codeIndex);
    }

    /**
     * Same construction and null handling as realmSet$u_merchant_code, applied to the u_store_code
     * column.
     */
    @Override
    public void realmSet$u_store_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.u_store_codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.u_store_codeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.u_store_codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.u_store_codeIndex, value);
        }
    }

    @Override
    public String realmGet$u_pos_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.u_pos_codeIndex);
    }

    /**
     * Same pattern as the other string setters, applied to the u_pos_code column.
     */
    @Override
    public void realmSet$u_pos_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.u_pos_codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.u_pos_codeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.u_pos_codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.u_pos_codeIndex, value);
        }
    }

    @Override
    public String realmGet$u_qr_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.u_qr_codeIndex);
    }

    /**
     * Same pattern as the other string setters, applied to the u_qr_code column.
     */
    @Override
    public void realmSet$u_qr_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.u_qr_codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.u_qr_codeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.u_qr_codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.u_qr_codeIndex, value);
        }
    }

    @Override
    public int realmGet$store_id() {
        proxyState.getRealm$realm().checkIfValid();
        // store_id is REQUIRED, so there is no null case. The stored long is narrowed to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.store_idIndex);
    }

    @Override
    public void realmSet$store_id(int value) {
        // The int parameter cannot be null, so unlike the string setters there is no setNull
        // branch. This fits the REQUIRED flag on store_id.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.store_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.store_idIndex, value);
    }

    /**
     * Describes the table this proxy expects. The property names, types and PRIMARY_KEY, INDEXED
     * and REQUIRED flags must match the model and the names used in UnikasUserColumnInfo. The
     * builder is sized for 6 persisted and 0 computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UnikasUser", 6, 0);
        // user_id is primary key, indexed and required, which lets the lookups below use
        // findFirstLong on it. The four strings are optional, and store_id is required but not
        // indexed.
        builder.addPersistedProperty("user_id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("u_merchant_code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("u_store_code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("u_pos_code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("u_qr_code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("store_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column positions against the schema actually present in a realm.
     * getExpectedObjectSchemaInfo only describes the shape this class expects.
     */
    public static UnikasUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UnikasUserColumnInfo(schemaInfo);
    }

    /**
     * Upsert from a JSONObject. With update true, it looks for a row whose user_id matches and
     * wraps that row in a proxy if one is found; otherwise it creates a new object keyed by the
     * JSON user_id. Only keys present in the JSON are written, so absent keys leave existing
     * values alone. For example, {"user_id":7,"u_pos_code":null} with update true and an existing
     * row 7 clears u_pos_code and keeps the other columns.
     */
    @SuppressWarnings("cast")
    public static UnikasUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        UnikasUser obj = null;
        if (update) {
            Table table = realm.getTable(UnikasUser.class);
            UnikasUserColumnInfo columnInfo = (UnikasUserColumnInfo) realm.getSchema().getColumnInfo(UnikasUser.class);
            long pkColumnIndex = columnInfo.user_idIndex;
            long colIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so the lookup is skipped then
            // and colIndex stays NO_MATCH.
            if (!json.isNull("user_id")) {
                colIndex = table.findFirstLong(pkColumnIndex, json.getLong("user_id"));
            }
            if (colIndex != Table.NO_MATCH) {
                // The thread-local context is filled just before the proxy is built, so
                // realm$injectObjectContext binds the proxy to the found row. It is cleared in
                // finally so a failed construction does not leave this row for the next proxy
                // built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(colIndex), realm.getSchema().getColumnInfo(UnikasUser.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_co_torretro_metapos_models_realm_UnikasUserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON object without the user_id key
        // throws before anything is created. Otherwise a new object is created with default values
        // accepted.
        if (obj == null) {
            if (!json.has("user_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
            }
            if (json.isNull("user_id")) {
                obj = realm.createObjectInternal(UnikasUser.class, null, true, excludeFields);
            } else {
                obj = realm.createObjectInternal(UnikasUser.class, json.getInt("user_id"), true, excludeFields);
            }
        }

        // Setting fields through the proxy interface writes straight to the row. String fields
        // accept JSON null; store_id rejects it.
        final id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) obj;
        if (json.has("u_merchant_code")) {
            if (json.isNull("u_merchant_code")) {
                objProxy.realmSet$u_merchant_code(null);
            } else {
                objProxy.realmSet$u_merchant_code((String) json.getString("u_merchant_code"));
            }
        }
        if (json.has("u_store_code")) {
            if (json.isNull("u_store_code")) {
                objProxy.realmSet$u_store_code(null);
            } else {
                objProxy.realmSet$u_store_code((String) json.getString("u_store_code"));
            }
        }
        if (json.has("u_pos_code")) {
            if (json.isNull("u_pos_code")) {
                objProxy.realmSet$u_pos_code(null);
            } else {
                objProxy.realmSet$u_pos_code((String) json.getString("u_pos_code"));
            }
        }
        if (json.has("u_qr_code")) {
            if (json.isNull("u_qr_code")) {
                objProxy.realmSet$u_qr_code(null);
            } else {
                objProxy.realmSet$u_qr_code((String) json.getString("u_qr_code"));
            }
        }
        if (json.has("store_id")) {
            if (json.isNull("store_id")) {
                // store_id is REQUIRED, so an explicit JSON null is refused with an exception. A
                // JSON object that omits store_id leaves the column untouched.
                throw new IllegalArgumentException("Trying to set non-nullable field 'store_id' to null.");
            } else {
                objProxy.realmSet$store_id((int) json.getInt("store_id"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged UnikasUser, then copies it into the
     * realm in one step with copyToRealm. Unlike the JSONObject path there is no update branch. A
     * null user_id or store_id throws while reading.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static UnikasUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Fields are gathered on an unmanaged instance, so the order of keys in the stream does
        // not matter. The row is created only at the end, once user_id is known.
        final UnikasUser obj = new UnikasUser();
        final id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader sits past the
                    // value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    objProxy.realmSet$user_id((int) reader.nextInt());
                }
                // Recorded so the check after endObject can reject objects that never mention
                // user_id.
                jsonHasPrimaryKey = true;
            } else if (name.equals("u_merchant_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$u_merchant_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$u_merchant_code(null);
                }
            } else if (name.equals("u_store_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$u_store_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$u_store_code(null);
                }
            } else if (name.equals("u_pos_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$u_pos_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$u_pos_code(null);
                }
            } else if (name.equals("u_qr_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$u_qr_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$u_qr_code(null);
                }
            } else if (name.equals("store_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'store_id' to null.");
                } else {
                    objProxy.realmSet$store_id((int) reader.nextInt());
                }
            } else {
                // skipValue consumes the whole value, including any nested object or array, so
                // unknown keys are ignored without breaking the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the closing brace has been consumed, so a missing user_id
        // is reported once the whole object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object as is when it already belongs to a realm at the same path, and returns an
     * earlier result from cache when there is one. Otherwise it either overwrites the row with the
     * same user_id (update true and a match found) or creates a new row through copy.
     */
    public static UnikasUser copyOrUpdate(Realm realm, UnikasUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison, so an object from another
                // thread is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the length of one operation,
        // so an object reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UnikasUser) cachedRealmObject;
        }

        UnikasUser realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UnikasUser.class);
            UnikasUserColumnInfo columnInfo = (UnikasUserColumnInfo) realm.getSchema().getColumnInfo(UnikasUser.class);
            long pkColumnIndex = columnInfo.user_idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id());
            if (rowIndex == Table.NO_MATCH) {
                // With no existing row the call falls through to copy, so update true still
                // inserts when the key is new.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UnikasUser.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.id_co_torretro_metapos_models_realm_UnikasUserRealmProxy();
                    // Cached before update runs, so later lookups of the same source within this
                    // operation reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by the source's user_id, with default values not accepted,
     * and registers it in the cache. It then writes each non-key field from the source. The key is
     * not set again because the row already holds it and the managed setter would throw.
     */
    public static UnikasUser copy(Realm realm, UnikasUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UnikasUser) cachedRealmObject;
        }

        // rejectDefaultValue = false : this is either initial object graph thats being constructed or merging
        // argument object's properties.
        UnikasUser realmObject = realm.createObjectInternal(UnikasUser.class, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) newObject).realmGet$user_id(), false, Collections.<String>emptyList());
        // Registering before the fields are copied means a repeat request for newObject during
        // this operation returns this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Add all non-"object reference" fields
        id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) newObject;
        id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$u_merchant_code(realmObjectSource.realmGet$u_merchant_code());
        realmObjectCopy.realmSet$u_store_code(realmObjectSource.realmGet$u_store_code());
        realmObjectCopy.realmSet$u_pos_code(realmObjectSource.realmGet$u_pos_code());
        realmObjectCopy.realmSet$u_qr_code(realmObjectSource.realmGet$u_qr_code());
        realmObjectCopy.realmSet$store_id(realmObjectSource.realmGet$store_id());
        return realmObject;
    }

    /**
     * Inserts without creating a proxy. Columns are written through the native table pointer, and
     * the row index is returned. An object already managed by a realm at the same path just
     * returns its own row index. A row that already has this user_id leads to
     * throwDuplicatePrimaryKeyException, so existing rows are not overwritten.
     */
    public static long insert(Realm realm, UnikasUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UnikasUser.class);
        long tableNativePtr = table.getNativePtr();
        UnikasUserColumnInfo columnInfo = (UnikasUserColumnInfo) realm.getSchema().getColumnInfo(UnikasUser.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id();

        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The index is cached before the columns are written. The batch overloads use the cache to
        // skip objects already handled.
        cache.put(object, rowIndex);
        String realmGet$u_merchant_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_merchant_code();
        // Null strings are skipped rather than written, which leaves the column as
        // createRowWithPrimaryKey made it.
        if (realmGet$u_merchant_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u_merchant_codeIndex, rowIndex, realmGet$u_merchant_code, false);
        }
        String realmGet$u_store_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_store_code();
        if (realmGet$u_store_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u_store_codeIndex, rowIndex, realmGet$u_store_code, false);
        }
        String realmGet$u_pos_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_pos_code();
        if (realmGet$u_pos_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u_pos_codeIndex, rowIndex, realmGet$u_pos_code, false);
        }
        String realmGet$u_qr_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_qr_code();
        if (realmGet$u_qr_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u_qr_codeIndex, rowIndex, realmGet$u_qr_code, false);
        }
        // The trailing false on these native writes marks them as ordinary writes rather than
        // default-value writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.store_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$store_id(), false);
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as the single insert, but fetches the table, pointer and
     * column info once for the whole iterator. Objects already in cache are skipped. Managed
     * objects from the same realm path are recorded with their row index and not rewritten. A
     * duplicate key throws after earlier objects in the iterator have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UnikasUser.class);
        long tableNativePtr = table.getNativePtr();
        UnikasUserColumnInfo columnInfo = (UnikasUserColumnInfo) realm.getSchema().getColumnInfo(UnikasUser.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        UnikasUser object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only UnikasUser instances; anything else throws
            // ClassCastException.
            object = (UnikasUser) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id();

            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$u_merchant_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_merchant_code();
            if (realmGet$u_merchant_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u_merchant_codeIndex, rowIndex, realmGet$u_merchant_code, false);
            }
            String realmGet$u_store_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_store_code();
            if (realmGet$u_store_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u_store_codeIndex, rowIndex, realmGet$u_store_code, false);
            }
            String realmGet$u_pos_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_pos_code();
            if (realmGet$u_pos_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u_pos_codeIndex, rowIndex, realmGet$u_pos_code, false);
            }
            String realmGet$u_qr_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_qr_code();
            if (realmGet$u_qr_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u_qr_codeIndex, rowIndex, realmGet$u_qr_code, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.store_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$store_id(), false);
        }
    }

    /**
     * Like insert, except that a row with a matching user_id is reused instead of rejected, and
     * every column is rewritten. Null strings are written as explicit nulls, so values set earlier
     * are cleared. For example, an existing row 7 with u_qr_code "A", upserted from an object with
     * user_id 7 and a null u_qr_code, ends with u_qr_code null.
     */
    public static long insertOrUpdate(Realm realm, UnikasUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UnikasUser.class);
        long tableNativePtr = table.getNativePtr();
        UnikasUserColumnInfo columnInfo = (UnikasUserColumnInfo) realm.getSchema().getColumnInfo(UnikasUser.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id());
        }
        // A row is created only when none matched. Otherwise rowIndex already points at the
        // existing row, and its columns are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id());
        }
        cache.put(object, rowIndex);
        String realmGet$u_merchant_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_merchant_code();
        if (realmGet$u_merchant_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u_merchant_codeIndex, rowIndex, realmGet$u_merchant_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u_merchant_codeIndex, rowIndex, false);
        }
        String realmGet$u_store_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_store_code();
        if (realmGet$u_store_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u_store_codeIndex, rowIndex, realmGet$u_store_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u_store_codeIndex, rowIndex, false);
        }
        String realmGet$u_pos_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_pos_code();
        if (realmGet$u_pos_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u_pos_codeIndex, rowIndex, realmGet$u_pos_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u_pos_codeIndex, rowIndex, false);
        }
        String realmGet$u_qr_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_qr_code();
        if (realmGet$u_qr_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u_qr_codeIndex, rowIndex, realmGet$u_qr_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u_qr_codeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.store_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$store_id(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache skipping and same-realm shortcut as the
     * batch insert, and overwrites or nulls every column of a matched row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UnikasUser.class);
        long tableNativePtr = table.getNativePtr();
        UnikasUserColumnInfo columnInfo = (UnikasUserColumnInfo) realm.getSchema().getColumnInfo(UnikasUser.class);
        long pkColumnIndex = columnInfo.user_idIndex;
        UnikasUser object = null;
        while (objects.hasNext()) {
            object = (UnikasUser) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$user_id());
            }
            cache.put(object, rowIndex);
            String realmGet$u_merchant_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_merchant_code();
            if (realmGet$u_merchant_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u_merchant_codeIndex, rowIndex, realmGet$u_merchant_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.u_merchant_codeIndex, rowIndex, false);
            }
            String realmGet$u_store_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_store_code();
            if (realmGet$u_store_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u_store_codeIndex, rowIndex, realmGet$u_store_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.u_store_codeIndex, rowIndex, false);
            }
            String realmGet$u_pos_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_pos_code();
            if (realmGet$u_pos_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u_pos_codeIndex, rowIndex, realmGet$u_pos_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.u_pos_codeIndex, rowIndex, false);
            }
            String realmGet$u_qr_code = ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$u_qr_code();
            if (realmGet$u_qr_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u_qr_codeIndex, rowIndex, realmGet$u_qr_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.u_qr_codeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.store_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) object).realmGet$store_id(), false);
        }
    }

    /**
     * Builds an unmanaged copy for use outside the realm. It returns null for null input or when
     * currentDepth exceeds maxDepth. The cache stores the shallowest depth at which each source
     * was copied. For example, a copy first made at depth 3 and met again at depth 1 has its
     * fields refreshed and minDepth set to 1. Met again later at depth 2, 2 >= 1, so the cached
     * copy is returned unchanged.
     */
    public static UnikasUser createDetachedCopy(UnikasUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UnikasUser unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UnikasUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UnikasUser) cachedObject.object;
            }
            unmanagedObject = (UnikasUser) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Copy value type fields (Object references are shared)
        id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) realmObject;
        // Unlike copy and update, this includes user_id, because the target is a fresh unmanaged
        // instance rather than a row that already holds the key.
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$u_merchant_code(realmSource.realmGet$u_merchant_code());
        unmanagedCopy.realmSet$u_store_code(realmSource.realmGet$u_store_code());
        unmanagedCopy.realmSet$u_pos_code(realmSource.realmGet$u_pos_code());
        unmanagedCopy.realmSet$u_qr_code(realmSource.realmGet$u_qr_code());
        unmanagedCopy.realmSet$store_id(realmSource.realmGet$store_id());

        return unmanagedObject;
    }

    /**
     * Overwrites each non-key column of an existing managed object with the source's values, nulls
     * included, and returns the managed object. user_id is left out because the row was found by
     * that key and the managed setter would throw.
     */
    static UnikasUser update(Realm realm, UnikasUser realmObject, UnikasUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$u_merchant_code(realmObjectSource.realmGet$u_merchant_code());
        realmObjectTarget.realmSet$u_store_code(realmObjectSource.realmGet$u_store_code());
        realmObjectTarget.realmSet$u_pos_code(realmObjectSource.realmGet$u_pos_code());
        realmObjectTarget.realmSet$u_qr_code(realmObjectSource.realmGet$u_qr_code());
        realmObjectTarget.realmSet$store_id(realmObjectSource.realmGet$store_id());
        return realmObject;
    }

    @Override
    public String toString() {
        // A row or realm that is no longer valid yields "Invalid object" here instead of an
        // exception from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UnikasUser = proxy[");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{u_merchant_code:");
        // Null strings are printed as the text null, giving output such as UnikasUser =
        // proxy[{user_id:7},{u_merchant_code:null},...].
        stringBuilder.append(realmGet$u_merchant_code() != null ? realmGet$u_merchant_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{u_store_code:");
        stringBuilder.append(realmGet$u_store_code() != null ? realmGet$u_store_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{u_pos_code:");
        stringBuilder.append(realmGet$u_pos_code() != null ? realmGet$u_pos_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{u_qr_code:");
        stringBuilder.append(realmGet$u_qr_code() != null ? realmGet$u_qr_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_id:");
        stringBuilder.append(realmGet$store_id());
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
        // The hash is built from realm path, table name and row index, not from field values, so
        // two proxies for the same row hash alike. The row index is folded by XOR of its high and
        // low halves. Row 5 contributes 5. Row 4294967297 gives (2^32+1) ^ 1 = 2^32, which casts
        // to int 0.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long currentRowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (currentRowIndex ^ (currentRowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes are compared exactly, so a plain UnikasUser instance is never equal to a proxy,
        // even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.id_co_torretro_metapos_models_realm_UnikasUserRealmProxy aUnikasUser = (io.realm.id_co_torretro_metapos_models_realm_UnikasUserRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUnikasUser.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUnikasUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality ends with the row index, after realm path and table name have matched. This
        // keeps it consistent with hashCode.
        if (proxyState.getRow$realm().getIndex() != aUnikasUser.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same name used for the schema and column lookups above.
     */
    public static String getSimpleClassName() {
        return "UnikasUser";
    }

    /**
     * Holds that name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UnikasUser";
    }
}
