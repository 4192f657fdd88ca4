/*
 * Retrofit interface for the service behind ApiClientUnikas: transactions are created and voided
 * by POST, and status, last transaction and QR code data are read by GET with values appended as
 * URL-encoded query parameters.
 */
package id.co.torretro.metapos.rest;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiServiceUnikas {
    /**
     * Returns the raw body unparsed, unlike the typed methods below.
     */
    @Headers("Content-Type: application/json")
    @POST("create_transaction")
    Call<ResponseBody> createTransaction(@Body Map<String,Object> paramHashMap);

    /**
     * The VoidRequest object is serialized to JSON by the client's Gson converter.
     */
    @POST("void_transaction")
    Call<VoidTransactionResponse> voidtransaction(@Body VoidRequest param);

    @GET("check_status_transaction?")
    Call<CheckStatusTransactionResponse> checkStatusTransaction(
            @Query("TransactionCode") String TransactionCode
    );

    @GET("check_last_transaction?")
    Call<GetLastTransactionResponse> getLastTransaction(
            @Query("QRCodeData") String QRCodeData,
            @Query("MerchantCode") String MerchantCode
    );

    @GET("get_qrcode/?")
    Call<GetQRCodeResponse> getQRCode(
            @Query("qrcode") String qrcode
    );

}
