/*
 * Backs the Feature model with a row of the Realm table named "Feature". Each realmGet$/realmSet$
 * accessor reads or writes one column through the row held in proxyState, using column indices
 * resolved once into FeatureColumnInfo from the schema. A proxy takes its realm, row and column
 * info from the thread-local BaseRealm.objectContext, so the creating code fills that context,
 * constructs the proxy, and clears the context in a finally block. The static methods move data in
 * and out of the table: JSON objects and streams become rows; unmanaged Feature graphs are copied,
 * inserted or upserted by the feature_id primary key; managed rows are copied back out as
 * depth-limited detached objects. Nested FeatureSubs items go through that model's proxy with the
 * same cache map, so a shared or cyclic reference resolves to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.Feature;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of Feature whose state lives in a database row, not in the inherited fields;
 * equality and hashing depend on realm path, table name and row index, not on column values.
 */
public class id_co_torretro_metapos_models_realm_FeatureRealmProxy extends Feature
        implements RealmObjectProxy, id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface{
    /**
     * Holds one column index per persisted property, looked up by name from the schema when the
     * Realm is set up, so accessors never search columns by name; the 14 passed to super matches
     * the 14 index fields.
     */
    static final class FeatureColumnInfo extends ColumnInfo {
        /**
         * Each index is the column position, in the Feature table, of the property with the same
         * name; accessors, JSON import, copy and insert paths all read them.
         */
        long feature_idIndex;
        long feature_codeIndex;
        long feature_nameIndex;
        long feature_priceIndex;
        long feature_imageIndex;
        long feature_typeIndex;
        long is_addonIndex;
        long isOneTimeIndex;
        long active_predecessor_typeIndex;
        long active_predecessor_valueIndex;
        long active_statusIndex;
        long descriptionIndex;
        long rent_priceIndex;
        long feature_subsIndex;

        /**
         * Resolves every index from the "Feature" object schema. addColumnDetails gets the Java
         * field name and the stored column name, which are identical for every property here.
         */
        FeatureColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Feature");
            this.feature_idIndex = addColumnDetails("feature_id", "feature_id", objectSchemaInfo);
            this.feature_codeIndex = addColumnDetails("feature_code", "feature_code", objectSchemaInfo);
            this.feature_nameIndex = addColumnDetails("feature_name", "feature_name", objectSchemaInfo);
            this.feature_priceIndex = addColumnDetails("feature_price", "feature_price", objectSchemaInfo);
            this.feature_imageIndex = addColumnDetails("feature_image", "feature_image", objectSchemaInfo);
            this.feature_typeIndex = addColumnDetails("feature_type", "feature_type", objectSchemaInfo);
            this.is_addonIndex = addColumnDetails("is_addon", "is_addon", objectSchemaInfo);
            this.isOneTimeIndex = addColumnDetails("isOneTime", "isOneTime", objectSchemaInfo);
            this.active_predecessor_typeIndex = addColumnDetails("active_predecessor_type", "active_predecessor_type", objectSchemaInfo);
            this.active_predecessor_valueIndex = addColumnDetails("active_predecessor_value", "active_predecessor_value", objectSchemaInfo);
            this.active_statusIndex = addColumnDetails("active_status", "active_status", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.rent_priceIndex = addColumnDetails("rent_price", "rent_price", objectSchemaInfo);
            this.feature_subsIndex = addColumnDetails("feature_subs", "feature_subs", objectSchemaInfo);
        }

        /**
         * Snapshot constructor behind copy(boolean): the base class records the mutability flag,
         * then copy fills all 14 indices from src.
         */
        FeatureColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance rather than this, so the caller can hold a copy with its own
         * mutability without touching the shared original.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FeatureColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to FeatureColumnInfo, so passing the column info of another
         * model class ends in ClassCastException; a property added to the model must be copied
         * here too, or the snapshot keeps its default index of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FeatureColumnInfo src = (FeatureColumnInfo) rawSrc;
            final FeatureColumnInfo dst = (FeatureColumnInfo) rawDst;
            dst.feature_idIndex = src.feature_idIndex;
            dst.feature_codeIndex = src.feature_codeIndex;
            dst.feature_nameIndex = src.feature_nameIndex;
            dst.feature_priceIndex = src.feature_priceIndex;
            dst.feature_imageIndex = src.feature_imageIndex;
            dst.feature_typeIndex = src.feature_typeIndex;
            dst.is_addonIndex = src.is_addonIndex;
            dst.isOneTimeIndex = src.isOneTimeIndex;
            dst.active_predecessor_typeIndex = src.active_predecessor_typeIndex;
            dst.active_predecessor_valueIndex = src.active_predecessor_valueIndex;
            dst.active_statusIndex = src.active_statusIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.rent_priceIndex = src.rent_priceIndex;
            dst.feature_subsIndex = src.feature_subsIndex;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * gets the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor takes its column index from here.
     */
    private FeatureColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; being non-null is also what keeps a second
     * injection from replacing it.
     */
    private ProxyState<Feature> proxyState;
    /**
     * Lazily built wrapper over the feature_subs link list; once set, realmGet$feature_subs
     * returns this same RealmList on every later call.
     */
    private RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> feature_subsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run against
     * a filled BaseRealm.objectContext, which the static methods arrange by calling
     * objectContext.set before new and clear in finally. Marking construction finished moves the
     * setters from their default-value branch to normal row writes.
     */
    id_co_torretro_metapos_models_realm_FeatureRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Keeps a repeated call from swapping the existing state for whatever the thread-local
        // context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context filled by the creating code; the column info is cast to
        // FeatureColumnInfo, so the context must have been set with this class's column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FeatureColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Feature>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields are only consulted while under construction: they
        // decide whether setters store values assigned by field initializers and which list fields
        // they skip.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm is still usable before touching native storage, then narrows the stored
     * 64-bit integer to int; the setters only ever write int values, so values they wrote come
     * back unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$feature_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.feature_idIndex);
    }

    /**
     * The key column is fixed when the row is created, so during construction any initializer
     * value is dropped; after construction every call passes the validity check and then ends in
     * RealmException, so the key of an existing row cannot be changed through this proxy.
     */
    public void realmSet$feature_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // No identity column can ever be changed once an object has been created.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'feature_id' cannot be changed after object was created.");
    }

    /**
     * A null result means the nullable STRING column holds null; no empty-string substitution
     * happens.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$feature_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feature_codeIndex);
    }

    /**
     * Under construction, a false acceptDefaultValue drops the assignment, which copy relies on to
     * keep initializer values out; otherwise the value goes to the table with the trailing true
     * marking it a default-value write. After construction null goes through setNull and other
     * values through setString.
     */
    public void realmSet$feature_code(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null string needs its own setNull call because the column is declared nullable and
            // setString takes a value.
            if (value == null) {
                row.getTable().setNull(columnInfo.feature_codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.feature_codeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction every write first checks the Realm is usable; Realm also requires
        // the caller to be inside a write transaction for these row writes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feature_codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.feature_codeIndex, value);
        }
    }

    /**
     * Same read as feature_code, for the nullable feature_name column.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$feature_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feature_nameIndex);
    }

    /**
     * Follows the feature_code setter exactly, with feature_nameIndex as the column.
     */
    public void realmSet$feature_name(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.feature_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.feature_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feature_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.feature_nameIndex, value);
        }
    }

    /**
     * feature_price is a required INTEGER column, so there is no null case; the long is narrowed
     * to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$feature_price() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.feature_priceIndex);
    }

    /**
     * A primitive int cannot be null, so unlike the string setters there is no setNull branch;
     * under construction the value is stored as a default-value write only when defaults are
     * accepted.
     */
    public void realmSet$feature_price(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.feature_priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.feature_priceIndex, value);
    }

    /**
     * Nullable STRING column read like feature_code.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$feature_image() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feature_imageIndex);
    }

    /**
     * Same null-aware pattern as the other string setters, on feature_imageIndex.
     */
    public void realmSet$feature_image(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.feature_imageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.feature_imageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feature_imageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.feature_imageIndex, value);
        }
    }

    /**
     * Required INTEGER column narrowed to int like feature_price.
     */
    @SuppressWarnings("cast")
    public int realmGet$feature_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.feature_typeIndex);
    }

    /**
     * Same shape as the feature_price setter, on feature_typeIndex.
     */
    public void realmSet$feature_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.feature_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.feature_typeIndex, value);
    }

    /**
     * Required BOOLEAN column; the cast is a no-op kept for uniformity with the other getters.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$is_addon() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_addonIndex);
    }

    /**
     * Boolean counterpart of the int setters: default-value write during construction, plain row
     * write afterwards.
     */
    public void realmSet$is_addon(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_addonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_addonIndex, value);
    }

    /**
     * Reads the required isOneTime BOOLEAN column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isOneTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOneTimeIndex);
    }

    /**
     * Same as the is_addon setter, on isOneTimeIndex.
     */
    public void realmSet$isOneTime(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOneTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOneTimeIndex, value);
    }

    /**
     * Required INTEGER column narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$active_predecessor_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.active_predecessor_typeIndex);
    }

    /**
     * Int setter pattern on active_predecessor_typeIndex.
     */
    public void realmSet$active_predecessor_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.active_predecessor_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.active_predecessor_typeIndex, value);
    }

    /**
     * Required INTEGER column narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$active_predecessor_value() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.active_predecessor_valueIndex);
    }

    /**
     * Int setter pattern on active_predecessor_valueIndex.
     */
    public void realmSet$active_predecessor_value(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.active_predecessor_valueIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.active_predecessor_valueIndex, value);
    }

    /**
     * Required INTEGER column narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$active_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.active_statusIndex);
    }

    /**
     * Int setter pattern on active_statusIndex.
     */
    public void realmSet$active_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.active_statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.active_statusIndex, value);
    }

    /**
     * Nullable STRING column; null is returned as null.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * String setter pattern on descriptionIndex, with setNull for null values.
     */
    public void realmSet$description(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * Required INTEGER column narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$rent_price() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rent_priceIndex);
    }

    /**
     * Int setter pattern on rent_priceIndex.
     */
    public void realmSet$rent_price(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rent_priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rent_priceIndex, value);
    }

    /**
     * Wraps the OsList for the feature_subs column once and caches it, so later calls and the add
     * and clear calls in the JSON and copy paths all work on one managed list; the validity check
     * runs even when the cached list is returned.
     */
    public RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> realmGet$feature_subs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (feature_subsRealmList != null) {
            return feature_subsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.feature_subsIndex);
            feature_subsRealmList = new RealmList<id.co.torretro.metapos.models.realm.FeatureSubs>(id.co.torretro.metapos.models.realm.FeatureSubs.class, osList, proxyState.getRealm$realm());
            return feature_subsRealmList;
        }
    }

    /**
     * During construction the assignment is dropped when defaults are refused or when feature_subs
     * is in excludeFields, which createOrUpdateUsingJsonObject arranges when the JSON carries its
     * own list. Outside construction the given list is linked as is, so every item must already be
     * managed by this Realm.
     */
    public void realmSet$feature_subs(RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("feature_subs")) {
                return;
            }
            // An accepted unmanaged list is rebuilt: null or already managed items are kept as
            // they are, and each unmanaged item is copied into the Realm with copyToRealm so its
            // row index can be linked; a managed list is used unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> original = value;
                value = new RealmList<id.co.torretro.metapos.models.realm.FeatureSubs>();
                for (id.co.torretro.metapos.models.realm.FeatureSubs item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Construction and normal calls both end here, writing links into the row's list by row
        // index.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.feature_subsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
        if (value != null && value.size() == osList.size()) {
            // Example: a value of 3 items against a stored list of 3 overwrites slots 0, 1 and 2
            // in place; checkValidObject rejects an item not managed by this Realm before its row
            // index is read.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null: the stored list is emptied first, so a null argument
            // leaves an empty list, not a null one. Example: 2 items against 3 stored give
            // removeAll and then two addRow calls.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lists the 14 properties in column order. The three flags after the type are primary key,
     * indexed and required: feature_id is a required indexed primary key, the four STRING columns
     * are optional, the INTEGER and BOOLEAN columns are required, and feature_subs is a list of
     * links to the FeatureSubs class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 14 is the number of persisted properties added below and 0 the number of computed ones;
        // a property added here also needs an index in FeatureColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Feature", 14, 0);
        builder.addPersistedProperty("feature_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("feature_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("feature_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("feature_price", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("feature_image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("feature_type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_addon", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isOneTime", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("active_predecessor_type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("active_predecessor_value", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("active_status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rent_price", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("feature_subs", RealmFieldType.LIST, "FeatureSubs");
        return builder.build();
    }

    /**
     * Returns the instance built at class load, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column indices from the given schema; each call yields a separate
     * FeatureColumnInfo.
     */
    public static FeatureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeatureColumnInfo(schemaInfo);
    }

    /**
     * Table class name; must match the name used by the schema builder and by FeatureColumnInfo's
     * schema lookup.
     */
    public static String getSimpleClassName() {
        return "Feature";
    }

    public static final class ClassNameHelper {
        /**
         * Same table class name as a constant for code that needs it at compile time.
         */
        public static final String INTERNAL_CLASS_NAME = "Feature";
    }

    /**
     * With update set, a non-null feature_id matching an existing row makes the proxy wrap that
     * row with defaults refused; otherwise a new row is created from the JSON's key, and a missing
     * feature_id key throws. Only keys present in the JSON are then written, so absent keys keep
     * the row's current or default values. Example: {"feature_id":7,"feature_price":null} gets row
     * 7 and then throws IllegalArgumentException at feature_price.
     */
    @SuppressWarnings("cast")
    public static id.co.torretro.metapos.models.realm.Feature createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most feature_subs, telling createObjectInternal not to fill that list from
        // field defaults because the JSON will set it.
        final List<String> excludeFields = new ArrayList<String>(1);
        id.co.torretro.metapos.models.realm.Feature obj = null;
        if (update) {
            Table table = realm.getTable(id.co.torretro.metapos.models.realm.Feature.class);
            // The primary key column index comes from the Realm's own schema rather than from a
            // proxy, since no proxy exists yet.
            long pkColumnIndex = ((FeatureColumnInfo) realm.getSchema().getColumnInfo(id.co.torretro.metapos.models.realm.Feature.class)).feature_idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key leaves rowIndex at NO_MATCH, so the object is then created as new
            // with a null primary key value.
            if (!json.isNull("feature_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("feature_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is filled only for the proxy construction and cleared
                // in finally, so an exception cannot leave a stale row for the next proxy built on
                // this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(id.co.torretro.metapos.models.realm.Feature.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_co_torretro_metapos_models_realm_FeatureRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("feature_subs")) {
                excludeFields.add("feature_subs");
            }
            // The key is checked after the excludeFields decision, so a missing feature_id throws
            // before any row is created.
            if (json.has("feature_id")) {
                if (json.isNull("feature_id")) {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_FeatureRealmProxy) realm.createObjectInternal(id.co.torretro.metapos.models.realm.Feature.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_FeatureRealmProxy) realm.createObjectInternal(id.co.torretro.metapos.models.realm.Feature.class, json.getInt("feature_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'feature_id'.");
            }
        }
        // From here the same setters run whether obj wraps an existing row or a new one;
        // construction is already finished, so they write to the row directly.
        final id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) obj;
        // Nullable string columns accept JSON null and store null; absent keys are left alone.
        if (json.has("feature_code")) {
            if (json.isNull("feature_code")) {
                objProxy.realmSet$feature_code(null);
            } else {
                objProxy.realmSet$feature_code((java.lang.String) json.getString("feature_code"));
            }
        }
        if (json.has("feature_name")) {
            if (json.isNull("feature_name")) {
                objProxy.realmSet$feature_name(null);
            } else {
                objProxy.realmSet$feature_name((java.lang.String) json.getString("feature_name"));
            }
        }
        // Required columns reject JSON null with IllegalArgumentException instead of writing 0 or
        // false; any fields earlier in this method have already been written when it throws.
        if (json.has("feature_price")) {
            if (json.isNull("feature_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_price' to null.");
            } else {
                objProxy.realmSet$feature_price((int) json.getInt("feature_price"));
            }
        }
        if (json.has("feature_image")) {
            if (json.isNull("feature_image")) {
                objProxy.realmSet$feature_image(null);
            } else {
                objProxy.realmSet$feature_image((java.lang.String) json.getString("feature_image"));
            }
        }
        if (json.has("feature_type")) {
            if (json.isNull("feature_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feature_type' to null.");
            } else {
                objProxy.realmSet$feature_type((int) json.getInt("feature_type"));
            }
        }
        // Booleans are read with getBoolean, which takes JSON true or false.
        if (json.has("is_addon")) {
            if (json.isNull("is_addon")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_addon' to null.");
            } else {
                objProxy.realmSet$is_addon((boolean) json.getBoolean("is_addon"));
            }
        }
        if (json.has("isOneTime")) {
            if (json.isNull("isOneTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOneTime' to null.");
            } else {
                objProxy.realmSet$isOneTime((boolean) json.getBoolean("isOneTime"));
            }
        }
        if (json.has("active_predecessor_type")) {
            if (json.isNull("active_predecessor_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active_predecessor_type' to null.");
            } else {
                objProxy.realmSet$active_predecessor_type((int) json.getInt("active_predecessor_type"));
            }
        }
        if (json.has("active_predecessor_value")) {
            if (json.isNull("active_predecessor_value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active_predecessor_value' to null.");
            } else {
                objProxy.realmSet$active_predecessor_value((int) json.getInt("active_predecessor_value"));
            }
        }
        if (json.has("active_status")) {
            if (json.isNull("active_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active_status' to null.");
            } else {
                objProxy.realmSet$active_status((int) json.getInt("active_status"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((java.lang.String) json.getString("description"));
            }
        }
        if (json.has("rent_price")) {
            if (json.isNull("rent_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rent_price' to null.");
            } else {
                objProxy.realmSet$rent_price((int) json.getInt("rent_price"));
            }
        }
        // A JSON null clears the link list through realmSet$feature_subs; an array replaces the
        // contents: the list is cleared, then each element is created or updated through the
        // FeatureSubs proxy with the same update flag and appended in array order.
        if (json.has("feature_subs")) {
            if (json.isNull("feature_subs")) {
                objProxy.realmSet$feature_subs(null);
            } else {
                objProxy.realmGet$feature_subs().clear();
                JSONArray array = json.getJSONArray("feature_subs");
                // Example: an array of two objects gives clear followed by two adds, so the list
                // ends with size 2 whatever it held before.
                for (int i = 0; i < array.length(); i++) {
                    id.co.torretro.metapos.models.realm.FeatureSubs item = id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$feature_subs().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged Feature, then copies it into the
     * Realm with copyToRealm at the end. Names not matched below are skipped with skipValue, and
     * the primary key presence is checked only after the whole object is read, so a missing
     * feature_id throws after every value was consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static id.co.torretro.metapos.models.realm.Feature createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Records whether feature_id appeared; JSON keys may come in any order, so the check waits
        // until endObject.
        boolean jsonHasPrimaryKey = false;
        final id.co.torretro.metapos.models.realm.Feature obj = new id.co.torretro.metapos.models.realm.Feature();
        final id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("feature_id")) {
                // skipValue consumes the null token before throwing, leaving the reader positioned
                // after that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'feature_id' to null.");
                } else {
                    // obj is a plain Feature, so this call reaches Feature's own setter, not the
                    // proxy setter that refuses key changes.
                    objProxy.realmSet$feature_id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("feature_code")) {
                // Nullable strings follow the same peek-then-skip pattern but store null instead
                // of throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$feature_code(null);
                } else {
                    objProxy.realmSet$feature_code((java.lang.String) reader.nextString());
                }
            } else if (name.equals("feature_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$feature_name(null);
                } else {
                    objProxy.realmSet$feature_name((java.lang.String) reader.nextString());
                }
            } else if (name.equals("feature_price")) {
                // Required numeric fields throw on JSON null the same way as feature_id; nextInt
                // reads the number token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'feature_price' to null.");
                } else {
                    objProxy.realmSet$feature_price((int) reader.nextInt());
                }
            } else if (name.equals("feature_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$feature_image(null);
                } else {
                    objProxy.realmSet$feature_image((java.lang.String) reader.nextString());
                }
            } else if (name.equals("feature_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'feature_type' to null.");
                } else {
                    objProxy.realmSet$feature_type((int) reader.nextInt());
                }
            } else if (name.equals("is_addon")) {
                // Required booleans throw on JSON null; nextBoolean reads true or false.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_addon' to null.");
                } else {
                    objProxy.realmSet$is_addon((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isOneTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOneTime' to null.");
                } else {
                    objProxy.realmSet$isOneTime((boolean) reader.nextBoolean());
                }
            } else if (name.equals("active_predecessor_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active_predecessor_type' to null.");
                } else {
                    objProxy.realmSet$active_predecessor_type((int) reader.nextInt());
                }
            } else if (name.equals("active_predecessor_value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active_predecessor_value' to null.");
                } else {
                    objProxy.realmSet$active_predecessor_value((int) reader.nextInt());
                }
            } else if (name.equals("active_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active_status' to null.");
                } else {
                    objProxy.realmSet$active_status((int) reader.nextInt());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((java.lang.String) reader.nextString());
                }
            } else if (name.equals("rent_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rent_price' to null.");
                } else {
                    objProxy.realmSet$rent_price((int) reader.nextInt());
                }
            } else if (name.equals("feature_subs")) {
                // A null array stores a null list on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$feature_subs(null);
                } else {
                    // A fresh RealmList is set first, and the adds below go through
                    // realmGet$feature_subs, which on this unmanaged object has to return the list
                    // just set; each element is parsed by the FeatureSubs proxy's stream reader
                    // and appended in order.
                    objProxy.realmSet$feature_subs(new RealmList<id.co.torretro.metapos.models.realm.FeatureSubs>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        id.co.torretro.metapos.models.realm.FeatureSubs item = id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$feature_subs().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are consumed whole, nested objects and arrays included, so extra
                // fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key is required even though every other field is optional in the stream.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'feature_id'.");
        }
        // No Feature row is written before this line; obj stays unmanaged until copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is already managed by a Realm at the same path, and throws
     * when it belongs to a Realm opened on another thread. Otherwise an object already handled in
     * this operation comes from cache; with update true a row matching feature_id is wrapped and
     * overwritten by update, and in every other case copy makes a new row.
     */
    public static id.co.torretro.metapos.models.realm.Feature copyOrUpdate(Realm realm, id.co.torretro.metapos.models.realm.Feature object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // opened on another thread still throws; a managed object from a different file on
                // this thread falls through and is copied.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front but only used when an existing row is found.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (id.co.torretro.metapos.models.realm.Feature) cachedRealmObject;
        }

        id.co.torretro.metapos.models.realm.Feature realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(id.co.torretro.metapos.models.realm.Feature.class);
            long pkColumnIndex = ((FeatureColumnInfo) realm.getSchema().getColumnInfo(id.co.torretro.metapos.models.realm.Feature.class)).feature_idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) object).realmGet$feature_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(id.co.torretro.metapos.models.realm.Feature.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.id_co_torretro_metapos_models_realm_FeatureRealmProxy();
                    // The target is cached before update runs, so a FeatureSubs graph pointing
                    // back at this object resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is cleared when no row matched, so update true with an unknown key still
        // creates a row; copy still receives the caller's update flag to pass on to nested
        // FeatureSubs.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with the primary key taken from newObject, then copies the twelve non-key
     * fields and resolves the link list item by item.
     */
    public static id.co.torretro.metapos.models.realm.Feature copy(Realm realm, id.co.torretro.metapos.models.realm.Feature newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (id.co.torretro.metapos.models.realm.Feature) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        id.co.torretro.metapos.models.realm.Feature realmObject = realm.createObjectInternal(id.co.torretro.metapos.models.realm.Feature.class, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) newObject).realmGet$feature_id(), false, Collections.<String>emptyList());
        // Caching before the field copy lets any FeatureSubs that links back to newObject resolve
        // to this row rather than creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) newObject;
        id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$feature_code(realmObjectSource.realmGet$feature_code());
        realmObjectCopy.realmSet$feature_name(realmObjectSource.realmGet$feature_name());
        realmObjectCopy.realmSet$feature_price(realmObjectSource.realmGet$feature_price());
        realmObjectCopy.realmSet$feature_image(realmObjectSource.realmGet$feature_image());
        realmObjectCopy.realmSet$feature_type(realmObjectSource.realmGet$feature_type());
        realmObjectCopy.realmSet$is_addon(realmObjectSource.realmGet$is_addon());
        realmObjectCopy.realmSet$isOneTime(realmObjectSource.realmGet$isOneTime());
        realmObjectCopy.realmSet$active_predecessor_type(realmObjectSource.realmGet$active_predecessor_type());
        realmObjectCopy.realmSet$active_predecessor_value(realmObjectSource.realmGet$active_predecessor_value());
        realmObjectCopy.realmSet$active_status(realmObjectSource.realmGet$active_status());
        realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectCopy.realmSet$rent_price(realmObjectSource.realmGet$rent_price());

        RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> featureSubsList = realmObjectSource.realmGet$feature_subs();
        // A null source list leaves the new row's list as created; otherwise it is cleared and
        // refilled in source order, each item taken from cache when this operation already handled
        // it.
        if (featureSubsList != null) {
            RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> featureSubsRealmList = realmObjectCopy.realmGet$feature_subs();
            featureSubsRealmList.clear();
            for (int i = 0; i < featureSubsList.size(); i++) {
                id.co.torretro.metapos.models.realm.FeatureSubs featureSubsItem = featureSubsList.get(i);
                id.co.torretro.metapos.models.realm.FeatureSubs cachefeature_subs = (id.co.torretro.metapos.models.realm.FeatureSubs) cache.get(featureSubsItem);
                if (cachefeature_subs != null) {
                    featureSubsRealmList.add(cachefeature_subs);
                } else {
                    // Items not yet seen go through the FeatureSubs proxy's copyOrUpdate with the
                    // caller's update flag.
                    featureSubsRealmList.add(id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.copyOrUpdate(realm, featureSubsItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes an unmanaged Feature straight into the table through native setters without building
     * a proxy and returns its row index; an object already managed at this Realm's path just
     * returns its own row index. The row must be new: a feature_id already in the table raises the
     * duplicate primary key exception.
     */
    public static long insert(Realm realm, id.co.torretro.metapos.models.realm.Feature object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table pointer and column info are resolved per call; the batch overload below resolves
        // them once for the whole iterator.
        Table table = realm.getTable(id.co.torretro.metapos.models.realm.Feature.class);
        long tableNativePtr = table.getNativePtr();
        FeatureColumnInfo columnInfo = (FeatureColumnInfo) realm.getSchema().getColumnInfo(id.co.torretro.metapos.models.realm.Feature.class);
        long pkColumnIndex = columnInfo.feature_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) object).realmGet$feature_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is written before nested items are inserted, so a FeatureSubs reaching
        // back to this object finds the row index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$feature_code = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_code();
        // Null strings are skipped rather than written, leaving whatever the freshly created row
        // holds in that column.
        if (realmGet$feature_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feature_codeIndex, rowIndex, realmGet$feature_code, false);
        }
        String realmGet$feature_name = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_name();
        if (realmGet$feature_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feature_nameIndex, rowIndex, realmGet$feature_name, false);
        }
        // Primitive columns are always written; the trailing false marks these as ordinary, not
        // default-value, writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.feature_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_price(), false);
        String realmGet$feature_image = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_image();
        if (realmGet$feature_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feature_imageIndex, rowIndex, realmGet$feature_image, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.feature_typeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_type(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_addonIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$is_addon(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOneTimeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$isOneTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.active_predecessor_typeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_predecessor_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.active_predecessor_valueIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_predecessor_value(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_status(), false);
        String realmGet$description = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rent_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$rent_price(), false);

        RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> featureSubsList = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) object).realmGet$feature_subs();
        // A null list leaves the new row's link list untouched; otherwise items are appended in
        // iteration order, each inserted through the FeatureSubs proxy unless the cache already
        // holds its row index.
        if (featureSubsList != null) {
            OsList featureSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feature_subsIndex);
            for (id.co.torretro.metapos.models.realm.FeatureSubs featureSubsItem : featureSubsList) {
                Long cacheitem_id = cache.get(featureSubsItem);
                if (cacheitem_id == null) {
                    cacheitem_id = id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.insert(realm, featureSubsItem, cache);
                }
                featureSubsOsList.addRow(cacheitem_id);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are fetched once for all
     * objects, and objects already in cache are skipped, so an object appearing twice in the
     * iterator is inserted once. Every element is cast to Feature, so the iterator must yield only
     * Feature objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(id.co.torretro.metapos.models.realm.Feature.class);
        long tableNativePtr = table.getNativePtr();
        FeatureColumnInfo columnInfo = (FeatureColumnInfo) realm.getSchema().getColumnInfo(id.co.torretro.metapos.models.realm.Feature.class);
        long pkColumnIndex = columnInfo.feature_idIndex;
        id.co.torretro.metapos.models.realm.Feature object = null;
        while (objects.hasNext()) {
            object = (id.co.torretro.metapos.models.realm.Feature) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm only record their existing row index; nothing
                    // is written for them.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_id());
                } else {
                    // As in the single insert, an existing key throws; objects earlier in the
                    // iterator have already been written when it does.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$feature_code = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_code();
                if (realmGet$feature_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feature_codeIndex, rowIndex, realmGet$feature_code, false);
                }
                String realmGet$feature_name = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_name();
                if (realmGet$feature_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feature_nameIndex, rowIndex, realmGet$feature_name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.feature_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_price(), false);
                String realmGet$feature_image = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_image();
                if (realmGet$feature_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feature_imageIndex, rowIndex, realmGet$feature_image, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.feature_typeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_type(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_addonIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$is_addon(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOneTimeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$isOneTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.active_predecessor_typeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_predecessor_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.active_predecessor_valueIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_predecessor_value(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_status(), false);
                String realmGet$description = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.rent_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$rent_price(), false);

                RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> featureSubsList = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) object).realmGet$feature_subs();
                if (featureSubsList != null) {
                    OsList featureSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feature_subsIndex);
                    for (id.co.torretro.metapos.models.realm.FeatureSubs featureSubsItem : featureSubsList) {
                        Long cacheitem_id = cache.get(featureSubsItem);
                        if (cacheitem_id == null) {
                            cacheitem_id = id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.insert(realm, featureSubsItem, cache);
                        }
                        featureSubsOsList.addRow(cacheitem_id);
                    }
                }

            }
        }
    }

    /**
     * Upsert by feature_id: a matching row is overwritten, otherwise one is created. Unlike
     * insert, null strings are written explicitly as null so an update clears old values, and the
     * link list is reconciled rather than only appended to.
     */
    public static long insertOrUpdate(Realm realm, id.co.torretro.metapos.models.realm.Feature object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(id.co.torretro.metapos.models.realm.Feature.class);
        long tableNativePtr = table.getNativePtr();
        FeatureColumnInfo columnInfo = (FeatureColumnInfo) realm.getSchema().getColumnInfo(id.co.torretro.metapos.models.realm.Feature.class);
        long pkColumnIndex = columnInfo.feature_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) object).realmGet$feature_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) object).realmGet$feature_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) object).realmGet$feature_id());
        }
        // Cached before the link list is handled, so a FeatureSubs that refers back to this object
        // reuses this row index.
        cache.put(object, rowIndex);
        String realmGet$feature_code = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_code();
        if (realmGet$feature_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feature_codeIndex, rowIndex, realmGet$feature_code, false);
        } else {
            // Clearing to null matters here because rowIndex may point at an existing row with an
            // old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.feature_codeIndex, rowIndex, false);
        }
        String realmGet$feature_name = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_name();
        if (realmGet$feature_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feature_nameIndex, rowIndex, realmGet$feature_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feature_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.feature_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_price(), false);
        String realmGet$feature_image = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_image();
        if (realmGet$feature_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feature_imageIndex, rowIndex, realmGet$feature_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feature_imageIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.feature_typeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_type(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_addonIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$is_addon(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOneTimeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$isOneTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.active_predecessor_typeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_predecessor_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.active_predecessor_valueIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_predecessor_value(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_status(), false);
        String realmGet$description = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rent_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$rent_price(), false);

        // Created unconditionally, since a null source list must still empty the stored one in the
        // else branch.
        OsList featureSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feature_subsIndex);
        RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> featureSubsList = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) object).realmGet$feature_subs();
        // Example: a source of 2 against a stored list of 2 overwrites both slots; a null source,
        // or a size mismatch such as 3 against 2, empties the list first and then appends any
        // source items.
        if (featureSubsList != null && featureSubsList.size() == featureSubsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = featureSubsList.size();
            for (int i = 0; i < objects; i++) {
                id.co.torretro.metapos.models.realm.FeatureSubs featureSubsItem = featureSubsList.get(i);
                Long cacheItemIndexfeature_subs = cache.get(featureSubsItem);
                if (cacheItemIndexfeature_subs == null) {
                    // Items not yet seen in this operation go through the FeatureSubs proxy's
                    // insertOrUpdate, which returns the row index to link.
                    cacheItemIndexfeature_subs = id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.insertOrUpdate(realm, featureSubsItem, cache);
                }
                featureSubsOsList.setRow(i, cacheItemIndexfeature_subs);
            }
        } else {
            featureSubsOsList.removeAll();
            if (featureSubsList != null) {
                for (id.co.torretro.metapos.models.realm.FeatureSubs featureSubsItem : featureSubsList) {
                    Long cacheItemIndexfeature_subs = cache.get(featureSubsItem);
                    if (cacheItemIndexfeature_subs == null) {
                        cacheItemIndexfeature_subs = id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.insertOrUpdate(realm, featureSubsItem, cache);
                    }
                    featureSubsOsList.addRow(cacheItemIndexfeature_subs);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the table and column lookups done once; objects already in
     * cache are skipped, and managed objects of this Realm only record their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(id.co.torretro.metapos.models.realm.Feature.class);
        long tableNativePtr = table.getNativePtr();
        FeatureColumnInfo columnInfo = (FeatureColumnInfo) realm.getSchema().getColumnInfo(id.co.torretro.metapos.models.realm.Feature.class);
        long pkColumnIndex = columnInfo.feature_idIndex;
        id.co.torretro.metapos.models.realm.Feature object = null;
        while (objects.hasNext()) {
            object = (id.co.torretro.metapos.models.realm.Feature) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_id());
                }
                // Recorded before the nested list so a back-reference finds this row.
                cache.put(object, rowIndex);
                String realmGet$feature_code = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_code();
                if (realmGet$feature_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feature_codeIndex, rowIndex, realmGet$feature_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.feature_codeIndex, rowIndex, false);
                }
                String realmGet$feature_name = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_name();
                if (realmGet$feature_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feature_nameIndex, rowIndex, realmGet$feature_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.feature_nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.feature_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_price(), false);
                String realmGet$feature_image = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_image();
                if (realmGet$feature_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feature_imageIndex, rowIndex, realmGet$feature_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.feature_imageIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.feature_typeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$feature_type(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_addonIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$is_addon(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOneTimeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$isOneTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.active_predecessor_typeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_predecessor_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.active_predecessor_valueIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_predecessor_value(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$active_status(), false);
                String realmGet$description = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.rent_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface)object).realmGet$rent_price(), false);

                // Same list reconciliation as the single upsert: in-place setRow for equal sizes,
                // removeAll and addRow otherwise.
                OsList featureSubsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feature_subsIndex);
                RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> featureSubsList = ((id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) object).realmGet$feature_subs();
                if (featureSubsList != null && featureSubsList.size() == featureSubsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int size = featureSubsList.size();
                    for (int i = 0; i < size; i++) {
                        id.co.torretro.metapos.models.realm.FeatureSubs featureSubsItem = featureSubsList.get(i);
                        Long cacheItemIndexfeature_subs = cache.get(featureSubsItem);
                        if (cacheItemIndexfeature_subs == null) {
                            cacheItemIndexfeature_subs = id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.insertOrUpdate(realm, featureSubsItem, cache);
                        }
                        featureSubsOsList.setRow(i, cacheItemIndexfeature_subs);
                    }
                } else {
                    featureSubsOsList.removeAll();
                    if (featureSubsList != null) {
                        for (id.co.torretro.metapos.models.realm.FeatureSubs featureSubsItem : featureSubsList) {
                            Long cacheItemIndexfeature_subs = cache.get(featureSubsItem);
                            if (cacheItemIndexfeature_subs == null) {
                                cacheItemIndexfeature_subs = id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.insertOrUpdate(realm, featureSubsItem, cache);
                            }
                            featureSubsOsList.addRow(cacheItemIndexfeature_subs);
                        }
                    }
                }

            }
        }
    }

    /**
     * Copies a managed Feature into a new unmanaged Feature, following feature_subs down to
     * maxDepth; null input or a depth past maxDepth returns null. The cache maps each managed
     * object to its copy and the shallowest depth it was reached at, so an object reached again at
     * the same or a deeper level reuses the copy, while one reached again at a shallower level is
     * refilled to expose more of its links.
     */
    public static id.co.torretro.metapos.models.realm.Feature createDetachedCopy(id.co.torretro.metapos.models.realm.Feature realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        id.co.torretro.metapos.models.realm.Feature standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new id.co.torretro.metapos.models.realm.Feature();
            // Example: a first reach at depth 2 stores minDepth 2; a later reach at depth 1 is
            // shallower, so the same copy is refilled and minDepth becomes 1.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Re-visits at the same or a deeper level return the existing copy unchanged, which
            // also ends cycles.
            if (currentDepth >= cachedObject.minDepth) {
                return (id.co.torretro.metapos.models.realm.Feature) cachedObject.object;
            }
            standaloneObject = (id.co.torretro.metapos.models.realm.Feature) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface standaloneObjectProxy = (id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) standaloneObject;
        id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface realmObjectProxy = (id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) realmObject;

        // standaloneObject is a plain Feature, so setting feature_id reaches its own setter, not
        // the managed one that refuses key changes.
        standaloneObjectProxy.realmSet$feature_id(realmObjectProxy.realmGet$feature_id());
        standaloneObjectProxy.realmSet$feature_code(realmObjectProxy.realmGet$feature_code());
        standaloneObjectProxy.realmSet$feature_name(realmObjectProxy.realmGet$feature_name());
        standaloneObjectProxy.realmSet$feature_price(realmObjectProxy.realmGet$feature_price());
        standaloneObjectProxy.realmSet$feature_image(realmObjectProxy.realmGet$feature_image());
        standaloneObjectProxy.realmSet$feature_type(realmObjectProxy.realmGet$feature_type());
        standaloneObjectProxy.realmSet$is_addon(realmObjectProxy.realmGet$is_addon());
        standaloneObjectProxy.realmSet$isOneTime(realmObjectProxy.realmGet$isOneTime());
        standaloneObjectProxy.realmSet$active_predecessor_type(realmObjectProxy.realmGet$active_predecessor_type());
        standaloneObjectProxy.realmSet$active_predecessor_value(realmObjectProxy.realmGet$active_predecessor_value());
        standaloneObjectProxy.realmSet$active_status(realmObjectProxy.realmGet$active_status());
        standaloneObjectProxy.realmSet$description(realmObjectProxy.realmGet$description());
        standaloneObjectProxy.realmSet$rent_price(realmObjectProxy.realmGet$rent_price());

        // Deep copy of feature_subs
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$feature_subs(null);
        } else {
            RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> managedfeature_subsList = realmObjectProxy.realmGet$feature_subs();
            RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> standalonefeature_subsList = new RealmList<id.co.torretro.metapos.models.realm.FeatureSubs>();
            // The empty list is attached before filling; each returned item, null included, is
            // added at its source position, so the copy keeps the source's size and order.
            standaloneObjectProxy.realmSet$feature_subs(standalonefeature_subsList);
            int nextDepth = currentDepth + 1;
            int size = managedfeature_subsList.size();
            for (int i = 0; i < size; i++) {
                id.co.torretro.metapos.models.realm.FeatureSubs item = id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.createDetachedCopy(managedfeature_subsList.get(i), nextDepth, maxDepth, cache);
                standalonefeature_subsList.add(item);
            }
        }

        return standaloneObject;
    }

    /**
     * Overwrites every non-key column of the managed realmObject with newObject's values; the
     * primary key is left alone because its setter would throw. The link list is updated in place
     * for equal sizes and rebuilt otherwise, each item resolved through cache or through
     * copyOrUpdate with update forced to true.
     */
    static id.co.torretro.metapos.models.realm.Feature update(Realm realm, id.co.torretro.metapos.models.realm.Feature realmObject, id.co.torretro.metapos.models.realm.Feature newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$feature_code(realmObjectSource.realmGet$feature_code());
        realmObjectTarget.realmSet$feature_name(realmObjectSource.realmGet$feature_name());
        realmObjectTarget.realmSet$feature_price(realmObjectSource.realmGet$feature_price());
        realmObjectTarget.realmSet$feature_image(realmObjectSource.realmGet$feature_image());
        realmObjectTarget.realmSet$feature_type(realmObjectSource.realmGet$feature_type());
        realmObjectTarget.realmSet$is_addon(realmObjectSource.realmGet$is_addon());
        realmObjectTarget.realmSet$isOneTime(realmObjectSource.realmGet$isOneTime());
        realmObjectTarget.realmSet$active_predecessor_type(realmObjectSource.realmGet$active_predecessor_type());
        realmObjectTarget.realmSet$active_predecessor_value(realmObjectSource.realmGet$active_predecessor_value());
        realmObjectTarget.realmSet$active_status(realmObjectSource.realmGet$active_status());
        realmObjectTarget.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectTarget.realmSet$rent_price(realmObjectSource.realmGet$rent_price());
        RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> feature_subsList = realmObjectSource.realmGet$feature_subs();
        RealmList<id.co.torretro.metapos.models.realm.FeatureSubs> feature_subsRealmList = realmObjectTarget.realmGet$feature_subs();
        // Example: 3 source items against 3 stored call set at indices 0 to 2; a null source
        // clears the stored list and adds nothing.
        if (feature_subsList != null && feature_subsList.size() == feature_subsRealmList.size()) {
            int objects = feature_subsList.size();
            for (int i = 0; i < objects; i++) {
                id.co.torretro.metapos.models.realm.FeatureSubs feature_subsItem = feature_subsList.get(i);
                RealmObjectProxy cachefeature_subs = (RealmObjectProxy) cache.get(feature_subsItem);
                if (cachefeature_subs != null) {
                    feature_subsRealmList.set(i, (id.co.torretro.metapos.models.realm.FeatureSubs) cachefeature_subs);
                } else {
                    feature_subsRealmList.set(i, id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.copyOrUpdate(realm, feature_subsItem, true, cache));
                }
            }
        } else {
            feature_subsRealmList.clear();
            if (feature_subsList != null) {
                for (int i = 0; i < feature_subsList.size(); i++) {
                    id.co.torretro.metapos.models.realm.FeatureSubs feature_subsItem = feature_subsList.get(i);
                    RealmObjectProxy cachefeature_subs = (RealmObjectProxy) cache.get(feature_subsItem);
                    if (cachefeature_subs != null) {
                        feature_subsRealmList.add((id.co.torretro.metapos.models.realm.FeatureSubs) cachefeature_subs);
                    } else {
                        feature_subsRealmList.add(id_co_torretro_metapos_models_realm_FeatureSubsRealmProxy.copyOrUpdate(realm, feature_subsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Renders every column as {name:value} inside Feature = proxy[...], printing null strings as
     * null and the link list only as its size, such as RealmList<FeatureSubs>[2].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one whose Realm is closed prints a fixed text instead of throwing
        // from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Feature = proxy[");
        stringBuilder.append("{feature_id:");
        stringBuilder.append(realmGet$feature_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_code:");
        stringBuilder.append(realmGet$feature_code() != null ? realmGet$feature_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_name:");
        stringBuilder.append(realmGet$feature_name() != null ? realmGet$feature_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_price:");
        stringBuilder.append(realmGet$feature_price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_image:");
        stringBuilder.append(realmGet$feature_image() != null ? realmGet$feature_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_type:");
        stringBuilder.append(realmGet$feature_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_addon:");
        stringBuilder.append(realmGet$is_addon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOneTime:");
        stringBuilder.append(realmGet$isOneTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active_predecessor_type:");
        stringBuilder.append(realmGet$active_predecessor_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active_predecessor_value:");
        stringBuilder.append(realmGet$active_predecessor_value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active_status:");
        stringBuilder.append(realmGet$active_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rent_price:");
        stringBuilder.append(realmGet$rent_price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature_subs:");
        stringBuilder.append("RealmList<FeatureSubs>[").append(realmGet$feature_subs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and other proxies access to this object's realm and row, as the
     * copy and insert paths use through RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three things equals compares, realm path, table name and row index, with the
     * 17 and 31 scheme. Example: rowIndex 5 contributes (int)(5 ^ 0) = 5; the shift folds the high
     * 32 bits of larger indices into the result, so two proxies for one row hash alike.
     */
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

    /**
     * Proxies are equal when they point at the same row of the same table in the same Realm file,
     * so two separate proxies for one row compare equal; an unmanaged Feature never equals a proxy
     * because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_FeatureRealmProxy aFeature = (id_co_torretro_metapos_models_realm_FeatureRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFeature.proxyState.getRealm$realm().getPath();
        // Null paths count as equal only to each other, using the usual null-safe comparison.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFeature.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last and decide once path and table match.
        if (proxyState.getRow$realm().getIndex() != aFeature.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
