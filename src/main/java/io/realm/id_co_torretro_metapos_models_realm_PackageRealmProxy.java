/*
 * Maps the Package model onto one row of a Realm table. Each realmGet$/realmSet$ accessor reads or
 * writes a column of the row held in proxyState, and PackageColumnInfo resolves the column indices
 * once from the schema. Static helpers move data between forms: JSON (tree or stream) becomes
 * managed objects; copy, copyOrUpdate and update copy from unmanaged objects; insert and
 * insertOrUpdate write straight to the native table; createDetachedCopy builds unmanaged copies.
 * The constructor needs proxyState to be non-null already, which is why callers set
 * BaseRealm.objectContext before `new` and clear it in a finally block. The feature list links to
 * FeautureInPackage rows, and that type's proxy supplies the matching static helpers used for each
 * list item.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.FeautureInPackage;
import id.co.torretro.metapos.models.realm.Package;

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
 * Subclasses Package so that a managed instance can stand wherever a Package is expected, while
 * every field access goes to the Realm row instead of Java fields.
 */
public class id_co_torretro_metapos_models_realm_PackageRealmProxy extends Package
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_PackageRealmProxyInterface {

    /**
     * Holds, for the open schema, the native column index of each of the nine persisted fields, so
     * accessors never look columns up by name.
     */
    static final class PackageColumnInfo extends ColumnInfo {
        /**
         * Each field is a column index into the "Package" table, filled from the schema by the
         * first constructor or copied by copy(src, dst).
         */
        long package_idIndex;
        long package_nameIndex;
        long package_descIndex;
        long package_priceIndex;
        long package_imageIndex;
        long featureIndex;
        long active_statusIndex;
        long duration_startIndex;
        long duration_endIndex;

        /**
         * super(9) reserves room for exactly nine columns, matching the nine addColumnDetails
         * calls below and the nine properties in createExpectedObjectSchemaInfo; adding a field
         * means changing all three together.
         */
        PackageColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            // The lookup uses the internal class name "Package", the same string returned by
            // getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Package");
            this.package_idIndex = addColumnDetails("package_id", "package_id", objectSchemaInfo);
            this.package_nameIndex = addColumnDetails("package_name", "package_name", objectSchemaInfo);
            this.package_descIndex = addColumnDetails("package_desc", "package_desc", objectSchemaInfo);
            this.package_priceIndex = addColumnDetails("package_price", "package_price", objectSchemaInfo);
            this.package_imageIndex = addColumnDetails("package_image", "package_image", objectSchemaInfo);
            this.featureIndex = addColumnDetails("feature", "feature", objectSchemaInfo);
            this.active_statusIndex = addColumnDetails("active_status", "active_status", objectSchemaInfo);
            this.duration_startIndex = addColumnDetails("duration_start", "duration_start", objectSchemaInfo);
            this.duration_endIndex = addColumnDetails("duration_end", "duration_end", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, possibly immutable, by letting the base class copy
         * its own state and then copying the nine indices through copy(src, dst).
         */
        PackageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by the base class to clone column info, for example into an immutable snapshot.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PackageColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be PackageColumnInfo; the casts throw ClassCastException for
         * any other ColumnInfo subclass.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PackageColumnInfo src = (PackageColumnInfo) rawSrc;
            final PackageColumnInfo dst = (PackageColumnInfo) rawDst;
            dst.package_idIndex = src.package_idIndex;
            dst.package_nameIndex = src.package_nameIndex;
            dst.package_descIndex = src.package_descIndex;
            dst.package_priceIndex = src.package_priceIndex;
            dst.package_imageIndex = src.package_imageIndex;
            dst.featureIndex = src.featureIndex;
            dst.active_statusIndex = src.active_statusIndex;
            dst.duration_startIndex = src.duration_startIndex;
            dst.duration_endIndex = src.duration_endIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor indexes into it, so an accessor used
     * before injection fails on null.
     */
    private PackageColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the backing row, whether construction has finished, whether
     * default values are accepted and which fields to exclude; its under-construction flag decides
     * which branch each setter takes.
     */
    private ProxyState<Package> proxyState;
    /**
     * Lazily filled by realmGet$feature so that repeated reads return the same RealmList wrapper
     * over the native list.
     */
    private RealmList<FeautureInPackage> featureRealmList;

    /**
     * Dereferences proxyState directly, so realm$injectObjectContext must have run by now; once
     * setConstructionFinished is called, setters stop taking the under-construction branch.
     */
    id_co_torretro_metapos_models_realm_PackageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the row, Realm, column info, default-value flag and excluded fields out of the
     * thread's object context into this instance.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState already exists makes a second call harmless and keeps
        // the first bound row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PackageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Package>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The row stores integers as long; the cast keeps the low 32 bits, so only values written
     * through the int setters come back unchanged.
     */
    @Override
    public int realmGet$package_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.package_idIndex);
    }

    /**
     * The primary key is fixed by createObjectInternal or createRowWithPrimaryKey before any
     * setter runs, so after construction this always throws once the Realm check passes.
     */
    @Override
    public void realmSet$package_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'package_id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$package_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.package_nameIndex);
    }

    /**
     * During construction, a value is written through the table with the default flag set to true;
     * after construction it goes through the row. In both cases a null value stores a null rather
     * than an empty string.
     */
    @Override
    public void realmSet$package_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // Values assigned while the object is still under construction are dropped unless the
            // creating context accepted default values; copy() creates objects with that flag off.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.package_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.package_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // The Realm check comes before any write, so a closed or otherwise unusable Realm fails
        // here instead of in the native layer.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.package_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.package_nameIndex, value);
        }
    }

    @Override
    public String realmGet$package_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.package_descIndex);
    }

    /**
     * Follows the same two-branch rule as realmSet$package_name, but for the package_desc column.
     */
    @Override
    public void realmSet$package_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.package_descIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.package_descIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.package_descIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.package_descIndex, value);
        }
    }

    /**
     * The same long-to-int narrowing as realmGet$package_id applies to the price column.
     */
    @Override
    public int realmGet$package_price() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.package_priceIndex);
    }

    /**
     * The price column is required, so there is no null branch; an int always has a value to
     * store.
     */
    @Override
    public void realmSet$package_price(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.package_priceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.package_priceIndex, value);
    }

    /**
     * Reads the package_image column; null means the column holds null, because this column is not
     * required.
     */
    @Override
    public String realmGet$package_image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.package_imageIndex);
    }

    /**
     * Follows the same construction and null rules as the other string setters.
     */
    @Override
    public void realmSet$package_image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.package_imageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.package_imageIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.package_imageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.package_imageIndex, value);
        }
    }

    /**
     * The wrapper is built over the row's model list, so later reads see current list contents
     * even though the wrapper object itself is cached.
     */
    @Override
    public RealmList<FeautureInPackage> realmGet$feature() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (featureRealmList != null) {
            return featureRealmList;
        } else {
            // getModelList returns the native link list for this row's feature column; the
            // RealmList wrapper ties it to this Realm for element access.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.featureIndex);
            featureRealmList = new RealmList<FeautureInPackage>(FeautureInPackage.class, osList, proxyState.getRealm$realm());
            return featureRealmList;
        }
    }

    /**
     * Unlike the scalar setters, an accepted value during construction does not return early:
     * after unmanaged items are copied in, control falls through to the same native list write
     * used after construction.
     */
    @Override
    public void realmSet$feature(RealmList<FeautureInPackage> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Callers that will fill the list themselves, such as createOrUpdateUsingJsonObject,
            // add "feature" to the excluded fields so that a default list is not written first.
            if (proxyState.getExcludeFields$realm().contains("feature")) {
                return;
            }
            // An unmanaged list is rebuilt item by item: nulls and already managed items are kept
            // as they are, and unmanaged items are first copied into this Realm with copyToRealm
            // so that every element has a row to link.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FeautureInPackage> original = value;
                value = new RealmList<FeautureInPackage>();
                for (FeautureInPackage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.featureIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Rejects elements that cannot be linked from this row before the cast below reads
                // their row index.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The native list is emptied before the null check, so passing null leaves an empty
            // list rather than keeping the old links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // addRow appends the linked object's row index, so the stored order follows the
                // order of value.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the required active_status integer column with the same narrowing cast as the other
     * int getters.
     */
    @Override
    public int realmGet$active_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.active_statusIndex);
    }

    /**
     * Required integer column; this follows the same construction rule as realmSet$package_price.
     */
    @Override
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
     * Reads duration_start as a plain string column; no parsing or format check happens here.
     */
    @Override
    public String realmGet$duration_start() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.duration_startIndex);
    }

    /**
     * Follows the same construction and null rules as the other string setters.
     */
    @Override
    public void realmSet$duration_start(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.duration_startIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.duration_startIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.duration_startIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.duration_startIndex, value);
        }
    }

    /**
     * Reads duration_end as a plain string column, nullable like duration_start.
     */
    @Override
    public String realmGet$duration_end() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.duration_endIndex);
    }

    /**
     * Follows the same construction and null rules as the other string setters.
     */
    @Override
    public void realmSet$duration_end(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.duration_endIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.duration_endIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.duration_endIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.duration_endIndex, value);
        }
    }

    /**
     * The arguments are 9 persisted and 0 computed properties; each addPersistedProperty flag
     * triple reads as primary key, indexed, required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Package", 9, 0);
        // package_id is the only primary key: an indexed, required integer that every lookup in
        // this class searches with findFirstLong or nativeFindFirstInt.
        builder.addPersistedProperty("package_id", RealmFieldType.INTEGER, true, true, true);
        // The string columns pass false for required and so accept null; the integer columns pass
        // true and so reject null, which is why the JSON readers throw on null for price and
        // active_status.
        builder.addPersistedProperty("package_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("package_desc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("package_price", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("package_image", RealmFieldType.STRING, false, false, false);
        // Declares a list of links to the "FeautureInPackage" table rather than a scalar column.
        builder.addPersistedLinkProperty("feature", RealmFieldType.LIST, "FeautureInPackage");
        builder.addPersistedProperty("active_status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("duration_start", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("duration_end", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the nine column indices against the given schema; each Realm schema gets its own
     * instance.
     */
    public static PackageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PackageColumnInfo(schemaInfo);
    }

    /**
     * With update true, an existing row with the same package_id is reused; otherwise a new object
     * is created. After that, only keys present in the JSON are applied, so absent keys keep
     * existing or default values and explicit JSON nulls clear the nullable columns.
     */
    public static Package createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 fits the one field that can ever be excluded here, "feature".
        final List<String> excludeFields = new ArrayList<String>(1);
        id_co_torretro_metapos_models_realm_PackageRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Package.class);
            long pkColumnIndex = ((PackageColumnInfo) realm.getSchema().getColumnInfo(Package.class)).package_idIndex;
            long rowIndex = Table.NO_MATCH;
            // The lookup is skipped when package_id is JSON null, leaving rowIndex at NO_MATCH so
            // the create branch below runs.
            if (!json.isNull("package_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("package_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context must hold the found row and column info while the proxy constructor
                // runs, and the finally block clears it even if construction throws, so a stale
                // row cannot leak into the next proxy created on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Package.class), false, Collections.<String> emptyList());
                    obj = new id_co_torretro_metapos_models_realm_PackageRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding "feature" here stops realmSet$feature from writing a default list during
            // creation, since the JSON list will replace it below anyway.
            if (json.has("feature")) {
                excludeFields.add("feature");
            }
            // Creation needs the key up front, so a missing package_id throws
            // IllegalArgumentException before any other field is read, while an explicit JSON null
            // is passed on as a null primary key.
            if (json.has("package_id")) {
                if (json.isNull("package_id")) {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_PackageRealmProxy) realm.createObjectInternal(Package.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_PackageRealmProxy) realm.createObjectInternal(Package.class, json.getInt("package_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'package_id'.");
            }
        }

        final id_co_torretro_metapos_models_realm_PackageRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) obj;
        if (json.has("package_name")) {
            if (json.isNull("package_name")) {
                objProxy.realmSet$package_name(null);
            } else {
                objProxy.realmSet$package_name((String) json.getString("package_name"));
            }
        }
        if (json.has("package_desc")) {
            if (json.isNull("package_desc")) {
                objProxy.realmSet$package_desc(null);
            } else {
                objProxy.realmSet$package_desc((String) json.getString("package_desc"));
            }
        }
        // price is a required column, so a JSON null throws rather than storing zero; fields
        // written before this point stay written.
        if (json.has("package_price")) {
            if (json.isNull("package_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'package_price' to null.");
            } else {
                objProxy.realmSet$package_price((int) json.getInt("package_price"));
            }
        }
        if (json.has("package_image")) {
            if (json.isNull("package_image")) {
                objProxy.realmSet$package_image(null);
            } else {
                objProxy.realmSet$package_image((String) json.getString("package_image"));
            }
        }
        // A JSON null clears the link list; an array first clears it and then appends one
        // FeautureInPackage per element, each created or updated recursively with the same update
        // flag. For example, [{...},{...}] yields exactly two links in array order.
        if (json.has("feature")) {
            if (json.isNull("feature")) {
                objProxy.realmSet$feature(null);
            } else {
                objProxy.realmGet$feature().clear();
                JSONArray array = json.getJSONArray("feature");
                for (int i = 0; i < array.length(); i++) {
                    FeautureInPackage item = id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$feature().add(item);
                }
            }
        }
        // active_status follows the same rule as package_price: a JSON null throws
        // IllegalArgumentException.
        if (json.has("active_status")) {
            if (json.isNull("active_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active_status' to null.");
            } else {
                objProxy.realmSet$active_status((int) json.getInt("active_status"));
            }
        }
        if (json.has("duration_start")) {
            if (json.isNull("duration_start")) {
                objProxy.realmSet$duration_start(null);
            } else {
                objProxy.realmSet$duration_start((String) json.getString("duration_start"));
            }
        }
        if (json.has("duration_end")) {
            if (json.isNull("duration_end")) {
                objProxy.realmSet$duration_end(null);
            } else {
                objProxy.realmSet$duration_end((String) json.getString("duration_end"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged Package and only then copies it into the Realm
     * with copyToRealm, so a failure partway through leaves nothing written.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Package createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final Package obj = new Package();
        final id_co_torretro_metapos_models_realm_PackageRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("package_id")) {
                // skipValue consumes the null token before throwing, so the reader is positioned
                // past the value when the exception reaches the caller.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'package_id' to null.");
                } else {
                    objProxy.realmSet$package_id((int) reader.nextInt());
                }
                // Set only after a non-null id was read; the null case has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("package_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$package_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$package_name(null);
                }
            } else if (name.equals("package_desc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$package_desc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$package_desc(null);
                }
            } else if (name.equals("package_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'package_price' to null.");
                } else {
                    objProxy.realmSet$package_price((int) reader.nextInt());
                }
            } else if (name.equals("package_image")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$package_image((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$package_image(null);
                }
            } else if (name.equals("feature")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$feature(null);
                } else {
                    objProxy.realmSet$feature(new RealmList<FeautureInPackage>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FeautureInPackage item = id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$feature().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("active_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active_status' to null.");
                } else {
                    objProxy.realmSet$active_status((int) reader.nextInt());
                }
            } else if (name.equals("duration_start")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$duration_start((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$duration_start(null);
                }
            } else if (name.equals("duration_end")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$duration_end((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$duration_end(null);
                }
            } else {
                // Keys with no matching field are skipped together with their whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary key check happens after the whole object is consumed, so a missing
        // package_id is reported only once the closing brace is read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'package_id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Resolves an arbitrary Package to a managed one: an object already managed by a Realm at the
     * same path is returned unchanged, one from another thread is rejected, a cached copy is
     * reused, and otherwise the object is updated in place or copied in as new, depending on
     * update and on whether its package_id already exists.
     */
    public static Package copyOrUpdate(Realm realm, Package object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so even an object from the same
                // file but another thread's Realm is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for one copy operation, so
        // an object reached twice, for example through two feature lists, is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Package) cachedRealmObject;
        } else {
            Package realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Package.class);
                long pkColumnIndex = ((PackageColumnInfo) realm.getSchema().getColumnInfo(Package.class)).package_idIndex;
                long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id());
                // With no existing row, update mode falls back to a plain copy, so canUpdate is
                // switched off rather than failing.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Package.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.id_co_torretro_metapos_models_realm_PackageRealmProxy();
                        // The mapping is cached before update() runs, so a cycle that leads back
                        // to this object resolves to the row that is already there instead of
                        // recursing without end.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's package_id and copies every other field from the
     * source; nested feature items go through the cache or through copyOrUpdate of their own type,
     * using the same update flag.
     */
    public static Package copy(Realm realm, Package newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Package) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            Package realmObject = realm.createObjectInternal(Package.class, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) newObject).realmGet$package_id(), false, Collections.<String>emptyList());
            // Caching before the fields and links are copied lets self-referencing graphs find
            // this object while it is still being filled.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            id_co_torretro_metapos_models_realm_PackageRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) newObject;
            id_co_torretro_metapos_models_realm_PackageRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$package_name(realmObjectSource.realmGet$package_name());
            realmObjectCopy.realmSet$package_desc(realmObjectSource.realmGet$package_desc());
            realmObjectCopy.realmSet$package_price(realmObjectSource.realmGet$package_price());
            realmObjectCopy.realmSet$package_image(realmObjectSource.realmGet$package_image());

            RealmList<FeautureInPackage> featureList = realmObjectSource.realmGet$feature();
            // A null source list leaves the new object's list as created, with nothing cleared or
            // added.
            if (featureList != null) {
                RealmList<FeautureInPackage> featureRealmList = realmObjectCopy.realmGet$feature();
                featureRealmList.clear();
                for (int i = 0; i < featureList.size(); i++) {
                    FeautureInPackage featureItem = featureList.get(i);
                    FeautureInPackage cachefeature = (FeautureInPackage) cache.get(featureItem);
                    if (cachefeature != null) {
                        featureRealmList.add(cachefeature);
                    } else {
                        featureRealmList.add(id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.copyOrUpdate(realm, featureItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$active_status(realmObjectSource.realmGet$active_status());
            realmObjectCopy.realmSet$duration_start(realmObjectSource.realmGet$duration_start());
            realmObjectCopy.realmSet$duration_end(realmObjectSource.realmGet$duration_end());
            return realmObject;
        }
    }

    /**
     * Writes one object directly into the native table and returns its row index. An object
     * already managed by this Realm is not written at all, its row index is returned as is, and an
     * existing row with the same key raises a duplicate primary key error.
     */
    public static long insert(Realm realm, Package object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Package.class);
        long tableNativePtr = table.getNativePtr();
        PackageColumnInfo columnInfo = (PackageColumnInfo) realm.getSchema().getColumnInfo(Package.class);
        long pkColumnIndex = columnInfo.package_idIndex;
        long rowIndex = -1;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id());
        }
        // nativeFindFirstInt returns -1 when no row matches, which is the only case in which a row
        // is created; any match is treated as a duplicate.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the row before the links are walked lets nested items that point back to this
        // object reuse the row index.
        cache.put(object, rowIndex);
        String realmGet$package_name = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_name();
        // Null strings are simply not written, so the columns of the newly created row keep
        // whatever the new row holds.
        if (realmGet$package_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.package_nameIndex, rowIndex, realmGet$package_name, false);
        }
        String realmGet$package_desc = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_desc();
        if (realmGet$package_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.package_descIndex, rowIndex, realmGet$package_desc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.package_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_price(), false);
        String realmGet$package_image = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_image();
        if (realmGet$package_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.package_imageIndex, rowIndex, realmGet$package_image, false);
        }

        RealmList<FeautureInPackage> featureList = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$feature();
        if (featureList != null) {
            // Items are appended to the new row's link list in source order; items already in the
            // cache reuse their row index, and others are inserted recursively first.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featureIndex);
            for (FeautureInPackage featureItem : featureList) {
                Long cacheItemIndexfeature = cache.get(featureItem);
                if (cacheItemIndexfeature == null) {
                    cacheItemIndexfeature = id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.insert(realm, featureItem, cache);
                }
                osList.addRow(cacheItemIndexfeature);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$active_status(), false);
        String realmGet$duration_start = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$duration_start();
        if (realmGet$duration_start != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duration_startIndex, rowIndex, realmGet$duration_start, false);
        }
        String realmGet$duration_end = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$duration_end();
        if (realmGet$duration_end != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duration_endIndex, rowIndex, realmGet$duration_end, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: shares one table and column lookup across all objects and skips any
     * object already present in the cache, for example a Package that an earlier object linked to.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Package.class);
        long tableNativePtr = table.getNativePtr();
        PackageColumnInfo columnInfo = (PackageColumnInfo) realm.getSchema().getColumnInfo(Package.class);
        long pkColumnIndex = columnInfo.package_idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm only has its existing row index
                // recorded; none of its fields are rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id());
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$package_name = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_name();
                if (realmGet$package_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.package_nameIndex, rowIndex, realmGet$package_name, false);
                }
                String realmGet$package_desc = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_desc();
                if (realmGet$package_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.package_descIndex, rowIndex, realmGet$package_desc, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.package_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_price(), false);
                String realmGet$package_image = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_image();
                if (realmGet$package_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.package_imageIndex, rowIndex, realmGet$package_image, false);
                }

                RealmList<FeautureInPackage> featureList = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$feature();
                if (featureList != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featureIndex);
                    for (FeautureInPackage featureItem : featureList) {
                        Long cacheItemIndexfeature = cache.get(featureItem);
                        if (cacheItemIndexfeature == null) {
                            cacheItemIndexfeature = id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.insert(realm, featureItem, cache);
                        }
                        osList.addRow(cacheItemIndexfeature);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$active_status(), false);
                String realmGet$duration_start = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$duration_start();
                if (realmGet$duration_start != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.duration_startIndex, rowIndex, realmGet$duration_start, false);
                }
                String realmGet$duration_end = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$duration_end();
                if (realmGet$duration_end != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.duration_endIndex, rowIndex, realmGet$duration_end, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching package_id reuses the existing row instead of failing, and every
     * column is rewritten, so the result mirrors the source object completely.
     */
    public static long insertOrUpdate(Realm realm, Package object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Package.class);
        long tableNativePtr = table.getNativePtr();
        PackageColumnInfo columnInfo = (PackageColumnInfo) realm.getSchema().getColumnInfo(Package.class);
        long pkColumnIndex = columnInfo.package_idIndex;
        long rowIndex = -1;
        if (Integer.valueOf(((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id());
        }
        // A row is created only when no row with this key exists; otherwise the found row index is
        // updated in place.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id());
        }
        cache.put(object, rowIndex);
        String realmGet$package_name = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_name();
        if (realmGet$package_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.package_nameIndex, rowIndex, realmGet$package_name, false);
        } else {
            // Nulls are written explicitly here, because a reused row may still hold an old value
            // that has to be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.package_nameIndex, rowIndex, false);
        }
        String realmGet$package_desc = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_desc();
        if (realmGet$package_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.package_descIndex, rowIndex, realmGet$package_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.package_descIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.package_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_price(), false);
        String realmGet$package_image = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_image();
        if (realmGet$package_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.package_imageIndex, rowIndex, realmGet$package_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.package_imageIndex, rowIndex, false);
        }

        OsList featureOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featureIndex);
        RealmList<FeautureInPackage> featureList = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$feature();
        // When sizes match, for example two source items over two stored links, each position is
        // overwritten with setRow; any other size, or a null list, first removes every stored link
        // and then appends the source items, if any.
        if (featureList != null && featureList.size() == featureOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = featureList.size();
            for (int i = 0; i < objects; i++) {
                FeautureInPackage featureItem = featureList.get(i);
                Long cacheItemIndexfeature = cache.get(featureItem);
                if (cacheItemIndexfeature == null) {
                    cacheItemIndexfeature = id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.insertOrUpdate(realm, featureItem, cache);
                }
                featureOsList.setRow(i, cacheItemIndexfeature);
            }
        } else {
            featureOsList.removeAll();
            if (featureList != null) {
                for (FeautureInPackage featureItem : featureList) {
                    Long cacheItemIndexfeature = cache.get(featureItem);
                    if (cacheItemIndexfeature == null) {
                        cacheItemIndexfeature = id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.insertOrUpdate(realm, featureItem, cache);
                    }
                    featureOsList.addRow(cacheItemIndexfeature);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$active_status(), false);
        String realmGet$duration_start = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$duration_start();
        if (realmGet$duration_start != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duration_startIndex, rowIndex, realmGet$duration_start, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.duration_startIndex, rowIndex, false);
        }
        String realmGet$duration_end = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$duration_end();
        if (realmGet$duration_end != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duration_endIndex, rowIndex, realmGet$duration_end, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.duration_endIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and the same per-object rules as
     * the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Package.class);
        long tableNativePtr = table.getNativePtr();
        PackageColumnInfo columnInfo = (PackageColumnInfo) realm.getSchema().getColumnInfo(Package.class);
        long pkColumnIndex = columnInfo.package_idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already present in the cache, whether written earlier in this loop or
            // reached through a link, are not written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1;
                if (Integer.valueOf(((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id());
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_id());
                }
                cache.put(object, rowIndex);
                String realmGet$package_name = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_name();
                if (realmGet$package_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.package_nameIndex, rowIndex, realmGet$package_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.package_nameIndex, rowIndex, false);
                }
                String realmGet$package_desc = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_desc();
                if (realmGet$package_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.package_descIndex, rowIndex, realmGet$package_desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.package_descIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.package_priceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_price(), false);
                String realmGet$package_image = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$package_image();
                if (realmGet$package_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.package_imageIndex, rowIndex, realmGet$package_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.package_imageIndex, rowIndex, false);
                }

                // The native list is opened on the target row before the size comparison, because
                // its current length decides between overwriting in place and clearing then
                // appending.
                OsList featureOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.featureIndex);
                RealmList<FeautureInPackage> featureList = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$feature();
                if (featureList != null && featureList.size() == featureOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int size = featureList.size();
                    for (int i = 0; i < size; i++) {
                        FeautureInPackage featureItem = featureList.get(i);
                        Long cacheItemIndexfeature = cache.get(featureItem);
                        if (cacheItemIndexfeature == null) {
                            cacheItemIndexfeature = id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.insertOrUpdate(realm, featureItem, cache);
                        }
                        featureOsList.setRow(i, cacheItemIndexfeature);
                    }
                } else {
                    featureOsList.removeAll();
                    if (featureList != null) {
                        for (FeautureInPackage featureItem : featureList) {
                            Long cacheItemIndexfeature = cache.get(featureItem);
                            if (cacheItemIndexfeature == null) {
                                cacheItemIndexfeature = id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.insertOrUpdate(realm, featureItem, cache);
                            }
                            featureOsList.addRow(cacheItemIndexfeature);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$active_status(), false);
                String realmGet$duration_start = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$duration_start();
                if (realmGet$duration_start != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.duration_startIndex, rowIndex, realmGet$duration_start, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.duration_startIndex, rowIndex, false);
                }
                String realmGet$duration_end = ((id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) object).realmGet$duration_end();
                if (realmGet$duration_end != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.duration_endIndex, rowIndex, realmGet$duration_end, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.duration_endIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Package, following links at most maxDepth levels deep.
     * For example, with maxDepth 1 the Package at depth 0 gets its features copied at depth 1, and
     * their own links, at depth 2, come back null; with maxDepth 0 the feature list itself is set
     * to null.
     */
    public static Package createDetachedCopy(Package realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Package standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new Package();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A cached copy made at the same or a shallower depth already reaches at least as
            // deep, so it is returned as it is. When reached at a shallower depth, the same
            // instance is filled again with the deeper links and its minDepth is lowered.
            if (currentDepth >= cachedObject.minDepth) {
                return (Package) cachedObject.object;
            }
            standaloneObject = (Package) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_PackageRealmProxyInterface standaloneObjectProxy = (id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) standaloneObject;
        id_co_torretro_metapos_models_realm_PackageRealmProxyInterface realmObjectProxy = (id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) realmObject;
        // Safe on an unmanaged Package: the primary key can only be set freely on objects that are
        // not managed.
        standaloneObjectProxy.realmSet$package_id(realmObjectProxy.realmGet$package_id());
        standaloneObjectProxy.realmSet$package_name(realmObjectProxy.realmGet$package_name());
        standaloneObjectProxy.realmSet$package_desc(realmObjectProxy.realmGet$package_desc());
        standaloneObjectProxy.realmSet$package_price(realmObjectProxy.realmGet$package_price());
        standaloneObjectProxy.realmSet$package_image(realmObjectProxy.realmGet$package_image());

        // At the depth limit, the list is set to null rather than emptied, so callers can tell an
        // unfollowed link from an empty list.
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$feature(null);
        } else {
            RealmList<FeautureInPackage> managedfeatureList = realmObjectProxy.realmGet$feature();
            RealmList<FeautureInPackage> standalonefeatureList = new RealmList<FeautureInPackage>();
            // The empty list is attached before it is filled, so the detached object already holds
            // it while the nested items are copied.
            standaloneObjectProxy.realmSet$feature(standalonefeatureList);
            int nextDepth = currentDepth + 1;
            int size = managedfeatureList.size();
            for (int i = 0; i < size; i++) {
                FeautureInPackage item = id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.createDetachedCopy(managedfeatureList.get(i), nextDepth, maxDepth, cache);
                standalonefeatureList.add(item);
            }
        }

        standaloneObjectProxy.realmSet$active_status(realmObjectProxy.realmGet$active_status());
        standaloneObjectProxy.realmSet$duration_start(realmObjectProxy.realmGet$duration_start());
        standaloneObjectProxy.realmSet$duration_end(realmObjectProxy.realmGet$duration_end());

        return standaloneObject;
    }

    /**
     * Copies every field except package_id from newObject onto the managed realmObject; the key
     * stays, because it is what matched the two objects. Feature items are resolved through the
     * cache or through copyOrUpdate with update forced to true, so linked items are updated as
     * well.
     */
    static Package update(Realm realm, Package realmObject, Package newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_PackageRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_PackageRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_PackageRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$package_name(realmObjectSource.realmGet$package_name());
        realmObjectTarget.realmSet$package_desc(realmObjectSource.realmGet$package_desc());
        realmObjectTarget.realmSet$package_price(realmObjectSource.realmGet$package_price());
        realmObjectTarget.realmSet$package_image(realmObjectSource.realmGet$package_image());
        RealmList<FeautureInPackage> featureList = realmObjectSource.realmGet$feature();
        RealmList<FeautureInPackage> featureRealmList = realmObjectTarget.realmGet$feature();
        // With equal sizes, each position is replaced through set(i, ...); otherwise the target is
        // cleared and refilled. A null source list therefore leaves the target list empty.
        if (featureList != null && featureList.size() == featureRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = featureList.size();
            for (int i = 0; i < objects; i++) {
                FeautureInPackage featureItem = featureList.get(i);
                FeautureInPackage cachefeature = (FeautureInPackage) cache.get(featureItem);
                if (cachefeature != null) {
                    featureRealmList.set(i, cachefeature);
                } else {
                    featureRealmList.set(i, id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.copyOrUpdate(realm, featureItem, true, cache));
                }
            }
        } else {
            featureRealmList.clear();
            if (featureList != null) {
                for (int i = 0; i < featureList.size(); i++) {
                    FeautureInPackage featureItem = featureList.get(i);
                    FeautureInPackage cachefeature = (FeautureInPackage) cache.get(featureItem);
                    if (cachefeature != null) {
                        featureRealmList.add(cachefeature);
                    } else {
                        featureRealmList.add(id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxy.copyOrUpdate(realm, featureItem, true, cache));
                    }
                }
            }
        }

        realmObjectTarget.realmSet$active_status(realmObjectSource.realmGet$active_status());
        realmObjectTarget.realmSet$duration_start(realmObjectSource.realmGet$duration_start());
        realmObjectTarget.realmSet$duration_end(realmObjectSource.realmGet$duration_end());
        return realmObject;
    }

    /**
     * Lists each field as {name:value} inside "Package = proxy[...]", printing null strings as the
     * text "null" and the feature list only as its size, for example
     * "RealmList<FeautureInPackage>[3]".
     */
    @Override
    public String toString() {
        // A deleted object or a closed Realm yields the fixed text "Invalid object" instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Package = proxy[");
        stringBuilder.append("{package_id:");
        stringBuilder.append(realmGet$package_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{package_name:");
        stringBuilder.append(realmGet$package_name() != null ? realmGet$package_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{package_desc:");
        stringBuilder.append(realmGet$package_desc() != null ? realmGet$package_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{package_price:");
        stringBuilder.append(realmGet$package_price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{package_image:");
        stringBuilder.append(realmGet$package_image() != null ? realmGet$package_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature:");
        stringBuilder.append("RealmList<FeautureInPackage>[").append(realmGet$feature().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active_status:");
        stringBuilder.append(realmGet$active_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration_start:");
        stringBuilder.append(realmGet$duration_start() != null ? realmGet$duration_start() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration_end:");
        stringBuilder.append(realmGet$duration_end() != null ? realmGet$duration_end() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, meaning the Realm path, the table name and the row index, not the
     * field values, so it agrees with equals. The long row index is folded into an int by XORing
     * its high half into its low half; for row 7 the high half is 0 and the term is 7.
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
     * Two proxies are equal only when they are of the same class and point at the same row index
     * of the same table in the same Realm file; field contents play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means an unmanaged Package is never equal to a proxy, even one with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_PackageRealmProxy aPackage = (id_co_torretro_metapos_models_realm_PackageRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPackage.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPackage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aPackage.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same internal name used by the schema lookup in PackageColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Package";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Package";
    }
}
