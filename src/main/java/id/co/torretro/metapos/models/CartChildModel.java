/*
 * Holds one child entry of a cart as plain values: its own id, the id of the group it belongs to,
 * a name, a description, start and end strings, a duration, a price and a type string. There is no
 * logic. The full constructor sets all nine fields, and the empty one leaves ints at 0 and strings
 * null for the setters to fill.
 */
package id.co.torretro.metapos.models;

public class CartChildModel {

    private int cartChildId;
    /**
     * Held as int, while CartGroupModel keeps its cartGroupId as long. A group id therefore has to
     * be narrowed to fit here and must stay within int range.
     */
    private int cartGroupId;
    private String cartChildName;
    private String cartChildDesc;
    /**
     * Start and end are raw strings. Nothing here parses them or checks that the end follows the
     * start or agrees with cartChildDuration.
     */
    private String cartChildStart;
    private String cartChildEnd;
    private int cartChildDuration;
    private int cartChildPrice;
    private String cartChildType;

    public CartChildModel() {
    }

    /**
     * Arguments are taken by position. Same-typed values sit next to each other (two ids, then
     * strings, then ints), so swapping a pair compiles without complaint and stores values in the
     * wrong fields.
     */
    public CartChildModel(int cartChildId, int cartGroupId, String cartChildName, String cartChildDesc, String cartChildStart, String cartChildEnd, int cartChildDuration, int cartChildPrice, String cartChildType) {
        this.cartChildId = cartChildId;
        this.cartGroupId = cartGroupId;
        this.cartChildName = cartChildName;
        this.cartChildDesc = cartChildDesc;
        this.cartChildStart = cartChildStart;
        this.cartChildEnd = cartChildEnd;
        this.cartChildDuration = cartChildDuration;
        this.cartChildPrice = cartChildPrice;
        this.cartChildType = cartChildType;
    }

    public int getCartChildId() {
        return cartChildId;
    }

    public void setCartChildId(int cartChildId) {
        this.cartChildId = cartChildId;
    }

    public int getCartGroupId() {
        return cartGroupId;
    }

    public void setCartGroupId(int cartGroupId) {
        this.cartGroupId = cartGroupId;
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

    public String getCartChildType() {
        return cartChildType;
    }

    public void setCartChildType(String cartChildType) {
        this.cartChildType = cartChildType;
    }
}
