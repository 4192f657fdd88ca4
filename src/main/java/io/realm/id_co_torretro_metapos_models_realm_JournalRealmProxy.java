/*
 * Maps the Journal model onto one row of a Realm table. Its realmGet$ and realmSet$ accessors read
 * and write cells of the bound Row instead of Java fields, and JournalColumnInfo resolves every
 * column name to an index once per schema so the accessors never look names up. The static methods
 * move data in and out of the realm: JSON objects and streams become managed rows, unmanaged
 * Journal instances are copied, inserted or upserted by their journal_id primary key, and managed
 * rows are copied back into plain objects. Where this class builds a proxy itself, it first fills
 * BaseRealm.objectContext with the realm, row and column info, which realm$injectObjectContext
 * reads, and clears it afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.Journal;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class id_co_torretro_metapos_models_realm_JournalRealmProxy extends Journal
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_JournalRealmProxyInterface {

    /**
     * Holds the column index of each of the 30 Journal properties, resolved by name from the
     * schema, so accessors can index rows without a name lookup on every call. The index fields
     * are copied one by one between instances. A property added to the model therefore needs its
     * own field here, its addColumnDetails line in the schema constructor and its line in
     * copy(ColumnInfo, ColumnInfo); a field left out of copy would keep its default of 0 in copies
     * and point at the wrong column.
     */
    static final class JournalColumnInfo extends ColumnInfo {

        /**
         * Each long below holds the index returned by addColumnDetails for the property whose name
         * comes before Index; the accessors and the native insert calls pass it as the column
         * argument.
         */
        long journal_idIndex;
        long order_idIndex;
        long VRStoreIndex;
        long VRStoreIdIndex;
        long VRRegNumIndex;
        long VRTrxIndex;
        long header_idIndex;
        long VRQtyIndex;
        long VRItemIndex;
        long VRItem2Index;
        long VRDeptIndex;
        long VRDescIndex;
        long VRPriceIndex;
        long VRItemPriceIndex;
        long VRDiscIndex;
        long VRDiscPercentIndex;
        long JRSTYPEIndex;
        long VRTax_AmtIndex;
        long TaxDescIndex;
        long VRTax_CodeIndex;
        long VRZDayIndex;
        long VRDateIndex;
        long VRTimeIndex;
        long VOID_BYIndex;
        long promo_codeIndex;
        long cogsIndex;
        long notesIndex;
        long isSyncIndex;
        long order_table_idIndex;
        long table_timer_idIndex;

        /**
         * Looks up the Journal object schema and registers each property, reading back its column
         * index. Both name arguments are identical for every property here, so the Java field name
         * and the stored column name are the same string and no renaming takes place.
         */
        JournalColumnInfo(OsSchemaInfo schemaInfo) {
            // 30 is the number of addColumnDetails calls that follow, one per persisted property;
            // it has to grow with them.
            super(30);
            // The name Journal must match the class name used in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper for this lookup to reach this class's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Journal");
            this.journal_idIndex = addColumnDetails("journal_id", "journal_id", objectSchemaInfo);
            this.order_idIndex = addColumnDetails("order_id", "order_id", objectSchemaInfo);
            this.VRStoreIndex = addColumnDetails("VRStore", "VRStore", objectSchemaInfo);
            this.VRStoreIdIndex = addColumnDetails("VRStoreId", "VRStoreId", objectSchemaInfo);
            this.VRRegNumIndex = addColumnDetails("VRRegNum", "VRRegNum", objectSchemaInfo);
            this.VRTrxIndex = addColumnDetails("VRTrx", "VRTrx", objectSchemaInfo);
            this.header_idIndex = addColumnDetails("header_id", "header_id", objectSchemaInfo);
            this.VRQtyIndex = addColumnDetails("VRQty", "VRQty", objectSchemaInfo);
            this.VRItemIndex = addColumnDetails("VRItem", "VRItem", objectSchemaInfo);
            this.VRItem2Index = addColumnDetails("VRItem2", "VRItem2", objectSchemaInfo);
            this.VRDeptIndex = addColumnDetails("VRDept", "VRDept", objectSchemaInfo);
            this.VRDescIndex = addColumnDetails("VRDesc", "VRDesc", objectSchemaInfo);
            this.VRPriceIndex = addColumnDetails("VRPrice", "VRPrice", objectSchemaInfo);
            this.VRItemPriceIndex = addColumnDetails("VRItemPrice", "VRItemPrice", objectSchemaInfo);
            this.VRDiscIndex = addColumnDetails("VRDisc", "VRDisc", objectSchemaInfo);
            this.VRDiscPercentIndex = addColumnDetails("VRDiscPercent", "VRDiscPercent", objectSchemaInfo);
            this.JRSTYPEIndex = addColumnDetails("JRSTYPE", "JRSTYPE", objectSchemaInfo);
            this.VRTax_AmtIndex = addColumnDetails("VRTax_Amt", "VRTax_Amt", objectSchemaInfo);
            this.TaxDescIndex = addColumnDetails("TaxDesc", "TaxDesc", objectSchemaInfo);
            this.VRTax_CodeIndex = addColumnDetails("VRTax_Code", "VRTax_Code", objectSchemaInfo);
            this.VRZDayIndex = addColumnDetails("VRZDay", "VRZDay", objectSchemaInfo);
            this.VRDateIndex = addColumnDetails("VRDate", "VRDate", objectSchemaInfo);
            this.VRTimeIndex = addColumnDetails("VRTime", "VRTime", objectSchemaInfo);
            this.VOID_BYIndex = addColumnDetails("VOID_BY", "VOID_BY", objectSchemaInfo);
            this.promo_codeIndex = addColumnDetails("promo_code", "promo_code", objectSchemaInfo);
            this.cogsIndex = addColumnDetails("cogs", "cogs", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.isSyncIndex = addColumnDetails("isSync", "isSync", objectSchemaInfo);
            this.order_table_idIndex = addColumnDetails("order_table_id", "order_table_id", objectSchemaInfo);
            this.table_timer_idIndex = addColumnDetails("table_timer_id", "table_timer_id", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column map: the base constructor takes over the shared state
         * together with the mutable flag, then copy fills the 30 index fields from src so the two
         * maps resolve every property to the same column.
         */
        JournalColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Hands back a new instance with this one's indexes and the requested mutability, by way
         * of the copying constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JournalColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to JournalColumnInfo, so each must be one, else a
         * ClassCastException stops the copy before any field changes; then every index field of
         * dst is assigned from src.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JournalColumnInfo src = (JournalColumnInfo) rawSrc;
            final JournalColumnInfo dst = (JournalColumnInfo) rawDst;
            dst.journal_idIndex = src.journal_idIndex;
            dst.order_idIndex = src.order_idIndex;
            dst.VRStoreIndex = src.VRStoreIndex;
            dst.VRStoreIdIndex = src.VRStoreIdIndex;
            dst.VRRegNumIndex = src.VRRegNumIndex;
            dst.VRTrxIndex = src.VRTrxIndex;
            dst.header_idIndex = src.header_idIndex;
            dst.VRQtyIndex = src.VRQtyIndex;
            dst.VRItemIndex = src.VRItemIndex;
            dst.VRItem2Index = src.VRItem2Index;
            dst.VRDeptIndex = src.VRDeptIndex;
            dst.VRDescIndex = src.VRDescIndex;
            dst.VRPriceIndex = src.VRPriceIndex;
            dst.VRItemPriceIndex = src.VRItemPriceIndex;
            dst.VRDiscIndex = src.VRDiscIndex;
            dst.VRDiscPercentIndex = src.VRDiscPercentIndex;
            dst.JRSTYPEIndex = src.JRSTYPEIndex;
            dst.VRTax_AmtIndex = src.VRTax_AmtIndex;
            dst.TaxDescIndex = src.TaxDescIndex;
            dst.VRTax_CodeIndex = src.VRTax_CodeIndex;
            dst.VRZDayIndex = src.VRZDayIndex;
            dst.VRDateIndex = src.VRDateIndex;
            dst.VRTimeIndex = src.VRTimeIndex;
            dst.VOID_BYIndex = src.VOID_BYIndex;
            dst.promo_codeIndex = src.promo_codeIndex;
            dst.cogsIndex = src.cogsIndex;
            dst.notesIndex = src.notesIndex;
            dst.isSyncIndex = src.isSyncIndex;
            dst.order_table_idIndex = src.order_table_idIndex;
            dst.table_timer_idIndex = src.table_timer_idIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; the expected
     * schema depends on no instance, so there is no reason to rebuild it per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the row this proxy reads; assigned in realm$injectObjectContext from the
     * context the caller set up.
     */
    private JournalColumnInfo columnInfo;
    /**
     * Bundles the realm, row, default-value flag and excluded fields for this proxy. It stays null
     * until realm$injectObjectContext runs, and every accessor, hashCode and equals dereference
     * it.
     */
    private ProxyState<Journal> proxyState;

    /**
     * Ends the construction phase: after this line the realmSet$ methods write through the checked
     * Row path and realmSet$journal_id throws. proxyState has to be set before this line, or it
     * throws NullPointerException; the callers in this class put the realm, row and column info
     * into BaseRealm.objectContext just before calling new.
     */
    id_co_torretro_metapos_models_realm_JournalRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info held in BaseRealm.objectContext. Callers
     * such as createOrUpdateUsingJsonObject and copyOrUpdate fill that context with
     * objectContext.set, construct the proxy and clear the context in a finally block; when this
     * runs inside that window, the values read here are exactly the ones they supplied.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing binding alone, so a proxy can never be moved to
        // another row once bound; proxyState is only assigned in this method.
        if (this.proxyState != null) {
            return;
        }

        // Reads back the context the caller stored before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JournalColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Journal>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The acceptDefaultValue flag decides whether setters called during construction write
        // into the row. createOrUpdateUsingJsonObject and copyOrUpdate pass false when binding to
        // a row that already exists, so construction cannot overwrite values that are stored
        // there.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key; the schema marks the column required, so getLong needs no null check
     * in front of it.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$journal_id() {
        // Each accessor starts with this check so an unusable realm is reported before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.journal_idIndex);
    }

    /**
     * Ignores assignments made while the proxy is still being built, so the key stays as stored in
     * the row, and throws afterwards because journal_id fixes the row's identity. copy and update
     * rely on this: they set every property except this one, and createObjectInternal receives the
     * key instead.
     */
    @Override
    public void realmSet$journal_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key and it can never be changed
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so if the realm check throws, that exception is what the caller
        // sees instead of this RealmException.
        throw new RealmException("Primary key field 'journal_id' cannot be changed after object was created.");
    }

    /**
     * order_id is a nullable, indexed string column in createExpectedObjectSchemaInfo; the getter
     * reads the cell as stored, with no conversion.
     */
    @Override
    public String realmGet$order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.order_idIndex);
    }

    /**
     * Writes order_id in one of two ways. During construction the value goes straight to the Table
     * at the row's index, with the trailing flag set to true, and only when acceptDefaultValue
     * allows it. After construction the realm is checked and the write goes through the Row. In
     * both phases a null value becomes setNull rather than setString.
     */
    @Override
    public void realmSet$order_id(String value) {
        // True from the moment ProxyState is created until setConstructionFinished in the
        // constructor, so this branch handles setter calls made while the object is still being
        // built.
        if (proxyState.isUnderConstruction()) {
            // When the proxy was bound to an existing row, the flag is false and construction-time
            // values are dropped so they don't replace stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes go through the Table with the row's index instead of the
            // Row setters used after construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.order_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, the realm is checked before any write reaches the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.order_idIndex, value);
        }
    }

    /**
     * VRStore is a nullable, unindexed string column; the value is returned exactly as the row
     * holds it.
     */
    @Override
    public String realmGet$VRStore() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRStoreIndex);
    }

    /**
     * Same two-phase write as realmSet$order_id: construction writes obey acceptDefaultValue and
     * use the Table, later writes check the realm and use the Row; null clears the cell.
     */
    @Override
    public void realmSet$VRStore(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRStoreIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VRStoreIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRStoreIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VRStoreIndex, value);
        }
    }

    /**
     * Reads VRStoreId, a nullable string column with no index.
     */
    @Override
    public String realmGet$VRStoreId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRStoreIdIndex);
    }

    /**
     * Writes VRStoreId; a null value becomes setNull in either phase, any other string is stored
     * exactly as given.
     */
    @Override
    public void realmSet$VRStoreId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRStoreIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VRStoreIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRStoreIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VRStoreIdIndex, value);
        }
    }

    /**
     * Reads VRRegNum, another nullable, unindexed string column.
     */
    @Override
    public String realmGet$VRRegNum() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRRegNumIndex);
    }

    /**
     * Writes VRRegNum through the construction-time Table path or the Row path after construction;
     * null clears the cell.
     */
    @Override
    public void realmSet$VRRegNum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRRegNumIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VRRegNumIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRRegNumIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VRRegNumIndex, value);
        }
    }

    /**
     * VRTrx is a nullable integer column stored as a long. An empty cell returns null; otherwise
     * the long is narrowed to int, so a stored 42 comes back as 42, while a stored 2147483648
     * would wrap to -2147483648 by Java's narrowing rules.
     */
    @Override
    public Integer realmGet$VRTrx() {
        proxyState.getRealm$realm().checkIfValid();
        // The isNull test must come before getLong, since an Integer built from a primitive read
        // could not express an empty cell.
        if (proxyState.getRow$realm().isNull(columnInfo.VRTrxIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.VRTrxIndex);
    }

    /**
     * Widens a non-null Integer to long for storage, so 42 is stored as 42L; null clears the cell
     * in both phases.
     */
    @Override
    public void realmSet$VRTrx(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRTrxIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.VRTrxIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRTrxIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.VRTrxIndex, value);
        }
    }

    /**
     * header_id is required in the schema, so the getter returns a plain long with no null
     * handling.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$header_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.header_idIndex);
    }

    /**
     * A primitive long can't be null, so there is no null branch; during construction the write
     * still depends on acceptDefaultValue.
     */
    @Override
    public void realmSet$header_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.header_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.header_idIndex, value);
    }

    /**
     * VRQty is a required double column and is read without a null check.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$VRQty() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.VRQtyIndex);
    }

    /**
     * Writes VRQty as a double; the column is required, and a primitive argument can never supply
     * null.
     */
    @Override
    public void realmSet$VRQty(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.VRQtyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.VRQtyIndex, value);
    }

    /**
     * VRItem is a nullable string column that, like order_id, carries an index in
     * createExpectedObjectSchemaInfo.
     */
    @Override
    public String realmGet$VRItem() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRItemIndex);
    }

    /**
     * Writes VRItem under the same two-phase rules as order_id; null clears the cell.
     */
    @Override
    public void realmSet$VRItem(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRItemIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VRItemIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRItemIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VRItemIndex, value);
        }
    }

    /**
     * Reads VRItem2, a nullable string column without an index.
     */
    @Override
    public String realmGet$VRItem2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRItem2Index);
    }

    /**
     * Writes VRItem2; the construction branch honours acceptDefaultValue and a null value becomes
     * setNull.
     */
    @Override
    public void realmSet$VRItem2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRItem2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VRItem2Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRItem2Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VRItem2Index, value);
        }
    }

    /**
     * VRDept is stored in a required integer column as a long and narrowed to int on read, so a
     * stored 7 reads back as 7.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$VRDept() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.VRDeptIndex);
    }

    /**
     * The int argument widens to long for setLong without loss, so -3 is stored as -3.
     */
    @Override
    public void realmSet$VRDept(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.VRDeptIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.VRDeptIndex, value);
    }

    /**
     * Reads VRDesc, a nullable string column.
     */
    @Override
    public String realmGet$VRDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRDescIndex);
    }

    /**
     * Writes VRDesc; null clears it in both phases.
     */
    @Override
    public void realmSet$VRDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VRDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VRDescIndex, value);
        }
    }

    /**
     * VRPrice is a nullable double column: an empty cell gives null, and any stored number is
     * boxed, so 12.5 returns Double 12.5.
     */
    @Override
    public Double realmGet$VRPrice() {
        proxyState.getRealm$realm().checkIfValid();
        // Tested before getDouble because a primitive double has no value for an empty cell.
        if (proxyState.getRow$realm().isNull(columnInfo.VRPriceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.VRPriceIndex);
    }

    /**
     * A null Double clears the cell; any other value is unboxed for setDouble.
     */
    @Override
    public void realmSet$VRPrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.VRPriceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRPriceIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.VRPriceIndex, value);
        }
    }

    /**
     * Reads VRItemPrice with the same null-then-double logic as VRPrice.
     */
    @Override
    public Double realmGet$VRItemPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.VRItemPriceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.VRItemPriceIndex);
    }

    /**
     * Writes VRItemPrice; null clears the cell, a value is unboxed to double.
     */
    @Override
    public void realmSet$VRItemPrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRItemPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.VRItemPriceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRItemPriceIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.VRItemPriceIndex, value);
        }
    }

    /**
     * VRDisc is nullable; returns null for an empty cell and the boxed double otherwise.
     */
    @Override
    public Double realmGet$VRDisc() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.VRDiscIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.VRDiscIndex);
    }

    /**
     * Writes VRDisc under the same null and construction rules as the other nullable doubles.
     */
    @Override
    public void realmSet$VRDisc(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRDiscIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.VRDiscIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRDiscIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.VRDiscIndex, value);
        }
    }

    /**
     * Reads VRDiscPercent as stored; no scaling happens here, so 10.0 comes back as 10.0.
     */
    @Override
    public Double realmGet$VRDiscPercent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.VRDiscPercentIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.VRDiscPercentIndex);
    }

    /**
     * Writes VRDiscPercent unchanged; this class applies no range check to it.
     */
    @Override
    public void realmSet$VRDiscPercent(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRDiscPercentIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.VRDiscPercentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRDiscPercentIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.VRDiscPercentIndex, value);
        }
    }

    /**
     * Reads JRSTYPE, a nullable string column.
     */
    @Override
    public String realmGet$JRSTYPE() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.JRSTYPEIndex);
    }

    /**
     * Writes JRSTYPE; null clears the cell.
     */
    @Override
    public void realmSet$JRSTYPE(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.JRSTYPEIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.JRSTYPEIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.JRSTYPEIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.JRSTYPEIndex, value);
        }
    }

    /**
     * Reads VRTax_Amt as a nullable double, null when the cell is empty.
     */
    @Override
    public Double realmGet$VRTax_Amt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.VRTax_AmtIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.VRTax_AmtIndex);
    }

    /**
     * Writes VRTax_Amt; a null Double clears the cell rather than storing zero.
     */
    @Override
    public void realmSet$VRTax_Amt(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRTax_AmtIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.VRTax_AmtIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRTax_AmtIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.VRTax_AmtIndex, value);
        }
    }

    /**
     * Reads TaxDesc, a nullable string column.
     */
    @Override
    public String realmGet$TaxDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TaxDescIndex);
    }

    /**
     * Writes TaxDesc through the Table during construction and through the Row afterwards.
     */
    @Override
    public void realmSet$TaxDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TaxDescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.TaxDescIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TaxDescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TaxDescIndex, value);
        }
    }

    /**
     * Reads VRTax_Code as a nullable string.
     */
    @Override
    public String realmGet$VRTax_Code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRTax_CodeIndex);
    }

    /**
     * Writes VRTax_Code; null becomes setNull.
     */
    @Override
    public void realmSet$VRTax_Code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRTax_CodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VRTax_CodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRTax_CodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VRTax_CodeIndex, value);
        }
    }

    /**
     * VRZDay is kept in a string column, not a number or date column, so it is returned verbatim.
     */
    @Override
    public String realmGet$VRZDay() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRZDayIndex);
    }

    /**
     * Writes VRZDay exactly as given; no parsing or validation happens here.
     */
    @Override
    public void realmSet$VRZDay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRZDayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VRZDayIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRZDayIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VRZDayIndex, value);
        }
    }

    /**
     * VRDate is a nullable date column; an empty cell yields null, otherwise Row.getDate supplies
     * the Date.
     */
    @Override
    public Date realmGet$VRDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.VRDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.VRDateIndex);
    }

    /**
     * Writes VRDate; null clears it. insert and insertOrUpdate fill the same column from
     * Date.getTime milliseconds through nativeSetTimestamp.
     */
    @Override
    public void realmSet$VRDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.VRDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.VRDateIndex, value);
        }
    }

    /**
     * VRTime is a string column separate from VRDate and is returned verbatim.
     */
    @Override
    public String realmGet$VRTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VRTimeIndex);
    }

    /**
     * Writes VRTime on its own; nothing here keeps it in step with VRDate.
     */
    @Override
    public void realmSet$VRTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VRTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VRTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VRTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VRTimeIndex, value);
        }
    }

    /**
     * VOID_BY is a nullable integer: an empty cell gives null, otherwise the stored long is
     * narrowed to int.
     */
    @Override
    public Integer realmGet$VOID_BY() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.VOID_BYIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.VOID_BYIndex);
    }

    /**
     * Writes VOID_BY; null clears the cell, and an Integer widens to long.
     */
    @Override
    public void realmSet$VOID_BY(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VOID_BYIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.VOID_BYIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VOID_BYIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.VOID_BYIndex, value);
        }
    }

    /**
     * promo_code is a required integer column, narrowed from long to int on read.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$promo_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.promo_codeIndex);
    }

    /**
     * Writes promo_code as a long; the int parameter can't be null, so there is no clearing
     * branch.
     */
    @Override
    public void realmSet$promo_code(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.promo_codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.promo_codeIndex, value);
    }

    /**
     * cogs is nullable: null for an empty cell, otherwise the boxed double.
     */
    @Override
    public Double realmGet$cogs() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cogsIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.cogsIndex);
    }

    /**
     * Writes cogs; null clears the cell rather than storing 0.0.
     */
    @Override
    public void realmSet$cogs(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cogsIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.cogsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cogsIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.cogsIndex, value);
        }
    }

    /**
     * Reads notes, a nullable string column.
     */
    @Override
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * Writes notes; null clears the cell.
     */
    @Override
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
        }
    }

    /**
     * isSync is a required boolean column, so it is read without a null check.
     */
    @Override
    public boolean realmGet$isSync() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isSyncIndex);
    }

    /**
     * Writes isSync; both phases take a primitive boolean, so there is no null branch.
     */
    @Override
    public void realmSet$isSync(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSyncIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSyncIndex, value);
    }

    /**
     * order_table_id is a required long column.
     */
    @Override
    public long realmGet$order_table_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.order_table_idIndex);
    }

    /**
     * Writes order_table_id with no null branch; during construction the write follows
     * acceptDefaultValue.
     */
    @Override
    public void realmSet$order_table_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_table_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_table_idIndex, value);
    }

    /**
     * table_timer_id is a required long column read without null handling.
     */
    @Override
    public long realmGet$table_timer_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.table_timer_idIndex);
    }

    /**
     * Writes table_timer_id, the last of the 30 properties in the column order used throughout
     * this class.
     */
    @Override
    public void realmSet$table_timer_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.table_timer_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.table_timer_idIndex, value);
    }

    /**
     * Describes the table this class expects: one persisted property per column, with its type and
     * three flags. Nullability here must agree with the accessors, which use boxed types and null
     * checks only for the columns marked not required, and with both JSON readers, which reject
     * null for the required ones. Property names must match the names JournalColumnInfo looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 30 matches the number of addPersistedProperty calls below; the 0 reserves room for no
        // further properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Journal", 30, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("journal_id", RealmFieldType.INTEGER, true, true, true);
        // order_id is indexed but neither primary key nor required, so it may hold null.
        builder.addPersistedProperty("order_id", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("VRStore", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRStoreId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRRegNum", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRTrx", RealmFieldType.INTEGER, false, false, false);
        // header_id is the first required column after the key; required columns are the ones
        // whose accessors take and return primitive Java types.
        builder.addPersistedProperty("header_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("VRQty", RealmFieldType.DOUBLE, false, false, true);
        // VRItem is the only column besides journal_id and order_id with the indexed flag set.
        builder.addPersistedProperty("VRItem", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("VRItem2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRDept", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("VRDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRPrice", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("VRItemPrice", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("VRDisc", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("VRDiscPercent", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("JRSTYPE", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRTax_Amt", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("TaxDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRTax_Code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRZDay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VRDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("VRTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VOID_BY", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("promo_code", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cogs", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isSync", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("order_table_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("table_timer_id", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared schema built when the class loaded; nothing rebuilds it per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against a live schema, which has to contain the Journal class, since
     * the constructor looks it up there by name.
     */
    public static JournalColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JournalColumnInfo(schemaInfo);
    }

    /**
     * Turns one JSONObject into a managed Journal. With update set it first looks for a row whose
     * journal_id equals the JSON value and binds a proxy to it; otherwise it creates a row with
     * that key. Only keys present in the JSON are applied, so absent keys leave stored values
     * alone: update true and {"journal_id":7,"VRQty":2.5} with row 7 present changes VRQty only. A
     * null on a required column, or a missing journal_id key, throws IllegalArgumentException.
     */
    public static Journal createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No properties are excluded when a new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        Journal obj = null;
        if (update) {
            // Table and column info are looked up only on the update path, since creation goes
            // through createObjectInternal.
            Table table = realm.getTable(Journal.class);
            JournalColumnInfo columnInfo = (JournalColumnInfo) realm.getSchema().getColumnInfo(Journal.class);
            long pkColumnIndex = columnInfo.journal_idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true for a JSON null and for an absent key alike, so either case skips the
            // lookup and falls through to creation.
            if (!json.isNull("journal_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("journal_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false argument is read back by realm$injectObjectContext as
                    // acceptDefaultValue, so setters called while the proxy is built leave the
                    // matched row's stored values in place.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Journal.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_co_torretro_metapos_models_realm_JournalRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave this row's
                    // context behind for the next proxy that reads it.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("journal_id")) {
                if (json.isNull("journal_id")) {
                    // A JSON null key is handed to createObjectInternal as null rather than
                    // rejected here.
                    obj = (io.realm.id_co_torretro_metapos_models_realm_JournalRealmProxy) realm.createObjectInternal(Journal.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_JournalRealmProxy) realm.createObjectInternal(Journal.class, json.getLong("journal_id"), true, excludeFields);
                }
            } else {
                // Without the key no row can be found or created, so the JSON is rejected before
                // any property is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'journal_id'.");
            }
        }

        // Values go through the proxy's setters so each passes the same realm check and null
        // handling as a normal assignment.
        final id_co_torretro_metapos_models_realm_JournalRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) obj;
        // Each property follows one pattern: an absent key is skipped, a JSON null clears a
        // nullable column, and any other value is read with the JSONObject getter for its type and
        // stored.
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                objProxy.realmSet$order_id(null);
            } else {
                objProxy.realmSet$order_id((String) json.getString("order_id"));
            }
        }
        if (json.has("VRStore")) {
            if (json.isNull("VRStore")) {
                objProxy.realmSet$VRStore(null);
            } else {
                objProxy.realmSet$VRStore((String) json.getString("VRStore"));
            }
        }
        if (json.has("VRStoreId")) {
            if (json.isNull("VRStoreId")) {
                objProxy.realmSet$VRStoreId(null);
            } else {
                objProxy.realmSet$VRStoreId((String) json.getString("VRStoreId"));
            }
        }
        if (json.has("VRRegNum")) {
            if (json.isNull("VRRegNum")) {
                objProxy.realmSet$VRRegNum(null);
            } else {
                objProxy.realmSet$VRRegNum((String) json.getString("VRRegNum"));
            }
        }
        if (json.has("VRTrx")) {
            if (json.isNull("VRTrx")) {
                objProxy.realmSet$VRTrx(null);
            } else {
                // getInt throws JSONException when the value can't be read as an int, which stops
                // the method with the earlier properties already set on the object.
                objProxy.realmSet$VRTrx((int) json.getInt("VRTrx"));
            }
        }
        if (json.has("header_id")) {
            if (json.isNull("header_id")) {
                // header_id is required, so an explicit null is rejected instead of stored; an
                // absent key is still accepted and leaves the column as it is.
                throw new IllegalArgumentException("Trying to set non-nullable field 'header_id' to null.");
            } else {
                objProxy.realmSet$header_id((long) json.getLong("header_id"));
            }
        }
        if (json.has("VRQty")) {
            if (json.isNull("VRQty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'VRQty' to null.");
            } else {
                // getDouble reads any numeric JSON value as a double, so 2 becomes 2.0.
                objProxy.realmSet$VRQty((double) json.getDouble("VRQty"));
            }
        }
        if (json.has("VRItem")) {
            if (json.isNull("VRItem")) {
                objProxy.realmSet$VRItem(null);
            } else {
                objProxy.realmSet$VRItem((String) json.getString("VRItem"));
            }
        }
        if (json.has("VRItem2")) {
            if (json.isNull("VRItem2")) {
                objProxy.realmSet$VRItem2(null);
            } else {
                objProxy.realmSet$VRItem2((String) json.getString("VRItem2"));
            }
        }
        if (json.has("VRDept")) {
            if (json.isNull("VRDept")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'VRDept' to null.");
            } else {
                // VRDept is required, so only a non-null value reaches the setter, read with
                // getInt.
                objProxy.realmSet$VRDept((int) json.getInt("VRDept"));
            }
        }
        if (json.has("VRDesc")) {
            if (json.isNull("VRDesc")) {
                objProxy.realmSet$VRDesc(null);
            } else {
                objProxy.realmSet$VRDesc((String) json.getString("VRDesc"));
            }
        }
        if (json.has("VRPrice")) {
            if (json.isNull("VRPrice")) {
                objProxy.realmSet$VRPrice(null);
            } else {
                // A non-null VRPrice is read as a double and boxed by the setter call.
                objProxy.realmSet$VRPrice((double) json.getDouble("VRPrice"));
            }
        }
        if (json.has("VRItemPrice")) {
            if (json.isNull("VRItemPrice")) {
                objProxy.realmSet$VRItemPrice(null);
            } else {
                objProxy.realmSet$VRItemPrice((double) json.getDouble("VRItemPrice"));
            }
        }
        if (json.has("VRDisc")) {
            if (json.isNull("VRDisc")) {
                objProxy.realmSet$VRDisc(null);
            } else {
                objProxy.realmSet$VRDisc((double) json.getDouble("VRDisc"));
            }
        }
        if (json.has("VRDiscPercent")) {
            if (json.isNull("VRDiscPercent")) {
                objProxy.realmSet$VRDiscPercent(null);
            } else {
                objProxy.realmSet$VRDiscPercent((double) json.getDouble("VRDiscPercent"));
            }
        }
        if (json.has("JRSTYPE")) {
            if (json.isNull("JRSTYPE")) {
                objProxy.realmSet$JRSTYPE(null);
            } else {
                objProxy.realmSet$JRSTYPE((String) json.getString("JRSTYPE"));
            }
        }
        if (json.has("VRTax_Amt")) {
            if (json.isNull("VRTax_Amt")) {
                objProxy.realmSet$VRTax_Amt(null);
            } else {
                objProxy.realmSet$VRTax_Amt((double) json.getDouble("VRTax_Amt"));
            }
        }
        if (json.has("TaxDesc")) {
            if (json.isNull("TaxDesc")) {
                objProxy.realmSet$TaxDesc(null);
            } else {
                objProxy.realmSet$TaxDesc((String) json.getString("TaxDesc"));
            }
        }
        if (json.has("VRTax_Code")) {
            if (json.isNull("VRTax_Code")) {
                objProxy.realmSet$VRTax_Code(null);
            } else {
                objProxy.realmSet$VRTax_Code((String) json.getString("VRTax_Code"));
            }
        }
        if (json.has("VRZDay")) {
            if (json.isNull("VRZDay")) {
                objProxy.realmSet$VRZDay(null);
            } else {
                objProxy.realmSet$VRZDay((String) json.getString("VRZDay"));
            }
        }
        if (json.has("VRDate")) {
            if (json.isNull("VRDate")) {
                objProxy.realmSet$VRDate(null);
            } else {
                // VRDate accepts two forms: a string is parsed by JsonUtils.stringToDate, anything
                // else is read as milliseconds, so 0 becomes the Unix epoch.
                Object timestamp = json.get("VRDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$VRDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$VRDate(new Date(json.getLong("VRDate")));
                }
            }
        }
        if (json.has("VRTime")) {
            if (json.isNull("VRTime")) {
                objProxy.realmSet$VRTime(null);
            } else {
                objProxy.realmSet$VRTime((String) json.getString("VRTime"));
            }
        }
        if (json.has("VOID_BY")) {
            if (json.isNull("VOID_BY")) {
                objProxy.realmSet$VOID_BY(null);
            } else {
                // VOID_BY is nullable, so a JSON null clears it instead of throwing.
                objProxy.realmSet$VOID_BY((int) json.getInt("VOID_BY"));
            }
        }
        if (json.has("promo_code")) {
            if (json.isNull("promo_code")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'promo_code' to null.");
            } else {
                objProxy.realmSet$promo_code((int) json.getInt("promo_code"));
            }
        }
        if (json.has("cogs")) {
            if (json.isNull("cogs")) {
                objProxy.realmSet$cogs(null);
            } else {
                objProxy.realmSet$cogs((double) json.getDouble("cogs"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes(null);
            } else {
                objProxy.realmSet$notes((String) json.getString("notes"));
            }
        }
        if (json.has("isSync")) {
            if (json.isNull("isSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSync' to null.");
            } else {
                // getBoolean reads the value as a boolean; isSync, being required, rejects JSON
                // null above.
                objProxy.realmSet$isSync((boolean) json.getBoolean("isSync"));
            }
        }
        if (json.has("order_table_id")) {
            if (json.isNull("order_table_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_table_id' to null.");
            } else {
                // order_table_id and table_timer_id are required longs, read with getLong.
                objProxy.realmSet$order_table_id((long) json.getLong("order_table_id"));
            }
        }
        if (json.has("table_timer_id")) {
            if (json.isNull("table_timer_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'table_timer_id' to null.");
            } else {
                objProxy.realmSet$table_timer_id((long) json.getLong("table_timer_id"));
            }
        }
        // The result is the managed proxy, bound either to the matched row or to the newly created
        // one.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged Journal, then persists it with
     * copyToRealm, so this method writes no row until the whole object has been read. Unlike
     * createOrUpdateUsingJsonObject it never updates an existing row. Unknown names are skipped, a
     * repeated name overwrites the earlier value, and a null on a required property or a missing
     * journal_id throws IllegalArgumentException. TargetApi(11) matches the API level at which
     * android.util.JsonReader became available.
     */
    @TargetApi(11)
    public static Journal createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain Journal, not a proxy, so the setters below touch no realm until copyToRealm at
        // the end.
        Journal obj = new Journal();
        final id_co_torretro_metapos_models_realm_JournalRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether journal_id appeared, because that check can only be made after the whole
        // object has been read.
        boolean journal_idFound = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("journal_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned
                    // after it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'journal_id' to null.");
                } else {
                    // nextLong reads the key; JSON numbers that don't fit a long make it throw.
                    objProxy.realmSet$journal_id((long) reader.nextLong());
                }
                // Set only after a non-null key was stored; a null key has already thrown.
                journal_idFound = true;
            } else if (name.equals("order_id")) {
                // For nullable properties, peek chooses between reading the value and consuming
                // the null token; the null branch skips the token and stores null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_id(null);
                }
            } else if (name.equals("VRStore")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRStore((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRStore(null);
                }
            } else if (name.equals("VRStoreId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRStoreId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRStoreId(null);
                }
            } else if (name.equals("VRRegNum")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRRegNum((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRRegNum(null);
                }
            } else if (name.equals("VRTrx")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws when the token can't be read as an int, for example 3.5 or a
                    // number beyond int range.
                    objProxy.realmSet$VRTrx((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRTrx(null);
                }
            } else if (name.equals("header_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'header_id' to null.");
                } else {
                    // header_id is read as a long; its null case has thrown just above.
                    objProxy.realmSet$header_id((long) reader.nextLong());
                }
            } else if (name.equals("VRQty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'VRQty' to null.");
                } else {
                    // VRQty is read with nextDouble, so the integer token 2 becomes 2.0.
                    objProxy.realmSet$VRQty((double) reader.nextDouble());
                }
            } else if (name.equals("VRItem")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRItem((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRItem(null);
                }
            } else if (name.equals("VRItem2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRItem2((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRItem2(null);
                }
            } else if (name.equals("VRDept")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'VRDept' to null.");
                } else {
                    // VRDept takes nextInt, so a fractional token throws instead of being
                    // truncated.
                    objProxy.realmSet$VRDept((int) reader.nextInt());
                }
            } else if (name.equals("VRDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRDesc(null);
                }
            } else if (name.equals("VRPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Nullable doubles are read with nextDouble and boxed by the setter.
                    objProxy.realmSet$VRPrice((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRPrice(null);
                }
            } else if (name.equals("VRItemPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRItemPrice((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRItemPrice(null);
                }
            } else if (name.equals("VRDisc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRDisc((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRDisc(null);
                }
            } else if (name.equals("VRDiscPercent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRDiscPercent((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRDiscPercent(null);
                }
            } else if (name.equals("JRSTYPE")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$JRSTYPE((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$JRSTYPE(null);
                }
            } else if (name.equals("VRTax_Amt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRTax_Amt((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRTax_Amt(null);
                }
            } else if (name.equals("TaxDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TaxDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TaxDesc(null);
                }
            } else if (name.equals("VRTax_Code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRTax_Code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRTax_Code(null);
                }
            } else if (name.equals("VRZDay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRZDay((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRZDay(null);
                }
            } else if (name.equals("VRDate")) {
                // VRDate accepts null, a number of milliseconds or a date string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$VRDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are applied; a negative number is consumed but
                    // leaves VRDate as it was, so -1 has no effect while 0 gives the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$VRDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read with nextString and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$VRDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("VRTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VRTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VRTime(null);
                }
            } else if (name.equals("VOID_BY")) {
                if (reader.peek() != JsonToken.NULL) {
                    // VOID_BY is read with nextInt when present and cleared on a null token.
                    objProxy.realmSet$VOID_BY((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VOID_BY(null);
                }
            } else if (name.equals("promo_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'promo_code' to null.");
                } else {
                    // promo_code is required, so only a non-null token gets here, read as an int.
                    objProxy.realmSet$promo_code((int) reader.nextInt());
                }
            } else if (name.equals("cogs")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cogs((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cogs(null);
                }
            } else if (name.equals("notes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                }
            } else if (name.equals("isSync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSync' to null.");
                } else {
                    // nextBoolean expects a true or false token for isSync.
                    objProxy.realmSet$isSync((boolean) reader.nextBoolean());
                }
            } else if (name.equals("order_table_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_table_id' to null.");
                } else {
                    // order_table_id is read as a long; the null case has thrown above.
                    objProxy.realmSet$order_table_id((long) reader.nextLong());
                }
            } else if (name.equals("table_timer_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'table_timer_id' to null.");
                } else {
                    // table_timer_id, like order_table_id, is a required long.
                    objProxy.realmSet$table_timer_id((long) reader.nextLong());
                }
            } else {
                // Names that are not Journal properties are skipped with their values, so extra
                // JSON keys don't fail the read.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the caller's reader just past this object.
        reader.endObject();
        // Checked after the object is closed so the reader is fully consumed even when the key is
        // missing.
        if (!journal_idFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'journal_id'.");
        }
        // copyToRealm persists the unmanaged object; its managed result is what the caller
        // receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Journal for object. An object already managed by a realm at the same path
     * is returned as it is, and one managed on another thread is rejected. With update, a row
     * holding the same journal_id is overwritten field by field through update; otherwise copy
     * creates a new row. cache maps each source object to its managed result for the current
     * operation, so the same source is handled once.
     */
    public static Journal copyOrUpdate(Realm realm, Journal object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects can't cross threads, so the copy is refused before anything is read
            // from the source.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this realm, so nothing is copied; a
            // different path on the same thread falls through to a real copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled earlier in this operation returns its managed counterpart
        // instead of being written again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Journal) cachedRealmObject;
        }

        Journal realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Journal.class);
            JournalColumnInfo columnInfo = (JournalColumnInfo) realm.getSchema().getColumnInfo(Journal.class);
            long pkColumnIndex = columnInfo.journal_idIndex;
            // journal_id is read through the interface, which works for unmanaged and managed
            // sources alike.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id());
            if (rowIndex == Table.NO_MATCH) {
                // No matching key means the object is new, so the copy path below runs instead of
                // update.
                canUpdate = false;
            } else {
                try {
                    // false keeps construction from writing default values over the matched row
                    // before update copies the real ones.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Journal.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.id_co_torretro_metapos_models_realm_JournalRealmProxy();
                    // Cached before update runs, so a later lookup for the same source in this
                    // operation finds the managed proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with the key was found.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's journal_id and copies the 29 other properties into
     * it through the managed setters. The cache entry is added right after creation, before the
     * fields are copied. journal_id reaches the row only through createObjectInternal, because
     * realmSet$journal_id throws once the proxy has been built.
     */
    public static Journal copy(Realm realm, Journal newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // A source seen earlier in the same operation returns its existing managed copy.
        if (cachedRealmObject != null) {
            return (Journal) cachedRealmObject;
        }

        id_co_torretro_metapos_models_realm_JournalRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) newObject;
        Journal realmObject = realm.createObjectInternal(Journal.class, realmObjectSource.realmGet$journal_id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        id_co_torretro_metapos_models_realm_JournalRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) realmObject;

        // Values are read from the source and written straight to the row; nullable properties
        // carry null across as null, which clears the cell.
        realmObjectCopy.realmSet$order_id(realmObjectSource.realmGet$order_id());
        realmObjectCopy.realmSet$VRStore(realmObjectSource.realmGet$VRStore());
        realmObjectCopy.realmSet$VRStoreId(realmObjectSource.realmGet$VRStoreId());
        realmObjectCopy.realmSet$VRRegNum(realmObjectSource.realmGet$VRRegNum());
        realmObjectCopy.realmSet$VRTrx(realmObjectSource.realmGet$VRTrx());
        realmObjectCopy.realmSet$header_id(realmObjectSource.realmGet$header_id());
        realmObjectCopy.realmSet$VRQty(realmObjectSource.realmGet$VRQty());
        realmObjectCopy.realmSet$VRItem(realmObjectSource.realmGet$VRItem());
        realmObjectCopy.realmSet$VRItem2(realmObjectSource.realmGet$VRItem2());
        realmObjectCopy.realmSet$VRDept(realmObjectSource.realmGet$VRDept());
        realmObjectCopy.realmSet$VRDesc(realmObjectSource.realmGet$VRDesc());
        realmObjectCopy.realmSet$VRPrice(realmObjectSource.realmGet$VRPrice());
        realmObjectCopy.realmSet$VRItemPrice(realmObjectSource.realmGet$VRItemPrice());
        realmObjectCopy.realmSet$VRDisc(realmObjectSource.realmGet$VRDisc());
        realmObjectCopy.realmSet$VRDiscPercent(realmObjectSource.realmGet$VRDiscPercent());
        realmObjectCopy.realmSet$JRSTYPE(realmObjectSource.realmGet$JRSTYPE());
        realmObjectCopy.realmSet$VRTax_Amt(realmObjectSource.realmGet$VRTax_Amt());
        realmObjectCopy.realmSet$TaxDesc(realmObjectSource.realmGet$TaxDesc());
        realmObjectCopy.realmSet$VRTax_Code(realmObjectSource.realmGet$VRTax_Code());
        realmObjectCopy.realmSet$VRZDay(realmObjectSource.realmGet$VRZDay());
        realmObjectCopy.realmSet$VRDate(realmObjectSource.realmGet$VRDate());
        realmObjectCopy.realmSet$VRTime(realmObjectSource.realmGet$VRTime());
        realmObjectCopy.realmSet$VOID_BY(realmObjectSource.realmGet$VOID_BY());
        realmObjectCopy.realmSet$promo_code(realmObjectSource.realmGet$promo_code());
        realmObjectCopy.realmSet$cogs(realmObjectSource.realmGet$cogs());
        realmObjectCopy.realmSet$notes(realmObjectSource.realmGet$notes());
        realmObjectCopy.realmSet$isSync(realmObjectSource.realmGet$isSync());
        realmObjectCopy.realmSet$order_table_id(realmObjectSource.realmGet$order_table_id());
        realmObjectCopy.realmSet$table_timer_id(realmObjectSource.realmGet$table_timer_id());
        return realmObject;
    }

    /**
     * Writes object as a new row with native Table calls, bypassing the proxy setters, and returns
     * its row index. An object already managed by a realm at the same path is not copied; its
     * current row index is returned. A row with the same journal_id already in the table raises a
     * duplicate primary key exception. Null values of nullable properties are not written at all,
     * leaving those cells as the new row has them.
     */
    public static long insert(Realm realm, Journal object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // No copy is made for an object already in this realm; its row index is the answer.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Journal.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from the realm's schema, matching the table just fetched.
        JournalColumnInfo columnInfo = (JournalColumnInfo) realm.getSchema().getColumnInfo(Journal.class);
        long pkColumnIndex = columnInfo.journal_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id();
        if (primaryKeyValue != null) {
            // Looks for an existing row with the same key; a match means this insert would
            // duplicate it.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created with only its key set; the remaining columns are filled in below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id());
        } else {
            // Reached only when a row with this key already exists.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so the caller can map the object to its row
        // index.
        cache.put(object, rowIndex);
        String realmGet$order_id = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
        }
        String realmGet$VRStore = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRStore();
        if (realmGet$VRStore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, realmGet$VRStore, false);
        }
        String realmGet$VRStoreId = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRStoreId();
        if (realmGet$VRStoreId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIdIndex, rowIndex, realmGet$VRStoreId, false);
        }
        String realmGet$VRRegNum = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRRegNum();
        if (realmGet$VRRegNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, realmGet$VRRegNum, false);
        }
        Number realmGet$VRTrx = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTrx();
        if (realmGet$VRTrx != null) {
            // Integers pass through Number.longValue, so 42 is stored as 42L.
            Table.nativeSetLong(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, realmGet$VRTrx.longValue(), false);
        }
        // Required primitive columns are written unconditionally; there is no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.header_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$header_id(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.VRQtyIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRQty(), false);
        String realmGet$VRItem = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItem();
        if (realmGet$VRItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRItemIndex, rowIndex, realmGet$VRItem, false);
        }
        String realmGet$VRItem2 = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItem2();
        if (realmGet$VRItem2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRItem2Index, rowIndex, realmGet$VRItem2, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.VRDeptIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDept(), false);
        String realmGet$VRDesc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDesc();
        if (realmGet$VRDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRDescIndex, rowIndex, realmGet$VRDesc, false);
        }
        Double realmGet$VRPrice = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRPrice();
        if (realmGet$VRPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.VRPriceIndex, rowIndex, realmGet$VRPrice.doubleValue(), false);
        }
        Double realmGet$VRItemPrice = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItemPrice();
        if (realmGet$VRItemPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.VRItemPriceIndex, rowIndex, realmGet$VRItemPrice.doubleValue(), false);
        }
        Double realmGet$VRDisc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDisc();
        if (realmGet$VRDisc != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.VRDiscIndex, rowIndex, realmGet$VRDisc.doubleValue(), false);
        }
        Double realmGet$VRDiscPercent = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDiscPercent();
        if (realmGet$VRDiscPercent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.VRDiscPercentIndex, rowIndex, realmGet$VRDiscPercent.doubleValue(), false);
        }
        String realmGet$JRSTYPE = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$JRSTYPE();
        if (realmGet$JRSTYPE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.JRSTYPEIndex, rowIndex, realmGet$JRSTYPE, false);
        }
        Double realmGet$VRTax_Amt = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTax_Amt();
        if (realmGet$VRTax_Amt != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.VRTax_AmtIndex, rowIndex, realmGet$VRTax_Amt.doubleValue(), false);
        }
        String realmGet$TaxDesc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$TaxDesc();
        if (realmGet$TaxDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TaxDescIndex, rowIndex, realmGet$TaxDesc, false);
        }
        String realmGet$VRTax_Code = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTax_Code();
        if (realmGet$VRTax_Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRTax_CodeIndex, rowIndex, realmGet$VRTax_Code, false);
        }
        String realmGet$VRZDay = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRZDay();
        if (realmGet$VRZDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, realmGet$VRZDay, false);
        }
        java.util.Date realmGet$VRDate = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDate();
        if (realmGet$VRDate != null) {
            // Dates are stored as milliseconds from Date.getTime through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate.getTime(), false);
        }
        String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTime();
        if (realmGet$VRTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
        }
        Number realmGet$VOID_BY = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VOID_BY();
        if (realmGet$VOID_BY != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.VOID_BYIndex, rowIndex, realmGet$VOID_BY.longValue(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.promo_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$promo_code(), false);
        Double realmGet$cogs = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$cogs();
        if (realmGet$cogs != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.cogsIndex, rowIndex, realmGet$cogs.doubleValue(), false);
        }
        String realmGet$notes = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        }
        // isSync, order_table_id and table_timer_id close the row with the last three required
        // columns.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$isSync(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$order_table_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.table_timer_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$table_timer_id(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer and column info are fetched once, then each object
     * follows the same rules. Objects already in cache are skipped, so one appearing twice in the
     * iterator is written once, while two distinct objects with the same journal_id end in a
     * duplicate primary key exception on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Journal.class);
        long tableNativePtr = table.getNativePtr();
        JournalColumnInfo columnInfo = (JournalColumnInfo) realm.getSchema().getColumnInfo(Journal.class);
        long pkColumnIndex = columnInfo.journal_idIndex;
        Journal object = null;
        while (objects.hasNext()) {
            object = (Journal) objects.next();
            // The containsKey test is what turns a repeated object into a single row.
            if(!cache.containsKey(object)) {
                // Objects managed by this realm only have their current row index recorded;
                // nothing is copied.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id());
                } else {
                    // As in the single-object insert, an existing key aborts with a duplicate
                    // primary key exception; rows written earlier in the loop are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the columns are written, so the same object is skipped if the
                // iterator yields it again.
                cache.put(object, rowIndex);
                String realmGet$order_id = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$order_id();
                if (realmGet$order_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
                }
                String realmGet$VRStore = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRStore();
                if (realmGet$VRStore != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, realmGet$VRStore, false);
                }
                String realmGet$VRStoreId = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRStoreId();
                if (realmGet$VRStoreId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIdIndex, rowIndex, realmGet$VRStoreId, false);
                }
                String realmGet$VRRegNum = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRRegNum();
                if (realmGet$VRRegNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, realmGet$VRRegNum, false);
                }
                Number realmGet$VRTrx = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTrx();
                if (realmGet$VRTrx != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, realmGet$VRTrx.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.header_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$header_id(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.VRQtyIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRQty(), false);
                String realmGet$VRItem = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItem();
                if (realmGet$VRItem != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRItemIndex, rowIndex, realmGet$VRItem, false);
                }
                String realmGet$VRItem2 = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItem2();
                if (realmGet$VRItem2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRItem2Index, rowIndex, realmGet$VRItem2, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.VRDeptIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDept(), false);
                String realmGet$VRDesc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDesc();
                if (realmGet$VRDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRDescIndex, rowIndex, realmGet$VRDesc, false);
                }
                Double realmGet$VRPrice = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRPrice();
                if (realmGet$VRPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.VRPriceIndex, rowIndex, realmGet$VRPrice.doubleValue(), false);
                }
                Double realmGet$VRItemPrice = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItemPrice();
                if (realmGet$VRItemPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.VRItemPriceIndex, rowIndex, realmGet$VRItemPrice.doubleValue(), false);
                }
                Double realmGet$VRDisc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDisc();
                if (realmGet$VRDisc != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.VRDiscIndex, rowIndex, realmGet$VRDisc.doubleValue(), false);
                }
                Double realmGet$VRDiscPercent = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDiscPercent();
                if (realmGet$VRDiscPercent != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.VRDiscPercentIndex, rowIndex, realmGet$VRDiscPercent.doubleValue(), false);
                }
                String realmGet$JRSTYPE = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$JRSTYPE();
                if (realmGet$JRSTYPE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.JRSTYPEIndex, rowIndex, realmGet$JRSTYPE, false);
                }
                Double realmGet$VRTax_Amt = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTax_Amt();
                if (realmGet$VRTax_Amt != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.VRTax_AmtIndex, rowIndex, realmGet$VRTax_Amt.doubleValue(), false);
                }
                String realmGet$TaxDesc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$TaxDesc();
                if (realmGet$TaxDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TaxDescIndex, rowIndex, realmGet$TaxDesc, false);
                }
                String realmGet$VRTax_Code = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTax_Code();
                if (realmGet$VRTax_Code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRTax_CodeIndex, rowIndex, realmGet$VRTax_Code, false);
                }
                String realmGet$VRZDay = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRZDay();
                if (realmGet$VRZDay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, realmGet$VRZDay, false);
                }
                java.util.Date realmGet$VRDate = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDate();
                if (realmGet$VRDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate.getTime(), false);
                }
                String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTime();
                if (realmGet$VRTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
                }
                Number realmGet$VOID_BY = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VOID_BY();
                if (realmGet$VOID_BY != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.VOID_BYIndex, rowIndex, realmGet$VOID_BY.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.promo_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$promo_code(), false);
                Double realmGet$cogs = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$cogs();
                if (realmGet$cogs != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.cogsIndex, rowIndex, realmGet$cogs.doubleValue(), false);
                }
                String realmGet$notes = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$isSync(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$order_table_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.table_timer_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$table_timer_id(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same journal_id is reused and overwritten instead of raising
     * an exception. Every column is written, and nullable properties that are null are stored as
     * null with nativeSetNull, so an update clears cells the object leaves empty: a stored notes
     * of "late" and an object with notes null ends with notes null. Objects already managed by
     * this realm return their row index without any write.
     */
    public static long insertOrUpdate(Realm realm, Journal object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Same short cut as insert: a managed object of this realm needs no write.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Journal.class);
        long tableNativePtr = table.getNativePtr();
        // Column indexes resolved once for all writes in this call.
        JournalColumnInfo columnInfo = (JournalColumnInfo) realm.getSchema().getColumnInfo(Journal.class);
        long pkColumnIndex = columnInfo.journal_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id());
        }
        // Only a missing key creates a row; an existing row index is kept and overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id());
        }
        // Recorded before any column is written, as in insert.
        cache.put(object, rowIndex);
        String realmGet$order_id = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
        } else {
            // Storing an explicit null is what lets an update clear an old value; insert has no
            // such branch.
            Table.nativeSetNull(tableNativePtr, columnInfo.order_idIndex, rowIndex, false);
        }
        String realmGet$VRStore = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRStore();
        if (realmGet$VRStore != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, realmGet$VRStore, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, false);
        }
        String realmGet$VRStoreId = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRStoreId();
        if (realmGet$VRStoreId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIdIndex, rowIndex, realmGet$VRStoreId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRStoreIdIndex, rowIndex, false);
        }
        String realmGet$VRRegNum = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRRegNum();
        if (realmGet$VRRegNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, realmGet$VRRegNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, false);
        }
        Number realmGet$VRTrx = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTrx();
        if (realmGet$VRTrx != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, realmGet$VRTrx.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, false);
        }
        // Required columns are written unconditionally, replacing whatever the row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.header_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$header_id(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.VRQtyIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRQty(), false);
        String realmGet$VRItem = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItem();
        if (realmGet$VRItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRItemIndex, rowIndex, realmGet$VRItem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRItemIndex, rowIndex, false);
        }
        String realmGet$VRItem2 = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItem2();
        if (realmGet$VRItem2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRItem2Index, rowIndex, realmGet$VRItem2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRItem2Index, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.VRDeptIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDept(), false);
        String realmGet$VRDesc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDesc();
        if (realmGet$VRDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRDescIndex, rowIndex, realmGet$VRDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRDescIndex, rowIndex, false);
        }
        Double realmGet$VRPrice = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRPrice();
        if (realmGet$VRPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.VRPriceIndex, rowIndex, realmGet$VRPrice.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRPriceIndex, rowIndex, false);
        }
        Double realmGet$VRItemPrice = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItemPrice();
        if (realmGet$VRItemPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.VRItemPriceIndex, rowIndex, realmGet$VRItemPrice.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRItemPriceIndex, rowIndex, false);
        }
        Double realmGet$VRDisc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDisc();
        if (realmGet$VRDisc != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.VRDiscIndex, rowIndex, realmGet$VRDisc.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRDiscIndex, rowIndex, false);
        }
        Double realmGet$VRDiscPercent = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDiscPercent();
        if (realmGet$VRDiscPercent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.VRDiscPercentIndex, rowIndex, realmGet$VRDiscPercent.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRDiscPercentIndex, rowIndex, false);
        }
        String realmGet$JRSTYPE = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$JRSTYPE();
        if (realmGet$JRSTYPE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.JRSTYPEIndex, rowIndex, realmGet$JRSTYPE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.JRSTYPEIndex, rowIndex, false);
        }
        Double realmGet$VRTax_Amt = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTax_Amt();
        if (realmGet$VRTax_Amt != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.VRTax_AmtIndex, rowIndex, realmGet$VRTax_Amt.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRTax_AmtIndex, rowIndex, false);
        }
        String realmGet$TaxDesc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$TaxDesc();
        if (realmGet$TaxDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TaxDescIndex, rowIndex, realmGet$TaxDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TaxDescIndex, rowIndex, false);
        }
        String realmGet$VRTax_Code = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTax_Code();
        if (realmGet$VRTax_Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRTax_CodeIndex, rowIndex, realmGet$VRTax_Code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRTax_CodeIndex, rowIndex, false);
        }
        String realmGet$VRZDay = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRZDay();
        if (realmGet$VRZDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, realmGet$VRZDay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, false);
        }
        java.util.Date realmGet$VRDate = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDate();
        if (realmGet$VRDate != null) {
            // The same millisecond form as insert is used, so both paths store equal timestamps
            // for equal Dates.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRDateIndex, rowIndex, false);
        }
        String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTime();
        if (realmGet$VRTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, false);
        }
        Number realmGet$VOID_BY = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VOID_BY();
        if (realmGet$VOID_BY != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.VOID_BYIndex, rowIndex, realmGet$VOID_BY.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VOID_BYIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.promo_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$promo_code(), false);
        Double realmGet$cogs = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$cogs();
        if (realmGet$cogs != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.cogsIndex, rowIndex, realmGet$cogs.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cogsIndex, rowIndex, false);
        }
        String realmGet$notes = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$isSync(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$order_table_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.table_timer_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$table_timer_id(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate over an iterator, with one lookup of table, pointer and column
     * info and the same per-object rules. Objects already in cache are skipped; two distinct
     * objects with the same journal_id both land on one row, and the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Journal.class);
        long tableNativePtr = table.getNativePtr();
        JournalColumnInfo columnInfo = (JournalColumnInfo) realm.getSchema().getColumnInfo(Journal.class);
        long pkColumnIndex = columnInfo.journal_idIndex;
        Journal object = null;
        while (objects.hasNext()) {
            object = (Journal) objects.next();
            // An object yielded twice is written once, thanks to the cache test.
            if(!cache.containsKey(object)) {
                // Objects already managed by this realm only have their row index recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Creates the row only when the key is not yet present; otherwise the found
                    // row is overwritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$journal_id());
                }
                cache.put(object, rowIndex);
                String realmGet$order_id = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$order_id();
                if (realmGet$order_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
                } else {
                    // A null in the object clears the stored value, as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.order_idIndex, rowIndex, false);
                }
                String realmGet$VRStore = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRStore();
                if (realmGet$VRStore != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, realmGet$VRStore, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRStoreIndex, rowIndex, false);
                }
                String realmGet$VRStoreId = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRStoreId();
                if (realmGet$VRStoreId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRStoreIdIndex, rowIndex, realmGet$VRStoreId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRStoreIdIndex, rowIndex, false);
                }
                String realmGet$VRRegNum = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRRegNum();
                if (realmGet$VRRegNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, realmGet$VRRegNum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRRegNumIndex, rowIndex, false);
                }
                Number realmGet$VRTrx = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTrx();
                if (realmGet$VRTrx != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, realmGet$VRTrx.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRTrxIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.header_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$header_id(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.VRQtyIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRQty(), false);
                String realmGet$VRItem = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItem();
                if (realmGet$VRItem != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRItemIndex, rowIndex, realmGet$VRItem, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRItemIndex, rowIndex, false);
                }
                String realmGet$VRItem2 = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItem2();
                if (realmGet$VRItem2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRItem2Index, rowIndex, realmGet$VRItem2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRItem2Index, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.VRDeptIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDept(), false);
                String realmGet$VRDesc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDesc();
                if (realmGet$VRDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRDescIndex, rowIndex, realmGet$VRDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRDescIndex, rowIndex, false);
                }
                Double realmGet$VRPrice = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRPrice();
                if (realmGet$VRPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.VRPriceIndex, rowIndex, realmGet$VRPrice.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRPriceIndex, rowIndex, false);
                }
                Double realmGet$VRItemPrice = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRItemPrice();
                if (realmGet$VRItemPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.VRItemPriceIndex, rowIndex, realmGet$VRItemPrice.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRItemPriceIndex, rowIndex, false);
                }
                Double realmGet$VRDisc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDisc();
                if (realmGet$VRDisc != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.VRDiscIndex, rowIndex, realmGet$VRDisc.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRDiscIndex, rowIndex, false);
                }
                Double realmGet$VRDiscPercent = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDiscPercent();
                if (realmGet$VRDiscPercent != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.VRDiscPercentIndex, rowIndex, realmGet$VRDiscPercent.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRDiscPercentIndex, rowIndex, false);
                }
                String realmGet$JRSTYPE = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$JRSTYPE();
                if (realmGet$JRSTYPE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.JRSTYPEIndex, rowIndex, realmGet$JRSTYPE, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.JRSTYPEIndex, rowIndex, false);
                }
                Double realmGet$VRTax_Amt = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTax_Amt();
                if (realmGet$VRTax_Amt != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.VRTax_AmtIndex, rowIndex, realmGet$VRTax_Amt.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRTax_AmtIndex, rowIndex, false);
                }
                String realmGet$TaxDesc = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$TaxDesc();
                if (realmGet$TaxDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TaxDescIndex, rowIndex, realmGet$TaxDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TaxDescIndex, rowIndex, false);
                }
                String realmGet$VRTax_Code = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTax_Code();
                if (realmGet$VRTax_Code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRTax_CodeIndex, rowIndex, realmGet$VRTax_Code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRTax_CodeIndex, rowIndex, false);
                }
                String realmGet$VRZDay = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRZDay();
                if (realmGet$VRZDay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, realmGet$VRZDay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRZDayIndex, rowIndex, false);
                }
                java.util.Date realmGet$VRDate = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRDate();
                if (realmGet$VRDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.VRDateIndex, rowIndex, realmGet$VRDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRDateIndex, rowIndex, false);
                }
                String realmGet$VRTime = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VRTime();
                if (realmGet$VRTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, realmGet$VRTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VRTimeIndex, rowIndex, false);
                }
                Number realmGet$VOID_BY = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$VOID_BY();
                if (realmGet$VOID_BY != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.VOID_BYIndex, rowIndex, realmGet$VOID_BY.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VOID_BYIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.promo_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$promo_code(), false);
                Double realmGet$cogs = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$cogs();
                if (realmGet$cogs != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.cogsIndex, rowIndex, realmGet$cogs.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cogsIndex, rowIndex, false);
                }
                String realmGet$notes = ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$isSync(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$order_table_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.table_timer_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) object).realmGet$table_timer_id(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Journal holding the values of a managed one. currentDepth and maxDepth
     * bound how deep the caller copies: past maxDepth, or for a null source, null is returned.
     * cache keeps one copy per source together with the shallowest depth it was reached at, so a
     * source met again at that depth or deeper reuses the earlier copy, while meeting it shallower
     * refills the same copy and lowers minDepth.
     */
    public static Journal createDetachedCopy(Journal realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, maxDepth 1 with currentDepth 2 returns null, while currentDepth 1 carries
        // on.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Journal unmanagedObject;
        // First encounter: a fresh object is cached with the current depth before its fields are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new Journal();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met before at depth 2 and now at depth 3: the existing copy is returned
                // unchanged.
                return (Journal)cachedObject.object;
            }
            // Met before at depth 3 and now at depth 1: the same object is refilled and its
            // recorded depth drops to 1.
            unmanagedObject = (Journal)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_JournalRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_JournalRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) realmObject;
        // journal_id is set here because the target is a plain Journal rather than a proxy, unlike
        // copy and update, which must not set it on a built proxy.
        unmanagedCopy.realmSet$journal_id(realmSource.realmGet$journal_id());
        unmanagedCopy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedCopy.realmSet$VRStore(realmSource.realmGet$VRStore());
        unmanagedCopy.realmSet$VRStoreId(realmSource.realmGet$VRStoreId());
        unmanagedCopy.realmSet$VRRegNum(realmSource.realmGet$VRRegNum());
        unmanagedCopy.realmSet$VRTrx(realmSource.realmGet$VRTrx());
        unmanagedCopy.realmSet$header_id(realmSource.realmGet$header_id());
        unmanagedCopy.realmSet$VRQty(realmSource.realmGet$VRQty());
        unmanagedCopy.realmSet$VRItem(realmSource.realmGet$VRItem());
        unmanagedCopy.realmSet$VRItem2(realmSource.realmGet$VRItem2());
        unmanagedCopy.realmSet$VRDept(realmSource.realmGet$VRDept());
        unmanagedCopy.realmSet$VRDesc(realmSource.realmGet$VRDesc());
        unmanagedCopy.realmSet$VRPrice(realmSource.realmGet$VRPrice());
        unmanagedCopy.realmSet$VRItemPrice(realmSource.realmGet$VRItemPrice());
        unmanagedCopy.realmSet$VRDisc(realmSource.realmGet$VRDisc());
        unmanagedCopy.realmSet$VRDiscPercent(realmSource.realmGet$VRDiscPercent());
        unmanagedCopy.realmSet$JRSTYPE(realmSource.realmGet$JRSTYPE());
        unmanagedCopy.realmSet$VRTax_Amt(realmSource.realmGet$VRTax_Amt());
        unmanagedCopy.realmSet$TaxDesc(realmSource.realmGet$TaxDesc());
        unmanagedCopy.realmSet$VRTax_Code(realmSource.realmGet$VRTax_Code());
        unmanagedCopy.realmSet$VRZDay(realmSource.realmGet$VRZDay());
        unmanagedCopy.realmSet$VRDate(realmSource.realmGet$VRDate());
        unmanagedCopy.realmSet$VRTime(realmSource.realmGet$VRTime());
        unmanagedCopy.realmSet$VOID_BY(realmSource.realmGet$VOID_BY());
        unmanagedCopy.realmSet$promo_code(realmSource.realmGet$promo_code());
        unmanagedCopy.realmSet$cogs(realmSource.realmGet$cogs());
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$isSync(realmSource.realmGet$isSync());
        unmanagedCopy.realmSet$order_table_id(realmSource.realmGet$order_table_id());
        unmanagedCopy.realmSet$table_timer_id(realmSource.realmGet$table_timer_id());

        // The same instance stored in cache is returned, so repeated calls for one source share
        // one copy.
        return unmanagedObject;
    }

    /**
     * Copies the 29 non-key properties from newObject onto the managed realmObject through its
     * setters and returns realmObject. journal_id is left out because copyOrUpdate only calls this
     * for a row already matched on that key, and realmSet$journal_id throws on a built proxy.
     * cache is not consulted, since Journal has no link properties to follow.
     */
    static Journal update(Realm realm, Journal realmObject, Journal newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_JournalRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_JournalRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_JournalRealmProxyInterface) newObject;
        // Nullable properties pass null through, so an update clears cells the new object leaves
        // empty.
        realmObjectTarget.realmSet$order_id(realmObjectSource.realmGet$order_id());
        realmObjectTarget.realmSet$VRStore(realmObjectSource.realmGet$VRStore());
        realmObjectTarget.realmSet$VRStoreId(realmObjectSource.realmGet$VRStoreId());
        realmObjectTarget.realmSet$VRRegNum(realmObjectSource.realmGet$VRRegNum());
        realmObjectTarget.realmSet$VRTrx(realmObjectSource.realmGet$VRTrx());
        realmObjectTarget.realmSet$header_id(realmObjectSource.realmGet$header_id());
        realmObjectTarget.realmSet$VRQty(realmObjectSource.realmGet$VRQty());
        realmObjectTarget.realmSet$VRItem(realmObjectSource.realmGet$VRItem());
        realmObjectTarget.realmSet$VRItem2(realmObjectSource.realmGet$VRItem2());
        realmObjectTarget.realmSet$VRDept(realmObjectSource.realmGet$VRDept());
        realmObjectTarget.realmSet$VRDesc(realmObjectSource.realmGet$VRDesc());
        realmObjectTarget.realmSet$VRPrice(realmObjectSource.realmGet$VRPrice());
        realmObjectTarget.realmSet$VRItemPrice(realmObjectSource.realmGet$VRItemPrice());
        realmObjectTarget.realmSet$VRDisc(realmObjectSource.realmGet$VRDisc());
        realmObjectTarget.realmSet$VRDiscPercent(realmObjectSource.realmGet$VRDiscPercent());
        realmObjectTarget.realmSet$JRSTYPE(realmObjectSource.realmGet$JRSTYPE());
        realmObjectTarget.realmSet$VRTax_Amt(realmObjectSource.realmGet$VRTax_Amt());
        realmObjectTarget.realmSet$TaxDesc(realmObjectSource.realmGet$TaxDesc());
        realmObjectTarget.realmSet$VRTax_Code(realmObjectSource.realmGet$VRTax_Code());
        realmObjectTarget.realmSet$VRZDay(realmObjectSource.realmGet$VRZDay());
        realmObjectTarget.realmSet$VRDate(realmObjectSource.realmGet$VRDate());
        realmObjectTarget.realmSet$VRTime(realmObjectSource.realmGet$VRTime());
        realmObjectTarget.realmSet$VOID_BY(realmObjectSource.realmGet$VOID_BY());
        realmObjectTarget.realmSet$promo_code(realmObjectSource.realmGet$promo_code());
        realmObjectTarget.realmSet$cogs(realmObjectSource.realmGet$cogs());
        realmObjectTarget.realmSet$notes(realmObjectSource.realmGet$notes());
        realmObjectTarget.realmSet$isSync(realmObjectSource.realmGet$isSync());
        realmObjectTarget.realmSet$order_table_id(realmObjectSource.realmGet$order_table_id());
        realmObjectTarget.realmSet$table_timer_id(realmObjectSource.realmGet$table_timer_id());
        return realmObject;
    }

    /**
     * Describes the row as "Journal = proxy[{journal_id:7},{order_id:null},...]", one braced
     * name:value pair per property in schema order. A proxy that is no longer valid prints
     * "Invalid object" instead of reading columns. Nullable properties are read twice, once for
     * the null test and once to append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Tested first so the getters below are not reached for an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Journal = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("journal_id:");
        stringBuilder.append(realmGet$journal_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_id:");
        // Null values are printed as the text null rather than skipped, so every property always
        // has its pair.
        stringBuilder.append(realmGet$order_id() != null ? realmGet$order_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRStore:");
        stringBuilder.append(realmGet$VRStore() != null ? realmGet$VRStore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRStoreId:");
        stringBuilder.append(realmGet$VRStoreId() != null ? realmGet$VRStoreId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRRegNum:");
        stringBuilder.append(realmGet$VRRegNum() != null ? realmGet$VRRegNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRTrx:");
        stringBuilder.append(realmGet$VRTrx() != null ? realmGet$VRTrx() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{header_id:");
        stringBuilder.append(realmGet$header_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRQty:");
        stringBuilder.append(realmGet$VRQty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRItem:");
        stringBuilder.append(realmGet$VRItem() != null ? realmGet$VRItem() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRItem2:");
        stringBuilder.append(realmGet$VRItem2() != null ? realmGet$VRItem2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRDept:");
        stringBuilder.append(realmGet$VRDept());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRDesc:");
        stringBuilder.append(realmGet$VRDesc() != null ? realmGet$VRDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRPrice:");
        stringBuilder.append(realmGet$VRPrice() != null ? realmGet$VRPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRItemPrice:");
        stringBuilder.append(realmGet$VRItemPrice() != null ? realmGet$VRItemPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRDisc:");
        stringBuilder.append(realmGet$VRDisc() != null ? realmGet$VRDisc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRDiscPercent:");
        stringBuilder.append(realmGet$VRDiscPercent() != null ? realmGet$VRDiscPercent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{JRSTYPE:");
        stringBuilder.append(realmGet$JRSTYPE() != null ? realmGet$JRSTYPE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRTax_Amt:");
        stringBuilder.append(realmGet$VRTax_Amt() != null ? realmGet$VRTax_Amt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TaxDesc:");
        stringBuilder.append(realmGet$TaxDesc() != null ? realmGet$TaxDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRTax_Code:");
        stringBuilder.append(realmGet$VRTax_Code() != null ? realmGet$VRTax_Code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRZDay:");
        stringBuilder.append(realmGet$VRZDay() != null ? realmGet$VRZDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRDate:");
        stringBuilder.append(realmGet$VRDate() != null ? realmGet$VRDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VRTime:");
        stringBuilder.append(realmGet$VRTime() != null ? realmGet$VRTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VOID_BY:");
        stringBuilder.append(realmGet$VOID_BY() != null ? realmGet$VOID_BY() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promo_code:");
        stringBuilder.append(realmGet$promo_code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cogs:");
        stringBuilder.append(realmGet$cogs() != null ? realmGet$cogs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSync:");
        stringBuilder.append(realmGet$isSync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_table_id:");
        stringBuilder.append(realmGet$order_table_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{table_timer_id:");
        stringBuilder.append(realmGet$table_timer_id());
        stringBuilder.append("}");
        // Closes the bracket opened by the prefix; no trailing comma follows the last pair.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to the object's realm and row; null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, not the field values, so two proxies for
     * the same row hash alike and changing a field leaves the hash alone. The index is folded as
     * rowIndex ^ (rowIndex >>> 32), so index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 before adding each part: with a null path and table
        // name counting as 0, index 5 gives 31*(31*(31*17)) + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, realm path, table name and row index, the same
     * parts hashCode uses, so equal objects hash alike. A plain unmanaged Journal never equals a
     * proxy, since getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_JournalRealmProxy aJournal = (id_co_torretro_metapos_models_realm_JournalRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aJournal.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, a null and a non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJournal.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Different rows of one table in one realm are unequal even if every property matches.
        if (proxyState.getRow$realm().getIndex() != aJournal.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the class name used by the schema; it must stay in step with the name in
     * createExpectedObjectSchemaInfo and JournalColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Journal";
    }

    /**
     * Exposes the same internal class name as a constant for code that needs it without a method
     * call.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Journal";
    }
}
