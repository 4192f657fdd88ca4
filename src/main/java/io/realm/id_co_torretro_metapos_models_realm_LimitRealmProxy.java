/*
 * Binds a Limit to one row of the Realm "Limit" table so that field reads and writes go straight
 * to stored columns, and supplies static helpers that copy, insert, update, parse JSON into, and
 * detach Limit objects. LimitColumnInfo resolves each field's column index from the schema once,
 * and every accessor reads that index through columnInfo together with the row held in proxyState.
 * A proxy gets its state only from the per-thread object context: callers set that context,
 * construct the proxy, then clear it, and realm$injectObjectContext copies the realm, row and
 * column info out of it. Writes made while a proxy is still under construction take a separate
 * path that the context can switch off, and limit_id, the primary key, can only be supplied when
 * the row is created.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.Limit;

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
 * Extends Limit so a proxy can stand wherever a Limit is expected, while each realmGet$/realmSet$
 * accessor works on the bound row instead of the inherited fields; equality and hashing go by
 * Realm path, table name and row index, not by field values.
 */
@SuppressWarnings("all")
public class id_co_torretro_metapos_models_realm_LimitRealmProxy extends Limit
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_LimitRealmProxyInterface {

    /**
     * Holds the column index of each of the seven Limit fields as resolved in one open schema, so
     * accessors and the static helpers read a stored number instead of looking a column up by name
     * on every access.
     */
    static final class LimitColumnInfo extends ColumnInfo {
        long limit_idIndex;
        long limit_nameIndex;
        long limit_descriptionIndex;
        long limit_priceIndex;
        long limit_periodIndex;
        long statusSubscribeIndex;
        long end_periodIndex;

        LimitColumnInfo(OsSchemaInfo schemaInfo) {
            // The base is sized for seven columns; this count matches the seven addColumnDetails
            // calls below and the seven properties declared in createExpectedObjectSchemaInfo.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Limit");
            // Each addColumnDetails call finds the named property in the "Limit" object schema and
            // returns its column index; here the Java field name and the stored column name are
            // the same string.
            this.limit_idIndex = addColumnDetails("limit_id", "limit_id", objectSchemaInfo);
            this.limit_nameIndex = addColumnDetails("limit_name", "limit_name", objectSchemaInfo);
            this.limit_descriptionIndex = addColumnDetails("limit_description", "limit_description", objectSchemaInfo);
            this.limit_priceIndex = addColumnDetails("limit_price", "limit_price", objectSchemaInfo);
            this.limit_periodIndex = addColumnDetails("limit_period", "limit_period", objectSchemaInfo);
            this.statusSubscribeIndex = addColumnDetails("statusSubscribe", "statusSubscribe", objectSchemaInfo);
            this.end_periodIndex = addColumnDetails("end_period", "end_period", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base copies its own state and takes the
         * mutable flag, then copy(src, this) transfers the seven index fields.
         */
        LimitColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LimitColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass.
            final LimitColumnInfo src = (LimitColumnInfo) rawSrc;
            final LimitColumnInfo dst = (LimitColumnInfo) rawDst;
            // Every index field has to be listed here; one left out would stay at the Java default
            // of zero in the copy.
            dst.limit_idIndex = src.limit_idIndex;
            dst.limit_nameIndex = src.limit_nameIndex;
            dst.limit_descriptionIndex = src.limit_descriptionIndex;
            dst.limit_priceIndex = src.limit_priceIndex;
            dst.limit_periodIndex = src.limit_periodIndex;
            dst.statusSubscribeIndex = src.statusSubscribeIndex;
            dst.end_periodIndex = src.end_periodIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext and read by every accessor and by nothing else in the
     * instance.
     */
    private LimitColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it carries the Realm, the row, whether
     * construction-time writes are accepted, and the excluded fields.
     */
    private ProxyState<Limit> proxyState;

    id_co_torretro_metapos_models_realm_LimitRealmProxy() {
        // proxyState must already be set when this line runs, or it throws NullPointerException.
        // Once construction is marked finished, setters stop taking their under-construction
        // branch and write through the row with a validity check.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from rebinding an already set up proxy to another
        // row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread's object context, which the helpers in this file fill with
        // objectContext.set just before new and empty with clear in a finally block; the values
        // copied below are whatever that setup put there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LimitColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Limit>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$limit_id() {
        // Every getter calls checkIfValid first, so use of a closed Realm or one from another
        // thread fails before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long; the cast narrows it to the int the model declares, which is
        // lossless for values written by the int setter.
        return (int) proxyState.getRow$realm().getLong(columnInfo.limit_idIndex);
    }

    @Override
    public void realmSet$limit_id(int value) {
        // The key is passed to createObjectInternal when the row is made, so during construction
        // nothing is written here.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field. You can only set it during Realm.createObject().
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction once checkIfValid passes; a proxy's limit_id
        // can never change, so another key means another row.
        throw new io.realm.exceptions.RealmException("Primary key field 'limit_id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$limit_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.limit_nameIndex);
    }

    @Override
    public void realmSet$limit_name(String value) {
        // During construction the write happens only if the context accepted default values; with
        // false the field keeps whatever the row already holds.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction-time branch writes through the row's Table with the row index and a
            // trailing true flag, rather than through the Row as the normal branch below does.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.limit_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.limit_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal branch: a Java null becomes a column null and any other string is stored as
        // given, since this column is nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.limit_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.limit_nameIndex, value);
        }
    }

    @Override
    public String realmGet$limit_description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.limit_descriptionIndex);
    }

    @Override
    public void realmSet$limit_description(String value) {
        // Same two-branch pattern as realmSet$limit_name, applied to the description column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.limit_descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.limit_descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.limit_descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.limit_descriptionIndex, value);
        }
    }

    @Override
    public double realmGet$limit_price() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.limit_priceIndex);
    }

    @Override
    public void realmSet$limit_price(double value) {
        // Same construction guard as the string setters, but a primitive double cannot be null, so
        // one setDouble covers every value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.limit_priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any double, including NaN or infinity, is passed to the column unchanged.
        proxyState.getRow$realm().setDouble(columnInfo.limit_priceIndex, value);
    }

    @Override
    public String realmGet$limit_period() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.limit_periodIndex);
    }

    @Override
    public void realmSet$limit_period(String value) {
        // Same two-branch pattern as realmSet$limit_name, applied to the period column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.limit_periodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.limit_periodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.limit_periodIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.limit_periodIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$statusSubscribe() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as long and narrowed to int on read, as for limit_id.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusSubscribeIndex);
    }

    @Override
    public void realmSet$statusSubscribe(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // setLong widens the int value without loss, so the narrowing cast in the getter gives
            // back the same number.
            row.getTable().setLong(columnInfo.statusSubscribeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusSubscribeIndex, value);
    }

    @Override
    public String realmGet$end_period() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.end_periodIndex);
    }

    @Override
    public void realmSet$end_period(String value) {
        // Same two-branch pattern as realmSet$limit_name, applied to the end_period column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.end_periodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.end_periodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.end_periodIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.end_periodIndex, value);
        }
    }

    /**
     * Declares the schema this class expects for "Limit": seven persisted properties and no
     * computed ones. The three booleans of addPersistedProperty are primary key, indexed and
     * required, so limit_id is a required indexed primary key, the four string columns are
     * nullable, and limit_price and statusSubscribe are required, which is why the JSON readers
     * throw on null only for those three fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Limit", 7, 0);
        builder.addPersistedProperty("limit_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("limit_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("limit_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("limit_price", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("limit_period", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("statusSubscribe", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("end_period", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh LimitColumnInfo resolved against the given schema, unlike the
     * shared expected schema above.
     */
    public static LimitColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LimitColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used by ClassNameHelper and by the schema builder and column lookups
     * in this file.
     */
    public static String getSimpleClassName() {
        return "Limit";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Limit";
    }

    /**
     * Builds or updates a managed Limit from a JSONObject. With update set, a non-null limit_id is
     * looked up and a matching row is reused; otherwise a new row is made with the JSON key, and a
     * missing limit_id key throws. Each field then present in the JSON is written, and absent keys
     * leave their column untouched. Example: update true, {"limit_id":3,"limit_price":9.5} and a
     * stored row 3 rebind to that row and change only limit_price.
     */
    public static Limit createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        id_co_torretro_metapos_models_realm_LimitRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Limit.class);
            LimitColumnInfo columnInfo = (LimitColumnInfo) realm.getSchema().getColumnInfo(Limit.class);
            long pkColumnIndex = columnInfo.limit_idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key, so JSON without limit_id skips
            // this lookup, leaves obj null and reaches the has check below, which throws.
            if (!json.isNull("limit_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("limit_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Context is set, the proxy is built while it holds this row, and clear runs in
                // finally so a failing constructor cannot leave the row in the thread's context.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag makes the rebound proxy drop writes made during its
                    // construction, so the stored values stay until the field loop below
                    // overwrites them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Limit.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_co_torretro_metapos_models_realm_LimitRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when nothing was reused; the true argument lets the new object accept values
            // written while it is being constructed.
            if (json.has("limit_id")) {
                if (json.isNull("limit_id")) {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_LimitRealmProxy) realm.createObjectInternal(Limit.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_LimitRealmProxy) realm.createObjectInternal(Limit.class, json.getInt("limit_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'limit_id'.");
            }
        }

        // Writes go through the proxy interface, so each field uses the setter's normal row branch
        // with its validity check and null handling.
        final id_co_torretro_metapos_models_realm_LimitRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) obj;
        if (json.has("limit_name")) {
            if (json.isNull("limit_name")) {
                objProxy.realmSet$limit_name(null);
            } else {
                objProxy.realmSet$limit_name((String) json.getString("limit_name"));
            }
        }
        if (json.has("limit_description")) {
            if (json.isNull("limit_description")) {
                objProxy.realmSet$limit_description(null);
            } else {
                objProxy.realmSet$limit_description((String) json.getString("limit_description"));
            }
        }
        if (json.has("limit_price")) {
            if (json.isNull("limit_price")) {
                // limit_price is a required column, so an explicit JSON null throws; limit_name
                // and limit_description have already been written to the row by then.
                throw new IllegalArgumentException("Trying to set non-nullable field 'limit_price' to null.");
            } else {
                objProxy.realmSet$limit_price((double) json.getDouble("limit_price"));
            }
        }
        if (json.has("limit_period")) {
            if (json.isNull("limit_period")) {
                objProxy.realmSet$limit_period(null);
            } else {
                objProxy.realmSet$limit_period((String) json.getString("limit_period"));
            }
        }
        if (json.has("statusSubscribe")) {
            if (json.isNull("statusSubscribe")) {
                // Same rule as limit_price: a required int column rejects an explicit JSON null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'statusSubscribe' to null.");
            } else {
                objProxy.realmSet$statusSubscribe((int) json.getInt("statusSubscribe"));
            }
        }
        if (json.has("end_period")) {
            if (json.isNull("end_period")) {
                objProxy.realmSet$end_period(null);
            } else {
                objProxy.realmSet$end_period((String) json.getString("end_period"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged Limit and only then hands it to
     * copyToRealm, so no Realm write happens unless the whole object parsed and limit_id was seen.
     * Unlike the JSONObject variant, it does not look up existing rows itself.
     */
    @TargetApi(11)
    public static Limit createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set only when a non-null limit_id is read, because a null limit_id throws before this
        // flag is reached.
        boolean jsonHasPrimaryKey = false;
        final Limit obj = new Limit();
        final id_co_torretro_metapos_models_realm_LimitRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("limit_id")) {
                // skipValue consumes the null token before the throw, so the reader is not left
                // positioned on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'limit_id' to null.");
                } else {
                    // The setter here belongs to the plain Limit object, not to a proxy, so the
                    // key is simply held until copyToRealm.
                    objProxy.realmSet$limit_id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("limit_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$limit_name(null);
                } else {
                    objProxy.realmSet$limit_name((String) reader.nextString());
                }
            } else if (name.equals("limit_description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$limit_description(null);
                } else {
                    objProxy.realmSet$limit_description((String) reader.nextString());
                }
            } else if (name.equals("limit_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'limit_price' to null.");
                } else {
                    objProxy.realmSet$limit_price((double) reader.nextDouble());
                }
            } else if (name.equals("limit_period")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$limit_period(null);
                } else {
                    objProxy.realmSet$limit_period((String) reader.nextString());
                }
            } else if (name.equals("statusSubscribe")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'statusSubscribe' to null.");
                } else {
                    objProxy.realmSet$statusSubscribe((int) reader.nextInt());
                }
            } else if (name.equals("end_period")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$end_period(null);
                } else {
                    objProxy.realmSet$end_period((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects and arrays
                // included, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing key is reported only once the full object has been
        // consumed; for example {"limit_name":"A"} parses cleanly and then throws here.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'limit_id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Limit for the given object. One already managed by a Realm at the same
     * path is returned as is, one from another thread's Realm throws, and one already handled in
     * this call comes from cache. With update set, a stored row with the same limit_id is reused
     * and overwritten by update; otherwise copy creates a new row.
     */
    public static Limit copyOrUpdate(Realm realm, Limit object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but another thread is still refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed results across one operation, so a source met
        // twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Limit) cachedRealmObject;
        }

        Limit realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Limit.class);
            LimitColumnInfo columnInfo = (LimitColumnInfo) realm.getSchema().getColumnInfo(Limit.class);
            long pkColumnIndex = columnInfo.limit_idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id());
            if (rowIndex == Table.NO_MATCH) {
                // No row holds this key, so the final branch hands the object to copy, which
                // creates one.
                canUpdate = false;
            } else {
                try {
                    // false makes the rebound proxy drop construction-time writes, leaving the
                    // stored data for update to overwrite field by field.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Limit.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.id_co_torretro_metapos_models_realm_LimitRealmProxy();
                    // Cached before update runs, so later encounters of the same source in this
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
     * Creates a row keyed by the source's limit_id and copies the other six fields through the
     * managed setters, returning the managed object.
     */
    public static Limit copy(Realm realm, Limit newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Limit) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        Limit realmObject = realm.createObjectInternal(Limit.class, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) newObject).realmGet$limit_id(), false, Collections.<String>emptyList());
        // Cached as soon as the row exists, so any later lookup of newObject within the same
        // operation returns this object rather than creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        id_co_torretro_metapos_models_realm_LimitRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) newObject;
        id_co_torretro_metapos_models_realm_LimitRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) realmObject;

        // limit_id is not copied here because the row was created with it and its setter throws
        // after construction.
        realmObjectCopy.realmSet$limit_name(realmObjectSource.realmGet$limit_name());
        realmObjectCopy.realmSet$limit_description(realmObjectSource.realmGet$limit_description());
        realmObjectCopy.realmSet$limit_price(realmObjectSource.realmGet$limit_price());
        realmObjectCopy.realmSet$limit_period(realmObjectSource.realmGet$limit_period());
        realmObjectCopy.realmSet$statusSubscribe(realmObjectSource.realmGet$statusSubscribe());
        realmObjectCopy.realmSet$end_period(realmObjectSource.realmGet$end_period());
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls, without building a proxy,
     * and returns the row index. An object already managed at this Realm's path just returns its
     * own row index. A key already stored throws through throwDuplicatePrimaryKeyException;
     * otherwise a row is created with that key.
     */
    public static long insert(Realm realm, Limit object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Limit.class);
        long tableNativePtr = table.getNativePtr();
        LimitColumnInfo columnInfo = (LimitColumnInfo) realm.getSchema().getColumnInfo(Limit.class);
        long pkColumnIndex = columnInfo.limit_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the field writes so the caller's map ties the source object to its row
        // index.
        cache.put(object, rowIndex);
        String realmGet$limit_name = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_name();
        // Null strings are not written, so those columns keep the value the new row was created
        // with.
        if (realmGet$limit_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limit_nameIndex, rowIndex, realmGet$limit_name, false);
        }
        String realmGet$limit_description = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_description();
        if (realmGet$limit_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limit_descriptionIndex, rowIndex, realmGet$limit_description, false);
        }
        // Primitive columns are written unconditionally, since a double or int can never be null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.limit_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_price(), false);
        String realmGet$limit_period = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_period();
        if (realmGet$limit_period != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limit_periodIndex, rowIndex, realmGet$limit_period, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusSubscribeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$statusSubscribe(), false);
        String realmGet$end_period = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$end_period();
        if (realmGet$end_period != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_periodIndex, rowIndex, realmGet$end_period, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert logic to each element, with the table, native pointer and
     * column info fetched once for the whole run. Elements already in cache are skipped, so an
     * object repeated in the iterator is written once, and a managed object at this path only
     * records its existing row index. A key clash throws partway through, after earlier elements
     * have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Limit.class);
        long tableNativePtr = table.getNativePtr();
        LimitColumnInfo columnInfo = (LimitColumnInfo) realm.getSchema().getColumnInfo(Limit.class);
        long pkColumnIndex = columnInfo.limit_idIndex;
        Limit object = null;
        while (objects.hasNext()) {
            object = (Limit) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$limit_name = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_name();
                if (realmGet$limit_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limit_nameIndex, rowIndex, realmGet$limit_name, false);
                }
                String realmGet$limit_description = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_description();
                if (realmGet$limit_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limit_descriptionIndex, rowIndex, realmGet$limit_description, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.limit_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_price(), false);
                String realmGet$limit_period = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_period();
                if (realmGet$limit_period != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limit_periodIndex, rowIndex, realmGet$limit_period, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusSubscribeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$statusSubscribe(), false);
                String realmGet$end_period = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$end_period();
                if (realmGet$end_period != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_periodIndex, rowIndex, realmGet$end_period, false);
                }
            }
        }
    }

    /**
     * Like insert, but a stored row with the same limit_id is reused instead of throwing, and
     * every field is written, null strings included as column nulls, so a reused row ends up
     * holding exactly the object's values. Example: a stored row with key 4 named "A" and an
     * object with limit_id 4 and a null name leave that row with a null name.
     */
    public static long insertOrUpdate(Realm realm, Limit object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Limit.class);
        long tableNativePtr = table.getNativePtr();
        LimitColumnInfo columnInfo = (LimitColumnInfo) realm.getSchema().getColumnInfo(Limit.class);
        long pkColumnIndex = columnInfo.limit_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id());
        }
        cache.put(object, rowIndex);
        String realmGet$limit_name = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_name();
        if (realmGet$limit_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limit_nameIndex, rowIndex, realmGet$limit_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.limit_nameIndex, rowIndex, false);
        }
        String realmGet$limit_description = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_description();
        if (realmGet$limit_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limit_descriptionIndex, rowIndex, realmGet$limit_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.limit_descriptionIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.limit_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_price(), false);
        String realmGet$limit_period = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_period();
        if (realmGet$limit_period != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.limit_periodIndex, rowIndex, realmGet$limit_period, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.limit_periodIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusSubscribeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$statusSubscribe(), false);
        String realmGet$end_period = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$end_period();
        if (realmGet$end_period != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_periodIndex, rowIndex, realmGet$end_period, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.end_periodIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate logic to each element, fetching table, pointer and
     * column info once; elements already in cache are skipped and a managed object at this path
     * only records its row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Limit.class);
        long tableNativePtr = table.getNativePtr();
        LimitColumnInfo columnInfo = (LimitColumnInfo) realm.getSchema().getColumnInfo(Limit.class);
        long pkColumnIndex = columnInfo.limit_idIndex;
        Limit object = null;
        while (objects.hasNext()) {
            object = (Limit) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) object).realmGet$limit_id());
                }
                cache.put(object, rowIndex);
                String realmGet$limit_name = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_name();
                if (realmGet$limit_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limit_nameIndex, rowIndex, realmGet$limit_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.limit_nameIndex, rowIndex, false);
                }
                String realmGet$limit_description = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_description();
                if (realmGet$limit_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limit_descriptionIndex, rowIndex, realmGet$limit_description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.limit_descriptionIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.limit_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_price(), false);
                String realmGet$limit_period = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$limit_period();
                if (realmGet$limit_period != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.limit_periodIndex, rowIndex, realmGet$limit_period, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.limit_periodIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusSubscribeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$statusSubscribe(), false);
                String realmGet$end_period = ((id_co_torretro_metapos_models_realm_LimitRealmProxyInterface)object).realmGet$end_period();
                if (realmGet$end_period != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_periodIndex, rowIndex, realmGet$end_period, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.end_periodIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged Limit holding a managed object's values, limited by depth: a null source
     * or a currentDepth above maxDepth returns null. The cache records each source with the lowest
     * depth it was copied at. Example: a source cached at depth 1 and met again at depth 0 reuses
     * the same unmanaged object, lowers minDepth to 0 and refills it; met again at depth 1 it is
     * returned as it is.
     */
    public static Limit createDetachedCopy(Limit realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Limit unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Limit();
            // Registered before the fields are filled, with currentDepth as its minimum depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Limit)cachedObject.object;
            }
            unmanagedObject = (Limit)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_LimitRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_LimitRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) realmObject;
        // Unlike copy and update, the key is copied too, because the target is a plain object with
        // no row behind it.
        unmanagedCopy.realmSet$limit_id(realmSource.realmGet$limit_id());
        unmanagedCopy.realmSet$limit_name(realmSource.realmGet$limit_name());
        unmanagedCopy.realmSet$limit_description(realmSource.realmGet$limit_description());
        unmanagedCopy.realmSet$limit_price(realmSource.realmGet$limit_price());
        unmanagedCopy.realmSet$limit_period(realmSource.realmGet$limit_period());
        unmanagedCopy.realmSet$statusSubscribe(realmSource.realmGet$statusSubscribe());
        unmanagedCopy.realmSet$end_period(realmSource.realmGet$end_period());

        return unmanagedObject;
    }

    /**
     * Overwrites every field except limit_id on the managed target with the source's values
     * through the managed setters and returns the target. The key is left out because the target
     * was found by that same key and its setter throws after construction.
     */
    static Limit update(Realm realm, Limit realmObject, Limit newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_LimitRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_LimitRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_LimitRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$limit_name(realmObjectSource.realmGet$limit_name());
        realmObjectTarget.realmSet$limit_description(realmObjectSource.realmGet$limit_description());
        realmObjectTarget.realmSet$limit_price(realmObjectSource.realmGet$limit_price());
        realmObjectTarget.realmSet$limit_period(realmObjectSource.realmGet$limit_period());
        realmObjectTarget.realmSet$statusSubscribe(realmObjectSource.realmGet$statusSubscribe());
        realmObjectTarget.realmSet$end_period(realmObjectSource.realmGet$end_period());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy returns fixed text without reading the row, since the getters would
        // fail on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces for example Limit =
        // proxy[{limit_id:1},{limit_name:null},...,{end_period:null}], with each null string
        // printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("Limit = proxy[");
        stringBuilder.append("{limit_id:");
        stringBuilder.append(realmGet$limit_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limit_name:");
        stringBuilder.append(realmGet$limit_name() != null ? realmGet$limit_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limit_description:");
        stringBuilder.append(realmGet$limit_description() != null ? realmGet$limit_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limit_price:");
        stringBuilder.append(realmGet$limit_price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limit_period:");
        stringBuilder.append(realmGet$limit_period() != null ? realmGet$limit_period() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusSubscribe:");
        stringBuilder.append(realmGet$statusSubscribe());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_period:");
        stringBuilder.append(realmGet$end_period() != null ? realmGet$end_period() : "null");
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
        // Combines the Realm path, table name and row index with the usual 31 multiplier, so
        // objects that equals treats as equal get the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; for row index 5, 5
        // >>> 32 is 0, so the term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain unmanaged Limit never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_LimitRealmProxy aLimit = (id_co_torretro_metapos_models_realm_LimitRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLimit.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, one null path as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLimit.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table still differ when the row indexes differ, so two proxies are equal
        // only when bound to the same row.
        if (proxyState.getRow$realm().getIndex() != aLimit.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
