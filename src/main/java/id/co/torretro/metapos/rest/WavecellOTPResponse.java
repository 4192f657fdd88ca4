package id.co.torretro.metapos.rest;

/**
 * Reply of the OTP service: uid names the code sent, status tells the outcome of a check
 * ("VERIFIED" when the code matched). Answers OTPService.requestOTP, OTPService.verifyOTP.
 */
public class WavecellOTPResponse {

    private String uid;

    private String status;

    public String getUid() {
        return uid;
    }

    public String getStatus() {
        return status;
    }
}
