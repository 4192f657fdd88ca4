/*
 * Keeps one BillDetails record in a Realm table and exposes its columns as Java getters and
 * setters. Each accessor goes through ProxyState, which realm$injectObjectContext fills from the
 * thread-local BaseRealm.objectContext with the Realm, the Row and the column info.
 * BillDetailsColumnInfo maps each of the eighteen persisted field names to a column index,
 * following the schema that createExpectedObjectSchemaInfo describes. Static helpers bring data in
 * from JSON objects, JSON streams and unmanaged objects, or write native columns directly by row
 * index in bulk; createDetachedCopy copies a row back out into a plain BillDetails. Proxies
 * compare and hash by Realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.BillDetails;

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
 * Managed view of a single BillDetails row. The constructor body calls
 * proxyState.setConstructionFinished(), so proxyState must already be set by
 * realm$injectObjectContext when the body runs. For that reason, the only places shown that
 * construct a proxy first fill BaseRealm.objectContext and clear it in a finally block.
 */
@SuppressWarnings("all")
public class id_co_torretro_metapos_models_realm_BillDetailsRealmProxy extends BillDetails
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface {

    /**
     * Column indices for every persisted BillDetails field, resolved by name against the live
     * schema. Accessors address columns through these indices instead of fixed positions, so the
     * Java field order and the table's column order do not have to match.
     */
    static final class BillDetailsColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column. It is also the column that the find calls search in
         * copyOrUpdate, createOrUpdateUsingJsonObject, insert and insertOrUpdate.
         */
        long bill_Detail_idIndex;
        long bill_idIndex;
        long item_skuIndex;
        long item_descIndex;
        long item_desc2Index;
        long item_qtyIndex;
        long disc_percentIndex;
        long disc_amountIndex;
        long item_priceIndex;
        long totalitem_priceIndex;
        long vat_amountIndex;
        long isvoidIndex;
        long void_byIndex;
        long promo_codeIndex;
        long cart_codeIndex;
        long notesIndex;
        long order_table_idIndex;
        long statusIndex;

        /**
         * Sizes the base ColumnInfo for 18 columns and then resolves each one in the "BillDetails"
         * object schema. Each addColumnDetails call pairs a Java field name with a column name;
         * they are identical here, so renaming a column means changing both strings and the
         * matching entry in createExpectedObjectSchemaInfo.
         */
        BillDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            // The count must match the number of addColumnDetails calls below, which is eighteen.
            super(18);
            // The lookup uses the table's internal class name, which is the same string that
            // getSimpleClassName and ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BillDetails");
            this.bill_Detail_idIndex = addColumnDetails("bill_Detail_id", "bill_Detail_id", objectSchemaInfo);
            this.bill_idIndex = addColumnDetails("bill_id", "bill_id", objectSchemaInfo);
            this.item_skuIndex = addColumnDetails("item_sku", "item_sku", objectSchemaInfo);
            this.item_descIndex = addColumnDetails("item_desc", "item_desc", objectSchemaInfo);
            this.item_desc2Index = addColumnDetails("item_desc2", "item_desc2", objectSchemaInfo);
            this.item_qtyIndex = addColumnDetails("item_qty", "item_qty", objectSchemaInfo);
            this.disc_percentIndex = addColumnDetails("disc_percent", "disc_percent", objectSchemaInfo);
            this.disc_amountIndex = addColumnDetails("disc_amount", "disc_amount", objectSchemaInfo);
            this.item_priceIndex = addColumnDetails("item_price", "item_price", objectSchemaInfo);
            this.totalitem_priceIndex = addColumnDetails("totalitem_price", "totalitem_price", objectSchemaInfo);
            this.vat_amountIndex = addColumnDetails("vat_amount", "vat_amount", objectSchemaInfo);
            this.isvoidIndex = addColumnDetails("isvoid", "isvoid", objectSchemaInfo);
            this.void_byIndex = addColumnDetails("void_by", "void_by", objectSchemaInfo);
            this.promo_codeIndex = addColumnDetails("promo_code", "promo_code", objectSchemaInfo);
            this.cart_codeIndex = addColumnDetails("cart_code", "cart_code", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.order_table_idIndex = addColumnDetails("order_table_id", "order_table_id", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another column info. The base constructor records whether the
         * snapshot may change, and copy(src, this) then carries over every index field.
         */
        BillDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this info without knowing its concrete type. The result is
         * a BillDetailsColumnInfo built by the copying constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BillDetailsColumnInfo(this, mutable);
        }

        /**
         * Copies each index field from src to dst. Both arguments are cast without a check, so
         * passing column info from another model throws ClassCastException. A field added to the
         * model needs a line here as well as one in the schema constructor, or copies would keep a
         * stale index of zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BillDetailsColumnInfo src = (BillDetailsColumnInfo) rawSrc;
            final BillDetailsColumnInfo dst = (BillDetailsColumnInfo) rawDst;
            dst.bill_Detail_idIndex = src.bill_Detail_idIndex;
            dst.bill_idIndex = src.bill_idIndex;
            dst.item_skuIndex = src.item_skuIndex;
            dst.item_descIndex = src.item_descIndex;
            dst.item_desc2Index = src.item_desc2Index;
            dst.item_qtyIndex = src.item_qtyIndex;
            dst.disc_percentIndex = src.disc_percentIndex;
            dst.disc_amountIndex = src.disc_amountIndex;
            dst.item_priceIndex = src.item_priceIndex;
            dst.totalitem_priceIndex = src.totalitem_priceIndex;
            dst.vat_amountIndex = src.vat_amountIndex;
            dst.isvoidIndex = src.isvoidIndex;
            dst.void_byIndex = src.void_byIndex;
            dst.promo_codeIndex = src.promo_codeIndex;
            dst.cart_codeIndex = src.cart_codeIndex;
            dst.notesIndex = src.notesIndex;
            dst.order_table_idIndex = src.order_table_idIndex;
            dst.statusIndex = src.statusIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Per-instance column indices taken from the object context at injection time. Every accessor
     * reads its column position from here.
     */
    private BillDetailsColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. The early return there relies on this to
     * detect that injection has already happened.
     */
    private ProxyState<BillDetails> proxyState;

    /**
     * After this call isUnderConstruction() reports false, so the setters switch from the
     * default-value branch to plain row writes.
     */
    id_co_torretro_metapos_models_realm_BillDetailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, Row, column info and field settings that the current thread's
     * object context holds. The null check makes repeated calls harmless: the first binding wins
     * and later ones return at once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and must be filled by the caller beforehand;
        // createOrUpdateUsingJsonObject and copyOrUpdate do this through objectContext.set and
        // clear it in finally.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BillDetailsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BillDetails>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Controls whether setter calls made during construction are written to the row or
        // dropped, as the setters' isUnderConstruction branches show.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key as a plain long. checkIfValid runs first so that a read on an unusable
     * Realm fails before the row is touched.
     */
    @SuppressWarnings("cast")
    public long realmGet$bill_Detail_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.bill_Detail_idIndex);
    }

    /**
     * The primary key can be set only while the proxy is under construction, and even then the
     * value is dropped because the row already holds the key it was created with. On a finished
     * proxy the Realm is checked and a RealmException is thrown, which is why copy and update skip
     * this field.
     */
    public void realmSet$bill_Detail_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'bill_Detail_id' cannot be changed after object was created.");
    }

    /**
     * bill_id is a required integer column, so the getter returns the stored long directly with no
     * null check.
     */
    @SuppressWarnings("cast")
    public long realmGet$bill_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.bill_idIndex);
    }

    /**
     * During construction the value is stored only if the context accepts default values; it is
     * then written through the Table with the row index, not through the Row. Once construction is
     * finished, the Realm is validated and the value goes straight into the row.
     */
    public void realmSet$bill_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are rejected, as copy and createDetachedCopy callers arrange
            // through createObjectInternal, the field keeps whatever the row was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bill_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bill_idIndex, value);
    }

    /**
     * The returned String is null when the nullable column holds null;
     * createExpectedObjectSchemaInfo marks item_sku as not required.
     */
    @SuppressWarnings("cast")
    public String realmGet$item_sku() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.item_skuIndex);
    }

    /**
     * A null argument is routed to setNull in both branches because the column is nullable; a
     * non-null value is written with setString. The construction branch follows the same
     * accept-default-value rule as the other setters.
     */
    public void realmSet$item_sku(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.item_skuIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.item_skuIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.item_skuIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.item_skuIndex, value);
    }

    /**
     * Returns item_desc as stored, with null for an empty cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$item_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.item_descIndex);
    }

    /**
     * Writes item_desc, turning null into a cleared cell. During construction the write happens
     * only when default values are accepted.
     */
    public void realmSet$item_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.item_descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.item_descIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.item_descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.item_descIndex, value);
    }

    /**
     * Returns item_desc2, the one indexed non-key column.
     */
    @SuppressWarnings("cast")
    public String realmGet$item_desc2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.item_desc2Index);
    }

    /**
     * The same null and construction rules as the other string setters apply. item_desc2 is
     * indexed in the schema, so each write here also updates that index.
     */
    public void realmSet$item_desc2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.item_desc2Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.item_desc2Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.item_desc2Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.item_desc2Index, value);
    }

    /**
     * The column is nullable, so isNull is checked first: getLong alone could not tell a null cell
     * from zero. The stored long is narrowed by an int cast, so a value outside int range wraps,
     * for example 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$item_qty() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.item_qtyIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.item_qtyIndex);
    }

    /**
     * A null Integer clears the cell; otherwise intValue() unboxes it and the int is widened to
     * the long that setLong expects.
     */
    public void realmSet$item_qty(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.item_qtyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.item_qtyIndex, row.getIndex(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.item_qtyIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.item_qtyIndex, value.intValue());
    }

    /**
     * Returns null for an empty cell, otherwise the stored double boxed as a Double.
     */
    @SuppressWarnings("cast")
    public Double realmGet$disc_percent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.disc_percentIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.disc_percentIndex);
    }

    /**
     * A null Double clears the cell; a non-null one is auto-unboxed into setDouble. The
     * under-construction branch again depends on getAcceptDefaultValue$realm.
     */
    public void realmSet$disc_percent(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.disc_percentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.disc_percentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.disc_percentIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.disc_percentIndex, value);
    }

    /**
     * Like disc_percent, the isNull check comes before getDouble so that an empty cell reads as
     * null rather than 0.0.
     */
    @SuppressWarnings("cast")
    public Double realmGet$disc_amount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.disc_amountIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.disc_amountIndex);
    }

    /**
     * Stores disc_amount, clearing the cell on null.
     */
    public void realmSet$disc_amount(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.disc_amountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.disc_amountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.disc_amountIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.disc_amountIndex, value);
    }

    /**
     * Returns item_price, with null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Double realmGet$item_price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.item_priceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.item_priceIndex);
    }

    /**
     * Stores item_price; null clears the cell, and a construction-time write needs default values
     * to be accepted.
     */
    public void realmSet$item_price(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.item_priceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.item_priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.item_priceIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.item_priceIndex, value);
    }

    /**
     * Returns totalitem_price exactly as stored; nothing here computes it from the other price or
     * discount columns.
     */
    @SuppressWarnings("cast")
    public Double realmGet$totalitem_price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalitem_priceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalitem_priceIndex);
    }

    /**
     * Stores totalitem_price as given. No other column is read or recalculated when it changes.
     */
    public void realmSet$totalitem_price(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalitem_priceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.totalitem_priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalitem_priceIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.totalitem_priceIndex, value);
    }

    /**
     * Returns vat_amount, with null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Double realmGet$vat_amount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.vat_amountIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.vat_amountIndex);
    }

    /**
     * Stores vat_amount, clearing the cell on null.
     */
    public void realmSet$vat_amount(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vat_amountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.vat_amountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vat_amountIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.vat_amountIndex, value);
    }

    /**
     * isvoid is a required integer column read back as an int, so a stored long above the int
     * range would wrap when cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$isvoid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isvoidIndex);
    }

    /**
     * Takes a primitive int, so there is no null branch; the int is widened to long for setLong.
     */
    public void realmSet$isvoid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isvoidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isvoidIndex, value);
    }

    /**
     * void_by is required, so it reads as 0 rather than null when nothing else was written.
     */
    @SuppressWarnings("cast")
    public int realmGet$void_by() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.void_byIndex);
    }

    /**
     * Writes void_by through the same two-branch pattern as isvoid.
     */
    public void realmSet$void_by(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.void_byIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.void_byIndex, value);
    }

    /**
     * Reads promo_code as an int narrowed from the stored long.
     */
    @SuppressWarnings("cast")
    public int realmGet$promo_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.promo_codeIndex);
    }

    /**
     * Writes promo_code; the value cannot be null because the parameter is a primitive.
     */
    public void realmSet$promo_code(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.promo_codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.promo_codeIndex, value);
    }

    /**
     * Reads cart_code as an int narrowed from the stored long.
     */
    @SuppressWarnings("cast")
    public int realmGet$cart_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cart_codeIndex);
    }

    /**
     * Writes cart_code through the same two-branch pattern.
     */
    public void realmSet$cart_code(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cart_codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cart_codeIndex, value);
    }

    /**
     * Returns notes, with null for an empty cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * Stores notes, clearing the cell on null, with the usual construction-time guard.
     */
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.notesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
    }

    /**
     * Reads order_table_id as a full long with no narrowing.
     */
    @SuppressWarnings("cast")
    public long realmGet$order_table_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.order_table_idIndex);
    }

    /**
     * Writes order_table_id as a long; the parameter is a primitive, so there is no null branch.
     */
    public void realmSet$order_table_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_table_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_table_idIndex, value);
    }

    /**
     * Reads status as a full long.
     */
    @SuppressWarnings("cast")
    public long realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Writes status with the same two-branch pattern as the other required integers.
     */
    public void realmSet$status(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Describes the table this proxy expects: class name "BillDetails", 18 persisted properties
     * and 0 computed ones. The primitive fields are required INTEGER columns, and the String,
     * Integer and Double fields are nullable. The order of the add calls matches the order in
     * which BillDetailsColumnInfo resolves the columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BillDetails", 18, 0);
        // Flags: primary key, indexed, required.
        builder.addPersistedProperty("bill_Detail_id", RealmFieldType.INTEGER, true, true, true);
        // Required, which is why both JSON readers reject a null bill_id instead of storing it.
        builder.addPersistedProperty("bill_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("item_sku", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("item_desc", RealmFieldType.STRING, false, false, false);
        // The only non-key property with the indexed flag set.
        builder.addPersistedProperty("item_desc2", RealmFieldType.STRING, false, true, false);
        // Nullable INTEGER backing the Integer item_qty accessors, in contrast with the required
        // INTEGER columns for the primitive fields.
        builder.addPersistedProperty("item_qty", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("disc_percent", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("disc_amount", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("item_price", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("totalitem_price", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("vat_amount", RealmFieldType.DOUBLE, false, false, false);
        // isvoid, void_by, promo_code, cart_code, order_table_id and status are all required,
        // matching their primitive accessors and the null rejections in both JSON readers.
        builder.addPersistedProperty("isvoid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("void_by", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("promo_code", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cart_code", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("order_table_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Exposes the schema built at class load; each call returns the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices for this model against the given schema.
     */
    public static BillDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BillDetailsColumnInfo(schemaInfo);
    }

    /**
     * Name of the model's table, identical to the string passed to the schema builder.
     */
    public static String getSimpleClassName() {
        return "BillDetails";
    }

    /**
     * Holds the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BillDetails";
    }

    /**
     * Creates or updates a managed BillDetails from a JSONObject. With update set, an existing row
     * whose key equals bill_Detail_id is wrapped and its fields overwritten; otherwise a new row
     * is created with that key. Only keys present in the JSON are written, so absent keys leave
     * the row's values unchanged. A null for a required field throws after the row exists: for
     * {"bill_Detail_id":5,"status":null} the row with key 5 is found or created first, and then
     * the status check throws.
     */
    @SuppressWarnings("cast")
    public static BillDetails createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list is passed to createObjectInternal, so no field is skipped when
        // the row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        id_co_torretro_metapos_models_realm_BillDetailsRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(BillDetails.class);
            BillDetailsColumnInfo columnInfo = (BillDetailsColumnInfo) realm.getSchema().getColumnInfo(BillDetails.class);
            long pkColumnIndex = columnInfo.bill_Detail_idIndex;
            // NO_MATCH is kept when the key is absent or JSON null, which sends control to the
            // create branch below.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("bill_Detail_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("bill_Detail_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads its Realm, row and column info from this
                // thread-local context, so the context is filled just before the new proxy is
                // built.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false rejects default values while the proxy is being built, so
                    // setter calls during construction write nothing to the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BillDetails.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_co_torretro_metapos_models_realm_BillDetailsRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale row from leaking into the next proxy built
                    // on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update was false or the lookup found no row.
        if (obj == null) {
            // A missing key aborts before any row is created, unlike the null checks for other
            // fields, which run after creation.
            if (!json.has("bill_Detail_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'bill_Detail_id'.");
            }
            if (json.isNull("bill_Detail_id")) {
                // A JSON null key is passed on as a null primary key value to
                // createObjectInternal.
                obj = (io.realm.id_co_torretro_metapos_models_realm_BillDetailsRealmProxy) realm.createObjectInternal(BillDetails.class, null, true, excludeFields);
            } else {
                obj = (io.realm.id_co_torretro_metapos_models_realm_BillDetailsRealmProxy) realm.createObjectInternal(BillDetails.class, json.getLong("bill_Detail_id"), true, excludeFields);
            }
        }
        // bill_id is required, so a present-but-null value throws; an absent key leaves the stored
        // value untouched.
        if (json.has("bill_id")) {
            if (json.isNull("bill_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bill_id' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$bill_id((long) json.getLong("bill_id"));
            }
        }
        // Nullable field: a JSON null clears the column and a string value replaces it.
        if (json.has("item_sku")) {
            if (json.isNull("item_sku")) {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$item_sku(null);
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$item_sku((String) json.getString("item_sku"));
            }
        }
        if (json.has("item_desc")) {
            if (json.isNull("item_desc")) {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$item_desc(null);
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$item_desc((String) json.getString("item_desc"));
            }
        }
        if (json.has("item_desc2")) {
            if (json.isNull("item_desc2")) {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$item_desc2(null);
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$item_desc2((String) json.getString("item_desc2"));
            }
        }
        // getInt converts the JSON value to int before boxing, so a fractional number such as 2.7
        // is stored as 2 under org.json's numeric conversion.
        if (json.has("item_qty")) {
            if (json.isNull("item_qty")) {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$item_qty(null);
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$item_qty((int) json.getInt("item_qty"));
            }
        }
        // getDouble accepts a JSON number or a numeric string for the discount percentage.
        if (json.has("disc_percent")) {
            if (json.isNull("disc_percent")) {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$disc_percent(null);
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$disc_percent((double) json.getDouble("disc_percent"));
            }
        }
        if (json.has("disc_amount")) {
            if (json.isNull("disc_amount")) {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$disc_amount(null);
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$disc_amount((double) json.getDouble("disc_amount"));
            }
        }
        if (json.has("item_price")) {
            if (json.isNull("item_price")) {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$item_price(null);
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$item_price((double) json.getDouble("item_price"));
            }
        }
        if (json.has("totalitem_price")) {
            if (json.isNull("totalitem_price")) {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$totalitem_price(null);
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$totalitem_price((double) json.getDouble("totalitem_price"));
            }
        }
        if (json.has("vat_amount")) {
            if (json.isNull("vat_amount")) {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$vat_amount(null);
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$vat_amount((double) json.getDouble("vat_amount"));
            }
        }
        // Like the other required integers, a null isvoid is rejected with
        // IllegalArgumentException rather than stored as 0.
        if (json.has("isvoid")) {
            if (json.isNull("isvoid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isvoid' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$isvoid((int) json.getInt("isvoid"));
            }
        }
        if (json.has("void_by")) {
            if (json.isNull("void_by")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'void_by' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$void_by((int) json.getInt("void_by"));
            }
        }
        if (json.has("promo_code")) {
            if (json.isNull("promo_code")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'promo_code' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$promo_code((int) json.getInt("promo_code"));
            }
        }
        if (json.has("cart_code")) {
            if (json.isNull("cart_code")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cart_code' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$cart_code((int) json.getInt("cart_code"));
            }
        }
        // notes accepts JSON null to clear the column.
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$notes(null);
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$notes((String) json.getString("notes"));
            }
        }
        // order_table_id is read with getLong, so it keeps the full 64-bit range.
        if (json.has("order_table_id")) {
            if (json.isNull("order_table_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_table_id' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$order_table_id((long) json.getLong("order_table_id"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj).realmSet$status((long) json.getLong("status"));
            }
        }
        // Returns either the wrapped existing row or the newly created one; both are managed
        // proxies.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged BillDetails and then copies it into
     * the Realm. Because values land on a plain object first, keys may arrive in any order,
     * including the primary key after other fields. Unknown keys are skipped, nulls for required
     * fields throw, and the key's presence is checked only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static BillDetails createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The plain model is cast to the proxy interface so that its own realmSet$ methods receive
        // the parsed values; no row exists yet.
        final BillDetails obj = new BillDetails();
        id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("bill_Detail_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bill_Detail_id' to null.");
                } else {

                    // On an unmanaged object this setter stores the key; only a finished managed
                    // proxy rejects key changes.
                    objProxy.realmSet$bill_Detail_id((long) reader.nextLong());
                }
                // Reached only when the key held a number, because the null branch throws first.
                jsonHasPrimaryKey = true;
            } else if (name.equals("bill_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bill_id' to null.");
                } else {

                    // nextLong fails with an exception if the token cannot be read as a long, for
                    // example a fractional number.
                    objProxy.realmSet$bill_id((long) reader.nextLong());
                }
            } else if (name.equals("item_sku")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For nullable fields a JSON null is kept and stored as null.
                    objProxy.realmSet$item_sku(null);
                } else {

                    objProxy.realmSet$item_sku((String) reader.nextString());
                }
            } else if (name.equals("item_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$item_desc(null);
                } else {

                    objProxy.realmSet$item_desc((String) reader.nextString());
                }
            } else if (name.equals("item_desc2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$item_desc2(null);
                } else {

                    objProxy.realmSet$item_desc2((String) reader.nextString());
                }
            } else if (name.equals("item_qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$item_qty(null);
                } else {

                    // nextInt fails with an exception if the value does not fit in an int.
                    objProxy.realmSet$item_qty((int) reader.nextInt());
                }
            } else if (name.equals("disc_percent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$disc_percent(null);
                } else {

                    // nextDouble accepts numbers and numeric strings for the discount fields.
                    objProxy.realmSet$disc_percent((double) reader.nextDouble());
                }
            } else if (name.equals("disc_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$disc_amount(null);
                } else {

                    objProxy.realmSet$disc_amount((double) reader.nextDouble());
                }
            } else if (name.equals("item_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$item_price(null);
                } else {

                    objProxy.realmSet$item_price((double) reader.nextDouble());
                }
            } else if (name.equals("totalitem_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$totalitem_price(null);
                } else {

                    objProxy.realmSet$totalitem_price((double) reader.nextDouble());
                }
            } else if (name.equals("vat_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vat_amount(null);
                } else {

                    objProxy.realmSet$vat_amount((double) reader.nextDouble());
                }
            } else if (name.equals("isvoid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Required field: the null is consumed and then rejected.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isvoid' to null.");
                } else {

                    objProxy.realmSet$isvoid((int) reader.nextInt());
                }
            } else if (name.equals("void_by")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'void_by' to null.");
                } else {

                    objProxy.realmSet$void_by((int) reader.nextInt());
                }
            } else if (name.equals("promo_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'promo_code' to null.");
                } else {

                    objProxy.realmSet$promo_code((int) reader.nextInt());
                }
            } else if (name.equals("cart_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cart_code' to null.");
                } else {

                    objProxy.realmSet$cart_code((int) reader.nextInt());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                } else {

                    objProxy.realmSet$notes((String) reader.nextString());
                }
            } else if (name.equals("order_table_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_table_id' to null.");
                } else {

                    objProxy.realmSet$order_table_id((long) reader.nextLong());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {

                    objProxy.realmSet$status((long) reader.nextLong());
                }
            } else {
                // Keys that are not BillDetails fields are skipped whole, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing key is reported only once the complete object has
        // been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'bill_Detail_id'.");
        }
        // Whether an existing row with the same key is tolerated depends on copyToRealm, not on
        // this method.
        return realm.copyToRealm(obj);
    }

    /**
     * Brings a BillDetails into this Realm. An object already managed by a Realm at the same path
     * is returned unchanged, and one managed on another thread is rejected. With update set and a
     * row with a matching key found, the fields are written onto that row through update;
     * otherwise copy creates a new row. The cache maps source objects to results so that an object
     * met twice in one operation resolves to a single proxy.
     */
    public static BillDetails copyOrUpdate(Realm realm, BillDetails object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // fails even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // A same-path managed object needs no copy; an object managed by a Realm at a
                // different path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this operation returns its earlier result without
        // writing again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BillDetails) cachedRealmObject;
        }

        io.realm.id_co_torretro_metapos_models_realm_BillDetailsRealmProxy realmObject = null;
        // canUpdate is cleared below when no matching row exists, so the final choice between
        // update and copy depends on the lookup, not only on the argument.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BillDetails.class);
            long pkColumnIndex = ((BillDetailsColumnInfo) realm.getSchema().getColumnInfo(BillDetails.class)).bill_Detail_idIndex;
            // Searches the key column for the source's bill_Detail_id; NO_MATCH means a new row is
            // needed.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the found row into the context with default values rejected, so
                    // building the proxy writes nothing.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BillDetails.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.id_co_torretro_metapos_models_realm_BillDetailsRealmProxy();
                    // Registered before update copies the fields, so any later lookup of the same
                    // source during this operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the found row's fields; copy creates a row keyed by the source's
        // bill_Detail_id.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's bill_Detail_id and copies every other field onto it.
     * A cached result for the same source is returned instead of creating a second row.
     */
    public static BillDetails copy(Realm realm, BillDetails newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BillDetails) cachedRealmObject;
        }

        // rejecting default values
        BillDetails realmObject = (BillDetails) realm.createObjectInternal(BillDetails.class, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) newObject).realmGet$bill_Detail_id(), false, Collections.<String>emptyList());
        // Cached right after creation and before any field copy, so the same source seen again
        // during this operation maps to this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) newObject;
        id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) realmObject;

        // Copying starts at bill_id: the key was already given to createObjectInternal, and
        // calling its setter on the finished proxy would throw.
        realmObjectCopy.realmSet$bill_id(realmObjectSource.realmGet$bill_id());
        realmObjectCopy.realmSet$item_sku(realmObjectSource.realmGet$item_sku());
        realmObjectCopy.realmSet$item_desc(realmObjectSource.realmGet$item_desc());
        realmObjectCopy.realmSet$item_desc2(realmObjectSource.realmGet$item_desc2());
        // Getter and setter both use Integer, so a null quantity is carried over as a cleared
        // cell.
        realmObjectCopy.realmSet$item_qty(realmObjectSource.realmGet$item_qty());
        realmObjectCopy.realmSet$disc_percent(realmObjectSource.realmGet$disc_percent());
        realmObjectCopy.realmSet$disc_amount(realmObjectSource.realmGet$disc_amount());
        realmObjectCopy.realmSet$item_price(realmObjectSource.realmGet$item_price());
        realmObjectCopy.realmSet$totalitem_price(realmObjectSource.realmGet$totalitem_price());
        realmObjectCopy.realmSet$vat_amount(realmObjectSource.realmGet$vat_amount());
        realmObjectCopy.realmSet$isvoid(realmObjectSource.realmGet$isvoid());
        realmObjectCopy.realmSet$void_by(realmObjectSource.realmGet$void_by());
        realmObjectCopy.realmSet$promo_code(realmObjectSource.realmGet$promo_code());
        realmObjectCopy.realmSet$cart_code(realmObjectSource.realmGet$cart_code());
        realmObjectCopy.realmSet$notes(realmObjectSource.realmGet$notes());
        realmObjectCopy.realmSet$order_table_id(realmObjectSource.realmGet$order_table_id());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        return realmObject;
    }

    /**
     * Writes one object as a new row through native table calls and returns its row index. An
     * object already managed by this Realm's path just returns its current index. An existing row
     * with the same key makes the call throw instead of overwriting. Nullable fields that are null
     * are not written at all, so the new row keeps the column's initial value for them.
     */
    public static long insert(Realm realm, BillDetails object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Nothing is written for an object that already lives in this Realm; only its row
            // index is returned.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BillDetails.class);
        // The native pointer is fetched once and reused for every column write that follows.
        long tableNativePtr = table.getNativePtr();
        BillDetailsColumnInfo columnInfo = (BillDetailsColumnInfo) realm.getSchema().getColumnInfo(BillDetails.class);
        long pkColumnIndex = columnInfo.bill_Detail_idIndex;
        // Boxing the long key gives the Object that the duplicate-key exception reports.
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the key column directly through the native pointer.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id());
        } else {
            // For example, inserting two unmanaged objects that both have bill_Detail_id 7 creates
            // the first row, and the second call finds it here and throws.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the new row index for the source object so callers sharing the cache can find
        // it.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.bill_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_id(), false);
        String realmGet$item_sku = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_sku();
        // A null sku is skipped rather than written as null; for a newly created row the result is
        // the same.
        if (realmGet$item_sku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.item_skuIndex, rowIndex, realmGet$item_sku, false);
        }
        String realmGet$item_desc = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_desc();
        if (realmGet$item_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.item_descIndex, rowIndex, realmGet$item_desc, false);
        }
        String realmGet$item_desc2 = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_desc2();
        if (realmGet$item_desc2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.item_desc2Index, rowIndex, realmGet$item_desc2, false);
        }
        Integer realmGet$item_qty = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_qty();
        if (realmGet$item_qty != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.item_qtyIndex, rowIndex, realmGet$item_qty.longValue(), false);
        }
        Double realmGet$disc_percent = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$disc_percent();
        if (realmGet$disc_percent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.disc_percentIndex, rowIndex, realmGet$disc_percent.doubleValue(), false);
        }
        Double realmGet$disc_amount = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$disc_amount();
        if (realmGet$disc_amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.disc_amountIndex, rowIndex, realmGet$disc_amount.doubleValue(), false);
        }
        Double realmGet$item_price = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_price();
        if (realmGet$item_price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.item_priceIndex, rowIndex, realmGet$item_price.doubleValue(), false);
        }
        Double realmGet$totalitem_price = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$totalitem_price();
        if (realmGet$totalitem_price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalitem_priceIndex, rowIndex, realmGet$totalitem_price.doubleValue(), false);
        }
        Double realmGet$vat_amount = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$vat_amount();
        if (realmGet$vat_amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.vat_amountIndex, rowIndex, realmGet$vat_amount.doubleValue(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isvoidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$isvoid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.void_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$void_by(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.promo_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$promo_code(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cart_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$cart_code(), false);
        String realmGet$notes = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.order_table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$order_table_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$status(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer, column info and key index are fetched once
     * before the loop. Objects already in the cache are skipped, and objects already managed by
     * this Realm are recorded with their existing row index. Every other object gets a new row, or
     * the call throws on a duplicate key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BillDetails.class);
        long tableNativePtr = table.getNativePtr();
        BillDetailsColumnInfo columnInfo = (BillDetailsColumnInfo) realm.getSchema().getColumnInfo(BillDetails.class);
        long pkColumnIndex = columnInfo.bill_Detail_idIndex;
        BillDetails object = null;
        while (objects.hasNext()) {
            object = (BillDetails) objects.next();
            // The same instance appearing twice in the iterator is written once; two different
            // instances with the same key still throw on the second one.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The managed object's current row index is cached so later references to it
                // resolve without writing anything.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id());
            } else {
                // A duplicate key throws midway through the loop, leaving rows written for the
                // earlier objects in the iterator.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // The remaining writes follow the same null-skipping rules as the single-object
            // insert.
            Table.nativeSetLong(tableNativePtr, columnInfo.bill_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_id(), false);
            String realmGet$item_sku = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_sku();
            if (realmGet$item_sku != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.item_skuIndex, rowIndex, realmGet$item_sku, false);
            }
            String realmGet$item_desc = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_desc();
            if (realmGet$item_desc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.item_descIndex, rowIndex, realmGet$item_desc, false);
            }
            String realmGet$item_desc2 = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_desc2();
            if (realmGet$item_desc2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.item_desc2Index, rowIndex, realmGet$item_desc2, false);
            }
            Integer realmGet$item_qty = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_qty();
            if (realmGet$item_qty != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.item_qtyIndex, rowIndex, realmGet$item_qty.longValue(), false);
            }
            Double realmGet$disc_percent = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$disc_percent();
            if (realmGet$disc_percent != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.disc_percentIndex, rowIndex, realmGet$disc_percent.doubleValue(), false);
            }
            Double realmGet$disc_amount = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$disc_amount();
            if (realmGet$disc_amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.disc_amountIndex, rowIndex, realmGet$disc_amount.doubleValue(), false);
            }
            Double realmGet$item_price = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_price();
            if (realmGet$item_price != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.item_priceIndex, rowIndex, realmGet$item_price.doubleValue(), false);
            }
            Double realmGet$totalitem_price = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$totalitem_price();
            if (realmGet$totalitem_price != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalitem_priceIndex, rowIndex, realmGet$totalitem_price.doubleValue(), false);
            }
            Double realmGet$vat_amount = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$vat_amount();
            if (realmGet$vat_amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.vat_amountIndex, rowIndex, realmGet$vat_amount.doubleValue(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isvoidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$isvoid(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.void_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$void_by(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.promo_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$promo_code(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.cart_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$cart_code(), false);
            String realmGet$notes = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.order_table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$order_table_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$status(), false);
        }
    }

    /**
     * Like insert, but a row that already has the key is reused and overwritten instead of raising
     * a duplicate-key error. Every column is written, and nullable fields that are null are set to
     * null explicitly. For example, if row 7 holds notes "x" and the incoming object has notes
     * null, the cell is cleared here, whereas insert would skip it.
     */
    public static long insertOrUpdate(Realm realm, BillDetails object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BillDetails.class);
        long tableNativePtr = table.getNativePtr();
        BillDetailsColumnInfo columnInfo = (BillDetailsColumnInfo) realm.getSchema().getColumnInfo(BillDetails.class);
        long pkColumnIndex = columnInfo.bill_Detail_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id());
        }
        // Only a missing key creates a row; an existing row index is kept and every column below
        // is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.bill_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_id(), false);
        String realmGet$item_sku = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_sku();
        if (realmGet$item_sku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.item_skuIndex, rowIndex, realmGet$item_sku, false);
        } else {
            // Explicit null so that a value left over in a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.item_skuIndex, rowIndex, false);
        }
        String realmGet$item_desc = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_desc();
        if (realmGet$item_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.item_descIndex, rowIndex, realmGet$item_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.item_descIndex, rowIndex, false);
        }
        String realmGet$item_desc2 = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_desc2();
        if (realmGet$item_desc2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.item_desc2Index, rowIndex, realmGet$item_desc2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.item_desc2Index, rowIndex, false);
        }
        Integer realmGet$item_qty = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_qty();
        if (realmGet$item_qty != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.item_qtyIndex, rowIndex, realmGet$item_qty.longValue(), false);
        } else {
            // A null quantity clears the cell instead of leaving the previous count.
            Table.nativeSetNull(tableNativePtr, columnInfo.item_qtyIndex, rowIndex, false);
        }
        Double realmGet$disc_percent = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$disc_percent();
        if (realmGet$disc_percent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.disc_percentIndex, rowIndex, realmGet$disc_percent.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.disc_percentIndex, rowIndex, false);
        }
        Double realmGet$disc_amount = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$disc_amount();
        if (realmGet$disc_amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.disc_amountIndex, rowIndex, realmGet$disc_amount.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.disc_amountIndex, rowIndex, false);
        }
        Double realmGet$item_price = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_price();
        if (realmGet$item_price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.item_priceIndex, rowIndex, realmGet$item_price.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.item_priceIndex, rowIndex, false);
        }
        Double realmGet$totalitem_price = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$totalitem_price();
        if (realmGet$totalitem_price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalitem_priceIndex, rowIndex, realmGet$totalitem_price.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalitem_priceIndex, rowIndex, false);
        }
        Double realmGet$vat_amount = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$vat_amount();
        if (realmGet$vat_amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.vat_amountIndex, rowIndex, realmGet$vat_amount.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vat_amountIndex, rowIndex, false);
        }
        // Required integer columns are written as plain values; they have no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.isvoidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$isvoid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.void_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$void_by(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.promo_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$promo_code(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cart_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$cart_code(), false);
        String realmGet$notes = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.order_table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$order_table_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$status(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing the table, pointer and column info across the loop.
     * Cached objects are skipped, and objects already managed by this Realm are recorded by their
     * row index. Any other object is upserted by key, with nullable nulls written as nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BillDetails.class);
        long tableNativePtr = table.getNativePtr();
        BillDetailsColumnInfo columnInfo = (BillDetailsColumnInfo) realm.getSchema().getColumnInfo(BillDetails.class);
        long pkColumnIndex = columnInfo.bill_Detail_idIndex;
        BillDetails object = null;
        while (objects.hasNext()) {
            object = (BillDetails) objects.next();
            // An instance seen earlier in the loop or the caller's cache is not written twice;
            // distinct instances with the same key are each written, and the last one wins.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_Detail_id());
            }
            // Cached before its columns are written, as in the other insert paths.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.bill_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$bill_id(), false);
            String realmGet$item_sku = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_sku();
            if (realmGet$item_sku != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.item_skuIndex, rowIndex, realmGet$item_sku, false);
            } else {
                // Clears the sku of a reused row when the incoming value is null.
                Table.nativeSetNull(tableNativePtr, columnInfo.item_skuIndex, rowIndex, false);
            }
            String realmGet$item_desc = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_desc();
            if (realmGet$item_desc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.item_descIndex, rowIndex, realmGet$item_desc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.item_descIndex, rowIndex, false);
            }
            String realmGet$item_desc2 = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_desc2();
            if (realmGet$item_desc2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.item_desc2Index, rowIndex, realmGet$item_desc2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.item_desc2Index, rowIndex, false);
            }
            Integer realmGet$item_qty = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_qty();
            if (realmGet$item_qty != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.item_qtyIndex, rowIndex, realmGet$item_qty.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.item_qtyIndex, rowIndex, false);
            }
            Double realmGet$disc_percent = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$disc_percent();
            if (realmGet$disc_percent != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.disc_percentIndex, rowIndex, realmGet$disc_percent.doubleValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.disc_percentIndex, rowIndex, false);
            }
            Double realmGet$disc_amount = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$disc_amount();
            if (realmGet$disc_amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.disc_amountIndex, rowIndex, realmGet$disc_amount.doubleValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.disc_amountIndex, rowIndex, false);
            }
            Double realmGet$item_price = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$item_price();
            if (realmGet$item_price != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.item_priceIndex, rowIndex, realmGet$item_price.doubleValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.item_priceIndex, rowIndex, false);
            }
            Double realmGet$totalitem_price = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$totalitem_price();
            if (realmGet$totalitem_price != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalitem_priceIndex, rowIndex, realmGet$totalitem_price.doubleValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalitem_priceIndex, rowIndex, false);
            }
            Double realmGet$vat_amount = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$vat_amount();
            if (realmGet$vat_amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.vat_amountIndex, rowIndex, realmGet$vat_amount.doubleValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vat_amountIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isvoidIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$isvoid(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.void_byIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$void_by(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.promo_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$promo_code(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.cart_codeIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$cart_code(), false);
            String realmGet$notes = ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.order_table_idIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$order_table_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) object).realmGet$status(), false);
        }
    }

    /**
     * Copies a managed BillDetails into a new unmanaged object, within a depth limit. It returns
     * null when currentDepth is past maxDepth, for example currentDepth 1 with maxDepth 0, or when
     * the input is null. The cache keeps the copy made for each source and the smallest depth at
     * which it was filled. A copy is reused when reached again at the same or a greater depth, and
     * refilled when reached at a smaller one.
     */
    public static BillDetails createDetachedCopy(BillDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BillDetails unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BillDetails();
            // Cached before the fields are copied, recording the depth at which this copy is made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a greater depth than before, so the existing copy already
                // holds at least as much and is returned as is.
                return (BillDetails)cachedObject.object;
            }
            unmanagedObject = (BillDetails)cachedObject.object;
            // The copy is refilled below and its recorded depth lowered to the current one.
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) realmObject;
        // The key is copied too; the target is a plain model object, whose setter accepts it.
        unmanagedCopy.realmSet$bill_Detail_id(realmSource.realmGet$bill_Detail_id());
        unmanagedCopy.realmSet$bill_id(realmSource.realmGet$bill_id());
        unmanagedCopy.realmSet$item_sku(realmSource.realmGet$item_sku());
        unmanagedCopy.realmSet$item_desc(realmSource.realmGet$item_desc());
        unmanagedCopy.realmSet$item_desc2(realmSource.realmGet$item_desc2());
        unmanagedCopy.realmSet$item_qty(realmSource.realmGet$item_qty());
        unmanagedCopy.realmSet$disc_percent(realmSource.realmGet$disc_percent());
        unmanagedCopy.realmSet$disc_amount(realmSource.realmGet$disc_amount());
        unmanagedCopy.realmSet$item_price(realmSource.realmGet$item_price());
        unmanagedCopy.realmSet$totalitem_price(realmSource.realmGet$totalitem_price());
        unmanagedCopy.realmSet$vat_amount(realmSource.realmGet$vat_amount());
        unmanagedCopy.realmSet$isvoid(realmSource.realmGet$isvoid());
        unmanagedCopy.realmSet$void_by(realmSource.realmGet$void_by());
        unmanagedCopy.realmSet$promo_code(realmSource.realmGet$promo_code());
        unmanagedCopy.realmSet$cart_code(realmSource.realmGet$cart_code());
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$order_table_id(realmSource.realmGet$order_table_id());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());

        // The returned object is not attached to any Realm.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values from newObject and
     * returns realmObject. The key is left alone: the row was found by it, and the key setter on a
     * managed proxy throws. Nullable nulls are passed to the setters, which clear the cells.
     */
    static BillDetails update(Realm realm, BillDetails realmObject, BillDetails newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface) newObject;
        // realmObject was built by copyOrUpdate with construction finished, so these setters write
        // straight to the row.
        realmObjectTarget.realmSet$bill_id(realmObjectSource.realmGet$bill_id());
        realmObjectTarget.realmSet$item_sku(realmObjectSource.realmGet$item_sku());
        realmObjectTarget.realmSet$item_desc(realmObjectSource.realmGet$item_desc());
        realmObjectTarget.realmSet$item_desc2(realmObjectSource.realmGet$item_desc2());
        realmObjectTarget.realmSet$item_qty(realmObjectSource.realmGet$item_qty());
        realmObjectTarget.realmSet$disc_percent(realmObjectSource.realmGet$disc_percent());
        realmObjectTarget.realmSet$disc_amount(realmObjectSource.realmGet$disc_amount());
        realmObjectTarget.realmSet$item_price(realmObjectSource.realmGet$item_price());
        realmObjectTarget.realmSet$totalitem_price(realmObjectSource.realmGet$totalitem_price());
        realmObjectTarget.realmSet$vat_amount(realmObjectSource.realmGet$vat_amount());
        realmObjectTarget.realmSet$isvoid(realmObjectSource.realmGet$isvoid());
        realmObjectTarget.realmSet$void_by(realmObjectSource.realmGet$void_by());
        realmObjectTarget.realmSet$promo_code(realmObjectSource.realmGet$promo_code());
        realmObjectTarget.realmSet$cart_code(realmObjectSource.realmGet$cart_code());
        realmObjectTarget.realmSet$notes(realmObjectSource.realmGet$notes());
        realmObjectTarget.realmSet$order_table_id(realmObjectSource.realmGet$order_table_id());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        return realmObject;
    }

    /**
     * An object that fails RealmObject.isValid prints "Invalid object" without reading any column.
     * Otherwise every field is printed in schema order, with nullable nulls shown as the word
     * null, for example "BillDetails = proxy[{bill_Detail_id:5},{bill_id:2},...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BillDetails = proxy[");
        stringBuilder.append("{bill_Detail_id:");
        stringBuilder.append(realmGet$bill_Detail_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_id:");
        stringBuilder.append(realmGet$bill_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item_sku:");
        stringBuilder.append(realmGet$item_sku() != null ? realmGet$item_sku() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item_desc:");
        stringBuilder.append(realmGet$item_desc() != null ? realmGet$item_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item_desc2:");
        stringBuilder.append(realmGet$item_desc2() != null ? realmGet$item_desc2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item_qty:");
        stringBuilder.append(realmGet$item_qty() != null ? realmGet$item_qty() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disc_percent:");
        stringBuilder.append(realmGet$disc_percent() != null ? realmGet$disc_percent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disc_amount:");
        stringBuilder.append(realmGet$disc_amount() != null ? realmGet$disc_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item_price:");
        stringBuilder.append(realmGet$item_price() != null ? realmGet$item_price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalitem_price:");
        stringBuilder.append(realmGet$totalitem_price() != null ? realmGet$totalitem_price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vat_amount:");
        stringBuilder.append(realmGet$vat_amount() != null ? realmGet$vat_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isvoid:");
        stringBuilder.append(realmGet$isvoid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{void_by:");
        stringBuilder.append(realmGet$void_by());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promo_code:");
        stringBuilder.append(realmGet$promo_code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cart_code:");
        stringBuilder.append(realmGet$cart_code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_table_id:");
        stringBuilder.append(realmGet$order_table_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers read another instance's Realm and row, as copyOrUpdate, insert and
     * insertOrUpdate do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's location rather than its field values, so two proxies for the same row give
     * the same hash as required by equals. The 64-bit row index is folded into an int; for example
     * index 5 gives 5 ^ 0 = 5, added to 31 times the path-and-table hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name counts as 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index, whatever their
     * field values. An unmanaged BillDetails is not equal to a proxy because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        id_co_torretro_metapos_models_realm_BillDetailsRealmProxy aBillDetails = (id_co_torretro_metapos_models_realm_BillDetailsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBillDetails.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths match, and a null path differs from any non-null
        // one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBillDetails.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path and table with a different row index means a different record.
        if (proxyState.getRow$realm().getIndex() != aBillDetails.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
