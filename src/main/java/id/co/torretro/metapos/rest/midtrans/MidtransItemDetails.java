package id.co.torretro.metapos.rest.midtrans;

/**
 * One item of a payment request. price is per unit, in whole rupiah. Fields are public and named
 * after the JSON keys.
 */
public class MidtransItemDetails {
    public String id;
    public int price;
    public int quantity;
    public String name;
    public String brand;
    public String category;
    public String merchant_name;
}
