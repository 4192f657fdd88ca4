/*
 * Immutable bundle of the parameters for requesting a one-time code: destination, country, product
 * name, code length and validity, message template, a create-new flag and the resend interval. All
 * eight fields are final and package-private with no getters, so the constructor sets them once.
 * They can be read only from this package or through reflection.
 */
package id.co.torretro.metapos.models;

public class OTPRequest {

    final String destination;
    final String country;
    final String productname;
    /**
     * The class does not check codeLength or codeValidity; any bounds on them are left to callers.
     */
    final int codeLength;
    final int codeValidity;
    final OTPTemplate template;
    final boolean createNew;
    /**
     * No unit is stated in this class.
     */
    final int resendingInterval;


    public OTPRequest(String destination, String country, String productname, int codeLength, int codeValidity, OTPTemplate template, boolean createNew, int resendingInterval) {
        this.destination = destination;
        this.country = country;
        this.productname = productname;
        this.codeLength = codeLength;
        this.codeValidity = codeValidity;
        this.template = template;
        this.createNew = createNew;
        this.resendingInterval = resendingInterval;
    }
}
