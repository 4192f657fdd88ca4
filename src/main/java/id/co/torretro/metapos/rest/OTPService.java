/*
 * Declares the Retrofit calls for requesting a one-time code and then checking it.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.OTPRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OTPService {

    /**
     * Forces a JSON content type; the OTPRequest body is converted by whatever converter the
     * Retrofit instance was built with.
     */
    @Headers("Content-Type:application/json")
    @POST("EXAMPLE_SUBACCOUNT_ID")
    Call<WavecellOTPResponse> requestOTP(@Body OTPRequest otpRequest);

    @GET()
    Call<WavecellOTPResponse> verifyOTP(@Url String GenerateCode, @Query("code") String VerifyCode);

}
