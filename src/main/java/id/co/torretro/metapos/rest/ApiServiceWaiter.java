/*
 * Retrofit interface for waiter order-table calls. Every method POSTs a form to the "Waiters" path
 * with the action named after '?', which Retrofit sends as a static query string, and passes
 * user_code and user_token with each request.
 */
package id.co.torretro.metapos.rest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiServiceWaiter {

    /**
     * Lists order tables for the user, filtered by status, store and event.
     */
    @FormUrlEncoded
    @POST("Waiters?getOrderTableByStatus")
    Call<GetOrderTableByStatusResponse> getOrderTable(
            @Field("user_code") String username,
            @Field("user_token") String token,
            @Field("user_id") int userId,
            @Field("status") int status,
            @Field("store_id") int storeId,
            @Field("event_id") int eventId
    );

    /**
     * All order lines go in order_detail as one string field; this method does no encoding of its
     * own.
     */
    @FormUrlEncoded
    @POST("Waiters?SubmitJournalDetailOrderTable")
    Call<SubmitJournalDetailOrderTableResponse> submitOrderTable(
            @Field("user_code") String username,
            @Field("user_token") String token,
            @Field("user_id") int userId,
            @Field("event_id") int event_id,
            @Field("order_table_id") int order_table_id,
            @Field("order_detail") String order_detail
    );

    /**
     * Takes a long order table id, while the update methods take an int.
     */
    @FormUrlEncoded
    @POST("Waiters?getJournalDetailByOrderTable")
    Call<GetJournalDetailOrderTableResponse> getOrderDetail(
            @Field("user_code") String username,
            @Field("user_token") String token,
            @Field("order_table_id") long order_table_id
    );

    @FormUrlEncoded
    @POST("Waiters?UpdateStatusOrderTable")
    Call<UpdateStatusOrderTableResponse> updateStatusOrder(
            @Field("user_code") String username,
            @Field("user_token") String token,
            @Field("user_id") int userId,
            @Field("order_table_id") int order_table_id,
            @Field("status") int status
    );

    /**
     * All changes go in list_json as a single string field.
     */
    @FormUrlEncoded
    @POST("Waiters?UpdateJournalDetailOrderTable")
    Call<UpdateJournalDetailOrderTableResponse> updateStatusDetailOrder(
            @Field("user_code") String username,
            @Field("user_token") String token,
            @Field("user_id") int userId,
            @Field("list_json") String list_json
    );
}
