/*
 * Maps ParentCategoryModel objects onto rows of the "ParentCategoryModel" table, which has an
 * integer primary key "parent_category_id" and a nullable string "parent_category_name". Managed
 * instances read and write their row through a ProxyState and a ParentCategoryModelColumnInfo.
 * Both are filled in by realm$injectObjectContext from the thread-local BaseRealm.objectContext,
 * which the static helpers set just before constructing a proxy and clear in a finally block. The
 * static methods import objects from JSON objects and streams, copy or update plain objects into a
 * Realm, insert rows directly through native table calls, and build detached copies. In every
 * import path the primary key is looked up first, and an existing row is either reused or rejected
 * as a duplicate before the name column is written.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.ParentCategoryModel;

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
 * Each accessor override goes to the backing row instead of a Java field, so reads always reflect
 * the current stored value.
 */
public class id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy extends ParentCategoryModel
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface {

    /**
     * Holds the column indexes resolved against the live schema, so accessors never look a column
     * up by name on each call.
     */
    static final class ParentCategoryModelColumnInfo extends ColumnInfo {
        /**
         * Column index of the primary key, used both by the accessors and by every primary-key
         * search in the static helpers.
         */
        long parent_category_idIndex;
        long parent_category_nameIndex;

        /**
         * Resolves both column indexes by name from the "ParentCategoryModel" object schema; the
         * results are only valid for the schema passed in.
         */
        ParentCategoryModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for exactly the two persisted columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ParentCategoryModel");
            this.parent_category_idIndex = addColumnDetails("parent_category_id", "parent_category_id", objectSchemaInfo);
            this.parent_category_nameIndex = addColumnDetails("parent_category_name", "parent_category_name", objectSchemaInfo);
        }

        /**
         * Builds a copy with the requested mutability, then copies the two indexes across through
         * copy(src, dst).
         */
        ParentCategoryModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ParentCategoryModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ParentCategoryModelColumnInfo instances, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ParentCategoryModelColumnInfo src = (ParentCategoryModelColumnInfo) rawSrc;
            final ParentCategoryModelColumnInfo dst = (ParentCategoryModelColumnInfo) rawDst;
            dst.parent_category_idIndex = src.parent_category_idIndex;
            dst.parent_category_nameIndex = src.parent_category_nameIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext; the accessors dereference it without a null check.
     */
    private ParentCategoryModelColumnInfo columnInfo;
    /**
     * Also set only by realm$injectObjectContext, and it carries the Realm, the row, the
     * default-value flag and the excluded fields for this instance.
     */
    private ProxyState<ParentCategoryModel> proxyState;
    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already be set when this body runs, or this line throws
     * NullPointerException; the helpers here fill BaseRealm.objectContext first so
     * realm$injectObjectContext can supply it. Ending construction here makes later setter calls
     * take the managed path, not the default-value path.
     */
    id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from replacing state that is already bound to a row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it only holds data if this thread set it just before
        // constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ParentCategoryModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ParentCategoryModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$parent_category_id() {
        // Throws if the Realm has been closed or used from the wrong thread, before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and narrowing to int drops any high bits, so values are
        // expected to fit in an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.parent_category_idIndex);
    }

    public void realmSet$parent_category_id(int value) {
        // During construction the primary key is already fixed by the row's creation, so a default
        // assignment is silently ignored.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // The validity check runs first, so a closed Realm reports that problem instead of the
        // primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        // This is a primary key field and cannot be changed once the object exists.
        throw new RealmException("Primary key field 'parent_category_id' cannot be changed after object was created.");
    }

    public String realmGet$parent_category_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parent_category_nameIndex);
    }

    public void realmSet$parent_category_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // Defaults from construction are written only when the context allowed them; otherwise
            // the value is dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes go through the table with the default flag set to true, which marks them as
            // default values and not as user edits.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent_category_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.parent_category_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction every write is checked for validity, and null is stored as a real
        // null because the column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parent_category_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parent_category_nameIndex, value);
        }
    }

    /**
     * The flags passed to addPersistedProperty mark the id as primary key, indexed and required,
     * and the name as none of these.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares two persisted properties and zero computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ParentCategoryModel", 2, 0);
        builder.addPersistedProperty("parent_category_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("parent_category_name", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The result depends on the schema passed in, so it must be rebuilt whenever the schema
     * changes.
     */
    public static ParentCategoryModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ParentCategoryModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ParentCategoryModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ParentCategoryModel";
    }

    /**
     * Reuses the row whose id matches when update is true, otherwise creates a new row, then
     * applies parent_category_name only if the JSON contains that key. For example,
     * {"parent_category_id":4} with update=true and an existing row 4 leaves its name unchanged.
     */
    @SuppressWarnings("cast")
    public static ParentCategoryModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so createObjectInternal applies defaults to every field.
        final List<String> excludeFields = Collections.<String> emptyList();
        id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ParentCategoryModel.class);
            final long pkColumnIndex = ((ParentCategoryModelColumnInfo) realm.getSchema().getColumnInfo(ParentCategoryModel.class)).parent_category_idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the search, so rowIndex stays NO_MATCH and a new object is
            // created below.
            if (!json.isNull("parent_category_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("parent_category_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Sets the thread-local context so that the proxy constructor binds to the
                    // found row; acceptDefaultValue is false, so the existing name is not
                    // overwritten by defaults.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ParentCategoryModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale row from leaking into the next proxy built
                    // on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched, and a new row cannot be created
            // without a primary key.
            if (!json.has("parent_category_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'parent_category_id'.");
            }
            if (json.isNull("parent_category_id")) {
                obj = (io.realm.id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy) realm.createObjectInternal(ParentCategoryModel.class, null, true, excludeFields);
            } else {
                obj = (io.realm.id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy) realm.createObjectInternal(ParentCategoryModel.class, json.getInt("parent_category_id"), true, excludeFields);
            }
        }
        final id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) obj;
        // If the key is absent, the field is left as it is, so a partial JSON object never clears
        // an existing name.
        if (json.has("parent_category_name")) {
            if (json.isNull("parent_category_name")) {
                objProxy.realmSet$parent_category_name(null);
            } else {
                objProxy.realmSet$parent_category_name((String) json.getString("parent_category_name"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static ParentCategoryModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parses into an unmanaged object first and copies it into the Realm only after the whole
        // JSON object has been read.
        ParentCategoryModel obj = new ParentCategoryModel();
        final id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) obj;
        // Tracks whether the id key was seen at all, because an int field cannot show that it was
        // missing.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("parent_category_id")) {
                // The null is consumed before throwing, so the reader is not left in front of an
                // unread token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parent_category_id' to null.");
                } else {
                    objProxy.realmSet$parent_category_id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("parent_category_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent_category_name(null);
                } else {
                    objProxy.realmSet$parent_category_name((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields are ignored rather than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'parent_category_id'.");
        }
        // copyToRealm inserts a new row, so an id that already exists makes this fail rather than
        // update the row.
        return realm.copyToRealm(obj);
    }

    /**
     * Objects already managed by this same Realm file are returned unchanged; objects from a Realm
     * on another thread are rejected; all others are copied or, when update is true and the id
     * exists, merged into the existing row.
     */
    public static ParentCategoryModel copyOrUpdate(Realm realm, ParentCategoryModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            BaseRealm realmState = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (realmState != null) {
                // Proxies are bound to the thread of their Realm, so reading them here from
                // another thread is refused outright.
                if (realmState.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object already lives here, so nothing is copied.
                if (realmState.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already imported in the current operation, and the same
        // managed result is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ParentCategoryModel) cachedRealmObject;
        } else {
            id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy realmObject = null;
            // This starts as update and becomes false when no row has the id, which turns the call
            // into a plain copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ParentCategoryModel.class);
                final long pkColumnIndex = ((ParentCategoryModelColumnInfo) realm.getSchema().getColumnInfo(ParentCategoryModel.class)).parent_category_idIndex;
                // The id is read from the source object, whether that object is plain or a proxy
                // from another Realm.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ParentCategoryModel.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy();
                        // The object is cached before update runs, so a repeated reference in the
                        // same operation maps to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update overwrites only the name of the existing row; copy creates a new row with the
            // given id.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies the name into it, returning the cached
     * result if newObject was already handled.
     */
    public static ParentCategoryModel copy(Realm realm, ParentCategoryModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ParentCategoryModel) cachedRealmObject;
        } else {
            // Creating the row with the primary key fails when that id already exists.
            ParentCategoryModel realmObject = realm.createObjectInternal(ParentCategoryModel.class, ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) newObject).realmGet$parent_category_id(), false, Collections.<String>emptyList());
            // The object is cached before the fields are copied, so a repeated reference during
            // the same copy reuses this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) realmObject).realmSet$parent_category_name(((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) newObject).realmGet$parent_category_name());
            return realmObject;
        }
    }

    /**
     * Writes through native table calls without building proxies and returns the row index. It is
     * cheaper than copy, but it rejects ids that already exist.
     */
    public static long insert(Realm realm, ParentCategoryModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            BaseRealm realmState = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            // An object already managed by this Realm file gets its own row index and is not
            // written again.
            if (realmState != null && realmState.getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // The native pointer and column indexes are fetched once and reused for the lookup and the
        // write.
        Table table = realm.getTable(ParentCategoryModel.class);
        long tableNativePtr = table.getNativePtr();
        ParentCategoryModelColumnInfo columnInfo = (ParentCategoryModelColumnInfo) realm.getSchema().getColumnInfo(ParentCategoryModel.class);
        long pkColumnIndex = columnInfo.parent_category_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id());
        }
        // Example: id 7 with no row 7 creates that row; if row 7 already exists, the next branch
        // throws.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id());
        } else {
            // Raises a duplicate primary key error, so an insert never changes an existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the name is written, and callers can use the map to find rows already
        // inserted.
        cache.put(object, rowIndex);
        String realmGet$parent_category_name = ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface)object).realmGet$parent_category_name();
        // A null name is not written, so the new row keeps the column's initial value.
        if (realmGet$parent_category_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_category_nameIndex, rowIndex, realmGet$parent_category_name, false);
        }
        return rowIndex;
    }

    /**
     * Applies the same logic as the single-object insert to every element, but resolves the table,
     * pointer and columns only once for the whole batch.
     */
    public static  void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ParentCategoryModel.class);
        long tableNativePtr = table.getNativePtr();
        ParentCategoryModelColumnInfo columnInfo = (ParentCategoryModelColumnInfo) realm.getSchema().getColumnInfo(ParentCategoryModel.class);
        long pkColumnIndex = columnInfo.parent_category_idIndex;
        ParentCategoryModel object = null;
        while (objects.hasNext()) {
            object = (ParentCategoryModel) objects.next();
            // Objects already in the cache, such as duplicates within the batch, are skipped
            // without any write.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    BaseRealm realmState = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                    // A managed object from this file is only recorded with its row index and is
                    // not inserted again.
                    if (realmState != null && realmState.getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id());
                } else {
                    // One duplicate id aborts the rest of the batch, and earlier elements have
                    // already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$parent_category_name = ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface)object).realmGet$parent_category_name();
                if (realmGet$parent_category_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_category_nameIndex, rowIndex, realmGet$parent_category_name, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching id reuses the existing row instead of throwing, and the name is
     * always written.
     */
    public static long insertOrUpdate(Realm realm, ParentCategoryModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            BaseRealm realmState = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (realmState != null && realmState.getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ParentCategoryModel.class);
        long tableNativePtr = table.getNativePtr();
        ParentCategoryModelColumnInfo columnInfo = (ParentCategoryModelColumnInfo) realm.getSchema().getColumnInfo(ParentCategoryModel.class);
        long pkColumnIndex = columnInfo.parent_category_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id());
        }
        // Only a missing id creates a row; otherwise the found row index is reused as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id());
        }
        cache.put(object, rowIndex);
        String realmGet$parent_category_name = ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface)object).realmGet$parent_category_name();
        // The name is written on both paths, so the row ends up matching the source object
        // exactly.
        if (realmGet$parent_category_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_category_nameIndex, rowIndex, realmGet$parent_category_name, false);
        } else {
            // Writing null explicitly clears any name left from an earlier version of the row.
            Table.nativeSetNull(tableNativePtr, columnInfo.parent_category_nameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate: it shares one table lookup and skips elements already
     * recorded in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ParentCategoryModel.class);
        long tableNativePtr = table.getNativePtr();
        ParentCategoryModelColumnInfo columnInfo = (ParentCategoryModelColumnInfo) realm.getSchema().getColumnInfo(ParentCategoryModel.class);
        long pkColumnIndex = columnInfo.parent_category_idIndex;
        ParentCategoryModel object = null;
        while (objects.hasNext()) {
            object = (ParentCategoryModel) objects.next();
            // Objects cached earlier in this call keep their first row, and later duplicates are
            // not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    BaseRealm realmState = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                    if (realmState != null && realmState.getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) object).realmGet$parent_category_id());
                }
                cache.put(object, rowIndex);
                String realmGet$parent_category_name = ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface)object).realmGet$parent_category_name();
                if (realmGet$parent_category_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_category_nameIndex, rowIndex, realmGet$parent_category_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parent_category_nameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns a plain ParentCategoryModel with the same id and name, or null past maxDepth. The
     * cache maps each source object to its copy and the shallowest depth at which it was filled.
     */
    public static ParentCategoryModel createDetachedCopy(ParentCategoryModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a depth beyond the limit, yields null and not a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ParentCategoryModel unmanagedObject;
        // The new copy is cached before its fields are filled, so a repeated reference resolves to
        // the same copy.
        if (cachedObject == null) {
            unmanagedObject = new ParentCategoryModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at minDepth 1 is returned as it is for depth 1 or 2, but at
            // depth 0 it is filled again and minDepth becomes 0.
            if (currentDepth >= cachedObject.minDepth){
                return (ParentCategoryModel)cachedObject.object;
            }
            unmanagedObject = (ParentCategoryModel)cachedObject.object;
            // The shallower depth is recorded, so later visits at that depth or deeper return the
            // copy as it is.
            cachedObject.minDepth = currentDepth;
        }
        ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) unmanagedObject).realmSet$parent_category_id(((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) realmObject).realmGet$parent_category_id());
        ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) unmanagedObject).realmSet$parent_category_name(((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) realmObject).realmGet$parent_category_name());
        return unmanagedObject;
    }

    /**
     * Copies only the name onto the managed object, because the primary key of an existing row
     * cannot be changed.
     */
    static ParentCategoryModel update(Realm realm, ParentCategoryModel realmObject, ParentCategoryModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) realmObject).realmSet$parent_category_name(((id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface) newObject).realmGet$parent_category_name());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object has no readable row, so it returns a fixed text instead of reading
        // through the accessors.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: id 3 with no name gives "ParentCategoryModel =
        // proxy[{parent_category_id:3},{parent_category_name:null}]".
        StringBuilder stringBuilder = new StringBuilder("ParentCategoryModel = proxy[");
        stringBuilder.append("{parent_category_id:");
        stringBuilder.append(realmGet$parent_category_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_category_name:");
        stringBuilder.append(realmGet$parent_category_name() != null ? realmGet$parent_category_name() : "null");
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
        // The hash is built from the Realm path, table name and row index, the same identity that
        // equals compares.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int, so row 5 adds 5 and high bits are not lost.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal, and plain ParentCategoryModel objects
        // never are.
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy aParentCategoryModel = (id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aParentCategoryModel.proxyState.getRealm$realm().getPath();
        // Paths are compared in a null-safe way: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aParentCategoryModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they point to the same row of the same table in the same
        // file, even if the objects are separate.
        if (proxyState.getRow$realm().getIndex() != aParentCategoryModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
