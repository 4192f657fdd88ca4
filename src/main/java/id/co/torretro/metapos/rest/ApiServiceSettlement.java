/*
 * Retrofit interface for settlement, transaction summary, document, inbox and shift-history calls.
 * Each one is a form-encoded POST carrying the user_code and user_token credentials, and its reply
 * is parsed into the typed class named in its Call. The shift-history path puts an action name
 * after '?', which Retrofit sends as a static query string.
 */
package id.co.torretro.metapos.rest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiServiceSettlement {

    /**
     * Requests the document for a single settlement id.
     */
    @FormUrlEncoded
    @POST("settlement/DownloadDoc")
    Call<GetSettlementDoc> getSettlementDoc(
            @Field("user_code") String username,
            @Field("user_token") String token,
            @Field("settlement_id") int settlement_id
    );

    /**
     * Loads the cashier's transactions for the merchant and store on the given zday, which is sent
     * as a string.
     */
    @FormUrlEncoded
    @POST("Settlement/LoadTrxSettlement")
    Call<LoadTransactionResponse> LoadTrxSettlement(
            @Field("user_cashier_id") String userId,
            @Field("user_code") String username,
            @Field("user_token") String token,
            @Field("merchant_id") String merchantId,
            @Field("store_id") String storeId,
            @Field("zday") String zday
    );

    /**
     * Same fields as LoadTrxSettlement plus trxType, and it is parsed into the same
     * LoadTransactionResponse type.
     */
    @FormUrlEncoded
    @POST("Settlement/LoadTrxSummary")
    Call<LoadTransactionResponse> LoadTrxSummary(
            @Field("user_cashier_id") String userId,
            @Field("user_code") String username,
            @Field("user_token") String token,
            @Field("merchant_id") String merchantId,
            @Field("store_id") String storeId,
            @Field("trxType") String trxType,
            @Field("zday") String zday
    );

    /**
     * Amounts and MDR are doubles, and Retrofit writes form values with toString, so an amount of
     * 1500 is sent as 1500.0. settlementDetail travels as one string field, and the store id here
     * is an int while other calls send it as a string.
     */
    @FormUrlEncoded
    @POST("Settlement/CreateSettlement")
    Call<CreateSettlementResponse> createSettlement(
            @Field("user_code") String username,
            @Field("user_token") String token,
            @Field("user_id") String userId,
            @Field("amount_ori") double originalAmount,
            @Field("MDR") double MDR,
            @Field("PaymentType") int paymentTypeId,
            @Field("Amount_FixMDR") double Amount_FixMDR,
            @Field("merchant_id") String merchantId,
            @Field("store_id") int storeId,
            @Field("trxCount") int transactionCount,
            @Field("settlementDetail") String settlementDetail,
            @Field("bank_code") String bank_code,
            @Field("bank_acc_name") String bank_acc_name,
            @Field("bank_acc_number") String bank_acc_number,
            @Field("accountId") String ovo_accId,
            @Field("outstandingBalance") double outstandingBalance
    );

    /**
     * mode is sent as a plain int, and date as a string.
     */
    @FormUrlEncoded
    @POST("Settlement/GetHistorySettlement")
    Call<GetHistorySettlementResponse> getHistorySettlement(
            @Field("user_code") String username,
            @Field("user_token") String token,
            @Field("date") String date,
            @Field("store_id") String storeId,
            @Field("mode") int mode
    );

    // Keperluan get Messages
    @FormUrlEncoded
    @POST("inbox/GetInbox")
    Call<GetInboxResponse> getInbox(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("store_id") String store_id,
            @Field("topic") String topic
    );

    // Keperluan get history shift
    @POST("Transaction?getShiftHistoryDate")
    @FormUrlEncoded
    Call<ShiftHistoryResponse> getShiftHistory(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("store_id") String store_id,
            @Field("user_id") String user_id,
            @Field("date_from") String date_from,
            @Field("date_to") String date_to,
            @Field("payment_id") int payment_id
    );

    /**
     * Like getSettlementDoc but keyed by shift id, with paymentType sent as a string.
     */
    @FormUrlEncoded
    @POST("settlement/DownloadDocSummary")
    Call<GetSettlementDoc> getSettlementDocSummary(
            @Field("user_code") String username,
            @Field("user_token") String token,
            @Field("shift_id") int shift_id,
            @Field("paymentType") String paymentType
    );
}
