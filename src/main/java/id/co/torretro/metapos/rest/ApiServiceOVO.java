/*
 * Retrofit interface for the payment endpoints; every call sends the app-id, random and hmac
 * headers, and each response comes back as a raw body for the caller to parse.
 */
package id.co.torretro.metapos.rest;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiServiceOVO {

    /**
     * Form-encoded; the phone number is placed in the path, where Retrofit URL-encodes it.
     */
    @FormUrlEncoded
    @POST("customers/{phone}/transactions")
    Call<ResponseBody> pushToPay(
            @Path("phone") String phone,
            @Field("merchant_id") int merchantId,
            @Field("transaction_amount") int transactionAmount,
            @Field("store_id") String storeId,
            @Field("merchant_invoice") String merchantInvoice,
            @Field("transaction_type") int transactionType,
            @Header("app-id") String apiKey,
            @Header("random") long random,
            @Header("hmac") String accessToken
    );

    /**
     * Looks up one transaction by the phone number and transaction id placed in the path.
     */
    @GET("customers/{phone}/transactions/{transaction_id}")
    Call<ResponseBody> checkPayment(
            @Path("phone") String phone,
            @Path("transaction_id") String transaction_id,
            @Header("app-id") String apiKey,
            @Header("random") long random,
            @Header("hmac") String accessToken
    );

    /**
     * Fetches a customer record by the id in the path.
     */
    @GET("customers/{id}")
    Call<ResponseBody> getCustProf(
            @Path("id") String id,
            @Header("app-id") String apiKey,
            @Header("random") long random,
            @Header("hmac") String accessToken
    );

    /**
     * reversalNew, voidTrans and pushToPayNew share the same "pos" endpoint and signature; only
     * the map contents the caller builds tell them apart, and the client's Gson converter turns
     * that map into the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("pos")
    Call<ResponseBody> reversalNew(
            @Header("app-id") String apiKey,
            @Header("random") long random,
            @Header("hmac") String accessToken,
            @Body Map<String, Object> paramHashMap
    );

    @Headers("Content-Type: application/json")
    @POST("pos")
    Call<ResponseBody> voidTrans(
            @Header("app-id") String apiKey,
            @Header("random") long random,
            @Header("hmac") String accessToken,
            @Body Map<String, Object> paramHashMap
    );

    @Headers("Content-Type: application/json")
    @POST("pos")
    Call<ResponseBody> pushToPayNew(
            @Header("app-id") String apiKey,
            @Header("random") long random,
            @Header("hmac") String accessToken,
            @Body Map<String, Object> paramHashMap
    );
}
