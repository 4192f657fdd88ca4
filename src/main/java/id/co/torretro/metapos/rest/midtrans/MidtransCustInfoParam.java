package id.co.torretro.metapos.rest.midtrans;

/**
 * The customer part of a payment request. Fields are public and named after the JSON keys.
 */
public class MidtransCustInfoParam {
    public String first_name;
    public String last_name;
    public String email;
    public String phone;
    public MidtransInfoAddress billing_address;
    public MidtransInfoAddress shipping_address;
}
