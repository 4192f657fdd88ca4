/*
 * Binds the CartGroup model to a Realm table. Each instance is a proxy whose getters and setters
 * read and write one table row through proxyState and the column indexes held in columnInfo,
 * rather than through Java fields. Static helpers do the rest of the work: they build the expected
 * schema and column index map, create or update rows from JSON objects and streams, copy unmanaged
 * object graphs in (copyOrUpdate, copy, update), bulk-write them with insert and insertOrUpdate,
 * and detach managed objects back out with createDetachedCopy. The cartChilds link list is handled
 * by recursing into CartChild's matching static method with a shared cache, so an object reached
 * twice maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.CartChild;
import id.co.torretro.metapos.models.realm.CartGroup;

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
 * Subclassing CartGroup lets the proxy stand in wherever the model type is expected. The static
 * helpers cast both proxies and plain CartGroup objects to the proxy interface and call
 * realmGet$/realmSet$ on them, so the accessor names here must match the interface exactly.
 */
public class id_co_torretro_metapos_models_realm_CartGroupRealmProxy extends CartGroup
    implements RealmObjectProxy, id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface {

    /**
     * Maps each of the 22 persisted properties to its column index in the opened table. The
     * indexes come from the schema at open time, so every accessor and helper reads positions from
     * here instead of assuming a fixed column order.
     */
    static final class CartGroupColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column; every search for an existing row (findFirstLong,
         * nativeFindFirstInt) runs against this column.
         */
        long cartGroupIdIndex;
        long cartGroupNameIndex;
        long cartGroupImageIndex;
        long cgPackageIdIndex;
        long cgFeatureIdIndex;
        long cgQtyIndex;
        long cgItemPriceIndex;
        long cgPriceIndex;
        long cgDurStartIndex;
        long cgDurEndIndex;
        long cgDurStartParIndex;
        long cgDurEndParIndex;
        long cgRateDiscIndex;
        long cgRateBillIndex;
        long cgProrateDurIndex;
        long cgDurIndex;
        long cgProrateAmtIndex;
        long cgCouponCodeIndex;
        long cgStatusIndex;
        long cartGroupPriceIndex;
        long cgBillDetailIdIndex;
        /**
         * Index of the link list column that points at CartChild rows; it is read through
         * getModelList or wrapped in a new OsList, never as a scalar value.
         */
        long cartChildsIndex;

        CartGroupColumnInfo(OsSchemaInfo schemaInfo) {
            // The count handed to the base class matches the 22 addColumnDetails calls below and
            // the 22 given to the schema builder; adding or removing a property means changing all
            // three.
            super(22);
            // Looks up the table description by the internal name CartGroup, the same literal used
            // by the schema builder, getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CartGroup");
            // Each call passes the Java field name and the stored column name, identical for every
            // property here, and returns the index kept in the matching field.
            this.cartGroupIdIndex = addColumnDetails("cartGroupId", "cartGroupId", objectSchemaInfo);
            this.cartGroupNameIndex = addColumnDetails("cartGroupName", "cartGroupName", objectSchemaInfo);
            this.cartGroupImageIndex = addColumnDetails("cartGroupImage", "cartGroupImage", objectSchemaInfo);
            this.cgPackageIdIndex = addColumnDetails("cgPackageId", "cgPackageId", objectSchemaInfo);
            this.cgFeatureIdIndex = addColumnDetails("cgFeatureId", "cgFeatureId", objectSchemaInfo);
            this.cgQtyIndex = addColumnDetails("cgQty", "cgQty", objectSchemaInfo);
            this.cgItemPriceIndex = addColumnDetails("cgItemPrice", "cgItemPrice", objectSchemaInfo);
            this.cgPriceIndex = addColumnDetails("cgPrice", "cgPrice", objectSchemaInfo);
            this.cgDurStartIndex = addColumnDetails("cgDurStart", "cgDurStart", objectSchemaInfo);
            this.cgDurEndIndex = addColumnDetails("cgDurEnd", "cgDurEnd", objectSchemaInfo);
            this.cgDurStartParIndex = addColumnDetails("cgDurStartPar", "cgDurStartPar", objectSchemaInfo);
            this.cgDurEndParIndex = addColumnDetails("cgDurEndPar", "cgDurEndPar", objectSchemaInfo);
            this.cgRateDiscIndex = addColumnDetails("cgRateDisc", "cgRateDisc", objectSchemaInfo);
            this.cgRateBillIndex = addColumnDetails("cgRateBill", "cgRateBill", objectSchemaInfo);
            this.cgProrateDurIndex = addColumnDetails("cgProrateDur", "cgProrateDur", objectSchemaInfo);
            this.cgDurIndex = addColumnDetails("cgDur", "cgDur", objectSchemaInfo);
            this.cgProrateAmtIndex = addColumnDetails("cgProrateAmt", "cgProrateAmt", objectSchemaInfo);
            this.cgCouponCodeIndex = addColumnDetails("cgCouponCode", "cgCouponCode", objectSchemaInfo);
            this.cgStatusIndex = addColumnDetails("cgStatus", "cgStatus", objectSchemaInfo);
            this.cartGroupPriceIndex = addColumnDetails("cartGroupPrice", "cartGroupPrice", objectSchemaInfo);
            this.cgBillDetailIdIndex = addColumnDetails("cgBillDetailId", "cgBillDetailId", objectSchemaInfo);
            this.cartChildsIndex = addColumnDetails("cartChilds", "cartChilds", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another info object: the base constructor receives the mutable
         * flag, then copy(src, this) fills in all 22 index fields.
         */
        CartGroupColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CartGroupColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CartGroupColumnInfo src = (CartGroupColumnInfo) rawSrc;
            final CartGroupColumnInfo dst = (CartGroupColumnInfo) rawDst;
            dst.cartGroupIdIndex = src.cartGroupIdIndex;
            dst.cartGroupNameIndex = src.cartGroupNameIndex;
            dst.cartGroupImageIndex = src.cartGroupImageIndex;
            dst.cgPackageIdIndex = src.cgPackageIdIndex;
            dst.cgFeatureIdIndex = src.cgFeatureIdIndex;
            dst.cgQtyIndex = src.cgQtyIndex;
            dst.cgItemPriceIndex = src.cgItemPriceIndex;
            dst.cgPriceIndex = src.cgPriceIndex;
            dst.cgDurStartIndex = src.cgDurStartIndex;
            dst.cgDurEndIndex = src.cgDurEndIndex;
            dst.cgDurStartParIndex = src.cgDurStartParIndex;
            dst.cgDurEndParIndex = src.cgDurEndParIndex;
            dst.cgRateDiscIndex = src.cgRateDiscIndex;
            dst.cgRateBillIndex = src.cgRateBillIndex;
            dst.cgProrateDurIndex = src.cgProrateDurIndex;
            dst.cgDurIndex = src.cgDurIndex;
            dst.cgProrateAmtIndex = src.cgProrateAmtIndex;
            dst.cgCouponCodeIndex = src.cgCouponCodeIndex;
            dst.cgStatusIndex = src.cgStatusIndex;
            dst.cartGroupPriceIndex = src.cartGroupPriceIndex;
            dst.cgBillDetailIdIndex = src.cgBillDetailIdIndex;
            dst.cartChildsIndex = src.cartChildsIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column index map taken from the thread's object context in realm$injectObjectContext; it is
     * null until that call has run.
     */
    private CartGroupColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this proxy. Every accessor
     * reads through it, so it must be set before any getter or setter runs.
     */
    private ProxyState<CartGroup> proxyState;
    /**
     * Cached wrapper for the cartChilds link list; realmGet$cartChilds creates it on first use and
     * returns the same object afterwards.
     */
    private RealmList<CartChild> cartChildsRealmList;

    /**
     * Package-private. Callers fill the thread-local object context before constructing (see
     * createOrUpdateUsingJsonObject and copyOrUpdate). The body dereferences proxyState, so
     * realm$injectObjectContext must already have assigned it, or a NullPointerException follows.
     * After setConstructionFinished, setters stop taking their construction-time branch.
     */
    id_co_torretro_metapos_models_realm_CartGroupRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it must be filled on this same thread before the proxy
        // is built; the callers clear it in a finally block afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CartGroupColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CartGroup>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$cartGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.cartGroupIdIndex);
    }

    /**
     * The key can only be given when the row is created, through createObjectInternal or
     * createRowWithPrimaryKey; this setter never writes the column.
     */
    public void realmSet$cartGroupId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is not allowed by design!
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction ends here, even when the value equals the stored key:
        // setting 5 on a row whose key is already 5 still throws.
        throw new RealmException("Primary key field 'cartGroupId' cannot be changed after object was created.");
    }

    /**
     * Returns null when the nullable string column holds null, not an empty string.
     */
    public String realmGet$cartGroupName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cartGroupNameIndex);
    }

    /**
     * Has two paths. During construction the value is written through the Table using the row's
     * index, and only if acceptDefaultValue is set. After construction it goes through the Row
     * once the realm passes its validity check. Null is stored as a real null because the schema
     * declares this column nullable.
     */
    public void realmSet$cartGroupName(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted (copy and the existing-row lookups pass false), the
            // value assigned while the object is being constructed is dropped, so the row keeps
            // what it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cartGroupNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cartGroupNameIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the realm must be open and on its owning thread, or checkIfValid
        // throws before anything is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cartGroupNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cartGroupNameIndex, value);
        }
    }

    /**
     * Nullable like cartGroupName; an unset value comes back as null.
     */
    public String realmGet$cartGroupImage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cartGroupImageIndex);
    }

    /**
     * Uses the same two-path pattern as realmSet$cartGroupName. The seven string setters (name,
     * image, cgDurStart, cgDurEnd, cgDurStartPar, cgDurEndPar, cgCouponCode) are treated
     * identically by the JSON, copy and insert paths, so a change to one should be mirrored in the
     * others.
     */
    public void realmSet$cartGroupImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The null case writes setNull and returns, so setString below only ever receives a
            // non-null string.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cartGroupImageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cartGroupImageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cartGroupImageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cartGroupImageIndex, value);
        }
    }

    /**
     * The column stores a 64-bit integer, and the (int) cast keeps only its low 32 bits: a stored
     * 4294967297 would read back as 1. Values written through the int setter always fit, so for
     * them the round trip is exact.
     */
    public int realmGet$cgPackageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgPackageIdIndex);
    }

    /**
     * Has no null branch: the int is widened to long, and the column is required in the schema.
     * Both JSON readers reject null before they call this.
     */
    public void realmSet$cgPackageId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction-time write goes through the Table with the row's index, matching
            // the string setters above.
            row.getTable().setLong(columnInfo.cgPackageIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgPackageIdIndex, value);
    }

    /**
     * Read with the same long-to-int narrowing as realmGet$cgPackageId.
     */
    public int realmGet$cgFeatureId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgFeatureIdIndex);
    }

    /**
     * Construction writes are skipped unless defaults are accepted, as for cgPackageId. A later
     * call always writes, even when the value is already stored.
     */
    public void realmSet$cgFeatureId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cgFeatureIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgFeatureIdIndex, value);
    }

    /**
     * A required integer column cannot hold null, so unlike the string getters this one needs no
     * null handling.
     */
    public int realmGet$cgQty() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgQtyIndex);
    }

    /**
     * No range check is made; a negative value such as -1 is stored as given.
     */
    public void realmSet$cgQty(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cgQtyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgQtyIndex, value);
    }

    /**
     * Narrowed to int like the other integer getters; toString prints the value directly.
     */
    public int realmGet$cgItemPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgItemPriceIndex);
    }

    /**
     * Called by copy and update with the source object's value, and by both JSON readers after
     * they have rejected null.
     */
    public void realmSet$cgItemPrice(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cgItemPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgItemPriceIndex, value);
    }

    /**
     * Reads its own column, separate from cgItemPrice and cartGroupPrice; nothing in this proxy
     * derives one of these from the others.
     */
    public int realmGet$cgPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgPriceIndex);
    }

    /**
     * Writes only this column; cartGroupPrice and cgItemPrice are not recalculated when it
     * changes.
     */
    public void realmSet$cgPrice(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cgPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgPriceIndex, value);
    }

    /**
     * Returns the stored text without parsing or validating it.
     */
    public String realmGet$cgDurStart() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cgDurStartIndex);
    }

    /**
     * Stores the text as given with no format check, so any string, including an empty one, is
     * accepted.
     */
    public void realmSet$cgDurStart(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cgDurStartIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cgDurStartIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cgDurStartIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cgDurStartIndex, value);
        }
    }

    /**
     * An independent nullable column; no ordering or relation to cgDurStart is checked here.
     */
    public String realmGet$cgDurEnd() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cgDurEndIndex);
    }

    /**
     * Null is written with setNull rather than as an empty string, so readers can tell an unset
     * value from an empty one.
     */
    public void realmSet$cgDurEnd(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cgDurEndIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cgDurEndIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cgDurEndIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cgDurEndIndex, value);
        }
    }

    /**
     * Read the same way as cgDurStart, from its own column index.
     */
    public String realmGet$cgDurStartPar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cgDurStartParIndex);
    }

    /**
     * Follows the same construction and post-construction split as the other string setters.
     */
    public void realmSet$cgDurStartPar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cgDurStartParIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cgDurStartParIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cgDurStartParIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cgDurStartParIndex, value);
        }
    }

    /**
     * Returns null for an unset value, which toString prints as the text null.
     */
    public String realmGet$cgDurEndPar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cgDurEndParIndex);
    }

    /**
     * Mirrors realmSet$cgDurStartPar for its own column.
     */
    public void realmSet$cgDurEndPar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cgDurEndParIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cgDurEndParIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cgDurEndParIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cgDurEndParIndex, value);
        }
    }

    /**
     * Integer column narrowed to int on read.
     */
    public int realmGet$cgRateDisc() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgRateDiscIndex);
    }

    /**
     * Accepts any int; no bound is checked here or in the JSON readers.
     */
    public void realmSet$cgRateDisc(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cgRateDiscIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgRateDiscIndex, value);
    }

    /**
     * Same narrowing read as the other required integer columns.
     */
    public int realmGet$cgRateBill() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgRateBillIndex);
    }

    /**
     * Outside construction, a value equal to the stored one is still written.
     */
    public void realmSet$cgRateBill(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cgRateBillIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgRateBillIndex, value);
    }

    /**
     * Returns the stored value as int; a new row's value depends on what was written at creation.
     */
    public int realmGet$cgProrateDur() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgProrateDurIndex);
    }

    /**
     * Has no null path, because the schema marks the column as required.
     */
    public void realmSet$cgProrateDur(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cgProrateDurIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgProrateDurIndex, value);
    }

    /**
     * Independent of cgProrateDur; the two are read from separate columns.
     */
    public int realmGet$cgDur() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgDurIndex);
    }

    /**
     * Widens the int to long for the 64-bit column.
     */
    public void realmSet$cgDur(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cgDurIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgDurIndex, value);
    }

    /**
     * Narrowed to int on read like the other integer columns.
     */
    public int realmGet$cgProrateAmt() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgProrateAmtIndex);
    }

    /**
     * Any int, including 0 or a negative value, is stored unchanged.
     */
    public void realmSet$cgProrateAmt(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cgProrateAmtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgProrateAmtIndex, value);
    }

    /**
     * Nullable string column; an unset value returns null.
     */
    public String realmGet$cgCouponCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cgCouponCodeIndex);
    }

    /**
     * Stores the text as given; no lookup or validation of the value happens in this proxy.
     */
    public void realmSet$cgCouponCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cgCouponCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cgCouponCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cgCouponCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cgCouponCodeIndex, value);
        }
    }

    /**
     * The (int) cast applies here as for every integer column.
     */
    public int realmGet$cgStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgStatusIndex);
    }

    /**
     * Any int is stored as given; no set of allowed values is enforced here.
     */
    public void realmSet$cgStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cgStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgStatusIndex, value);
    }

    /**
     * Stored independently of cgPrice and cgItemPrice.
     */
    public int realmGet$cartGroupPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cartGroupPriceIndex);
    }

    /**
     * Writes only this column; no total is computed from cartChilds.
     */
    public void realmSet$cartGroupPrice(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cartGroupPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cartGroupPriceIndex, value);
    }

    /**
     * Read as int from the 64-bit column.
     */
    public int realmGet$cgBillDetailId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cgBillDetailIdIndex);
    }

    /**
     * Last integer setter; like the others it is skipped during construction unless defaults are
     * accepted.
     */
    public void realmSet$cgBillDetailId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cgBillDetailIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cgBillDetailIdIndex, value);
    }

    /**
     * Returns a managed RealmList backed by the row's link list. After the first call the cached
     * wrapper is reused, so every caller shares one list object and sees the others' changes. The
     * validity check still runs on every call, even when the cached list is returned.
     */
    public RealmList<CartChild> realmGet$cartChilds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (cartChildsRealmList != null) {
            return cartChildsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cartChildsIndex);
            // Built once, bound to this realm and the CartChild class, and kept for later reads
            // and writes.
            cartChildsRealmList = new RealmList<CartChild>(CartChild.class, osList, proxyState.getRealm$realm());
            return cartChildsRealmList;
        }
    }

    /**
     * Replaces the whole link list with the given one. During construction it may first copy
     * unmanaged children into the realm. In every case each element then passes through
     * checkValidObject before its row index is linked.
     */
    public void realmSet$cartChilds(RealmList<CartChild> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Paths that fill cartChilds themselves list the name here;
            // createOrUpdateUsingJsonObject adds it when its JSON has the key, so the list value
            // assigned during construction is not written first.
            if (proxyState.getExcludeFields$realm().contains("cartChilds")) {
                return;
            }
            // An unmanaged list is rebuilt as a new list of managed objects: null and
            // already-managed items are kept, and the others go through realm.copyToRealm. The
            // caller's original list itself is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CartChild> original = value;
                value = new RealmList<CartChild>();
                for (CartChild item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both outside construction and when the construction branch above falls through,
        // so the list is written in either case.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.cartChildsIndex);
        // A null value counts as 0 objects, which always sends it to the clearing branch below.
        int objects = (value == null) ? 0 : value.size();
        // Example: replacing a 3-element list with 3 objects overwrites positions 0, 1 and 2 in
        // place; replacing it with 2 objects, or with null, takes the else branch.
        if ((value != null) && (objects == modelList.size())) {
            // For lists of equal lengths, we need to set each element directly as modelList.set() will throw an exception if the object is
            // already in the list, which is possible in this case.
            for (int i = 0; i < objects; i++) {
                CartChild linkedObject = value.get(i);
                // Rejects an element that is not a valid object of this realm before the cast to
                // RealmObjectProxy on the next line reads its row.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Empties the link list; only the links are removed, and the CartChild rows stay in
            // their table.
            modelList.removeAll();
            if (value == null) {
                // With null the stored list is simply left empty.
                return;
            }
            for (int i = 0; i < objects; i++) {
                CartChild linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links are appended in the order of value, so the stored order matches the given
                // list.
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: 22 persisted properties and no computed ones. The
     * three booleans passed to addPersistedProperty are primary key, indexed and required. Only
     * cartGroupId has all three set; the seven string columns have none set, so they are nullable;
     * the 13 integer columns are required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CartGroup", 22, 0);
        // The primary key, indexed and required, which is what the NO_MATCH lookups on its column
        // elsewhere rely on.
        builder.addPersistedProperty("cartGroupId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("cartGroupName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cartGroupImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cgPackageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cgFeatureId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cgQty", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cgItemPrice", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cgPrice", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cgDurStart", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cgDurEnd", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cgDurStartPar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cgDurEndPar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cgRateDisc", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cgRateBill", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cgProrateDur", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cgDur", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cgProrateAmt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cgCouponCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cgStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cartGroupPrice", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cgBillDetailId", RealmFieldType.INTEGER, false, false, true);
        // Links to the CartChild table by its internal class name.
        builder.addPersistedLinkProperty("cartChilds", RealmFieldType.LIST, "CartChild");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened realm; every accessor then uses the indexes collected
     * here.
     */
    public static CartGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CartGroupColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name, the same literal used by the schema builder and
     * ClassNameHelper; all three must agree.
     */
    public static String getSimpleClassName() {
        return "CartGroup";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CartGroup";
    }

    @SuppressWarnings("cast")
    public static CartGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, since cartChilds is the only name ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        id_co_torretro_metapos_models_realm_CartGroupRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CartGroup.class);
            CartGroupColumnInfo columnInfo = (CartGroupColumnInfo) realm.getSchema().getColumnInfo(CartGroup.class);
            long pkColumnIndex = columnInfo.cartGroupIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for a missing key as well as a JSON null, so either case
            // skips the lookup and falls through to creation.
            if (!json.isNull("cartGroupId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("cartGroupId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads the thread-local object context, so it is pointed at
                // the found row with acceptDefaultValue false (existing values are kept). It is
                // cleared in finally even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CartGroup.class), false, Collections.<String> emptyList());
                    obj = new io.realm.id_co_torretro_metapos_models_realm_CartGroupRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding cartChilds stops the list setter from writing its construction-time value,
            // because the loop at the end fills the list from the JSON.
            if (json.has("cartChilds")) {
                excludeFields.add("cartChilds");
            }
            if (json.has("cartGroupId")) {
                // A JSON null key is passed on as a null primary key value.
                if (json.isNull("cartGroupId")) {
                    obj = (io.realm.id_co_torretro_metapos_models_realm_CartGroupRealmProxy) realm.createObjectInternal(CartGroup.class, null, true, excludeFields);
                } else {
                    // Defaults are accepted here (true), so values assigned during construction
                    // are written first, and the JSON fields below then overwrite those that are
                    // present.
                    obj = (io.realm.id_co_torretro_metapos_models_realm_CartGroupRealmProxy) realm.createObjectInternal(CartGroup.class, json.getLong("cartGroupId"), true, excludeFields);
                }
            } else {
                // Without update, or when update found no row, the key is mandatory: {"cgQty":1}
                // alone throws here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cartGroupId'.");
            }
        }

        // The writes below go through the interface on a finished proxy, so each one takes the
        // setters' post-construction path with its validity check.
        final id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) obj;
        // For string keys, a JSON null clears the column; any other value is written with
        // getString.
        if (json.has("cartGroupName")) {
            if (json.isNull("cartGroupName")) {
                objProxy.realmSet$cartGroupName(null);
            } else {
                objProxy.realmSet$cartGroupName((String) json.getString("cartGroupName"));
            }
        }
        if (json.has("cartGroupImage")) {
            if (json.isNull("cartGroupImage")) {
                objProxy.realmSet$cartGroupImage(null);
            } else {
                objProxy.realmSet$cartGroupImage((String) json.getString("cartGroupImage"));
            }
        }
        // For integer keys, a JSON null is rejected with IllegalArgumentException; otherwise
        // getInt reads the value and throws JSONException if it cannot be read as an int.
        if (json.has("cgPackageId")) {
            if (json.isNull("cgPackageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgPackageId' to null.");
            } else {
                objProxy.realmSet$cgPackageId((int) json.getInt("cgPackageId"));
            }
        }
        if (json.has("cgFeatureId")) {
            if (json.isNull("cgFeatureId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgFeatureId' to null.");
            } else {
                objProxy.realmSet$cgFeatureId((int) json.getInt("cgFeatureId"));
            }
        }
        // Example: {"cartGroupId":7,"cgQty":null} throws here, after the name, image, cgPackageId,
        // cgFeatureId and earlier fields present have already been written.
        if (json.has("cgQty")) {
            if (json.isNull("cgQty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgQty' to null.");
            } else {
                objProxy.realmSet$cgQty((int) json.getInt("cgQty"));
            }
        }
        if (json.has("cgItemPrice")) {
            if (json.isNull("cgItemPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgItemPrice' to null.");
            } else {
                objProxy.realmSet$cgItemPrice((int) json.getInt("cgItemPrice"));
            }
        }
        if (json.has("cgPrice")) {
            if (json.isNull("cgPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgPrice' to null.");
            } else {
                objProxy.realmSet$cgPrice((int) json.getInt("cgPrice"));
            }
        }
        // The duration-named strings accept a JSON null and clear the column rather than throwing.
        if (json.has("cgDurStart")) {
            if (json.isNull("cgDurStart")) {
                objProxy.realmSet$cgDurStart(null);
            } else {
                objProxy.realmSet$cgDurStart((String) json.getString("cgDurStart"));
            }
        }
        if (json.has("cgDurEnd")) {
            if (json.isNull("cgDurEnd")) {
                objProxy.realmSet$cgDurEnd(null);
            } else {
                objProxy.realmSet$cgDurEnd((String) json.getString("cgDurEnd"));
            }
        }
        if (json.has("cgDurStartPar")) {
            if (json.isNull("cgDurStartPar")) {
                objProxy.realmSet$cgDurStartPar(null);
            } else {
                objProxy.realmSet$cgDurStartPar((String) json.getString("cgDurStartPar"));
            }
        }
        if (json.has("cgDurEndPar")) {
            if (json.isNull("cgDurEndPar")) {
                objProxy.realmSet$cgDurEndPar(null);
            } else {
                objProxy.realmSet$cgDurEndPar((String) json.getString("cgDurEndPar"));
            }
        }
        // The rest of the integer keys follow the same reject-null-then-getInt pattern.
        if (json.has("cgRateDisc")) {
            if (json.isNull("cgRateDisc")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgRateDisc' to null.");
            } else {
                objProxy.realmSet$cgRateDisc((int) json.getInt("cgRateDisc"));
            }
        }
        if (json.has("cgRateBill")) {
            if (json.isNull("cgRateBill")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgRateBill' to null.");
            } else {
                objProxy.realmSet$cgRateBill((int) json.getInt("cgRateBill"));
            }
        }
        if (json.has("cgProrateDur")) {
            if (json.isNull("cgProrateDur")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgProrateDur' to null.");
            } else {
                objProxy.realmSet$cgProrateDur((int) json.getInt("cgProrateDur"));
            }
        }
        if (json.has("cgDur")) {
            if (json.isNull("cgDur")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgDur' to null.");
            } else {
                objProxy.realmSet$cgDur((int) json.getInt("cgDur"));
            }
        }
        if (json.has("cgProrateAmt")) {
            if (json.isNull("cgProrateAmt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgProrateAmt' to null.");
            } else {
                objProxy.realmSet$cgProrateAmt((int) json.getInt("cgProrateAmt"));
            }
        }
        // A JSON null clears the stored value rather than leaving the old one.
        if (json.has("cgCouponCode")) {
            if (json.isNull("cgCouponCode")) {
                objProxy.realmSet$cgCouponCode(null);
            } else {
                objProxy.realmSet$cgCouponCode((String) json.getString("cgCouponCode"));
            }
        }
        if (json.has("cgStatus")) {
            if (json.isNull("cgStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgStatus' to null.");
            } else {
                objProxy.realmSet$cgStatus((int) json.getInt("cgStatus"));
            }
        }
        // Written independently of cgPrice; no total is checked against the other price keys.
        if (json.has("cartGroupPrice")) {
            if (json.isNull("cartGroupPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cartGroupPrice' to null.");
            } else {
                objProxy.realmSet$cartGroupPrice((int) json.getInt("cartGroupPrice"));
            }
        }
        if (json.has("cgBillDetailId")) {
            if (json.isNull("cgBillDetailId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cgBillDetailId' to null.");
            } else {
                objProxy.realmSet$cgBillDetailId((int) json.getInt("cgBillDetailId"));
            }
        }
        // A JSON null goes to the list setter, which leaves the list empty.
        if (json.has("cartChilds")) {
            if (json.isNull("cartChilds")) {
                objProxy.realmSet$cartChilds(null);
            } else {
                // Clearing first makes the JSON array replace the stored children rather than add
                // to them; an empty array [] leaves none.
                objProxy.realmGet$cartChilds().clear();
                JSONArray array = json.getJSONArray("cartChilds");
                for (int i = 0; i < array.length(); i++) {
                    // Each child is created or updated with the same update flag by recursing into
                    // CartChild's reader. An exception from a child propagates and stops the loop,
                    // leaving earlier children linked.
                    CartChild item = id_co_torretro_metapos_models_realm_CartChildRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$cartChilds().add(item);
                }
            }
        }
        // Returns the proxy. If an exception was thrown above, the writes made before it remain in
        // the realm's open transaction.
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CartGroup createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain CartGroup, not a proxy, so the realmSet$ calls below go to the model class
        // rather than to this proxy's setters.
        CartGroup obj = new CartGroup();
        final id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the key was seen, because an absent key would otherwise leave the
        // default value in place without notice.
        boolean hasCartGroupId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cartGroupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before throwing, leaving the reader
                    // positioned after it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cartGroupId' to null.");
                } else {
                    objProxy.realmSet$cartGroupId((long) reader.nextLong());
                    hasCartGroupId = true;
                }
            } else if (name.equals("cartGroupName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cartGroupName(null);
                } else {
                    objProxy.realmSet$cartGroupName((String) reader.nextString());
                }
            } else if (name.equals("cartGroupImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cartGroupImage(null);
                } else {
                    objProxy.realmSet$cartGroupImage((String) reader.nextString());
                }
            } else if (name.equals("cgPackageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgPackageId' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value such as 2.5 that is not an
                    // exact int.
                    objProxy.realmSet$cgPackageId((int) reader.nextInt());
                }
            } else if (name.equals("cgFeatureId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgFeatureId' to null.");
                } else {
                    objProxy.realmSet$cgFeatureId((int) reader.nextInt());
                }
            } else if (name.equals("cgQty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgQty' to null.");
                } else {
                    objProxy.realmSet$cgQty((int) reader.nextInt());
                }
            } else if (name.equals("cgItemPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgItemPrice' to null.");
                } else {
                    objProxy.realmSet$cgItemPrice((int) reader.nextInt());
                }
            } else if (name.equals("cgPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgPrice' to null.");
                } else {
                    objProxy.realmSet$cgPrice((int) reader.nextInt());
                }
            } else if (name.equals("cgDurStart")) {
                // A JSON null here is accepted and stored as null on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cgDurStart(null);
                } else {
                    objProxy.realmSet$cgDurStart((String) reader.nextString());
                }
            } else if (name.equals("cgDurEnd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cgDurEnd(null);
                } else {
                    objProxy.realmSet$cgDurEnd((String) reader.nextString());
                }
            } else if (name.equals("cgDurStartPar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cgDurStartPar(null);
                } else {
                    objProxy.realmSet$cgDurStartPar((String) reader.nextString());
                }
            } else if (name.equals("cgDurEndPar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cgDurEndPar(null);
                } else {
                    objProxy.realmSet$cgDurEndPar((String) reader.nextString());
                }
            } else if (name.equals("cgRateDisc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgRateDisc' to null.");
                } else {
                    objProxy.realmSet$cgRateDisc((int) reader.nextInt());
                }
            } else if (name.equals("cgRateBill")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgRateBill' to null.");
                } else {
                    objProxy.realmSet$cgRateBill((int) reader.nextInt());
                }
            } else if (name.equals("cgProrateDur")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgProrateDur' to null.");
                } else {
                    objProxy.realmSet$cgProrateDur((int) reader.nextInt());
                }
            } else if (name.equals("cgDur")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgDur' to null.");
                } else {
                    objProxy.realmSet$cgDur((int) reader.nextInt());
                }
            } else if (name.equals("cgProrateAmt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgProrateAmt' to null.");
                } else {
                    objProxy.realmSet$cgProrateAmt((int) reader.nextInt());
                }
            } else if (name.equals("cgCouponCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cgCouponCode(null);
                } else {
                    objProxy.realmSet$cgCouponCode((String) reader.nextString());
                }
            } else if (name.equals("cgStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgStatus' to null.");
                } else {
                    objProxy.realmSet$cgStatus((int) reader.nextInt());
                }
            } else if (name.equals("cartGroupPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cartGroupPrice' to null.");
                } else {
                    objProxy.realmSet$cartGroupPrice((int) reader.nextInt());
                }
            } else if (name.equals("cgBillDetailId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cgBillDetailId' to null.");
                } else {
                    objProxy.realmSet$cgBillDetailId((int) reader.nextInt());
                }
            } else if (name.equals("cartChilds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cartChilds(null);
                } else {
                    // Starts a fresh list, then appends each child parsed by CartChild's stream
                    // reader until the array ends.
                    objProxy.realmSet$cartChilds(new RealmList<CartChild>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CartChild item = id_co_torretro_metapos_models_realm_CartChildRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$cartChilds().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unknown name has its whole value skipped, so extra keys in the input are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the full object is consumed before the missing key is
        // reported.
        if (!hasCartGroupId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cartGroupId'.");
        }
        // copyToRealm writes the group and its cartChilds in one call and returns the managed
        // proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying a CartGroup into this realm. An object already managed by this realm
     * is returned unchanged, and one managed on another thread is rejected. With update true and a
     * matching row, that row is overwritten from the object; otherwise a new row is made by copy.
     * The cache maps each source object to its managed counterpart, so shared references are
     * copied once.
     */
    public static CartGroup copyOrUpdate(Realm realm, CartGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Only thread ids are compared here; a managed object from a different file on the
            // same thread passes and is copied below.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means same realm file, so there is nothing to copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already handled earlier in the same operation, and the
        // earlier result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CartGroup) cachedRealmObject;
        }

        CartGroup realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CartGroup.class);
            long pkColumnIndex = ((CartGroupColumnInfo) realm.getSchema().getColumnInfo(CartGroup.class)).cartGroupIdIndex;
            // Searches by the source's key. With key 7 and no row 7, canUpdate turns false and a
            // new row is created through copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false, so constructing the proxy does not overwrite the
                    // existing row's values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CartGroup.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.id_co_torretro_metapos_models_realm_CartGroupRealmProxy();
                    // Cached before update runs, so a child that links back to this group finds it
                    // instead of recursing without end.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // With update false the call goes straight to copy. With update true and no match, copy is
        // used but still receives update, so the children are updated too.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's cartGroupId and copies every other field plus the
     * cartChilds list into it. It does not look for an existing row; copyOrUpdate does that before
     * calling.
     */
    public static CartGroup copy(Realm realm, CartGroup newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CartGroup) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        CartGroup realmObject = realm.createObjectInternal(CartGroup.class, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) newObject).realmGet$cartGroupId(), false, Collections.<String>emptyList());
        // Registered before the children are copied, so a child that links back to this group
        // resolves to the new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) newObject;
        id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) realmObject;

        // The key is not copied here; it was fixed when createObjectInternal created the row.
        realmObjectCopy.realmSet$cartGroupName(realmObjectSource.realmGet$cartGroupName());
        realmObjectCopy.realmSet$cartGroupImage(realmObjectSource.realmGet$cartGroupImage());
        realmObjectCopy.realmSet$cgPackageId(realmObjectSource.realmGet$cgPackageId());
        realmObjectCopy.realmSet$cgFeatureId(realmObjectSource.realmGet$cgFeatureId());
        realmObjectCopy.realmSet$cgQty(realmObjectSource.realmGet$cgQty());
        realmObjectCopy.realmSet$cgItemPrice(realmObjectSource.realmGet$cgItemPrice());
        realmObjectCopy.realmSet$cgPrice(realmObjectSource.realmGet$cgPrice());
        realmObjectCopy.realmSet$cgDurStart(realmObjectSource.realmGet$cgDurStart());
        realmObjectCopy.realmSet$cgDurEnd(realmObjectSource.realmGet$cgDurEnd());
        realmObjectCopy.realmSet$cgDurStartPar(realmObjectSource.realmGet$cgDurStartPar());
        realmObjectCopy.realmSet$cgDurEndPar(realmObjectSource.realmGet$cgDurEndPar());
        realmObjectCopy.realmSet$cgRateDisc(realmObjectSource.realmGet$cgRateDisc());
        realmObjectCopy.realmSet$cgRateBill(realmObjectSource.realmGet$cgRateBill());
        realmObjectCopy.realmSet$cgProrateDur(realmObjectSource.realmGet$cgProrateDur());
        realmObjectCopy.realmSet$cgDur(realmObjectSource.realmGet$cgDur());
        realmObjectCopy.realmSet$cgProrateAmt(realmObjectSource.realmGet$cgProrateAmt());
        realmObjectCopy.realmSet$cgCouponCode(realmObjectSource.realmGet$cgCouponCode());
        realmObjectCopy.realmSet$cgStatus(realmObjectSource.realmGet$cgStatus());
        realmObjectCopy.realmSet$cartGroupPrice(realmObjectSource.realmGet$cartGroupPrice());
        realmObjectCopy.realmSet$cgBillDetailId(realmObjectSource.realmGet$cgBillDetailId());

        RealmList<CartChild> cartChildsList = realmObjectSource.realmGet$cartChilds();
        // A null source list leaves the new row's list empty.
        if (cartChildsList != null) {
            RealmList<CartChild> cartChildsRealmList = realmObjectCopy.realmGet$cartChilds();
            // Clearing before filling ensures the result holds exactly the source's children in
            // source order.
            cartChildsRealmList.clear();
            for (int i = 0; i < cartChildsList.size(); i++) {
                CartChild item = cartChildsList.get(i);
                // Children already copied in this operation are reused; the rest go through
                // CartChild's copyOrUpdate with the same update flag and cache.
                CartChild cachecartChilds = (CartChild) cache.get(item);
                if (cachecartChilds != null) {
                    cartChildsRealmList.add(cachecartChilds);
                } else {
                    cartChildsRealmList.add(id_co_torretro_metapos_models_realm_CartChildRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls, without building proxies. An
     * object already managed in this realm just returns its row index. An existing row with the
     * same key makes it throw, so insert never overwrites. Null strings are skipped and not
     * written. Returns the row index, which is also stored in cache.
     */
    public static long insert(Realm realm, CartGroup object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CartGroup.class);
        long tableNativePtr = table.getNativePtr();
        CartGroupColumnInfo columnInfo = (CartGroupColumnInfo) realm.getSchema().getColumnInfo(CartGroup.class);
        long pkColumnIndex = columnInfo.cartGroupIdIndex;
        long rowIndex = Table.NO_MATCH;
        // The long key is boxed to Object so it can be handed to throwDuplicatePrimaryKeyException
        // below.
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row with this key exists, so one is created with the key already set, since the
            // key column cannot be written afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId());
        } else {
            // Example: inserting a CartGroup with key 7 when row 7 exists throws here, before any
            // other column is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the children are inserted, so a cycle leading back to this object reuses
        // the row.
        cache.put(object, rowIndex);
        String realmGet$cartGroupName = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupName();
        if (realmGet$cartGroupName != null) {
            // Strings are written only when non-null; the row is new, so there is no old value to
            // clear.
            Table.nativeSetString(tableNativePtr, columnInfo.cartGroupNameIndex, rowIndex, realmGet$cartGroupName, false);
        }
        String realmGet$cartGroupImage = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupImage();
        if (realmGet$cartGroupImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cartGroupImageIndex, rowIndex, realmGet$cartGroupImage, false);
        }
        // Integer columns are always written, widened from int to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.cgPackageIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgPackageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgFeatureIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgFeatureId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgQtyIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgQty(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgItemPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgItemPrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgPrice(), false);
        String realmGet$cgDurStart = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurStart();
        if (realmGet$cgDurStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cgDurStartIndex, rowIndex, realmGet$cgDurStart, false);
        }
        String realmGet$cgDurEnd = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurEnd();
        if (realmGet$cgDurEnd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cgDurEndIndex, rowIndex, realmGet$cgDurEnd, false);
        }
        String realmGet$cgDurStartPar = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurStartPar();
        if (realmGet$cgDurStartPar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cgDurStartParIndex, rowIndex, realmGet$cgDurStartPar, false);
        }
        String realmGet$cgDurEndPar = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurEndPar();
        if (realmGet$cgDurEndPar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cgDurEndParIndex, rowIndex, realmGet$cgDurEndPar, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cgRateDiscIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgRateDisc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgRateBillIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgRateBill(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgProrateDurIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgProrateDur(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgDurIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDur(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgProrateAmtIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgProrateAmt(), false);
        String realmGet$cgCouponCode = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgCouponCode();
        if (realmGet$cgCouponCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cgCouponCodeIndex, rowIndex, realmGet$cgCouponCode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cgStatusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cartGroupPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupPrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgBillDetailIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgBillDetailId(), false);

        RealmList<CartChild> cartChildsList = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartChilds();
        if (cartChildsList != null) {
            // Wraps the new row's cartChilds column; links are appended in source order.
            OsList cartChildsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cartChildsIndex);
            for (CartChild cartChildsItem : cartChildsList) {
                // A child already inserted in this call or batch is linked by its cached row index
                // instead of being inserted twice.
                Long cacheItemIndexcartChilds = cache.get(cartChildsItem);
                if (cacheItemIndexcartChilds == null) {
                    cacheItemIndexcartChilds = id_co_torretro_metapos_models_realm_CartChildRealmProxy.insert(realm, cartChildsItem, cache);
                }
                cartChildsOsList.addRow(cacheItemIndexcartChilds);
            }
        }

        return rowIndex;
    }

    /**
     * Does the same work as the single insert for each object from the iterator, but looks up the
     * table, native pointer and column info once for the whole batch. Objects already in cache are
     * skipped, and a managed object of this realm only has its row index recorded. A duplicate key
     * throws partway through, leaving earlier objects written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CartGroup.class);
        long tableNativePtr = table.getNativePtr();
        CartGroupColumnInfo columnInfo = (CartGroupColumnInfo) realm.getSchema().getColumnInfo(CartGroup.class);
        long pkColumnIndex = columnInfo.cartGroupIdIndex;
        CartGroup object = null;
        while (objects.hasNext()) {
            object = (CartGroup) objects.next();
            // An object that appears twice in the iterator, or was written in an earlier call
            // sharing this cache, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId());
                } else {
                    // Unlike insertOrUpdate, a key that already exists stops the whole batch here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$cartGroupName = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupName();
                if (realmGet$cartGroupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cartGroupNameIndex, rowIndex, realmGet$cartGroupName, false);
                }
                String realmGet$cartGroupImage = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupImage();
                if (realmGet$cartGroupImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cartGroupImageIndex, rowIndex, realmGet$cartGroupImage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cgPackageIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgPackageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgFeatureIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgFeatureId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgQtyIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgQty(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgItemPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgItemPrice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgPrice(), false);
                String realmGet$cgDurStart = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurStart();
                if (realmGet$cgDurStart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cgDurStartIndex, rowIndex, realmGet$cgDurStart, false);
                }
                String realmGet$cgDurEnd = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurEnd();
                if (realmGet$cgDurEnd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cgDurEndIndex, rowIndex, realmGet$cgDurEnd, false);
                }
                String realmGet$cgDurStartPar = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurStartPar();
                if (realmGet$cgDurStartPar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cgDurStartParIndex, rowIndex, realmGet$cgDurStartPar, false);
                }
                String realmGet$cgDurEndPar = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurEndPar();
                if (realmGet$cgDurEndPar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cgDurEndParIndex, rowIndex, realmGet$cgDurEndPar, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cgRateDiscIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgRateDisc(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgRateBillIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgRateBill(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgProrateDurIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgProrateDur(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgDurIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDur(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgProrateAmtIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgProrateAmt(), false);
                String realmGet$cgCouponCode = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgCouponCode();
                if (realmGet$cgCouponCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cgCouponCodeIndex, rowIndex, realmGet$cgCouponCode, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cgStatusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cartGroupPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupPrice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgBillDetailIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgBillDetailId(), false);

                RealmList<CartChild> cartChildsList = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartChilds();
                if (cartChildsList != null) {
                    OsList cartChildsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cartChildsIndex);
                    for (CartChild cartChildsItem : cartChildsList) {
                        Long cacheItemIndexcartChilds = cache.get(cartChildsItem);
                        if (cacheItemIndexcartChilds == null) {
                            cacheItemIndexcartChilds = id_co_torretro_metapos_models_realm_CartChildRealmProxy.insert(realm, cartChildsItem, cache);
                        }
                        cartChildsOsList.addRow(cacheItemIndexcartChilds);
                    }
                }

            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same key is reused and overwritten.
     * Null strings are written as null, so stale values are cleared. The cartChilds list is
     * replaced with the object's list, set in place when the lengths match.
     */
    public static long insertOrUpdate(Realm realm, CartGroup object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CartGroup.class);
        long tableNativePtr = table.getNativePtr();
        CartGroupColumnInfo columnInfo = (CartGroupColumnInfo) realm.getSchema().getColumnInfo(CartGroup.class);
        long pkColumnIndex = columnInfo.cartGroupIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId());
        }
        // A row is created only when none matched; otherwise the found row is overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId());
        }
        cache.put(object, rowIndex);
        String realmGet$cartGroupName = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupName();
        if (realmGet$cartGroupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cartGroupNameIndex, rowIndex, realmGet$cartGroupName, false);
        } else {
            // setNull rather than skipping, because the row may be an existing one that holds an
            // old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.cartGroupNameIndex, rowIndex, false);
        }
        String realmGet$cartGroupImage = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupImage();
        if (realmGet$cartGroupImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cartGroupImageIndex, rowIndex, realmGet$cartGroupImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cartGroupImageIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cgPackageIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgPackageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgFeatureIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgFeatureId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgQtyIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgQty(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgItemPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgItemPrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgPrice(), false);
        String realmGet$cgDurStart = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurStart();
        if (realmGet$cgDurStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cgDurStartIndex, rowIndex, realmGet$cgDurStart, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cgDurStartIndex, rowIndex, false);
        }
        String realmGet$cgDurEnd = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurEnd();
        if (realmGet$cgDurEnd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cgDurEndIndex, rowIndex, realmGet$cgDurEnd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cgDurEndIndex, rowIndex, false);
        }
        String realmGet$cgDurStartPar = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurStartPar();
        if (realmGet$cgDurStartPar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cgDurStartParIndex, rowIndex, realmGet$cgDurStartPar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cgDurStartParIndex, rowIndex, false);
        }
        String realmGet$cgDurEndPar = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurEndPar();
        if (realmGet$cgDurEndPar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cgDurEndParIndex, rowIndex, realmGet$cgDurEndPar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cgDurEndParIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cgRateDiscIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgRateDisc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgRateBillIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgRateBill(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgProrateDurIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgProrateDur(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgDurIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDur(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgProrateAmtIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgProrateAmt(), false);
        String realmGet$cgCouponCode = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgCouponCode();
        if (realmGet$cgCouponCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cgCouponCodeIndex, rowIndex, realmGet$cgCouponCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cgCouponCodeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cgStatusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cartGroupPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupPrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cgBillDetailIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgBillDetailId(), false);

        // Wraps the row's current link list so its size can be compared with the source list.
        OsList cartChildsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cartChildsIndex);
        RealmList<CartChild> cartChildsList = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartChilds();
        // Example: a stored list of 2 and a source list of 2 rewrites positions 0 and 1 with
        // setRow; a source of 3, or null, clears the list and then appends 3 entries or none.
        if (cartChildsList != null && cartChildsList.size() == cartChildsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = cartChildsList.size();
            for (int i = 0; i < objects; i++) {
                CartChild cartChildsItem = cartChildsList.get(i);
                Long cacheItemIndexcartChilds = cache.get(cartChildsItem);
                if (cacheItemIndexcartChilds == null) {
                    // Children are inserted or updated recursively with the same cache, so each
                    // child row is resolved once.
                    cacheItemIndexcartChilds = id_co_torretro_metapos_models_realm_CartChildRealmProxy.insertOrUpdate(realm, cartChildsItem, cache);
                }
                cartChildsOsList.setRow(i, cacheItemIndexcartChilds);
            }
        } else {
            // A null source list leaves the stored list empty.
            cartChildsOsList.removeAll();
            if (cartChildsList != null) {
                for (CartChild cartChildsItem : cartChildsList) {
                    Long cacheItemIndexcartChilds = cache.get(cartChildsItem);
                    if (cacheItemIndexcartChilds == null) {
                        cacheItemIndexcartChilds = id_co_torretro_metapos_models_realm_CartChildRealmProxy.insertOrUpdate(realm, cartChildsItem, cache);
                    }
                    cartChildsOsList.addRow(cacheItemIndexcartChilds);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table and column lookups done once outside the loop;
     * objects already in cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CartGroup.class);
        long tableNativePtr = table.getNativePtr();
        CartGroupColumnInfo columnInfo = (CartGroupColumnInfo) realm.getSchema().getColumnInfo(CartGroup.class);
        long pkColumnIndex = columnInfo.cartGroupIdIndex;
        CartGroup object = null;
        while (objects.hasNext()) {
            object = (CartGroup) objects.next();
            // Skips objects handled earlier in this batch or in a recursive call sharing the
            // cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId());
                }
                // A missing key creates a row; an existing key reuses that row without throwing.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartGroupId());
                }
                cache.put(object, rowIndex);
                String realmGet$cartGroupName = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupName();
                if (realmGet$cartGroupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cartGroupNameIndex, rowIndex, realmGet$cartGroupName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cartGroupNameIndex, rowIndex, false);
                }
                String realmGet$cartGroupImage = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupImage();
                if (realmGet$cartGroupImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cartGroupImageIndex, rowIndex, realmGet$cartGroupImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cartGroupImageIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cgPackageIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgPackageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgFeatureIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgFeatureId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgQtyIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgQty(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgItemPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgItemPrice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgPrice(), false);
                String realmGet$cgDurStart = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurStart();
                if (realmGet$cgDurStart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cgDurStartIndex, rowIndex, realmGet$cgDurStart, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cgDurStartIndex, rowIndex, false);
                }
                String realmGet$cgDurEnd = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurEnd();
                if (realmGet$cgDurEnd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cgDurEndIndex, rowIndex, realmGet$cgDurEnd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cgDurEndIndex, rowIndex, false);
                }
                String realmGet$cgDurStartPar = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurStartPar();
                if (realmGet$cgDurStartPar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cgDurStartParIndex, rowIndex, realmGet$cgDurStartPar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cgDurStartParIndex, rowIndex, false);
                }
                String realmGet$cgDurEndPar = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDurEndPar();
                if (realmGet$cgDurEndPar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cgDurEndParIndex, rowIndex, realmGet$cgDurEndPar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cgDurEndParIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cgRateDiscIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgRateDisc(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgRateBillIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgRateBill(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgProrateDurIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgProrateDur(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgDurIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgDur(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgProrateAmtIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgProrateAmt(), false);
                String realmGet$cgCouponCode = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgCouponCode();
                if (realmGet$cgCouponCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cgCouponCodeIndex, rowIndex, realmGet$cgCouponCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cgCouponCodeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cgStatusIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cartGroupPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cartGroupPrice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cgBillDetailIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface)object).realmGet$cgBillDetailId(), false);

                OsList cartChildsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cartChildsIndex);
                RealmList<CartChild> cartChildsList = ((id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) object).realmGet$cartChilds();
                if (cartChildsList != null && cartChildsList.size() == cartChildsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objects1 = cartChildsList.size();
                    for (int i = 0; i < objects1; i++) {
                        CartChild cartChildsItem = cartChildsList.get(i);
                        Long cacheItemIndexcartChilds = cache.get(cartChildsItem);
                        if (cacheItemIndexcartChilds == null) {
                            cacheItemIndexcartChilds = id_co_torretro_metapos_models_realm_CartChildRealmProxy.insertOrUpdate(realm, cartChildsItem, cache);
                        }
                        cartChildsOsList.setRow(i, cacheItemIndexcartChilds);
                    }
                } else {
                    cartChildsOsList.removeAll();
                    if (cartChildsList != null) {
                        for (CartChild cartChildsItem : cartChildsList) {
                            Long cacheItemIndexcartChilds = cache.get(cartChildsItem);
                            if (cacheItemIndexcartChilds == null) {
                                cacheItemIndexcartChilds = id_co_torretro_metapos_models_realm_CartChildRealmProxy.insertOrUpdate(realm, cartChildsItem, cache);
                            }
                            cartChildsOsList.addRow(cacheItemIndexcartChilds);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged CartGroup from a managed one, following cartChilds down to maxDepth.
     * Returns null for a null object or when currentDepth exceeds maxDepth. The cache stores each
     * copy with the shallowest depth it was made at: reaching the object again at the same or a
     * deeper level reuses the copy, while reaching it at a shallower level refills it so it
     * reaches further.
     */
    public static CartGroup createDetachedCopy(CartGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        CartGroup unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CartGroup();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {

            // Example: an object first copied at depth 2 with maxDepth 2 had its children cut off.
            // Reached again at depth 1, it is refilled and minDepth becomes 1, so its children are
            // copied this time.
            if (currentDepth >= cachedObject.minDepth) {
                return (CartGroup) cachedObject.object;
            }
            unmanagedObject = (CartGroup) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) unmanagedObject;
        id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) realmObject;
        // The key is copied too, unlike in copy and update, because the target is a plain object
        // not bound to any row.
        unmanagedCopy.realmSet$cartGroupId(realmSource.realmGet$cartGroupId());
        unmanagedCopy.realmSet$cartGroupName(realmSource.realmGet$cartGroupName());
        unmanagedCopy.realmSet$cartGroupImage(realmSource.realmGet$cartGroupImage());
        unmanagedCopy.realmSet$cgPackageId(realmSource.realmGet$cgPackageId());
        unmanagedCopy.realmSet$cgFeatureId(realmSource.realmGet$cgFeatureId());
        unmanagedCopy.realmSet$cgQty(realmSource.realmGet$cgQty());
        unmanagedCopy.realmSet$cgItemPrice(realmSource.realmGet$cgItemPrice());
        unmanagedCopy.realmSet$cgPrice(realmSource.realmGet$cgPrice());
        unmanagedCopy.realmSet$cgDurStart(realmSource.realmGet$cgDurStart());
        unmanagedCopy.realmSet$cgDurEnd(realmSource.realmGet$cgDurEnd());
        unmanagedCopy.realmSet$cgDurStartPar(realmSource.realmGet$cgDurStartPar());
        unmanagedCopy.realmSet$cgDurEndPar(realmSource.realmGet$cgDurEndPar());
        unmanagedCopy.realmSet$cgRateDisc(realmSource.realmGet$cgRateDisc());
        unmanagedCopy.realmSet$cgRateBill(realmSource.realmGet$cgRateBill());
        unmanagedCopy.realmSet$cgProrateDur(realmSource.realmGet$cgProrateDur());
        unmanagedCopy.realmSet$cgDur(realmSource.realmGet$cgDur());
        unmanagedCopy.realmSet$cgProrateAmt(realmSource.realmGet$cgProrateAmt());
        unmanagedCopy.realmSet$cgCouponCode(realmSource.realmGet$cgCouponCode());
        unmanagedCopy.realmSet$cgStatus(realmSource.realmGet$cgStatus());
        unmanagedCopy.realmSet$cartGroupPrice(realmSource.realmGet$cartGroupPrice());
        unmanagedCopy.realmSet$cgBillDetailId(realmSource.realmGet$cgBillDetailId());

        // Deep copy of cartChilds
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list; for
            // example, maxDepth 0 gives a group whose cartChilds is null.
            unmanagedCopy.realmSet$cartChilds(null);
        } else {
            RealmList<CartChild> managedcartChildsList = realmSource.realmGet$cartChilds();
            RealmList<CartChild> unmanagedcartChildsList = new RealmList<CartChild>();
            // The new list is attached before it is filled, so the copy already holds it if a
            // child's copy leads back to this group.
            unmanagedCopy.realmSet$cartChilds(unmanagedcartChildsList);
            int nextDepth = currentDepth + 1;
            int size = managedcartChildsList.size();
            for (int i = 0; i < size; i++) {
                // Each child is copied at currentDepth + 1, which never exceeds maxDepth here
                // because this branch runs only when currentDepth is below it.
                CartChild item = id_co_torretro_metapos_models_realm_CartChildRealmProxy.createDetachedCopy(managedcartChildsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcartChildsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with values from newObject,
     * replaces its cartChilds, and returns realmObject. Children are brought in with copyOrUpdate
     * and update true, so matching CartChild rows are overwritten as well.
     */
    static CartGroup update(Realm realm, CartGroup realmObject, CartGroup newObject, Map<RealmModel, RealmObjectProxy> cache) {
        id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) realmObject;
        id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$cartGroupName(realmObjectSource.realmGet$cartGroupName());
        realmObjectTarget.realmSet$cartGroupImage(realmObjectSource.realmGet$cartGroupImage());
        realmObjectTarget.realmSet$cgPackageId(realmObjectSource.realmGet$cgPackageId());
        realmObjectTarget.realmSet$cgFeatureId(realmObjectSource.realmGet$cgFeatureId());
        realmObjectTarget.realmSet$cgQty(realmObjectSource.realmGet$cgQty());
        realmObjectTarget.realmSet$cgItemPrice(realmObjectSource.realmGet$cgItemPrice());
        realmObjectTarget.realmSet$cgPrice(realmObjectSource.realmGet$cgPrice());
        realmObjectTarget.realmSet$cgDurStart(realmObjectSource.realmGet$cgDurStart());
        realmObjectTarget.realmSet$cgDurEnd(realmObjectSource.realmGet$cgDurEnd());
        realmObjectTarget.realmSet$cgDurStartPar(realmObjectSource.realmGet$cgDurStartPar());
        realmObjectTarget.realmSet$cgDurEndPar(realmObjectSource.realmGet$cgDurEndPar());
        realmObjectTarget.realmSet$cgRateDisc(realmObjectSource.realmGet$cgRateDisc());
        realmObjectTarget.realmSet$cgRateBill(realmObjectSource.realmGet$cgRateBill());
        realmObjectTarget.realmSet$cgProrateDur(realmObjectSource.realmGet$cgProrateDur());
        realmObjectTarget.realmSet$cgDur(realmObjectSource.realmGet$cgDur());
        realmObjectTarget.realmSet$cgProrateAmt(realmObjectSource.realmGet$cgProrateAmt());
        realmObjectTarget.realmSet$cgCouponCode(realmObjectSource.realmGet$cgCouponCode());
        realmObjectTarget.realmSet$cgStatus(realmObjectSource.realmGet$cgStatus());
        realmObjectTarget.realmSet$cartGroupPrice(realmObjectSource.realmGet$cartGroupPrice());
        realmObjectTarget.realmSet$cgBillDetailId(realmObjectSource.realmGet$cgBillDetailId());
        RealmList<CartChild> cartChildsList = realmObjectSource.realmGet$cartChilds();
        RealmList<CartChild> cartChildsRealmList = realmObjectTarget.realmGet$cartChilds();
        int objects = (cartChildsList == null) ? 0 : cartChildsList.size();
        // Example: a target with 2 children and a source with 2 sets positions 0 and 1 in place; a
        // null source, or one of a different length, clears the target and appends.
        if ((cartChildsList != null) && (objects == cartChildsRealmList.size())) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                CartChild cartChildsItem = cartChildsList.get(i);
                CartChild cachecartChilds = (CartChild) cache.get(cartChildsItem);
                if (cachecartChilds != null) {
                    // Uses the cached counterpart when this child was already handled in this
                    // operation.
                    cartChildsRealmList.set(i, cachecartChilds);
                } else {
                    cartChildsRealmList.set(i, id_co_torretro_metapos_models_realm_CartChildRealmProxy.copyOrUpdate(realm, cartChildsItem, true, cache));
                }
            }
        } else {
            // Clearing removes links only; the CartChild rows themselves stay.
            cartChildsRealmList.clear();
            if (cartChildsList != null) {
                for (int i = 0; i < cartChildsList.size(); i++) {
                    CartChild cartChildsItem = cartChildsList.get(i);
                    CartChild cachecartChilds = (CartChild) cache.get(cartChildsItem);
                    if (cachecartChilds != null) {
                        cartChildsRealmList.add(cachecartChilds);
                    } else {
                        cartChildsRealmList.add(id_co_torretro_metapos_models_realm_CartChildRealmProxy.copyOrUpdate(realm, cartChildsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid is false, for example after the realm is closed, this prints
        // Invalid object instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like CartGroup =
        // proxy[{cartGroupId:7},{cartGroupName:null},...,{cartChilds:RealmList<CartChild>[2]}];
        // unset strings print as null.
        StringBuilder stringBuilder = new StringBuilder("CartGroup = proxy[");
        stringBuilder.append("{cartGroupId:");
        stringBuilder.append(realmGet$cartGroupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartGroupName:");
        stringBuilder.append(realmGet$cartGroupName() != null ? realmGet$cartGroupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartGroupImage:");
        stringBuilder.append(realmGet$cartGroupImage() != null ? realmGet$cartGroupImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgPackageId:");
        stringBuilder.append(realmGet$cgPackageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgFeatureId:");
        stringBuilder.append(realmGet$cgFeatureId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgQty:");
        stringBuilder.append(realmGet$cgQty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgItemPrice:");
        stringBuilder.append(realmGet$cgItemPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgPrice:");
        stringBuilder.append(realmGet$cgPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgDurStart:");
        stringBuilder.append(realmGet$cgDurStart() != null ? realmGet$cgDurStart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgDurEnd:");
        stringBuilder.append(realmGet$cgDurEnd() != null ? realmGet$cgDurEnd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgDurStartPar:");
        stringBuilder.append(realmGet$cgDurStartPar() != null ? realmGet$cgDurStartPar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgDurEndPar:");
        stringBuilder.append(realmGet$cgDurEndPar() != null ? realmGet$cgDurEndPar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgRateDisc:");
        stringBuilder.append(realmGet$cgRateDisc());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgRateBill:");
        stringBuilder.append(realmGet$cgRateBill());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgProrateDur:");
        stringBuilder.append(realmGet$cgProrateDur());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgDur:");
        stringBuilder.append(realmGet$cgDur());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgProrateAmt:");
        stringBuilder.append(realmGet$cgProrateAmt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgCouponCode:");
        stringBuilder.append(realmGet$cgCouponCode() != null ? realmGet$cgCouponCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgStatus:");
        stringBuilder.append(realmGet$cgStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartGroupPrice:");
        stringBuilder.append(realmGet$cartGroupPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cgBillDetailId:");
        stringBuilder.append(realmGet$cgBillDetailId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartChilds:");
        // Only the list size is printed, so the children are not read or formatted.
        stringBuilder.append("RealmList<CartChild>[").append(realmGet$cartChilds().size()).append("]");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so only another instance of this exact proxy
        // class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        id_co_torretro_metapos_models_realm_CartGroupRealmProxy aCartGroup = (id_co_torretro_metapos_models_realm_CartGroupRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCartGroup.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCartGroup.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once the path and table names agree.
        if (proxyState.getRow$realm().getIndex() != aCartGroup.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
