/*
 * Persists one child cart entry as a Realm object, keyed by cartChildId. cartGroupId is a plain
 * long, not a Realm link, so grouping children means querying by that value, and removing a group
 * leaves its children untouched. The numeric fields are primitive ints and read as 0 when unset.
 * Text fields, including count, start, end and type, are stored as given, with no parsing or
 * validation in this class.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CartChild extends RealmObject {

    /**
     * cartChildId must be unique per row. Because every new object starts at 0, a caller that
     * forgets to set it makes the next insert collide with any earlier row left at 0.
     */
    @PrimaryKey
    private long cartChildId;
    /**
     * Nothing here checks that a group with this id exists. The value is stored exactly as set.
     */
    private long cartGroupId;
    private int packageId;
    private int featureId;
    private String cartChildName;
    private String cartChildDesc;
    /**
     * cartChildCount is a String, unlike the int amount and duration fields. Any arithmetic on it
     * needs the caller to parse it, and a non-numeric value is accepted here without error.
     */
    private String cartChildCount;
    /**
     * Start and end are free-form text, so no date format or ordering between them is enforced.
     */
    private String cartChildStart;
    private String cartChildEnd;
    /**
     * These are primitive ints: 0 when unset, no fractions, and values past 2147483647 overflow
     * before they are stored.
     */
    private int cartChildAmount;
    private int cartChildDuration;
    private int cartChildPrice;
    private int cartChildRateDiscount;
    private int cartChildRateBill;
    /**
     * cartChildTotalPrice is stored independently, so no setter here recomputes it when price,
     * amount or discount change.
     */
    private int cartChildTotalPrice;
    /**
     * The type is arbitrary text, and no fixed set of values is checked.
     */
    private String cartChildType;

    /**
     * Realm needs this public no-argument constructor to instantiate rows it loads.
     */
    public CartChild() {
    }

    public long getCartChildId() {
        return cartChildId;
    }

    public void setCartChildId(long cartChildId) {
        this.cartChildId = cartChildId;
    }

    public long getCartGroupId() {
        return cartGroupId;
    }

    public void setCartGroupId(long cartGroupId) {
        this.cartGroupId = cartGroupId;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getFeatureId() {
        return featureId;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public String getCartChildName() {
        return cartChildName;
    }

    public void setCartChildName(String cartChildName) {
        this.cartChildName = cartChildName;
    }

    public String getCartChildDesc() {
        return cartChildDesc;
    }

    public void setCartChildDesc(String cartChildDesc) {
        this.cartChildDesc = cartChildDesc;
    }

    public String getCartChildCount() {
        return cartChildCount;
    }

    public void setCartChildCount(String cartChildCount) {
        this.cartChildCount = cartChildCount;
    }

    public String getCartChildStart() {
        return cartChildStart;
    }

    public void setCartChildStart(String cartChildStart) {
        this.cartChildStart = cartChildStart;
    }

    public String getCartChildEnd() {
        return cartChildEnd;
    }

    public void setCartChildEnd(String cartChildEnd) {
        this.cartChildEnd = cartChildEnd;
    }

    public int getCartChildAmount() {
        return cartChildAmount;
    }

    public void setCartChildAmount(int cartChildAmount) {
        this.cartChildAmount = cartChildAmount;
    }

    public int getCartChildDuration() {
        return cartChildDuration;
    }

    public void setCartChildDuration(int cartChildDuration) {
        this.cartChildDuration = cartChildDuration;
    }

    public int getCartChildPrice() {
        return cartChildPrice;
    }

    public void setCartChildPrice(int cartChildPrice) {
        this.cartChildPrice = cartChildPrice;
    }

    public int getCartChildRateDiscount() {
        return cartChildRateDiscount;
    }

    public void setCartChildRateDiscount(int cartChildRateDiscount) {
        this.cartChildRateDiscount = cartChildRateDiscount;
    }

    public int getCartChildRateBill() {
        return cartChildRateBill;
    }

    public void setCartChildRateBill(int cartChildRateBill) {
        this.cartChildRateBill = cartChildRateBill;
    }

    public int getCartChildTotalPrice() {
        return cartChildTotalPrice;
    }

    public void setCartChildTotalPrice(int cartChildTotalPrice) {
        this.cartChildTotalPrice = cartChildTotalPrice;
    }

    public String getCartChildType() {
        return cartChildType;
    }

    public void setCartChildType(String cartChildType) {
        this.cartChildType = cartChildType;
    }
}
