/*
 * Maps CartChild model objects onto rows of the Realm table "CartChild", which has sixteen columns
 * keyed by the long primary key cartChildId. The nested column-info type looks up each column's
 * index by name in the schema, and the accessor overrides read and write the bound Row through
 * those indices after checking that the Realm is valid. Static helpers build the expected schema,
 * create or update rows from a JSONObject or a JsonReader stream, copy or update unmanaged objects
 * into a Realm, bulk-insert through native table calls, and detach managed objects back into plain
 * CartChild instances. A managed proxy takes its Realm, row, column info and default-value flag
 * from BaseRealm's object context. Callers therefore set that context before constructing a proxy
 * and clear it afterwards, as the lookup paths below do.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import id.co.torretro.metapos.models.realm.CartChild;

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
 * Managed view of one CartChild row. Each realmGet/realmSet override reads or writes the row held
 * in proxyState instead of a Java field, so a value written through one proxy can be read back
 * through any other proxy bound to the same row.
 */
public class id_co_torretro_metapos_models_realm_CartChildRealmProxy extends CartChild
  implements RealmObjectProxy, id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface {

  /**
   * Holds one column index per persisted field. The indices are resolved by name from the schema,
   * so the accessors keep working whatever position each column has in the table.
   */
  static final class CartChildColumnInfo extends ColumnInfo {
    /**
     * Index of the primary-key column; every lookup of an existing row in this class searches this
     * column.
     */
    long cartChildIdIndex;
    long cartGroupIdIndex;
    long packageIdIndex;
    long featureIdIndex;
    long cartChildNameIndex;
    long cartChildDescIndex;
    long cartChildCountIndex;
    long cartChildStartIndex;
    long cartChildEndIndex;
    long cartChildAmountIndex;
    long cartChildDurationIndex;
    long cartChildPriceIndex;
    long cartChildRateDiscountIndex;
    long cartChildRateBillIndex;
    long cartChildTotalPriceIndex;
    long cartChildTypeIndex;

    CartChildColumnInfo(OsSchemaInfo schemaInfo) {
      // The 16 sizes the base info for sixteen columns and must match the number of
      // addColumnDetails calls below and the count given to the schema builder.
      super(16);
      // The class name must match the name used by createExpectedObjectSchemaInfo and
      // ClassNameHelper, or the lookup targets a different object schema.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CartChild");
      // Each call takes the Java field name and the column name, which are identical for every
      // field here, and stores the index the schema reports for that column.
      this.cartChildIdIndex = addColumnDetails("cartChildId", "cartChildId", objectSchemaInfo);
      this.cartGroupIdIndex = addColumnDetails("cartGroupId", "cartGroupId", objectSchemaInfo);
      this.packageIdIndex = addColumnDetails("packageId", "packageId", objectSchemaInfo);
      this.featureIdIndex = addColumnDetails("featureId", "featureId", objectSchemaInfo);
      this.cartChildNameIndex = addColumnDetails("cartChildName", "cartChildName", objectSchemaInfo);
      this.cartChildDescIndex = addColumnDetails("cartChildDesc", "cartChildDesc", objectSchemaInfo);
      this.cartChildCountIndex = addColumnDetails("cartChildCount", "cartChildCount", objectSchemaInfo);
      this.cartChildStartIndex = addColumnDetails("cartChildStart", "cartChildStart", objectSchemaInfo);
      this.cartChildEndIndex = addColumnDetails("cartChildEnd", "cartChildEnd", objectSchemaInfo);
      this.cartChildAmountIndex = addColumnDetails("cartChildAmount", "cartChildAmount", objectSchemaInfo);
      this.cartChildDurationIndex = addColumnDetails("cartChildDuration", "cartChildDuration", objectSchemaInfo);
      this.cartChildPriceIndex = addColumnDetails("cartChildPrice", "cartChildPrice", objectSchemaInfo);
      this.cartChildRateDiscountIndex = addColumnDetails("cartChildRateDiscount", "cartChildRateDiscount", objectSchemaInfo);
      this.cartChildRateBillIndex = addColumnDetails("cartChildRateBill", "cartChildRateBill", objectSchemaInfo);
      this.cartChildTotalPriceIndex = addColumnDetails("cartChildTotalPrice", "cartChildTotalPrice", objectSchemaInfo);
      this.cartChildTypeIndex = addColumnDetails("cartChildType", "cartChildType", objectSchemaInfo);
    }

    /**
     * Copy constructor: the base constructor receives the source and the requested mutability,
     * then copy(src, this) transfers the sixteen indices this subclass adds.
     */
    CartChildColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new CartChildColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final CartChildColumnInfo src = (CartChildColumnInfo) rawSrc;
      final CartChildColumnInfo dst = (CartChildColumnInfo) rawDst;
      dst.cartChildIdIndex = src.cartChildIdIndex;
      dst.cartGroupIdIndex = src.cartGroupIdIndex;
      dst.packageIdIndex = src.packageIdIndex;
      dst.featureIdIndex = src.featureIdIndex;
      dst.cartChildNameIndex = src.cartChildNameIndex;
      dst.cartChildDescIndex = src.cartChildDescIndex;
      dst.cartChildCountIndex = src.cartChildCountIndex;
      dst.cartChildStartIndex = src.cartChildStartIndex;
      dst.cartChildEndIndex = src.cartChildEndIndex;
      dst.cartChildAmountIndex = src.cartChildAmountIndex;
      dst.cartChildDurationIndex = src.cartChildDurationIndex;
      dst.cartChildPriceIndex = src.cartChildPriceIndex;
      dst.cartChildRateDiscountIndex = src.cartChildRateDiscountIndex;
      dst.cartChildRateBillIndex = src.cartChildRateBillIndex;
      dst.cartChildTotalPriceIndex = src.cartChildTotalPriceIndex;
      dst.cartChildTypeIndex = src.cartChildTypeIndex;
    }
  }

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences them,
   * so a proxy that was never injected throws NullPointerException on first use.
   */
  private CartChildColumnInfo columnInfo;
  private ProxyState<CartChild> proxyState;

  /**
   * The body dereferences proxyState. The only assignment in this class is in
   * realm$injectObjectContext, which copies from the object context, so that context must already
   * hold this object's Realm and row when a proxy is built.
   */
  id_co_torretro_metapos_models_realm_CartChildRealmProxy() {
    // After this call isUnderConstruction is false, so the setters switch from the default-value
    // path to ordinary row writes.
    proxyState.setConstructionFinished();
  }

  /**
   * Binds this proxy by copying the Realm, row, column info, default-value flag and excluded
   * fields from the object context. If proxyState is already set, the method returns at once, so a
   * second call keeps the first binding.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context was filled with column info for CartChild; any other type
    // throws ClassCastException here.
    this.columnInfo = (CartChildColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<CartChild>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // This flag decides whether setters called during construction write their value or drop it;
    // see the setters below.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$cartChildId() {
    // The Realm is checked before the row is touched, so reading from an unusable Realm fails at
    // this check rather than inside the row access.
    proxyState.getRealm$realm().checkIfValid();
    // The column is a 64-bit INTEGER and the field is long, so the value comes back unchanged.
    return (long) proxyState.getRow$realm().getLong(columnInfo.cartChildIdIndex);
  }

  @Override
  public void realmSet$cartChildId(long value) {
    // Calls that arrive while the proxy is still being constructed are discarded, whatever the
    // default-value flag says, so the key given when the row was created stays in place.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Validity is checked first, so on an unusable Realm that check throws before the primary-key
    // message is reached.
    proxyState.getRealm$realm().checkIfValid();
    // After construction every call throws, even when the new value equals the stored key. To
    // change a key, a caller must create a new object.
    throw new RealmException("Primary key field 'cartChildId' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$cartGroupId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.cartGroupIdIndex);
  }

  /**
   * Setter pattern shared by the non-key fields: during construction the value is written only if
   * the context accepted default values, and afterwards it is written to the row once the Realm
   * passes its validity check.
   */
  @Override
  public void realmSet$cartGroupId(long value) {
    if (proxyState.isUnderConstruction()) {
      // When defaults are not accepted, the model's field initialisers cannot overwrite an
      // existing row that is being wrapped. This is the case for the lookup paths in
      // createOrUpdateUsingJsonObject and copyOrUpdate, which pass false.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // On this construction path the write goes through the Table with a trailing true; the
      // ordinary path below uses Row.setLong, which takes no such flag.
      row.getTable().setLong(columnInfo.cartGroupIdIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // An ordinary write after construction overwrites whatever value the column holds.
    proxyState.getRow$realm().setLong(columnInfo.cartGroupIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$packageId() {
    proxyState.getRealm$realm().checkIfValid();
    // The column stores 64-bit values but the getter returns int, so a stored value outside the
    // int range is truncated by the cast; for example, 4294967297 reads back as 1.
    return (int) proxyState.getRow$realm().getLong(columnInfo.packageIdIndex);
  }

  @Override
  public void realmSet$packageId(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Same construction-time default write as cartGroupId; the int widens to long without loss.
      row.getTable().setLong(columnInfo.packageIdIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Any int widens to long exactly, so a value written here reads back unchanged through
    // realmGet$packageId.
    proxyState.getRow$realm().setLong(columnInfo.packageIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$featureId() {
    proxyState.getRealm$realm().checkIfValid();
    // Same narrowing read as packageId: the long column value is cast to int.
    return (int) proxyState.getRow$realm().getLong(columnInfo.featureIdIndex);
  }

  @Override
  public void realmSet$featureId(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The default value is written only when the context accepts defaults; otherwise the
      // construction-time call returns above.
      row.getTable().setLong(columnInfo.featureIdIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // The ordinary path writes straight to the bound row after the validity check.
    proxyState.getRow$realm().setLong(columnInfo.featureIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$cartChildName() {
    proxyState.getRealm$realm().checkIfValid();
    // The column is nullable, so this getter can return null; the cast to String has no effect.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cartChildNameIndex);
  }

  @Override
  public void realmSet$cartChildName(String value) {
    // Setter pattern shared by the nullable string fields: null is stored with setNull and any
    // other value with setString, both during construction and afterwards.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The Table and Row string writes here are given only non-null values; null goes to the
      // separate setNull call instead.
      if (value == null) {
        row.getTable().setNull(columnInfo.cartChildNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.cartChildNameIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // An empty string is not null, so it is stored as an empty string, not as a null column value.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cartChildNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.cartChildNameIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$cartChildDesc() {
    proxyState.getRealm$realm().checkIfValid();
    // Returns null when the column holds null, for example after a JSON null was stored through
    // the setter.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cartChildDescIndex);
  }

  @Override
  public void realmSet$cartChildDesc(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The null check comes before the string write, just as in realmSet$cartChildName.
      if (value == null) {
        row.getTable().setNull(columnInfo.cartChildDescIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.cartChildDescIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // After construction, a null clears the column and returns before the string write.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cartChildDescIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.cartChildDescIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$cartChildCount() {
    proxyState.getRealm$realm().checkIfValid();
    // cartChildCount is a STRING column, so it is read with getString, not getLong, and may be
    // null.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cartChildCountIndex);
  }

  @Override
  public void realmSet$cartChildCount(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Because the column is a string, a null here is stored as null, not rejected as it is for
      // the integer columns.
      if (value == null) {
        row.getTable().setNull(columnInfo.cartChildCountIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.cartChildCountIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Any String, including an empty one, is stored as given; no number check is made.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cartChildCountIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.cartChildCountIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$cartChildStart() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as a string and returned as stored, with no parsing.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cartChildStartIndex);
  }

  @Override
  public void realmSet$cartChildStart(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // During construction a null default becomes a stored null rather than being skipped.
      if (value == null) {
        row.getTable().setNull(columnInfo.cartChildStartIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.cartChildStartIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // After construction the null branch returns before setString, so only one write reaches the
    // row.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cartChildStartIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.cartChildStartIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$cartChildEnd() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as a string; the column may hold null.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cartChildEndIndex);
  }

  @Override
  public void realmSet$cartChildEnd(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Same null-or-string choice as the other nullable string setters.
      if (value == null) {
        row.getTable().setNull(columnInfo.cartChildEndIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.cartChildEndIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Clears the column when the value is null; otherwise the string is written below.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cartChildEndIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.cartChildEndIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$cartChildAmount() {
    proxyState.getRealm$realm().checkIfValid();
    // Narrowed to int like packageId; values written through the int setter read back unchanged.
    return (int) proxyState.getRow$realm().getLong(columnInfo.cartChildAmountIndex);
  }

  @Override
  public void realmSet$cartChildAmount(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // A required integer column: during construction the default int is written only when
      // defaults are accepted.
      row.getTable().setLong(columnInfo.cartChildAmountIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // After construction the int is widened and written to the row.
    proxyState.getRow$realm().setLong(columnInfo.cartChildAmountIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$cartChildDuration() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as long and narrowed to int.
    return (int) proxyState.getRow$realm().getLong(columnInfo.cartChildDurationIndex);
  }

  @Override
  public void realmSet$cartChildDuration(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Same construction-time rule as the other integer setters.
      row.getTable().setLong(columnInfo.cartChildDurationIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Ordinary write of the widened int after the validity check.
    proxyState.getRow$realm().setLong(columnInfo.cartChildDurationIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$cartChildPrice() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as long and narrowed to int.
    return (int) proxyState.getRow$realm().getLong(columnInfo.cartChildPriceIndex);
  }

  @Override
  public void realmSet$cartChildPrice(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Default write during construction, dropped when the context does not accept defaults.
      row.getTable().setLong(columnInfo.cartChildPriceIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Ordinary write after the validity check.
    proxyState.getRow$realm().setLong(columnInfo.cartChildPriceIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$cartChildRateDiscount() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as long and narrowed to int.
    return (int) proxyState.getRow$realm().getLong(columnInfo.cartChildRateDiscountIndex);
  }

  @Override
  public void realmSet$cartChildRateDiscount(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Construction-time default write, guarded by the default-value flag.
      row.getTable().setLong(columnInfo.cartChildRateDiscountIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Ordinary write after the validity check.
    proxyState.getRow$realm().setLong(columnInfo.cartChildRateDiscountIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$cartChildRateBill() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as long and narrowed to int.
    return (int) proxyState.getRow$realm().getLong(columnInfo.cartChildRateBillIndex);
  }

  @Override
  public void realmSet$cartChildRateBill(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Construction-time default write, guarded by the default-value flag.
      row.getTable().setLong(columnInfo.cartChildRateBillIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Ordinary write after the validity check.
    proxyState.getRow$realm().setLong(columnInfo.cartChildRateBillIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$cartChildTotalPrice() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as long and narrowed to int; the stored value is returned as is, with no recalculation
    // from the other fields.
    return (int) proxyState.getRow$realm().getLong(columnInfo.cartChildTotalPriceIndex);
  }

  @Override
  public void realmSet$cartChildTotalPrice(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Construction-time default write, guarded by the default-value flag.
      row.getTable().setLong(columnInfo.cartChildTotalPriceIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Written as given; nothing here checks it against cartChildPrice or the rate fields.
    proxyState.getRow$realm().setLong(columnInfo.cartChildTotalPriceIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$cartChildType() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as a string and may be null.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cartChildTypeIndex);
  }

  @Override
  public void realmSet$cartChildType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The last nullable string field; null and non-null values take the same two branches as
      // cartChildName.
      if (value == null) {
        row.getTable().setNull(columnInfo.cartChildTypeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.cartChildTypeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // After construction a null clears the column, and any other value overwrites it.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cartChildTypeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.cartChildTypeIndex, value);
  }

  // Arguments after the field type: primary key, indexed, required.
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 16 must equal the number of addPersistedProperty calls below, and the class name must
    // match the one the column info looks up.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CartChild", 16, 0);
    // cartChildId is the only property marked as primary key and indexed. It is required, so the
    // column itself holds no null keys.
    builder.addPersistedProperty("cartChildId", RealmFieldType.INTEGER, true, true, true);
    // Integer properties are required, which is why the JSON readers throw on an explicit null for
    // them instead of storing it.
    builder.addPersistedProperty("cartGroupId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("packageId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("featureId", RealmFieldType.INTEGER, false, false, true);
    // String properties are not required, so null is a valid stored value and the setters pass it
    // on through setNull.
    builder.addPersistedProperty("cartChildName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("cartChildDesc", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("cartChildCount", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("cartChildStart", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("cartChildEnd", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("cartChildAmount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("cartChildDuration", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("cartChildPrice", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("cartChildRateDiscount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("cartChildRateBill", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("cartChildTotalPrice", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("cartChildType", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the schema built when the class loaded; every call returns the same instance.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a fresh column-info object by looking up each column index in the given schema.
   */
  public static CartChildColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new CartChildColumnInfo(schemaInfo);
  }

  /**
   * The plain class name, identical to the table and schema name used throughout.
   */
  public static String getSimpleClassName() {
    return "CartChild";
  }

  public static final class ClassNameHelper {
    /**
     * Must stay equal to the name passed to the schema builder and to the column-info lookup.
     */
    public static final String INTERNAL_CLASS_NAME = "CartChild";
  }

  @SuppressWarnings("cast")
  public static CartChild createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // No fields are excluded, so default values apply to every field of a newly created object.
    final List<String> excludeFields = Collections.<String> emptyList();
    CartChild obj = null;
    // With update, the primary key is looked up first so an existing row is reused instead of a
    // new one being created.
    if (update) {
      Table table = realm.getTable(CartChild.class);
      CartChildColumnInfo columnInfo = (CartChildColumnInfo) realm.getSchema().getColumnInfo(CartChild.class);
      long pkColumnIndex = columnInfo.cartChildIdIndex;
      long rowIndex = Table.NO_MATCH;
      // A missing or null key skips the lookup, leaving NO_MATCH, so the method goes on to the
      // create branch below.
      if (!json.isNull("cartChildId")) {
        // Example: {"cartChildId":7} searches the key column for 7 and returns that row's index,
        // or NO_MATCH if no row has key 7.
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("cartChildId"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The false argument means defaults are not accepted, so field initialisers run during
          // construction cannot overwrite the existing row's values.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CartChild.class), false, Collections.<String> emptyList());
          // The constructor binds through the context set above, so the set, construct and clear
          // order is required.
          obj = new io.realm.id_co_torretro_metapos_models_realm_CartChildRealmProxy();
        } finally {
          // Clearing in finally keeps this row from leaking into a later construction, even if
          // construction throws.
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // A missing key is an error; an explicit null key is handled separately below.
      if (!json.has("cartChildId")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cartChildId'.");
      }
      if (json.isNull("cartChildId")) {
        // An explicit JSON null passes null as the key to createObjectInternal.
        obj = (io.realm.id_co_torretro_metapos_models_realm_CartChildRealmProxy) realm.createObjectInternal(CartChild.class, null, true, excludeFields);
      } else {
        // The true argument accepts defaults, so the model's initialisers are written into the new
        // row; JSON values then overwrite the fields that are present.
        obj = (io.realm.id_co_torretro_metapos_models_realm_CartChildRealmProxy) realm.createObjectInternal(CartChild.class, json.getLong("cartChildId"), true, excludeFields);
      }
    }
    // From here each JSON key is applied only if present. A field set before an
    // IllegalArgumentException keeps its new value on the row.
    final id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) obj;
    if (json.has("cartGroupId")) {
      if (json.isNull("cartGroupId")) {
        // Integer columns are required, so an explicit null is rejected rather than stored as 0.
        throw new IllegalArgumentException("Trying to set non-nullable field 'cartGroupId' to null.");
      } else {
        // The key exists and is not null, so getLong parses it; a non-numeric value makes getLong
        // throw JSONException.
        objProxy.realmSet$cartGroupId((long) json.getLong("cartGroupId"));
      }
    }
    if (json.has("packageId")) {
      if (json.isNull("packageId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'packageId' to null.");
      } else {
        // getInt is used for the int-typed fields; cartGroupId alone uses getLong.
        objProxy.realmSet$packageId((int) json.getInt("packageId"));
      }
    }
    if (json.has("featureId")) {
      if (json.isNull("featureId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'featureId' to null.");
      } else {
        objProxy.realmSet$featureId((int) json.getInt("featureId"));
      }
    }
    if (json.has("cartChildName")) {
      if (json.isNull("cartChildName")) {
        // String columns are nullable, so an explicit null clears the value instead of throwing.
        objProxy.realmSet$cartChildName(null);
      } else {
        // getString is used for the value; numbers in the JSON are accepted here as text.
        objProxy.realmSet$cartChildName((String) json.getString("cartChildName"));
      }
    }
    if (json.has("cartChildDesc")) {
      if (json.isNull("cartChildDesc")) {
        objProxy.realmSet$cartChildDesc(null);
      } else {
        objProxy.realmSet$cartChildDesc((String) json.getString("cartChildDesc"));
      }
    }
    if (json.has("cartChildCount")) {
      if (json.isNull("cartChildCount")) {
        objProxy.realmSet$cartChildCount(null);
      } else {
        objProxy.realmSet$cartChildCount((String) json.getString("cartChildCount"));
      }
    }
    if (json.has("cartChildStart")) {
      if (json.isNull("cartChildStart")) {
        objProxy.realmSet$cartChildStart(null);
      } else {
        objProxy.realmSet$cartChildStart((String) json.getString("cartChildStart"));
      }
    }
    if (json.has("cartChildEnd")) {
      if (json.isNull("cartChildEnd")) {
        objProxy.realmSet$cartChildEnd(null);
      } else {
        objProxy.realmSet$cartChildEnd((String) json.getString("cartChildEnd"));
      }
    }
    if (json.has("cartChildAmount")) {
      if (json.isNull("cartChildAmount")) {
        // Same non-null rule as the other integer fields.
        throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildAmount' to null.");
      } else {
        objProxy.realmSet$cartChildAmount((int) json.getInt("cartChildAmount"));
      }
    }
    if (json.has("cartChildDuration")) {
      if (json.isNull("cartChildDuration")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildDuration' to null.");
      } else {
        objProxy.realmSet$cartChildDuration((int) json.getInt("cartChildDuration"));
      }
    }
    if (json.has("cartChildPrice")) {
      if (json.isNull("cartChildPrice")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildPrice' to null.");
      } else {
        objProxy.realmSet$cartChildPrice((int) json.getInt("cartChildPrice"));
      }
    }
    if (json.has("cartChildRateDiscount")) {
      if (json.isNull("cartChildRateDiscount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildRateDiscount' to null.");
      } else {
        objProxy.realmSet$cartChildRateDiscount((int) json.getInt("cartChildRateDiscount"));
      }
    }
    if (json.has("cartChildRateBill")) {
      if (json.isNull("cartChildRateBill")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildRateBill' to null.");
      } else {
        objProxy.realmSet$cartChildRateBill((int) json.getInt("cartChildRateBill"));
      }
    }
    if (json.has("cartChildTotalPrice")) {
      if (json.isNull("cartChildTotalPrice")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildTotalPrice' to null.");
      } else {
        objProxy.realmSet$cartChildTotalPrice((int) json.getInt("cartChildTotalPrice"));
      }
    }
    if (json.has("cartChildType")) {
      if (json.isNull("cartChildType")) {
        // The last nullable string: an explicit null clears it.
        objProxy.realmSet$cartChildType(null);
      } else {
        objProxy.realmSet$cartChildType((String) json.getString("cartChildType"));
      }
    }
    // The result is managed: either the row found by key or the one created above.
    return obj;
  }

  @SuppressWarnings("cast")
  @TargetApi(11)
  public static CartChild createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    boolean jsonHasPrimaryKey = false;
    // Values are collected on a plain object, so no row exists until copyToRealm at the end; if
    // the stream fails partway, nothing is written to the Realm.
    final CartChild obj = new CartChild();
    final id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface objProxy = (id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) obj;
    reader.beginObject();
    // Names may arrive in any order. A name that appears twice calls its setter again, so the
    // later value is the one copied.
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("cartChildId")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null is consumed before the throw, so the reader is positioned after that value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildId' to null.");
        } else {
          // nextLong parses the key; a value that is not a number makes the reader throw.
          objProxy.realmSet$cartChildId((long) reader.nextLong());
        }
        // Set only after a non-null key was read, and checked once the whole object has been
        // consumed.
        jsonHasPrimaryKey = true;
      } else if (name.equals("cartGroupId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cartGroupId' to null.");
        } else {
          objProxy.realmSet$cartGroupId((long) reader.nextLong());
        }
      } else if (name.equals("packageId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'packageId' to null.");
        } else {
          // nextInt is used for the int fields; only the key and cartGroupId use nextLong.
          objProxy.realmSet$packageId((int) reader.nextInt());
        }
      } else if (name.equals("featureId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'featureId' to null.");
        } else {
          objProxy.realmSet$featureId((int) reader.nextInt());
        }
      } else if (name.equals("cartChildName")) {
        if (reader.peek() == JsonToken.NULL) {
          // For string fields the null token is consumed and null is stored, with no exception.
          reader.skipValue();
          objProxy.realmSet$cartChildName(null);
        } else {
          objProxy.realmSet$cartChildName((String) reader.nextString());
        }
      } else if (name.equals("cartChildDesc")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$cartChildDesc(null);
        } else {
          objProxy.realmSet$cartChildDesc((String) reader.nextString());
        }
      } else if (name.equals("cartChildCount")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$cartChildCount(null);
        } else {
          objProxy.realmSet$cartChildCount((String) reader.nextString());
        }
      } else if (name.equals("cartChildStart")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$cartChildStart(null);
        } else {
          objProxy.realmSet$cartChildStart((String) reader.nextString());
        }
      } else if (name.equals("cartChildEnd")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$cartChildEnd(null);
        } else {
          objProxy.realmSet$cartChildEnd((String) reader.nextString());
        }
      } else if (name.equals("cartChildAmount")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildAmount' to null.");
        } else {
          objProxy.realmSet$cartChildAmount((int) reader.nextInt());
        }
      } else if (name.equals("cartChildDuration")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildDuration' to null.");
        } else {
          objProxy.realmSet$cartChildDuration((int) reader.nextInt());
        }
      } else if (name.equals("cartChildPrice")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildPrice' to null.");
        } else {
          objProxy.realmSet$cartChildPrice((int) reader.nextInt());
        }
      } else if (name.equals("cartChildRateDiscount")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildRateDiscount' to null.");
        } else {
          objProxy.realmSet$cartChildRateDiscount((int) reader.nextInt());
        }
      } else if (name.equals("cartChildRateBill")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildRateBill' to null.");
        } else {
          objProxy.realmSet$cartChildRateBill((int) reader.nextInt());
        }
      } else if (name.equals("cartChildTotalPrice")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cartChildTotalPrice' to null.");
        } else {
          objProxy.realmSet$cartChildTotalPrice((int) reader.nextInt());
        }
      } else if (name.equals("cartChildType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$cartChildType(null);
        } else {
          objProxy.realmSet$cartChildType((String) reader.nextString());
        }
      } else {
        // skipValue consumes the whole value of an unknown name, including any nested object or
        // array.
        reader.skipValue();
      }
    }
    // The closing brace must follow; endObject throws if the reader is not at the end of the
    // object.
    reader.endObject();
    // The key check runs only after the full object was read, so a stream without cartChildId is
    // consumed completely and then rejected.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cartChildId'.");
    }
    // copyToRealm creates the managed row; the returned object, not the local obj, is the one
    // bound to the Realm.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns a managed CartChild for the given object: the object itself if it already belongs to
   * this Realm, a cached result, an existing row updated from it when update finds its key, or a
   * new copy otherwise.
   */
  public static CartChild copyOrUpdate(Realm realm, CartChild object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      // Only objects bound to a Realm take this branch; unmanaged objects and proxies with no
      // Realm go on to be copied.
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
        // An object managed on another thread cannot be read here, so the copy is refused rather
        // than attempted.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the same Realm file, so the object is already managed here and is
        // returned as is. An object from another Realm file falls through and is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to its managed result for the current operation, so a
    // source seen twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CartChild) cachedRealmObject;
    }

    CartChild realmObject = null;
    boolean canUpdate = update;
    // With update, the key decides the path: a match updates that row in place, and no match falls
    // back to copy with a new row.
    if (canUpdate) {
      Table table = realm.getTable(CartChild.class);
      CartChildColumnInfo columnInfo = (CartChildColumnInfo) realm.getSchema().getColumnInfo(CartChild.class);
      long pkColumnIndex = columnInfo.cartChildIdIndex;
      // Reads the key from the source through the proxy interface, so both managed and unmanaged
      // sources work.
      long rowIndex = table.findFirstLong(pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // Defaults are refused on this wrap so the existing row keeps its values until update
          // copies the source over them.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CartChild.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.id_co_torretro_metapos_models_realm_CartChildRealmProxy();
          // The cache entry is added before update runs, so a nested reference back to this source
          // would resolve to this row.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Cleared in finally so the context is left empty even if construction throws.
          objectContext.clear();
        }
      }
    }

    // canUpdate is true only when update was requested and a row with the key was found.
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates a new managed row keyed by the source's cartChildId and copies every other field onto
   * it. The key comes from the source; for example, a source with key 7 gets a row with
   * cartChildId 7.
   */
  public static CartChild copy(Realm realm, CartChild newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // A source already copied in this operation returns its existing managed copy instead of
    // creating a second row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CartChild) cachedRealmObject;
    }

    // Defaults are refused, so the model's initialisers are not written; every non-key field is
    // set from the source below anyway.
    CartChild realmObject = realm.createObjectInternal(CartChild.class, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) newObject).realmGet$cartChildId(), false, Collections.<String>emptyList());
    // The cache entry is made before the fields are copied, so the same source met again mid-copy
    // maps to this row.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) newObject;
    id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface realmObjectCopy = (id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) realmObject;

    // The key is not copied again: it was fixed by createObjectInternal, and the key setter throws
    // after construction.
    realmObjectCopy.realmSet$cartGroupId(realmObjectSource.realmGet$cartGroupId());
    realmObjectCopy.realmSet$packageId(realmObjectSource.realmGet$packageId());
    realmObjectCopy.realmSet$featureId(realmObjectSource.realmGet$featureId());
    realmObjectCopy.realmSet$cartChildName(realmObjectSource.realmGet$cartChildName());
    realmObjectCopy.realmSet$cartChildDesc(realmObjectSource.realmGet$cartChildDesc());
    realmObjectCopy.realmSet$cartChildCount(realmObjectSource.realmGet$cartChildCount());
    realmObjectCopy.realmSet$cartChildStart(realmObjectSource.realmGet$cartChildStart());
    realmObjectCopy.realmSet$cartChildEnd(realmObjectSource.realmGet$cartChildEnd());
    realmObjectCopy.realmSet$cartChildAmount(realmObjectSource.realmGet$cartChildAmount());
    realmObjectCopy.realmSet$cartChildDuration(realmObjectSource.realmGet$cartChildDuration());
    realmObjectCopy.realmSet$cartChildPrice(realmObjectSource.realmGet$cartChildPrice());
    realmObjectCopy.realmSet$cartChildRateDiscount(realmObjectSource.realmGet$cartChildRateDiscount());
    realmObjectCopy.realmSet$cartChildRateBill(realmObjectSource.realmGet$cartChildRateBill());
    realmObjectCopy.realmSet$cartChildTotalPrice(realmObjectSource.realmGet$cartChildTotalPrice());
    realmObjectCopy.realmSet$cartChildType(realmObjectSource.realmGet$cartChildType());
    return realmObject;
  }

  /**
   * Writes one object as a new row through native table calls, without creating a proxy, and
   * returns the row index. An object already in this Realm returns its own row index, and a key
   * that already exists throws.
   */
  public static long insert(Realm realm, CartChild object, Map<RealmModel,Long> cache) {
    // An object managed by a Realm at the same path already has a row, so its index is returned
    // and no field is rewritten.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(CartChild.class);
    // The native pointer lets every field write below go straight to the table without accessor
    // validity checks.
    long tableNativePtr = table.getNativePtr();
    CartChildColumnInfo columnInfo = (CartChildColumnInfo) realm.getSchema().getColumnInfo(CartChild.class);
    long pkColumnIndex = columnInfo.cartChildIdIndex;
    Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId());
    }
    // No row with this key: a row is created holding the key, and the remaining columns are filled
    // below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId());
    } else {
      // Insert never overwrites: an existing key throws a duplicate primary-key exception before
      // any field is written.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Records which row this object went to, so callers can resolve later references to it.
    cache.put(object, rowIndex);
    // The false passed to each native setter is the same trailing flag that the construction path
    // sets to true; these are plain writes.
    Table.nativeSetLong(tableNativePtr, columnInfo.cartGroupIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartGroupId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.packageIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$packageId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.featureIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$featureId(), false);
    String realmGet$cartChildName = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildName();
    // A null string is not written. The row is new, so the column keeps the value the new row
    // started with.
    if (realmGet$cartChildName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildNameIndex, rowIndex, realmGet$cartChildName, false);
    }
    String realmGet$cartChildDesc = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildDesc();
    if (realmGet$cartChildDesc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildDescIndex, rowIndex, realmGet$cartChildDesc, false);
    }
    String realmGet$cartChildCount = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildCount();
    if (realmGet$cartChildCount != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildCountIndex, rowIndex, realmGet$cartChildCount, false);
    }
    String realmGet$cartChildStart = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildStart();
    if (realmGet$cartChildStart != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildStartIndex, rowIndex, realmGet$cartChildStart, false);
    }
    String realmGet$cartChildEnd = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildEnd();
    if (realmGet$cartChildEnd != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildEndIndex, rowIndex, realmGet$cartChildEnd, false);
    }
    // Integer fields are written unconditionally, since an int from the model can never be null.
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildAmountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildAmount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildDurationIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildDuration(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildPrice(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildRateDiscountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildRateDiscount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildRateBillIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildRateBill(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildTotalPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildTotalPrice(), false);
    String realmGet$cartChildType = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildType();
    if (realmGet$cartChildType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildTypeIndex, rowIndex, realmGet$cartChildType, false);
    }
    // Index of the newly created row.
    return rowIndex;
  }

  /**
   * Batch form of insert. The table, native pointer and column info are fetched once and reused
   * for each object in the iterator.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(CartChild.class);
    long tableNativePtr = table.getNativePtr();
    CartChildColumnInfo columnInfo = (CartChildColumnInfo) realm.getSchema().getColumnInfo(CartChild.class);
    long pkColumnIndex = columnInfo.cartChildIdIndex;
    CartChild object = null;
    while (objects.hasNext()) {
      object = (CartChild) objects.next();
      // Objects already in the cache were written earlier in this operation and are skipped, so a
      // repeated object produces one row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // A managed object of this Realm is recorded with its existing row index and not
        // rewritten.
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId());
      } else {
        // A duplicate key throws mid-loop. Objects handled earlier keep their rows, and later
        // objects are not reached.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      // Cached before the field writes, matching the single-object insert.
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartGroupIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartGroupId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.packageIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$packageId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.featureIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$featureId(), false);
      String realmGet$cartChildName = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildName();
      // Nulls are skipped, as in the single insert, because each row reaching here was just
      // created.
      if (realmGet$cartChildName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildNameIndex, rowIndex, realmGet$cartChildName, false);
      }
      String realmGet$cartChildDesc = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildDesc();
      if (realmGet$cartChildDesc != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildDescIndex, rowIndex, realmGet$cartChildDesc, false);
      }
      String realmGet$cartChildCount = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildCount();
      if (realmGet$cartChildCount != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildCountIndex, rowIndex, realmGet$cartChildCount, false);
      }
      String realmGet$cartChildStart = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildStart();
      if (realmGet$cartChildStart != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildStartIndex, rowIndex, realmGet$cartChildStart, false);
      }
      String realmGet$cartChildEnd = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildEnd();
      if (realmGet$cartChildEnd != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildEndIndex, rowIndex, realmGet$cartChildEnd, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildAmountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildAmount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildDurationIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildDuration(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildPrice(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildRateDiscountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildRateDiscount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildRateBillIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildRateBill(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildTotalPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildTotalPrice(), false);
      String realmGet$cartChildType = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildType();
      if (realmGet$cartChildType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildTypeIndex, rowIndex, realmGet$cartChildType, false);
      }
    }
  }

  /**
   * Like insert, but a row that already has the same key is reused and overwritten instead of
   * causing an exception. Returns the index of the row written.
   */
  public static long insertOrUpdate(Realm realm, CartChild object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(CartChild.class);
    long tableNativePtr = table.getNativePtr();
    CartChildColumnInfo columnInfo = (CartChildColumnInfo) realm.getSchema().getColumnInfo(CartChild.class);
    long pkColumnIndex = columnInfo.cartChildIdIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId());
    }
    // Only a missing key creates a row; an existing key leads to the same row being overwritten
    // below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId());
    }
    // The cache maps the object to the row it was written to, whether that row was new or reused.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.cartGroupIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartGroupId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.packageIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$packageId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.featureIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$featureId(), false);
    String realmGet$cartChildName = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildName();
    // Unlike insert, null is written explicitly because the row may already hold a value. For
    // example, an existing row with cartChildName "A" and an object whose name is null ends with a
    // null name.
    if (realmGet$cartChildName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildNameIndex, rowIndex, realmGet$cartChildName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cartChildNameIndex, rowIndex, false);
    }
    String realmGet$cartChildDesc = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildDesc();
    if (realmGet$cartChildDesc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildDescIndex, rowIndex, realmGet$cartChildDesc, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cartChildDescIndex, rowIndex, false);
    }
    String realmGet$cartChildCount = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildCount();
    if (realmGet$cartChildCount != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildCountIndex, rowIndex, realmGet$cartChildCount, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cartChildCountIndex, rowIndex, false);
    }
    String realmGet$cartChildStart = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildStart();
    if (realmGet$cartChildStart != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildStartIndex, rowIndex, realmGet$cartChildStart, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cartChildStartIndex, rowIndex, false);
    }
    String realmGet$cartChildEnd = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildEnd();
    if (realmGet$cartChildEnd != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildEndIndex, rowIndex, realmGet$cartChildEnd, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cartChildEndIndex, rowIndex, false);
    }
    // Integer fields are overwritten on every call, so an existing row always ends with the
    // object's current values.
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildAmountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildAmount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildDurationIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildDuration(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildPrice(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildRateDiscountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildRateDiscount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildRateBillIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildRateBill(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cartChildTotalPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildTotalPrice(), false);
    String realmGet$cartChildType = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildType();
    // The last string column follows the same write-or-clear rule, so no column keeps a stale
    // value from an earlier version of the row.
    if (realmGet$cartChildType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cartChildTypeIndex, rowIndex, realmGet$cartChildType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cartChildTypeIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: the table data is fetched once, each object is written to the
   * row holding its key, and a new row is created only when no row holds that key.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(CartChild.class);
    long tableNativePtr = table.getNativePtr();
    CartChildColumnInfo columnInfo = (CartChildColumnInfo) realm.getSchema().getColumnInfo(CartChild.class);
    long pkColumnIndex = columnInfo.cartChildIdIndex;
    CartChild object = null;
    while (objects.hasNext()) {
      object = (CartChild) objects.next();
      // Already written in this operation, so the object is skipped and the first write is kept.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // Managed objects of this Realm are recorded by their row index and left as they are.
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId());
      }
      if (rowIndex == Table.NO_MATCH) {
        // No existing row: one is created with the key, and every column is then set below.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildId());
      }
      // Recorded before the field writes so later repeats in the iterator are skipped.
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartGroupIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartGroupId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.packageIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$packageId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.featureIdIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$featureId(), false);
      String realmGet$cartChildName = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildName();
      // Nulls clear the column here, since the target row may be an existing one holding an old
      // value.
      if (realmGet$cartChildName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildNameIndex, rowIndex, realmGet$cartChildName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.cartChildNameIndex, rowIndex, false);
      }
      String realmGet$cartChildDesc = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildDesc();
      if (realmGet$cartChildDesc != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildDescIndex, rowIndex, realmGet$cartChildDesc, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.cartChildDescIndex, rowIndex, false);
      }
      String realmGet$cartChildCount = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildCount();
      if (realmGet$cartChildCount != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildCountIndex, rowIndex, realmGet$cartChildCount, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.cartChildCountIndex, rowIndex, false);
      }
      String realmGet$cartChildStart = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildStart();
      if (realmGet$cartChildStart != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildStartIndex, rowIndex, realmGet$cartChildStart, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.cartChildStartIndex, rowIndex, false);
      }
      String realmGet$cartChildEnd = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildEnd();
      if (realmGet$cartChildEnd != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildEndIndex, rowIndex, realmGet$cartChildEnd, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.cartChildEndIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildAmountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildAmount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildDurationIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildDuration(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildPrice(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildRateDiscountIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildRateDiscount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildRateBillIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildRateBill(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cartChildTotalPriceIndex, rowIndex, ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildTotalPrice(), false);
      String realmGet$cartChildType = ((id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) object).realmGet$cartChildType();
      if (realmGet$cartChildType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cartChildTypeIndex, rowIndex, realmGet$cartChildType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.cartChildTypeIndex, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged CartChild holding the managed object's current values. The cache ties each
   * managed object to one unmanaged copy and to the smallest depth at which it was reached.
   */
  public static CartChild createDetachedCopy(CartChild realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null past the depth limit or for a null input. For example, with maxDepth 0, a call
    // at currentDepth 0 copies and a call at currentDepth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CartChild unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new CartChild();
      // A new copy is cached with the current depth before its fields are filled.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (CartChild)cachedObject.object;
      }
      // Reached at a smaller depth than before, so the same unmanaged instance is reused, its
      // recorded depth lowered and its fields refilled. For example, cached at depth 2 and met
      // again at depth 1, it is refilled and minDepth becomes 1.
      unmanagedObject = (CartChild)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface unmanagedCopy = (id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) unmanagedObject;
    id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface realmSource = (id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) realmObject;
    // The key is set here, unlike in copy and update, because the target is a plain CartChild
    // rather than a proxy whose key setter throws after construction.
    unmanagedCopy.realmSet$cartChildId(realmSource.realmGet$cartChildId());
    unmanagedCopy.realmSet$cartGroupId(realmSource.realmGet$cartGroupId());
    unmanagedCopy.realmSet$packageId(realmSource.realmGet$packageId());
    unmanagedCopy.realmSet$featureId(realmSource.realmGet$featureId());
    // String values are passed over as read, so a null column yields a null field on the copy.
    unmanagedCopy.realmSet$cartChildName(realmSource.realmGet$cartChildName());
    unmanagedCopy.realmSet$cartChildDesc(realmSource.realmGet$cartChildDesc());
    unmanagedCopy.realmSet$cartChildCount(realmSource.realmGet$cartChildCount());
    unmanagedCopy.realmSet$cartChildStart(realmSource.realmGet$cartChildStart());
    unmanagedCopy.realmSet$cartChildEnd(realmSource.realmGet$cartChildEnd());
    unmanagedCopy.realmSet$cartChildAmount(realmSource.realmGet$cartChildAmount());
    unmanagedCopy.realmSet$cartChildDuration(realmSource.realmGet$cartChildDuration());
    unmanagedCopy.realmSet$cartChildPrice(realmSource.realmGet$cartChildPrice());
    unmanagedCopy.realmSet$cartChildRateDiscount(realmSource.realmGet$cartChildRateDiscount());
    unmanagedCopy.realmSet$cartChildRateBill(realmSource.realmGet$cartChildRateBill());
    unmanagedCopy.realmSet$cartChildTotalPrice(realmSource.realmGet$cartChildTotalPrice());
    unmanagedCopy.realmSet$cartChildType(realmSource.realmGet$cartChildType());
    // The unmanaged object is returned even when it came from the cache and was refilled.
    return unmanagedObject;
  }

  /**
   * Copies every non-key field from newObject onto the managed realmObject and returns
   * realmObject. The key is skipped because both objects share it: copyOrUpdate found the row by
   * that key, and the key setter throws after construction.
   */
  static CartChild update(Realm realm, CartChild realmObject, CartChild newObject, Map<RealmModel, RealmObjectProxy> cache) {
    id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface realmObjectTarget = (id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) realmObject;
    id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface realmObjectSource = (id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface) newObject;
    realmObjectTarget.realmSet$cartGroupId(realmObjectSource.realmGet$cartGroupId());
    realmObjectTarget.realmSet$packageId(realmObjectSource.realmGet$packageId());
    realmObjectTarget.realmSet$featureId(realmObjectSource.realmGet$featureId());
    // A null string on the source clears the target column through the proxy setter.
    realmObjectTarget.realmSet$cartChildName(realmObjectSource.realmGet$cartChildName());
    realmObjectTarget.realmSet$cartChildDesc(realmObjectSource.realmGet$cartChildDesc());
    realmObjectTarget.realmSet$cartChildCount(realmObjectSource.realmGet$cartChildCount());
    realmObjectTarget.realmSet$cartChildStart(realmObjectSource.realmGet$cartChildStart());
    realmObjectTarget.realmSet$cartChildEnd(realmObjectSource.realmGet$cartChildEnd());
    // Integer fields go through the proxy setters, so each write repeats the validity check.
    realmObjectTarget.realmSet$cartChildAmount(realmObjectSource.realmGet$cartChildAmount());
    realmObjectTarget.realmSet$cartChildDuration(realmObjectSource.realmGet$cartChildDuration());
    realmObjectTarget.realmSet$cartChildPrice(realmObjectSource.realmGet$cartChildPrice());
    realmObjectTarget.realmSet$cartChildRateDiscount(realmObjectSource.realmGet$cartChildRateDiscount());
    realmObjectTarget.realmSet$cartChildRateBill(realmObjectSource.realmGet$cartChildRateBill());
    realmObjectTarget.realmSet$cartChildTotalPrice(realmObjectSource.realmGet$cartChildTotalPrice());
    realmObjectTarget.realmSet$cartChildType(realmObjectSource.realmGet$cartChildType());
    // The managed target is returned, not the source.
    return realmObject;
  }

  @Override
  public String toString() {
    // When RealmObject.isValid reports false, a fixed text is returned and no getter touches the
    // row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // The output has the form "CartChild = proxy[{cartChildId:5},{cartGroupId:2},...]", with each
    // field in braces, separated by commas.
    StringBuilder stringBuilder = new StringBuilder("CartChild = proxy[");
    stringBuilder.append("{cartChildId:");
    stringBuilder.append(realmGet$cartChildId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartGroupId:");
    stringBuilder.append(realmGet$cartGroupId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{packageId:");
    stringBuilder.append(realmGet$packageId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{featureId:");
    stringBuilder.append(realmGet$featureId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildName:");
    // A null string column is printed as the text null.
    stringBuilder.append(realmGet$cartChildName() != null ? realmGet$cartChildName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildDesc:");
    stringBuilder.append(realmGet$cartChildDesc() != null ? realmGet$cartChildDesc() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildCount:");
    stringBuilder.append(realmGet$cartChildCount() != null ? realmGet$cartChildCount() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildStart:");
    stringBuilder.append(realmGet$cartChildStart() != null ? realmGet$cartChildStart() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildEnd:");
    stringBuilder.append(realmGet$cartChildEnd() != null ? realmGet$cartChildEnd() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildAmount:");
    stringBuilder.append(realmGet$cartChildAmount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildDuration:");
    stringBuilder.append(realmGet$cartChildDuration());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildPrice:");
    stringBuilder.append(realmGet$cartChildPrice());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildRateDiscount:");
    stringBuilder.append(realmGet$cartChildRateDiscount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildRateBill:");
    stringBuilder.append(realmGet$cartChildRateBill());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildTotalPrice:");
    stringBuilder.append(realmGet$cartChildTotalPrice());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cartChildType:");
    stringBuilder.append(realmGet$cartChildType() != null ? realmGet$cartChildType() : "null");
    stringBuilder.append("}");
    // The closing bracket ends the list after the last field, cartChildType, with no trailing
    // comma.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Null until realm$injectObjectContext has run; the static helpers read it to find an object's
    // Realm and row.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash depends on Realm path, table name and row index, not on field values, so it stays
    // the same when fields change and matches equals.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // The usual 17 and 31 combination. A null path or table name contributes 0 instead of
    // throwing.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int. For example, rowIndex 5 gives 5 ^ 0 = 5, and
    // rowIndex 2^32 gives 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The exact-class check means a proxy never equals a plain CartChild, even one with identical
    // field values.
    if (o == null || getClass() != o.getClass()) return false;
    id_co_torretro_metapos_models_realm_CartChildRealmProxy aCartChild = (id_co_torretro_metapos_models_realm_CartChildRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aCartChild.proxyState.getRealm$realm().getPath();
    // Null-safe comparison: two null paths count as equal, and one null path does not equal a
    // non-null one.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aCartChild.proxyState.getRow$realm().getTable().getName();
    // The table name is compared the same null-safe way.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same Realm, same table and same row index means both proxies refer to one stored row.
    if (proxyState.getRow$realm().getIndex() != aCartChild.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
