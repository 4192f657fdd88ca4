package id.co.torretro.metapos.rest.midtrans;

/**
 * A billing or shipping address of a payment request. Fields are public and named after the JSON
 * keys.
 */
public class MidtransInfoAddress {
    public String first_name;
    public String last_name;
    public String email;
    public String phone;
    public String address;
    public String city;
    public String postal_code;
    public String country_code;
}
