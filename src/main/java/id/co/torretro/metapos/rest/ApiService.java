/*
 * Declares the client's HTTP contract as a Retrofit interface, with one POST request per abstract
 * method; Retrofit builds the implementation at run time from the annotations. Most methods send
 * an application/x-www-form-urlencoded body built from their @Field parameters, and two methods
 * post a JSON body through the converter the Retrofit instance was built with. Each method returns
 * an unstarted Call, and its reply is converted into the declared response type. Nothing is sent
 * until the caller executes or enqueues that Call. Paths are relative and resolve against the
 * Retrofit instance's base URL, so any text after '?' travels as a fixed query string.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.rest.midtrans.MidtransStartPaymentResponse;
import id.co.torretro.metapos.rest.midtrans.MidtransTransactionDetail;

import java.util.HashMap;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * AddPromo shares the master?ManagePromo endpoint with DeletePromo and EditPromo; on the
     * client side the three differ only in which keys they send and in the action_type string the
     * caller passes. The argument named productId goes out as product_variant_detail_id, and
     * productDetailId goes out as product_id, so callers must match values to the keys, not to the
     * parameter names. eventId is a primitive and is always sent; for example, 0 becomes
     * event_id=0.
     */
    @FormUrlEncoded
    @POST("master?ManagePromo")
    Call<ManagePromoResponse> AddPromo(
            @Field("user_id") String userId,
            @Field("user_code") String userCode,
            @Field("user_token") String userToken,
            @Field("action_type") String actionType,
            @Field("promo_name") String promoName,
            @Field("promo_description") String promoDescription,
            @Field("promo_type") String promoType,
            @Field("product_variant_detail_id") String productId,
            @Field("store_id") String storeId,
            @Field("event_id") int eventId,
            @Field("merchant_id") String merchantId,
            @Field("promo_method") String promoMethod,
            @Field("discount_amount") String discountAmount,
            @Field("discount_percent") String discountPercent,
            @Field("min_payment") String minPayment,
            @Field("payment_type") String paymentType,
            @Field("start") String start,
            @Field("end") String end,
            @Field("product_id") String productDetailId
    );

    /**
     * Sends the old and new passwords as plain form fields beside the session's user_code and
     * user_token. The form body percent-encodes them, and the client does not transform them in
     * any other way. The path begins with an upper-case Master and is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("Master?ChangePassword")
    Call<ChangePasswordResponse> ChangePassword(
            @Field("user_code") String userCode,
            @Field("user_token") String userToken,
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword
    );

    /**
     * A short request to master?ManagePromo that carries only identity fields, action_type,
     * promo_id and a key spelled Status with a capital S. Form keys are case-sensitive text, so
     * this key differs from the lower-case status used by other methods. Passing null for status
     * drops the key from the body.
     */
    @FormUrlEncoded
    @POST("master?ManagePromo")
    Call<ManagePromoResponse> DeletePromo(
            @Field("user_id") String userId,
            @Field("user_code") String user_code,
            @Field("user_token") String userToken,
            @Field("action_type") String actionType,
            @Field("promo_id") String promoId,
            @Field("Status") String status
    );

    /**
     * Uses the same endpoint as AddPromo and almost the same fields, plus promo_id. Here productId
     * maps to product_id and productVariantDetailId maps to product_variant_detail_id, the reverse
     * of AddPromo's parameter naming. The list is long and mostly String, so swapping two
     * neighbouring arguments still compiles; keep each caller's argument order matched to the
     * annotation keys.
     */
    @FormUrlEncoded
    @POST("master?ManagePromo")
    Call<ManagePromoResponse> EditPromo(
            @Field("user_id") String userId,
            @Field("user_code") String userCode,
            @Field("user_token") String userToken,
            @Field("action_type") String actionType,
            @Field("promo_name") String promoName,
            @Field("promo_description") String promoDescription,
            @Field("promo_type") String promoType,
            @Field("product_id") String productId,
            @Field("product_variant_detail_id") String productVariantDetailId,
            @Field("store_id") String storeId,
            @Field("event_id") int eventId,
            @Field("merchant_id") String merchantId,
            @Field("promo_method") String promoMethod,
            @Field("discount_amount") String discountAmount,
            @Field("discount_percent") String discountPercent,
            @Field("min_payment") String minPayment,
            @Field("payment_type") String paymentType,
            @Field("start") String start,
            @Field("end") String end,
            @Field("promo_id") String promoId
    );

    /**
     * Sends the session value under token rather than user_token, unlike ChangePassword. mode is
     * an int, so it is always in the form and cannot be left out; the number passed is sent as its
     * decimal text.
     */
    @FormUrlEncoded
    @POST("Master?ForgotPassword")
    Call<ForgotPasswordResponse> ForgotPassword(
            @Field("user_code") String userCode,
            @Field("token") String token,
            @Field("user_email") String userEmail,
            @Field("mode") int mode
    );

    /**
     * Posts to transaction?GetTransaction with an int mode and a journal_id. GetTransactionOrder
     * posts to Transaction?GetTransaction, with an upper-case T, sends mode as a String and has no
     * journal_id. The replies are parsed into different types, so read the response class that
     * belongs to the method actually called.
     */
    @FormUrlEncoded
    @POST("transaction?GetTransaction")
    Call<GetTransactionResponse> GetTransaction(@Field("user_id") String userID,
                                                @Field("user_code") String user_code,
                                                @Field("token") String token,
                                                @Field("journal_id") String journal_id,
                                                @Field("mode") int mode,
                                                @Field("order_id") String order_id
    );

    /**
     * Because mode is a String here, a null mode is left out of the form, whereas GetTransaction
     * always sends its int mode. Apart from that, the request carries only user, session and
     * order_id values.
     */
    @FormUrlEncoded
    @POST("Transaction?GetTransaction")
    Call<GetTransactionOrderResponse> GetTransactionOrder(@Field("user_id") String userID,
                                                          @Field("user_code") String user_code,
                                                          @Field("token") String token,
                                                          @Field("mode") String mode,
                                                          @Field("order_id") String order_id
    );

    /**
     * The parameter named userID is sent under the key user_cashier_id, and the session value goes
     * out as user_token. zday is free text whose format the caller decides. eventID is a primitive
     * and is sent even when it is zero.
     */
    @FormUrlEncoded
    @POST("transaction?LoadTransaction")
    Call<LoadTransactionResponse> LoadTransactions(@Field("user_cashier_id") String userID,
                                                   @Field("user_code") String user_code,
                                                   @Field("user_token") String userToken,
                                                   @Field("merchant_id") String merchantID,
                                                   @Field("store_id") String storeID,
                                                   @Field("zday") String zDay,
                                                   @Field("event_id") int eventID
    );

    /**
     * One request shape serves every action_type value, so unused fields still need arguments.
     * Unused String fields may be null and are then omitted. The int fields store_id,
     * user_cashier_id, status and l_cashier are always sent, zero included. cashier_id_list is a
     * single String, so the caller must join any list into it before the call.
     */
    @FormUrlEncoded
    @POST("Master?ManageCashier")
    Call<ManageCashierResponse> ManageCashier(@Field("user_code") String userCode,
                                              @Field("user_token") String userToken,
                                              @Field("user_id") String userID,
                                              @Field("merchant_id") String merchantID,
                                              @Field("store_id") int storeID,
                                              @Field("action_type") int actionType,
                                              @Field("address") String address,
                                              @Field("city") String city,
                                              @Field("email") String email,
                                              @Field("phone") String phone,
                                              @Field("fullname") String fullname,
                                              @Field("user_cashier_id") int userCashierID,
                                              @Field("status") int status,
                                              @Field("employee_id") String employeeID,
                                              @Field("img") String img,
                                              @Field("img_ext") String imgExt,
                                              @Field("cashier_id_list") String cashier_id_list,
                                              @Field("l_cashier") int limitCashier
    );

    /**
     * Has the same shape as ManageCashier but posts to Master?ManageOwnerStore. It keys the record
     * by user_owner_store_id and sends no cashier list or limit. The full name is sent under the
     * key fullnane, because keys go out verbatim. The reply is parsed into the same
     * ManageCashierResponse type that ManageCashier uses.
     */
    @FormUrlEncoded
    @POST("Master?ManageOwnerStore")
    Call<ManageCashierResponse> ManageOwnerStore(@Field("user_code") String userCode,
                                                 @Field("user_token") String userToken,
                                                 @Field("user_id") String userID,
                                                 @Field("merchant_id") String merchantID,
                                                 @Field("store_id") int storeID,
                                                 @Field("action_type") int actionType,
                                                 @Field("address") String address,
                                                 @Field("city") String city,
                                                 @Field("email") String email,
                                                 @Field("phone") String phone,
                                                 @Field("fullnane") String fullnane,
                                                 @Field("user_owner_store_id") int userOwnerStoreID,
                                                 @Field("status") int status,
                                                 @Field("employee_id") String employeeID,
                                                 @Field("img") String img,
                                                 @Field("img_ext") String imgExt
    );

    /**
     * Sends both owner_store_id and old_owner_store_id, so one form can carry a store's current
     * and previous owner ids together. Every numeric argument is a primitive int, including omset,
     * is_add_owner and l_store. For example, omset 1500000 is sent as omset=1500000, and a value
     * above Integer.MAX_VALUE cannot be passed through this signature.
     */
    @FormUrlEncoded
    @POST("Master?ManageStore")
    Call<ManageStoreResponse> ManageStore(@Field("user_code") String userCode,
                                          @Field("user_token") String userToken,
                                          @Field("user_id") String userID,
                                          @Field("action_type") int actionType,
                                          @Field("merchant_id") String merchantId,
                                          @Field("is_add_owner") int isAddOwner,
                                          @Field("address") String address,
                                          @Field("city") String city,
                                          @Field("phone") String phone,
                                          @Field("store_name") String storeName,
                                          @Field("event_id") int eventId,
                                          @Field("business_type") String businessType,
                                          @Field("omset") int omset,
                                          @Field("payment_type") String paymentType,
                                          @Field("operation_day") String operation_day,
                                          @Field("owner_store_id") int ownerStoreId,
                                          @Field("store_id") int storeId,
                                          @Field("status") int status,
                                          @Field("old_owner_store_id") int oldOwnerStoreId,
                                          @Field("img") String img,
                                          @Field("img_ext") String img_ext,
                                          @Field("l_store") int lStore
    );

    /**
     * MDR is a double written by String.valueOf, so 0.7 is sent as MDR=0.7 and a whole 1 is sent
     * as MDR=1.0, not 1. The upper-case keys MDR, MID and TID are sent exactly as written.
     * batch_no and store_payment_setting_id are ints and are always present, even for an operation
     * that has no use for them.
     */
    @FormUrlEncoded
    @POST("Master?ManageStorePaymentSetting")
    Call<ManageStorePaymentResponse> ManageStorePaymentSetting(@Field("user_code") String userCode,
                                                               @Field("user_token") String userToken,
                                                               @Field("store_id") int storeID,
                                                               @Field("action_type") int actionType,
                                                               @Field("store_code") String storeCode,
                                                               @Field("geo_location") String geoLocation,
                                                               @Field("bank_account_name") String bankAccountName,
                                                               @Field("bank_account_number") String bankAccountNumber,
                                                               @Field("bank_name") String bankName,
                                                               @Field("bank_code") String bankCode,
                                                               @Field("MDR") double MDR,
                                                               @Field("payment_method") String paymentMethod,
                                                               @Field("MID") String MID,
                                                               @Field("TID") String TID,
                                                               @Field("batch_no") int batchNo,
                                                               @Field("store_payment_setting_id") int storePaymentSettingID,
                                                               @Field("merchant_id") String merchantId,
                                                               @Field("ktp_number") String ktpNumber,
                                                               @Field("npwp_number") String npwpNumber,
                                                               @Field("ovo_logo") String ovoLogo
    );

    /**
     * Posts to the WebMaster controller rather than Master. The argument marchantId fills
     * merchant_id, and userwaiterId fills user_waiter_id. is_subcription is an int flag sent as
     * given, so 0 appears in the form rather than being dropped.
     */
    @FormUrlEncoded
    @POST("WebMaster?ManageWaiter")
    Call<ManageWaiterResponse> ManageWaiter(@Field("user_code") String userCode,
                                            @Field("user_token") String userToken,
                                            @Field("user_id") String userId,
                                            @Field("merchant_id") String marchantId,
                                            @Field("store_id") int storeId,
                                            @Field("action_type") int actionType,
                                            @Field("email") String email,
                                            @Field("phone") String phone,
                                            @Field("fullname") String fullname,
                                            @Field("address") String address,
                                            @Field("city") String city,
                                            @Field("user_waiter_id") int userwaiterId,
                                            @Field("is_subcription") int isSubcription
    );

    /**
     * The largest form in the interface. It carries header values, a serialized journal in
     * JsonJournal, and order and journal details as Strings, all percent-encoded into one body.
     * For example, a JSON value {"a":1} goes out as %7B%22a%22%3A1%7D, and the receiver must
     * decode it. link_journal_id is a long and bill_id is an int; both are always sent, so this
     * method has no way to leave them out.
     */
    @FormUrlEncoded
    @POST("Transaction?SubmitJurnal")
    Call<SubmitJurnalResponse> SubmitJournal(@Field("user_id") String userId,
                                             @Field("user_code") String user_code,
                                             @Field("user_token") String userToken,
                                             @Field("store_id") String storeId,
                                             @Field("merchant_id") String merchantId,
                                             @Field("RegNum") String registerNumber,
                                             @Field("ZDay") String zday,
                                             @Field("ReceiptNo") String receiptNo,
                                             @Field("trxDate") String trxDate,
                                             @Field("trxTime") String trxTime,
                                             @Field("TrxType") String trxType,
                                             @Field("rowCount") String rowCount,
                                             @Field("total") String total,
                                             @Field("subTotal") String subTotal,
                                             @Field("reason") String reason,
                                             @Field("OVO_Approval") String oVoApproval,
                                             @Field("status") String status,
                                             @Field("HeaderType") int headerType,
                                             @Field("mode") int mode,
                                             @Field("JsonJournal") String jsonJournal,
                                             @Field("trxNo") String trxNo,
                                             @Field("eventId") int eventId,
                                             @Field("OrderDetail") String orderDetail,
                                             @Field("JournalDetail") String journalDetail,
                                             @Field("mobeyDesc") String mobeyDescription,
                                             @Field("mobeyRef") String mobeyReference,
                                             @Field("custMerchantId") String customerMerchantId,
                                             @Field("typePoint") String typePoint,
                                             @Field("reward_id") String rewardId,
                                             @Field("link_journal_id") long linkJournalId,
                                             @Field("OrderTable") String orderTable,
                                             @Field("statusordertable") int statusOrderTable,
                                             @Field("isOffline") int isOffline,
                                             @Field("ovoEarned") String ovoEarned,
                                             @Field("ovoPoints") String ovoPoints,
                                             @Field("cashPoints") String cashPoints,
                                             @Field("ovoPhone") String ovoPhone,
                                             @Field("bill_id") int billID
    );

    /**
     * Targets the same Transaction?SubmitJurnal path as SubmitJournal, but several keys differ in
     * case. For example, regNum, TrxDate, RowCount, Total and StatusOrderTable here match RegNum,
     * trxDate, rowCount, total and statusordertable there. The two methods therefore build
     * different forms and cannot stand in for each other. This one also sends table_id,
     * order_date, group_name, an int bill_id and a String billid.
     */
    @FormUrlEncoded
    @POST("Transaction?SubmitJurnal")
    Call<SubmitJurnalResponse> SubmitJournalTable(@Field("user_code") String user_code,
                                                  @Field("user_token") String userToken,
                                                  @Field("mode") int mode,
                                                  @Field("user_id") String userID,
                                                  @Field("store_id") String storeID,
                                                  @Field("merchant_id") String merchantID,
                                                  @Field("regNum") String regNum,
                                                  @Field("ZDay") String zDay,
                                                  @Field("ReceiptNo") String receiptNo,
                                                  @Field("TrxDate") String trxDate,
                                                  @Field("TrxTime") String trxTime,
                                                  @Field("TrxType") String trxType,
                                                  @Field("RowCount") String rowCount,
                                                  @Field("Total") String total,
                                                  @Field("SubTotal") String subTotal,
                                                  @Field("reason") String reason,
                                                  @Field("OVO_Approval") String oVoApproval,
                                                  @Field("status") String status,
                                                  @Field("HeaderType") int headerType,
                                                  @Field("JsonJournal") String jsonJournal,
                                                  @Field("TrxNo") String trxNo,
                                                  @Field("eventId") int eventId,
                                                  @Field("JournalDetail") String journalDetail,
                                                  @Field("isOffline") int isOffline,
                                                  @Field("mobeyDesc") String mobeyDesc,
                                                  @Field("link_journal_id") long link_journal_id,
                                                  @Field("bill_id") int billId,
                                                  @Field("custMerchantId") String custMerchantId,
                                                  @Field("store_name") String storeName,
                                                  @Field("OrderDetail") String orderDetail,
                                                  @Field("mobeyRef") String mobeyRef,
                                                  @Field("typePoint") String typePoint,
                                                  @Field("reward_id") String rewardId,
                                                  @Field("OrderTable") String OrderTable,
                                                  @Field("StatusOrderTable") int statusOrderTable,
                                                  @Field("ovoPoints") String ovoPoints,
                                                  @Field("cashPoints") String cashPoints,
                                                  @Field("ovoEarned") String ovoEarned,
                                                  @Field("ovoPhone") String ovoPhone,
                                                  @Field("table_id") int tableId,
                                                  @Field("order_date") String orderDate,
                                                  @Field("JsonPromo") String JsonPromo,
                                                  @Field("billid") String billid,
                                                  @Field("group_name") String groupName
    );

    /**
     * A short form in which amount and JsonJournal are Strings. The caller must format the amount
     * and serialize the journal before the call. A null JsonJournal is omitted from the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("Transaction?SubmitOrder")
    Call<SubmitOrderResponse> SubmitOrder(@Field("user_id") String userId,
                                          @Field("user_code") String userCode,
                                          @Field("store_id") String storeId,
                                          @Field("amount") String amount,
                                          @Field("TrxDate") String trxDate,
                                          @Field("TrxTime") String TrxTime,
                                          @Field("JsonJournal") String JsonJournal,
                                          @Field("token") String token
    );

    /**
     * total is a primitive int, so a bill total must fit in 32 bits and the caller must drop or
     * round any fractional part first. All order lines travel as one String under detail. The
     * store and merchant ids use the joined-up keys storeid and merchantid.
     */
    @FormUrlEncoded
    @POST("Master?AddBill")
    Call<OpenBillResponse> addBill(
            @Field("table_number") int table_number,
            @Field("notes") String notes,
            @Field("customer_id") int cust_id,
            @Field("customer_name") String cust_name,
            @Field("pax_count") int pax_count,
            @Field("total") int total,
            @Field("user_id") String userId,
            @Field("bill_date") String date,
            @Field("bill_time") String time,
            @Field("user_code") String userCode,
            @Field("token") String token,
            @Field("detail") String order_detail,
            @Field("storeid") String storeId,
            @Field("merchantid") String merchantId
    );

    @Headers("Content-Type: application/json")
    @POST("TableManagement?AddBillTable")
    Call<OpenBillResponse> addBillTable(@Body HashMap<String, Object> params);

    /**
     * amount is a String, while shiftid and type are ints that are always sent. merchantId keeps
     * its camel-case key and storeid is all lower-case; both are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("Master?AddCashFlow")
    Call<CashFlowResponse> addCashFlow(
            @Field("user_code") String user_code
            , @Field("token") String token
            , @Field("user_id") String user_id
            , @Field("shiftid") int shiftid
            , @Field("merchantId") String merchantId
            , @Field("storeid") String storeid
            , @Field("amount") String amount
            , @Field("notes") String notes
            , @Field("type") int type
    );

    /**
     * isTransaction is a boolean written with String.valueOf, so the form holds
     * is_transaction=true or is_transaction=false. tables is a single String, so the caller must
     * encode several tables into it before the call.
     */
    @FormUrlEncoded
    @POST("TableManagement?addGroupTable")
    Call<ChangeDeviceResponse> addGroupTable(
            @Field("user_code") String userCode
            , @Field("user_token") String userToken
            , @Field("color") String color
            , @Field("user_id") int userId
            , @Field("store_id") int storeId
            , @Field("tables") String tables
            , @Field("is_transaction") boolean isTransaction
            , @Field("status") int status
    );

    /**
     * Posts to the same TableManagement?manageReservation path as manageReservation. This method
     * sends booking details instead of a table id and parses the reply as ReservationResponse
     * rather than UpdateStatusResponse. pax is an int, and schedule is free text whose format the
     * caller decides.
     */
    @FormUrlEncoded
    @POST("TableManagement?manageReservation")
    Call<ReservationResponse> addReservation(
            @Field("user_code") String userCode
            , @Field("user_token") String userToken
            , @Field("action_type") int actionType
            , @Field("order_name") String order_name
            , @Field("phone") String phone
            , @Field("schedule") String schedule
            , @Field("notes") String notes
            , @Field("pax") int pax
            , @Field("store_id") String storeId
    );

    /**
     * Every argument is a String, including table_count and pax, so the caller must turn numbers
     * into text. A null value removes that key from the form. canvas is passed through as one
     * opaque String.
     */
    @FormUrlEncoded
    @POST("TableManagement?addRoom")
    Call<ChangeDeviceResponse> addRoom(
            @Field("user_code") String userCode
            , @Field("user_token") String userToken
            , @Field("room_name") String roomName
            , @Field("table_count") String tableCount
            , @Field("pax") String pax
            , @Field("store_id") String storeId
            , @Field("user_id") String userId
            , @Field("canvas") String canvas
    );

    /**
     * Sends the pair owner_auth and owner_pass next to the caller's own session, with the merchant
     * and store ids as ints. The reply is read into AuthorizeResponse, and this interface does
     * nothing further with it.
     */
    @FormUrlEncoded
    @POST("Master?authorizeOwner")
    Call<AuthorizeResponse> authorizeOwner(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") int merchant_id,
            @Field("store_id") int store_id,
            @Field("owner_auth") String owner_auth,
            @Field("owner_pass") String owner_pass
    );

    /**
     * page and pageSize are ints and always sent; asking for page 2 with size 10 puts
     * page=2&pageSize=10 in the body. merchant_id and status are ints as well, so every key here
     * is present on each call.
     */
    @FormUrlEncoded
    @POST("subscription?getBillingHistory")
    Call<GetBillingHistoryResponse> billingHistory(
            @Field("user_code") String userCode,
            @Field("user_token") String userToken,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("merchant_id") int merchantID,
            @Field("status") int status
    );

    /**
     * Fetches one record by its int billing_id. specificBilling sends a similar int under bill_id
     * to a different subscription path, so the two keys are not interchangeable.
     */
    @FormUrlEncoded
    @POST("subscription?getBillingHistoryDetail")
    Call<GetBillingHistoryDetailResponse> billingHistoryDetail(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("billing_id") int billing_id
    );

    /**
     * Only three String fields are sent. A null in any of them drops that key, which gives a
     * shorter form rather than a client-side error.
     */
    @FormUrlEncoded
    @POST("Master?ChangeDevice")
    Call<ChangeDeviceResponse> changeDevice(
            @Field("user_code") String user_code,
            @Field("user_id") String user_id,
            @Field("token") String token
    );

    /**
     * Sends two int table ids as table_id1 and table_id2. updateTablePos sends the same pair of
     * keys together with positions and a store id.
     */
    @FormUrlEncoded
    @POST("TableManagement?changeTable")
    Call<ChangeDeviceResponse> changeTable(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("table_id1") int table_id1,
            @Field("table_id2") int table_id2
    );

    /**
     * The reference number comes first, under refnumber, before the session fields.
     * submitLogPayment sends its reference under reference_number, so the two keys differ.
     */
    @FormUrlEncoded
    @POST("payment?checkLogPayment")
    Call<GlobalResponse> checkLogPayment(
            @Field("refnumber") String refnumber,
            @Field("user_code") String user_code,
            @Field("user_token") String user_token
    );

    /**
     * Sends user_code with a password, regnum and version instead of a session token. The reply is
     * parsed as ChangeDeviceResponse, the type several table-management calls also use.
     */
    @FormUrlEncoded
    @POST("Master?CheckLogin")
    Call<ChangeDeviceResponse> checkLoginStatus(
            @Field("user_code") String user_code,
            @Field("password") String password,
            @Field("regnum") String regnum,
            @Field("version") String version
    );

    /**
     * Sends an owner email and phone for one int merchant_id, with the session pair under
     * user_code and user_token. The result arrives as MerchantOwnerValidationResponse.
     */
    @FormUrlEncoded
    @POST("Master?CheckEmailPhoneMerchant")
    Call<MerchantOwnerValidationResponse> checkOwnerData(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") int merchant_id,
            @Field("owner_email") String owner_email,
            @Field("owner_phone") String owner_phone
    );

    /**
     * Sends both table_id and reservation_id as ints, so both are always present. Apart from the
     * session values, group_name is the only String, and passing null leaves it out.
     */
    @FormUrlEncoded
    @POST("TableManagement?confirmReservation")
    Call<ReservationResponse> confirmReservation(
            @Field("user_code") String userCode
            , @Field("user_token") String userToken
            , @Field("table_id") int tableId
            , @Field("reservation_id") int reservationId
            , @Field("store_id") int storeId
            , @Field("action_type") int actionType
            , @Field("group_name") String groupName
    );

    /**
     * Amounts and status travel as Strings here, while updateBillingStatus sends status,
     * billing_type and billing_amount as ints. is_first_bill is a boolean written as true or
     * false. billing_detail is one String that the caller serializes beforehand.
     */
    @FormUrlEncoded
    @POST("subscription?createBilling")
    Call<CreateBillingResponse> createBilling(
            @Field("user_code") String userCode,
            @Field("user_token") String userToken,
            @Field("merchant_id") String merchantId,
            @Field("billing_draft_invoice") String billingDraftInvoice,
            @Field("billing_invoice") String billingInvoice,
            @Field("status") String status,
            @Field("billing_type") String billingType,
            @Field("billing_amount") String billingAmount,
            @Field("merchant_va") String merchantVa,
            @Field("payment_type") String paymentType,
            @Field("is_first_bill") boolean isFirstBill,
            @Field("billing_detail") String billingDetail
    );

    /**
     * Mixes types: user_id, store_id and event_id are ints, while table_id is a String. order_date
     * and order_time are separate free-text values, so the caller decides their formats.
     */
    @FormUrlEncoded
    @POST("Waiters?CreateOrderTable")
    Call<CreateOrderTableResponse> createOrderTable(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("user_id") int user_id
            , @Field("table_id") String table_id
            , @Field("order_date") String order_date
            , @Field("order_time") String order_time
            , @Field("store_id") int store_id
            , @Field("event_id") int eventId
    );

    /**
     * feature_id and merchant_id are ints and always sent, so a lookup for feature 3 of merchant 7
     * sends feature_id=3&merchant_id=7.
     */
    @FormUrlEncoded
    @POST("subscription?getDetailFeature")
    Call<GetDetailFeatureResponse> detailFeature(
            @Field("user_code") String userCode,
            @Field("user_token") String userToken,
            @Field("feature_id") int featureId,
            @Field("merchant_id") int merchantId
    );

    /**
     * status is sent as an int. store_id and user_id are also ints here, unlike the String ids
     * many Master calls take.
     */
    @FormUrlEncoded
    @POST("Master?enableDisableCharges")
    Call<EnableDisableChargesResponse> enabledisablecharges(
            @Field("user_code") String userCode
            , @Field("user_token") String userToken
            , @Field("store_id") int storeId
            , @Field("user_id") int userId
            , @Field("status") int status
    );

    /**
     * Sends promotion_id and role as ints, together with the merchant and store ids. getListPromo
     * posts to a different path and sends event_id instead of promotion_id.
     */
    @FormUrlEncoded
    @POST("master?getPromoAdvanced")
    Call<AdvancePromoResponse> getAdvPromoList(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") int merchant_id,
            @Field("store_id") int store_id,
            @Field("promotion_id") int promotion_id,
            @Field("role") int role
    );

    /**
     * Needs only the session pair, so the request body has exactly two keys when both are
     * non-null.
     */
    @FormUrlEncoded
    @POST("Master?getBankCode")
    Call<GetBankResponse> getBankCode(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token
    );

    /**
     * action_type is a String here but an int in getBillDetail. A null action_type is therefore
     * left out of this form, while getBillDetail always sends one.
     */
    @FormUrlEncoded
    @POST("Master?GetBill")
    Call<OpenBillResponse> getBill(@Field("user_code") String user_code,
                                   @Field("token") String token,
                                   @Field("action_type") String actionType,
                                   @Field("storeid") String storeId
    );

    /**
     * Sends bill_id and table_id together, and both are ints that are always present. A caller
     * that knows only one of them must still pass a number for the other.
     */
    @FormUrlEncoded
    @POST("Master?GetBillDetail")
    Call<OpenBillResponse> getBillDetail(@Field("user_id") String userID,
                                         @Field("user_code") String user_code,
                                         @Field("token") String token,
                                         @Field("bill_id") int bill_id,
                                         @Field("table_id") int table_id,
                                         @Field("action_type") int actionType
    );

    /**
     * bill_detail_id is a String here, while updateAllOrderItem and updateStatusOrder send it as
     * an int. If the String holds digits, the server receives the same decimal text in both cases.
     */
    @FormUrlEncoded
    @POST("TableManagement?getBillDetailItem")
    Call<GetBillDetailItemResponse> getBillDetailItem(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("bill_detail_id") String bill_detail_id
    );

    /**
     * Takes the same identity fields as addCashFlow but no amount, notes or type. shiftid is an
     * int and is always sent.
     */
    @FormUrlEncoded
    @POST("Master?GetCashFlow")
    Call<CashFlowResponse> getCashFlow(@Field("user_code") String user_code
            , @Field("token") String token
            , @Field("user_id") String user_id
            , @Field("shiftid") int shiftid
            , @Field("merchantId") String merchantId
            , @Field("storeid") String storeid
    );

    /**
     * is_subcription is an int, so both 0 and 1 appear in the form. The merchant and store ids are
     * Strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST("Master?getCashier")
    Call<CashierResponse> getCashier(@Field("user_code") String user_code,
                                     @Field("user_token") String user_token,
                                     @Field("merchant_id") String merchant_id,
                                     @Field("store_id") String store_id,
                                     @Field("is_subcription") int is_subcription
    );

    /**
     * Every id is an int, including the camel-case key roleId. None of them can be left out, so a
     * caller without a value must still pass some number.
     */
    @FormUrlEncoded
    @POST("Master?getCharges")
    Call<GetChargesResponse> getCharges(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("merchant_id") int merchantId
            , @Field("store_id") int storeId
            , @Field("event_id") int eventId
            , @Field("user_id") int userId
            , @Field("roleId") int roleId
    );

    /**
     * Requests event data for one merchant, given as a String merchant_id beside the session pair.
     * A null merchant id removes that key from the form.
     */
    @FormUrlEncoded
    @POST("Master?getEvent")
    Call<EventResponse> getEvent(@Field("user_code") String user_code,
                                 @Field("user_token") String user_token,
                                 @Field("merchant_id") String merchant_id
    );

    @POST("FaqApi/get_faq")
    Call<FaqResponse> getFAQ();

    /**
     * Sends a date range as two free-text Strings, date and date_to, in whatever format the caller
     * supplies. The merchant and store ids are also Strings.
     */
    @FormUrlEncoded
    @POST("inventory?getSummaryInventory")
    Call<GetInventoryResponse> getInventory(@Field("user_code") String user_code,
                                            @Field("user_token") String user_token,
                                            @Field("merchant_id") String merchant_id,
                                            @Field("store_id") String store_id,
                                            @Field("date") String date,
                                            @Field("date_to") String date_to
    );

    /**
     * Looks up by store id under the InventoryEvent controller, which updateQtyEvent also writes
     * to.
     */
    @FormUrlEncoded
    @POST("InventoryEvent?getInventoryEvent")
    Call<GetInventoryEventResponse> getInventoryEvent(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("store_id") String store_id
    );

    /**
     * The lookup key table_id_guide comes before the session fields in this form. Every argument
     * is a String and is omitted when null.
     */
    @FormUrlEncoded
    @POST("Waiters?getJournalDetailInCard")
    Call<GetJournalDetailInCardResponse> getJournalDetailinCard(
            @Field("table_id_guide") String table_id_guide
            , @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("user_id") String user_id
    );

    /**
     * Sends only the session pair, and the reply is parsed into GetProvinceCityResponse.
     */
    @FormUrlEncoded
    @POST("master?getProvinceCity")
    Call<GetProvinceCityResponse> getKota(
            @Field("user_code") String userCode,
            @Field("user_token") String userToken
    );

    /**
     * Sends the session pair and one String merchant id; the reply is parsed into
     * GetLinkReportMobileResponse.
     */
    @FormUrlEncoded
    @POST("Master?getLinkReportMobile")
    Call<GetLinkReportMobileResponse> getLinkReportMobile(@Field("user_code") String user_code,
                                                          @Field("user_token") String user_token,
                                                          @Field("merchant_id") String merchant_id
    );

    /**
     * getMerchantLimit sends the same three keys to Master?getMerchantLimit and parses the reply
     * into MerchantLimitResponse. The two methods are not interchangeable even though their
     * arguments match.
     */
    @FormUrlEncoded
    @POST("Master?getLimit")
    Call<LimitResponse> getListLimit(@Field("user_code") String user_code,
                                     @Field("user_token") String user_token,
                                     @Field("merchant_id") String merchant_id
    );

    /**
     * The session token is declared before user_code here, so fields appear in the body in that
     * order. merchant, store, event and role are ints and always sent.
     */
    @FormUrlEncoded
    @POST("master?getPromo")
    Call<PromoResponse> getListPromo(@Field("user_token") String userToken,
                                     @Field("user_code") String userCode,
                                     @Field("merchant_id") int merchantId,
                                     @Field("store_id") int storeId,
                                     @Field("event_id") int eventId,
                                     @Field("role") int role
    );

    /**
     * A store-scoped lookup whose store_id is a String, unlike the int store_id of manageTable and
     * updateTablePos in the same controller.
     */
    @FormUrlEncoded
    @POST("TableManagement?getListRoom")
    Call<ListRoomResponse> getListRoom(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("store_id") String store_id
    );

    /**
     * Sends the session under user_token with a user id and merchant id, all as Strings.
     */
    @FormUrlEncoded
    @POST("Loyalty?getLoyaltyProgram")
    Call<GetLoyaltyProgramResponse> getLoyaltyProgram(@Field("user_id") String userID,
                                                      @Field("user_code") String user_code,
                                                      @Field("user_token") String userToken,
                                                      @Field("merchant_id") String merchantID
    );

    /**
     * The program id goes under the camel-case key loyaltyProgramId, beside the lower-case
     * merchant_id.
     */
    @FormUrlEncoded
    @POST("Loyalty?getLoyaltyReward")
    Call<GetLoyaltyRewardResponse> getLoyaltyReward(@Field("user_code") String user_code,
                                                    @Field("user_token") String user_token,
                                                    @Field("loyaltyProgramId") String loyaltyProgramId,
                                                    @Field("merchant_id") String merchant_id
    );

    /**
     * Same keys as getListLimit at a different path and with a different response type, as noted
     * there.
     */
    @FormUrlEncoded
    @POST("Master?getMerchantLimit")
    Call<MerchantLimitResponse> getMerchantLimit(@Field("user_code") String user_code,
                                                 @Field("user_token") String user_token,
                                                 @Field("merchant_id") String merchant_id
    );

    /**
     * user_id and store_id are ints here, so both are always present.
     */
    @FormUrlEncoded
    @POST("master?getOVObyStore")
    Call<OVOSettingResponse> getOVOSetting(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("user_id") int user_id,
            @Field("store_id") int store_id
    );

    /**
     * Sends the session value as token rather than user_token, and declares user_code last. Only
     * store and user scope are given.
     */
    @FormUrlEncoded
    @POST("Transaction?GetOrder")
    Call<OrderResponse> getOrder(@Field("user_id") String userId,
                                 @Field("store_id") String storeId,
                                 @Field("token") String token,
                                 @Field("user_code") String user_code
    );

    /**
     * order_table_id is a long, so ids beyond the int range pass through; submitOrderinCard sends
     * the same key as an int.
     */
    @FormUrlEncoded
    @POST("Waiters?getJournalDetailByOrderTable")
    Call<GetJournalDetailOrderTableResponse> getOrderDetail(@Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("order_table_id") long order_table_id
    );

    /**
     * Sends no session fields at all, only the int OrderOnlineId under a capitalised key.
     */
    @FormUrlEncoded
    @POST("OrderOnline?GetOrderOnlineById")
    Call<OrderOnlineIdResponse> getOrderOnlineById(@Field("OrderOnlineId") int orderOnlineId);

    /**
     * Also has no session fields; StoreId and TrxDate are capitalised keys, and TrxDate is free
     * text.
     */
    @FormUrlEncoded
    @POST("OrderOnline?GetOrderOnlineByStoreId")
    Call<OrderOnlineResponse> getOrderOnlineByStore(@Field("StoreId") String storeId,
                                                    @Field("TrxDate") String trxDate
    );

    /**
     * status, store_id, user_id and event_id are ints and always present, so every request carries
     * all six keys.
     */
    @FormUrlEncoded
    @POST("Waiters?getOrderTableByStatus")
    Call<GetOrderTableByStatusResponse> getOrderTable(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("user_id") int user_id,
            @Field("status") int status,
            @Field("store_id") int store_id,
            @Field("event_id") int eventId
    );

    /**
     * is_subcription is an int and always sent, matching getCashier, getStore and getWaiter.
     */
    @FormUrlEncoded
    @POST("Master?getOwnerStore")
    Call<GetOwnerStoreResponse> getOwnerStore(@Field("user_code") String user_code,
                                              @Field("user_token") String user_token,
                                              @Field("merchant_id") String merchant_id,
                                              @Field("is_subcription") int is_subcription
    );

    /**
     * The store and event ids use the capitalised keys StoreId and EventId, unlike the lower-case
     * store_id used elsewhere.
     */
    @FormUrlEncoded
    @POST("master?getpayment")
    Call<PaymentMethodResponse> getPaymentMethod(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("StoreId") int storeID,
            @Field("EventId") int eventID
    );

    /**
     * The customer key is customerMerchantId here, while SubmitJournal sends custMerchantId.
     */
    @FormUrlEncoded
    @POST("Loyalty?getPointHistory")
    Call<GetPointHistoryResponse> getPointistory(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("customerMerchantId") String customerMerchantId,
            @Field("merchant_id") String merchant_id
    );

    /**
     * Every argument, including tanggal, type and value, is a String, so the caller decides the
     * format of each and a null drops the key.
     */
    @FormUrlEncoded
    @POST("Report?getReport")
    Call<GetReportResponse> getReport(@Field("user_id") String userId, @Field("user_code") String user_code, @Field("token") String token,
                                      @Field("tanggal") String tanggal, @Field("type") String type, @Field("value") String value
    );

    /**
     * Store-scoped lookup in the TableManagement controller, read into ReservationResponse like
     * addReservation and confirmReservation.
     */
    @FormUrlEncoded
    @POST("TableManagement?getReservation")
    Call<ReservationResponse> getReservation(@Field("user_code") String user_code,
                                             @Field("user_token") String user_token,
                                             @Field("store_id") String store_id
    );

    /**
     * Sends merchant and store ids as Strings beside the session pair.
     */
    @FormUrlEncoded
    @POST("Master?getSKU")
    Call<GetSKUResponse> getSKU(@Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("merchant_id") String merchant_id
            , @Field("store_id") String store_id
    );

    /**
     * Reads settlement accounts for one merchant; manageSettlementAcc and setDefaultAcc write to
     * the same controller.
     */
    @FormUrlEncoded
    @POST("SettlementAcc?getSettlementAcc")
    Call<GetSettlementAccountResponse> getSettlementAcc(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id
    );

    /**
     * Sends the same six keys as getShiftHistoryNew but posts to Transaction?getShiftHistory and
     * parses into ShiftHistoryResponse.
     */
    @FormUrlEncoded
    @POST("Transaction?getShiftHistory")
    Call<ShiftHistoryResponse> getShiftHistory(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("store_id") String store_id,
            @Field("user_id") String user_id,
            @Field("event_id") int event_id
    );

    /**
     * The reply is parsed into ShiftHistoryNewResponse rather than ShiftHistoryResponse. The
     * request fields are identical to getShiftHistory.
     */
    @FormUrlEncoded
    @POST("Transaction?getShiftHistoryNew")
    Call<ShiftHistoryNewResponse> getShiftHistoryNew(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("store_id") String store_id,
            @Field("user_id") String user_id,
            @Field("event_id") int event_id
    );

    /**
     * is_subcription is always sent as an int, and the merchant id is a String.
     */
    @FormUrlEncoded
    @POST("Master?getStore")
    Call<GetStoreResponse> getStore(@Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("merchant_id") String merchant_id
            , @Field("is_subcription") int is_subcription
    );

    /**
     * Posts to the DashboardReportEvent controller with only the session pair and user_id, and no
     * merchant or store scope.
     */
    @FormUrlEncoded
    @POST("DashboardReportEvent?getStore")
    Call<GetStoreEventResponse> getStoreEvent(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("user_id") String user_id
    );

    /**
     * Reads payment settings for a merchant and store given as Strings. The reply type is the one
     * getTimeline also uses.
     */
    @FormUrlEncoded
    @POST("Master?getStorePaymentSetting")
    Call<GetStorePaymentResponse> getStorePaymentSetting(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("merchant_id") String merchant_id
            , @Field("store_id") String store_id
    );

    /**
     * Store-scoped table lookup with a String store_id, parsed into ListTableResponse.
     */
    @FormUrlEncoded
    @POST("TableManagement?getTable")
    Call<ListTableResponse> getTable(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("store_id") String store_id
    );

    /**
     * Posts to Master?getLogPaymentSetting and parses the reply into the same
     * GetStorePaymentResponse as getStorePaymentSetting. store_payment_setting_id is an int and
     * always sent.
     */
    @FormUrlEncoded
    @POST("Master?getLogPaymentSetting")
    Call<GetStorePaymentResponse> getTimeline(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("store_id") String store_id
            , @Field("store_payment_setting_id") int store_payment_setting_id
    );

    /**
     * Sends merchant and store ids as Strings. manageUserUnikas writes to a matching path in the
     * same controller.
     */
    @FormUrlEncoded
    @POST("master?getUserUnikas")
    Call<GetUserUnikasResponse> getUnikasUser(@Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("merchant_id") String merchant_id
            , @Field("store_id") String store_id
    );

    /**
     * Posts to WebMaster like ManageWaiter. is_subcription is an int, and the user, store and
     * merchant ids are Strings.
     */
    @FormUrlEncoded
    @POST("WebMaster?getWaiter")
    Call<WaiterResponse> getWaiter(@Field("user_code") String user_code,
                                   @Field("user_token") String user_token,
                                   @Field("user_id") String userId,
                                   @Field("store_id") String storeId,
                                   @Field("merchant_id") String merchantId,
                                   @Field("is_subcription") int is_subcription
    );

    /**
     * mode is an int and always sent. phoneNumber is a String, so passing null leaves it out of
     * the form.
     */
    @FormUrlEncoded
    @POST("Customer?getCustomer")
    Call<GetCustomerResponse> getcustomer(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("mode") int mode,
            @Field("phoneNumber") String phoneNumber
    );

    /**
     * Sends only the session pair and merchant_id to the lower-case webmaster path.
     */
    @FormUrlEncoded
    @POST("webmaster?getProductCategoryParent")
    Call<ParentCategoryResponse> getparentcategory(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id
    );

    /**
     * Store products are requested from master?getProductStore with String merchant and store ids.
     */
    @FormUrlEncoded
    @POST("master?getProductStore")
    Call<GetProductResponse> getproduct(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("store_id") String store_id
    );

    /**
     * Takes the same four String keys as getproduct but a different path and response type.
     */
    @FormUrlEncoded
    @POST("master?getProductCategory")
    Call<GetProductCategoryResponse> getproductcategory(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("store_id") String store_id
    );

    /**
     * merchant_id is an int here, and the reply is parsed into GetListFeatureResponse.
     */
    @FormUrlEncoded
    @POST("subscription?getListFeature")
    Call<GetListFeatureResponse> listFeature(
            @Field("user_code") String userCode,
            @Field("user_token") String userToken,
            @Field("merchant_id") int merchantId
    );

    /**
     * Same keys as listFeature at a different subscription path, parsed into
     * GetListPackageResponse.
     */
    @FormUrlEncoded
    @POST("subscription?getListPackage")
    Call<GetListPackageResponse> listPackage(
            @Field("user_code") String userCode,
            @Field("user_token") String userToken,
            @Field("merchant_id") int merchantId
    );

    /**
     * Sends only the session pair under user_code and user_token.
     */
    @FormUrlEncoded
    @POST("subscription?getRateMap")
    Call<GetRateMapResponse> listRateMap(
            @Field("user_code") String userCode,
            @Field("user_token") String userToken
    );

    /**
     * The argument named username is sent as user_code, and packages as package. The password,
     * version and regnum travel as plain Strings, percent-encoded by the form body.
     */
    @FormUrlEncoded
    @POST("Master?Login")
    Call<LoginResponse> loginMetaPos(
            @Field("user_code") String username,
            @Field("password") String password,
            @Field("version") String version,
            @Field("package") String packages,
            @Field("regnum") String regnum
    );

    /**
     * action_type, customer_id and customer_merchant_id are ints and always sent. The other
     * customer details are Strings and are omitted when null, so for example a null email leaves
     * the email key out.
     */
    @FormUrlEncoded
    @POST("Customer?ManageCustomer")
    Call<ManageCustomerResponse> manageCustomer(@Field("user_id") String userId,
                                                @Field("user_code") String user_code,
                                                @Field("user_token") String userToken,
                                                @Field("merchant_id") String merchantId,
                                                @Field("store_id") String storeId,
                                                @Field("action_type") int actionType,
                                                @Field("customer_name") String customerName,
                                                @Field("email") String email,
                                                @Field("phone") String phone,
                                                @Field("gender") String gender,
                                                @Field("birthDate") String birthDate,
                                                @Field("address") String address,
                                                @Field("province") String province,
                                                @Field("city") String city,
                                                @Field("customer_id") int customerId,
                                                @Field("customer_merchant_id") int customerMerchantId,
                                                @Field("ovo_id") String ovo_id
    );

    /**
     * Sends no session fields, only capitalised keys. OrderOnlineId, Status and ActionType are
     * ints, and Notes is a String that may be omitted.
     */
    @FormUrlEncoded
    @POST("OrderOnline?ManageOrder")
    Call<OrderOnlineUpdateStatusResponse> manageOnlineOrder(
            @Field("OrderOnlineId") int OrderOnlineId,
            @Field("Status") int status,
            @Field("ActionType") int actionType,
            @Field("Notes") String notes
    );

    /**
     * Shares its path with addReservation but sends only action_type, store_id and table_id, and
     * parses into UpdateStatusResponse.
     */
    @FormUrlEncoded
    @POST("TableManagement?manageReservation")
    Call<UpdateStatusResponse> manageReservation(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("action_type") int action_type
            , @Field("store_id") int store_id
            , @Field("table_id") int table_id
    );

    /**
     * account_id, bank_id, mode and is_default are ints and always present. The bank fields and
     * user_id are Strings.
     */
    @FormUrlEncoded
    @POST("SettlementAcc?ManageSettlementAcc")
    Call<ManageSettlementAccResponse> manageSettlementAcc(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("account_id") int account_id,
            @Field("merchant_id") String merchant_id,
            @Field("bank_id") int bank_id,
            @Field("bank_code") String bank_code,
            @Field("bank_name") String bank_name,
            @Field("bank_acc_name") String bank_acc_name,
            @Field("bank_acc_number") String bank_acc_number,
            @Field("mode") int mode,
            @Field("is_default") int is_default,
            @Field("user_id") String user_id
    );

    /**
     * The product, variant and variant detail ids and status are all ints. store_id stays a
     * String.
     */
    @FormUrlEncoded
    @POST("webmaster?ManageStatusProductVariant")
    Call<GeneralResponse> manageStatusProductVariant(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("store_id") String store_id,
            @Field("product_id") int product_id,
            @Field("product_variant_id") int product_variant_id,
            @Field("product_variant_detail_id") int product_variant_detail_id,
            @Field("status") int status
    );

    /**
     * All identifying values except table_name are ints here. position, room_id and pax are
     * therefore always sent.
     */
    @FormUrlEncoded
    @POST("TableManagement?manageTable")
    Call<ChangeDeviceResponse> manageTable(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("action_type") int action_type
            , @Field("table_name") String table_name
            , @Field("store_id") int store_id
            , @Field("position") int position
            , @Field("room_id") int room_id
            , @Field("pax") int pax
            , @Field("user_id") int user_id
    );

    /**
     * to_user_id and action_type are ints. The four u_ codes are Strings and are dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("master?ManageUserUnikas")
    Call<GeneralResponse> manageUserUnikas(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("user_id") String user_id,
            @Field("to_user_id") int to_user_id,
            @Field("u_merchant_code") String u_merchant_code,
            @Field("u_store_code") String u_store_code,
            @Field("u_pos_code") String u_pos_code,
            @Field("u_qr_code") String u_qr_code,
            @Field("action_type") int action_type
    );

    /**
     * parent_category_id is a String while category_id is an int, so the two ids travel as
     * different Java types.
     */
    @FormUrlEncoded
    @POST("webmaster?ManageCategory")
    Call<ManageCategoryResponse> managecategory(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("action_type") int action_type,
            @Field("category_name") String category_name,
            @Field("parent_category_id") String parent_category_id,
            @Field("category_id") int category_id
    );

    /**
     * image is sent as one String field, and product_id and action_type are ints that are always
     * present.
     */
    @FormUrlEncoded
    @POST("webmaster?ManageProductSKU")
    Call<ManageProductResponse> manageproduct(
            @Field("user_id") String user_id,
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("description") String description,
            @Field("category_id") String category_id,
            @Field("product_name") String product_name,
            @Field("image") String image,
            @Field("product_id") int product_id,
            @Field("action_type") int action_type
    );

    /**
     * Stock and price values such as alert_stock, avg_cogs, current_stock and price are Strings,
     * so the caller formats the numbers. is_tracking_event and hasMaterial are int flags that are
     * always sent.
     */
    @FormUrlEncoded
    @POST("webmaster?ManageSKUDetailStore")
    Call<ManageDetailSKUResponse> managesku(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("alert_stock") String alert_stock,
            @Field("avg_cogs") String avg_cogs,
            @Field("current_stock") String current_stock,
            @Field("description") String description,
            @Field("price") String price,
            @Field("product_variant_id") int product_variant_id,
            @Field("store_id") String store_id,
            @Field("action_type") int action_type,
            @Field("product_variant_detail_id") int product_variant_detail_id,
            @Field("is_tracking_event") int is_tracking_event,
            @Field("hasMaterial") int hasMaterial
    );

    /**
     * is_alert and is_tracking are Strings, while is_tracking_event is an int. A null is_alert is
     * omitted, but is_tracking_event is present on every call.
     */
    @FormUrlEncoded
    @POST("webmaster?ManageVariant")
    Call<ManageVariantResponse> managevariant(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("is_alert") String is_alert,
            @Field("is_tracking") String is_tracking,
            @Field("alert_stock") String alert_stock,
            @Field("product_variant_id") int product_variant_id,
            @Field("product_id") int product_id,
            @Field("sku_code") String sku_code,
            @Field("variant_name") String variant_name,
            @Field("description") String description,
            @Field("action_type") int action_type,
            @Field("barcode") String barcode,
            @Field("is_tracking_event") int is_tracking_event,
            @Field("image") String image
    );

    /**
     * Uses a slash path, payment/pushToPay, rather than a query-style controller path.
     * payment_type, store_id and event_id are ints.
     */
    @FormUrlEncoded
    @POST("payment/pushToPay")
    Call<Push2PayResponse> pushToPayment(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("payment_type") int payment_type
            , @Field("payment_value") String payment_value
            , @Field("store_id") int store_id
            , @Field("event_id") int event_id
    );

    /**
     * Carries no session pair, only token_register. wajib_pajak is a boolean sent as true or
     * false, and mode is an int.
     */
    @FormUrlEncoded
    @POST("Master?RegisterMerchant")
    Call<GeneralResponse> registerMerchant(
            @Field("token_register") String token_register,
            @Field("merchant_name") String merchant_name,
            @Field("description") String description,
            @Field("image") String image,
            @Field("owner_address") String owner_address,
            @Field("owner_city") String owner_city,
            @Field("owner_email") String owner_email,
            @Field("owner_fullname") String owner_fullname,
            @Field("owner_phone") String owner_phone,
            @Field("businessType") String businessType,
            @Field("wajib_pajak") boolean wajib_pajak,
            @Field("ktp_number") String ktpNumber,
            @Field("npwp_number") String npwpNumber,
            @Field("ktp_photo") String ktpPhoto,
            @Field("mode") int mode,
            @Field("ovo_account") String ovoAccount
    );

    /**
     * Posts to otp?register with mode and uid. resendOTP posts to the same path without those two
     * keys.
     */
    @FormUrlEncoded
    @POST("otp?register")
    Call<DefaultOTPResponse> registerOTP(@Field("user_code") String user_code,
                                         @Field("user_token") String user_token,
                                         @Field("userId") int userId,
                                         @Field("phone") String phone,
                                         @Field("OTPFrom") int OTPFrom,
                                         @Field("mode") int mode,
                                         @Field("uid") String uid
    );

    /**
     * The argument named userId is sent under the key agent_token. updateToken uses the same
     * mapping.
     */
    @FormUrlEncoded
    @POST("token?removeToken")
    Call<FirebaseResponse> removeToken(
            @Field("user_code") String user_code,
            @Field("agent_token") String userId,
            @Field("member_id") String memberId,
            @Field("token") String token
    );

    /**
     * Sends the same path and first five keys as registerOTP, leaving out mode and uid.
     */
    @FormUrlEncoded
    @POST("otp?register")
    Call<DefaultOTPResponse> resendOTP(@Field("user_code") String user_code,
                                       @Field("user_token") String user_token,
                                       @Field("userId") int userId,
                                       @Field("phone") String phone,
                                       @Field("OTPFrom") int OTPFrom
    );

    /**
     * Sends the session value as token and a user_id. All three keys are Strings and are omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("Master?ResetPassword")
    Call<ResetPasswordResponse> resetPassword(
            @Field("user_code") String user_code,
            @Field("token") String token,
            @Field("user_id") String user_id
    );

    /**
     * No session fields are sent. merchantId, storeId and type are ints, and the reply type is the
     * one shared with updateQtyEvent and the billing update calls.
     */
    @FormUrlEncoded
    @POST("subscription?sendEmailFunction")
    Call<UpdateQtyEventResponse> sendEmailFunction(
            @Field("subject") String subject,
            @Field("name") String name,
            @Field("email") String email,
            @Field("phoneNumber") String phoneNumber,
            @Field("body") String body,
            @Field("merchantId") int merchantId,
            @Field("storeId") int storeId,
            @Field("type") int type
    );

    /**
     * is_default and account_id are ints, while merchant_id is a String.
     */
    @FormUrlEncoded
    @POST("SettlementAcc?setDefaultAcc")
    Call<SetDefaultAccResponse> setDefaultAcc(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("is_default") int is_default,
            @Field("account_id") int account_id,
            @Field("merchant_id") String merchant_id
    );

    /**
     * Returns the raw okhttp3 ResponseBody, which is not converted. The caller must close it after
     * reading to release the connection.
     */
    @FormUrlEncoded
    @POST("FaqApi/set_count_faq")
    Call<ResponseBody> setFAQView(@Field("faq") String faq,
                                  @Field("user_id") String userId,
                                  @Field("token") String token
    );

    /**
     * Sends one int under bill_id to subscription?getSpecificBilling.
     */
    @FormUrlEncoded
    @POST("subscription?getSpecificBilling")
    Call<GetSpecificBillingResponse> specificBilling(
            @Field("user_code") String userCode,
            @Field("user_token") String userToken,
            @Field("bill_id") int billId
    );

    @Headers("Content-Type: application/json")
    @POST("transactions")
    Call<MidtransStartPaymentResponse> startPayment(@Body MidtransTransactionDetail transactionDetail);

    /**
     * event_id is a String here, though many calls send it as an int. start_cash is an int, and
     * the shift day key is the lower-case zday.
     */
    @FormUrlEncoded
    @POST("Transaction?startShift")
    Call<StartShiftResponse> startShift(@Field("user_code") String user_code,
                                        @Field("user_token") String user_token,
                                        @Field("merchant_id") String merchant_id,
                                        @Field("store_id") String store_id,
                                        @Field("event_id") String event_id,
                                        @Field("user_id") String user_id,
                                        @Field("zday") String zDay,
                                        @Field("start_shift") String start_shift,
                                        @Field("start_cash") int start_cash,
                                        @Field("regnum") String registerNumber
    );

    /**
     * cashCount is a long, so large cash totals pass through; for example 3000000000 is sent as
     * cashCount=3000000000. The day key is zDay, in camel case.
     */
    @FormUrlEncoded
    @POST("Transaction?submitEndShift")
    Call<SubmitEndShiftResponse> submitEndShift(@Field("user_code") String user_code,
                                                @Field("user_token") String user_token,
                                                @Field("user_id") String user_id,
                                                @Field("shift_id") int shift_id,
                                                @Field("zDay") String zDay,
                                                @Field("cashCount") long cashCount,
                                                @Field("endShift") String endShift,
                                                @Field("merchant_id") String merchant_id
    );

    /**
     * Extends submitEndShift's fields with event_id as an int, store_id and date_trx. It posts to
     * Transaction?SubmitEndShiftNew and parses into SubmitEndShiftNewResponse.
     */
    @FormUrlEncoded
    @POST("Transaction?SubmitEndShiftNew")
    Call<SubmitEndShiftNewResponse> submitEndShiftNew(@Field("user_code") String user_code,
                                                      @Field("user_token") String user_token,
                                                      @Field("user_id") String user_id,
                                                      @Field("shift_id") int shift_id,
                                                      @Field("zDay") String zDay,
                                                      @Field("cashCount") long cashCount,
                                                      @Field("endShift") String endShift,
                                                      @Field("merchant_id") String merchant_id,
                                                      @Field("event_id") int event_id,
                                                      @Field("store_id") String store_id,
                                                      @Field("date_trx") String date_trx

    );

    /**
     * mode and type are ints. The json argument is one String, which is percent-encoded like any
     * other form value.
     */
    @FormUrlEncoded
    @POST("transaction?SubmitLogPayment")
    Call<GeneralResponse> submitLogPayment(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("reference_number") String reference_number,
            @Field("mode") int mode,
            @Field("type") int type,
            @Field("json") String json
    );

    /**
     * store_payment_setting_id and status are ints and always sent. remarks is a String and may be
     * left out with null.
     */
    @FormUrlEncoded
    @POST("master?SubmitLogPaymentSetting")
    Call<ManageStorePaymentResponse> submitLogPaymentSetting(@Field("user_code") String user_code,
                                                             @Field("user_token") String user_token,
                                                             @Field("user_id") String user_id,
                                                             @Field("store_payment_setting_id") int store_payment_setting_id,
                                                             @Field("status") int status,
                                                             @Field("remarks") String remarks
    );

    /**
     * user_id, order_id and order_table_id are ints here, though getOrderDetail sends
     * order_table_id as a long.
     */
    @FormUrlEncoded
    @POST("Waiters?SubmitOrderInCard")
    Call<SubmitOrderInClass> submitOrderinCard(@Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("user_id") int user_id
            , @Field("order_id") int order_id
            , @Field("order_table_id") int order_table_id
    );

    /**
     * Sends limit_id and merchant_id as Strings to Master?subscribeLimit.
     */
    @FormUrlEncoded
    @POST("Master?subscribeLimit")
    Call<SubscribeLimitResponse> subscribeLimit(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("limit_id") String limit_id
    );

    /**
     * bill_detail_id and user_id are ints, and detail is one String that the caller builds
     * beforehand.
     */
    @FormUrlEncoded
    @POST("TableManagement?updateAllOrderItem")
    Call<ChangeDeviceResponse> updateAllOrderItem(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("bill_detail_id") int bill_detail_id
            , @Field("user_id") int user_id
            , @Field("detail") String detail
    );

    /**
     * Sends an int bill_id and status, so both keys are always in the form.
     */
    @FormUrlEncoded
    @POST("TableManagement?updateAllStatus")
    Call<ChangeDeviceResponse> updateAllStatus(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("bill_id") int bill_id
            , @Field("status") int status
    );

    /**
     * total and pax_count are ints, so amounts must fit in 32 bits, as with addBill. Order lines
     * travel as one String under detail.
     */
    @FormUrlEncoded
    @POST("Master?UpdateBill")
    Call<OpenBillResponse> updateBill(@Field("user_code") String user_code,
                                      @Field("user_id") String user_id,
                                      @Field("token") String token,
                                      @Field("bill_id") int bill_id,
                                      @Field("status") int status,
                                      @Field("customer_name") String cust_name,
                                      @Field("notes") String notes,
                                      @Field("pax_count") int pax_count,
                                      @Field("total") int total,
                                      @Field("bill_date") String date,
                                      @Field("detail") String order_detail
    );

    /**
     * merchant_id and billing_id are ints, while billing_detail is a String serialized by the
     * caller.
     */
    @FormUrlEncoded
    @POST("subscription?updateBilling")
    Call<UpdateQtyEventResponse> updateBillingDetail(
            @Field("user_code") String userCode,
            @Field("user_token") String userToken,
            @Field("merchant_id") int merchantId,
            @Field("billing_id") int billingId,
            @Field("billing_detail") String billingDetail
    );

    /**
     * Every numeric field is an int, including billing_amount. An amount of 150000 is sent as
     * billing_amount=150000, and fractional amounts cannot be expressed.
     */
    @FormUrlEncoded
    @POST("subscription?updateBillingStatus")
    Call<UpdateQtyEventResponse> updateBillingStatus(
            @Field("user_code") String userCode,
            @Field("user_token") String userToken,
            @Field("merchant_id") int merchantId,
            @Field("billing_id") int billingId,
            @Field("status") int status,
            @Field("action_type") int actionType,
            @Field("billing_type") int billingType,
            @Field("billing_amount") int billingAmount
    );

    /**
     * Sends an int bill_id and store_id, and the reply is parsed into UpdateStatusResponse.
     */
    @FormUrlEncoded
    @POST("TableManagement?updateCancelOrder")
    Call<UpdateStatusResponse> updateCancelOrder(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("bill_id") int bill_id
            , @Field("store_id") int store_id
    );

    /**
     * Photo and identity values such as ktp_photo and npwp_photo are single Strings. Each is
     * omitted when null, so a call can leave out fields that have not changed.
     */
    @FormUrlEncoded
    @POST("Master?UpdateMerchant")
    Call<GeneralResponse> updateMerchant(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("merchant_id") String merchant_id,
            @Field("image") String image,
            @Field("owner_address") String owner_address,
            @Field("owner_city") String owner_city,
            @Field("owner_email") String owner_email,
            @Field("owner_fullname") String owner_fullname,
            @Field("owner_phone") String owner_phone,
            @Field("ovo_account") String ovo_account,
            @Field("ktp_photo") String ktp_photo,
            @Field("npwp_photo") String npwp_photo,
            @Field("ktp_number") String ktp_number,
            @Field("npwp_number") String npwp_number
    );

    /**
     * qty and productVariantDetailId are ints, while store_id is a String.
     */
    @FormUrlEncoded
    @POST("InventoryEvent?updateQtyEvent")
    Call<UpdateQtyEventResponse> updateQtyEvent(@Field("user_code") String user_code,
                                                @Field("user_token") String user_token,
                                                @Field("qty") int qty,
                                                @Field("productVariantDetailId") int productVariantDetailId,
                                                @Field("store_id") String store_id
    );

    /**
     * Uses the slash path inbox/updateRead and sends one int inbox_id.
     */
    @FormUrlEncoded
    @POST("inbox/updateRead")
    Call<UpdateReadResponse> updateRead(@Field("user_code") String user_code,
                                        @Field("user_token") String user_token,
                                        @Field("inbox_id") int inbox_id
    );

    @FormUrlEncoded
    @POST("subscription?updateStatus")
    Call<UpdateStatusResponse> updateStatus(
            @Field("user_code") String user_code,
            @Field("user_token") String user_token,
            @Field("action_type") int action_type,
            @Nullable @Field("user_detail") String user_detail,
            @Nullable @Field("store_detail") String store_detail
    );

    /**
     * journal_id and order_id are longs, and mode and status are ints, so all four are always
     * sent. The session value goes out as token.
     */
    @FormUrlEncoded
    @POST("Transaction?updateStatusJournalOrder")
    Call<GeneralResponse> updateStatusJournalOrder(
            @Field("user_code") String user_code,
            @Field("token") String token,
            @Field("user_id") String user_id,
            @Field("mode") int mode,
            @Field("journal_id") long journal_id,
            @Field("order_id") long order_id,
            @Field("status") int status
    );

    /**
     * Six int fields, from bill_id to status_order, are all present on every call.
     */
    @FormUrlEncoded
    @POST("TableManagement?updateStatusOrderDetail")
    Call<ChangeDeviceResponse> updateStatusOrder(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("bill_id") int bill_id
            , @Field("bill_detail_id") int bill_detail_id
            , @Field("bill_detail_status_id") int bill_detail_status_id
            , @Field("action_type") int action_type
            , @Field("status") int status
            , @Field("status_order") int status_order
    );

    /**
     * Sends two table ids with their two positions and a store id, all as ints.
     */
    @FormUrlEncoded
    @POST("TableManagement?updateTablePosition")
    Call<ChangeDeviceResponse> updateTablePos(
            @Field("user_code") String user_code
            , @Field("user_token") String user_token
            , @Field("table_id1") int table_id1
            , @Field("table_id2") int table_id2
            , @Field("position1") int position1
            , @Field("position2") int position2
            , @Field("store_id") int store_id
    );

    /**
     * Posts to token?insertToken with the same agent_token mapping as removeToken, plus role_id
     * and store_id as Strings.
     */
    @FormUrlEncoded
    @POST("token?insertToken")
    Call<FirebaseResponse> updateToken(
            @Field("user_code") String user_code,
            @Field("agent_token") String userId,
            @Field("member_id") String memberId,
            @Field("token") String token,
            @Field("role_id") String roleId,
            @Field("store_id") String storeId
    );

    /**
     * Sends the phone and code, with OTPCode under the key otpCode, but no user id, unlike
     * registerOTP.
     */
    @FormUrlEncoded
    @POST("otp?verify")
    Call<DefaultOTPResponse> verifyOTP(@Field("user_code") String user_code,
                                       @Field("user_token") String user_token,
                                       @Field("phone") String phone,
                                       @Field("otpCode") String OTPCode);
}
