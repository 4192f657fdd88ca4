package id.co.torretro.metapos.rest.midtrans;

/**
 * Reply to a payment request: redirect_url is the payment page to open. Answers
 * ApiService.startPayment.
 */
public class MidtransStartPaymentResponse {

    private String redirect_url;

    public String getRedirect_url() {
        return redirect_url;
    }
}
