/*
 * Runs a subscription checkout. On creation it turns every cart group stored in Realm into a JSON
 * array and asks the backend to create a billing for the session's subscription price. On success
 * it empties the cart tables, requests a Midtrans payment, and shows the returned redirect URL in
 * an embedded WebView. The steps are chained Retrofit callbacks (onCreate, createBilling, then
 * getUnpaidBilling and StartPaymentSequence side by side), so no method waits for the calls it
 * starts. The activity closes when the WebView finishes a success or failed result page, when an
 * error dialog times out, or on network failure; a "lg" result from a backend call hands control
 * to CoreApplication.closeDay("main").
 */
package id.co.torretro.metapos.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import id.co.torretro.metapos.R
import id.co.torretro.metapos.core.CoreApplication
import id.co.torretro.metapos.helper.Constant
import id.co.torretro.metapos.helper.SessionManagement
import id.co.torretro.metapos.helper.Tools
import id.co.torretro.metapos.helper.UniversalAlertDialog
import id.co.torretro.metapos.models.realm.CartChild
import id.co.torretro.metapos.models.realm.CartGroup
import id.co.torretro.metapos.rest.ApiClient
import id.co.torretro.metapos.rest.ApiService
import id.co.torretro.metapos.rest.CreateBillingResponse
import id.co.torretro.metapos.rest.GetBillingHistoryResponse
import id.co.torretro.metapos.rest.UpdateQtyEventResponse
import id.co.torretro.metapos.rest.midtrans.MidtransCustInfoParam
import id.co.torretro.metapos.rest.midtrans.MidtransInfoAddress
import id.co.torretro.metapos.rest.midtrans.MidtransItemDetails
import id.co.torretro.metapos.rest.midtrans.MidtransStartPaymentParam
import id.co.torretro.metapos.rest.midtrans.MidtransStartPaymentResponse
import id.co.torretro.metapos.rest.midtrans.MidtransTransactionDetail

import io.realm.Realm
import io.realm.RealmResults

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubsMidtransPaymentActivity : AppCompatActivity() {
    lateinit var api: ApiService
    lateinit var apiMidtrans: ApiService
    lateinit var realm: Realm
    lateinit var session: SessionManagement
    lateinit var jsonArr: JSONArray
    lateinit var cgList: RealmResults<CartGroup>
    lateinit var webView: WebView
    /**
     * Assigned only when the payment call returns HTTP 201, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var midtransPaymentUrl: String
    /**
     * Starts at 0 and keeps that value until a billing history response with at least one entry
     * arrives.
     */
    var billId: Int = 0

    /**
     * JavaScript is switched on below for the hosted payment page, which is what this lint
     * suppression covers.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subs_midtrans_payment)
        // Two services from separate clients: api reaches the backend, and apiMidtrans is used
        // only by StartPaymentSequence.
        api = ApiClient.getClient().create(ApiService::class.java)
        apiMidtrans = ApiClient.getClientMidtrans().create(ApiService::class.java)
        // Owned by this activity for its whole life and closed in onDestroy; createBilling reads
        // the cart through it.
        realm = Realm.getDefaultInstance()
        session = CoreApplication.getInstance().session
        webView = findViewById(R.id.PaymentWebView)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.e("printLog", "else $url")
                view?.loadUrl(url)
                return true
            }

        }

        // Initial scale 1 with overview mode and a wide viewport opens the page zoomed out to fit
        // the screen width.
        webView.apply {
            setInitialScale(1)
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.javaScriptEnabled = true
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = false
        }

        // Closes the screen once the payment page redirects to the success or failure result page
        val pageFinishClient: WebViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {

            }

            // Matching uses contains, so result URLs carrying query parameters still close the
            // screen, while any other page leaves it open.
            override fun onPageFinished(view: WebView, url: String) {
                if (url.contains("https://payments.example/MetaposMidtrans/Midtrans/Success"))
                    finish()
                else if (url.contains("https://payments.example/MetaposMidtrans/Midtrans/Failed"))
                    finish()
            }
        }
        webView.webViewClient = pageFinishClient
        createBilling()
    }


    /**
     * Looks up the merchant's billing history; Integer.valueOf throws NumberFormatException if the
     * stored merchant id is not numeric.
     */
    fun getUnpaidBilling() {
        api.billingHistory(session.keyNewUserCode,
                session.keyNewUserToken,
                -99,
                -99,
                Integer.valueOf(session.keyNewMerchantId),
                0).enqueue(object : Callback<GetBillingHistoryResponse> {
            override fun onResponse(call: Call<GetBillingHistoryResponse>, response: Response<GetBillingHistoryResponse>) {
                if (response.isSuccessful) {
                    if (response.body().result.equals("ok", true)) {
                        // Each entry overwrites billId, so the last one wins (ids 12 then 15 leave
                        // 15); an empty list keeps the previous value.
                        response.body().billing_histories.forEach {
                            billId = it.billing_id
                        }
                    } else if (response.body().result.equals("lg", true)) {
                        CoreApplication.getInstance().closeDay("main")
                    } else
                        Log.e("printLog", "else")

                } else
                    Log.e("printLog", "else out")
            }

            override fun onFailure(call: Call<GetBillingHistoryResponse>, t: Throwable) {
                Log.e("printLog", "onFailure ${t.message}")
                t.printStackTrace()
            }

        })
    }


    /**
     * Builds the cart payload, creates the billing, and on success starts payment with the
     * returned invoice.
     */
    fun createBilling() {
        // Integer.parseInt later parses this string again, so it must be plain digits: 150000
        // passes, while a value with a decimal point throws inside the callback.
        val billingAmount = session.keySsPrice.toString()
        val merchantVA = Tools.getMerchantVA(this)

        jsonArr = JSONArray()
        // An empty cart still sends the billing request, with "[]" as the item list.
        cgList = realm.where(CartGroup::class.java).findAll()

        cgList.forEach {
            val obj = JSONObject()
            obj.put("package_id", it.cgPackageId)
            obj.put("feature_id", it.cgFeatureId)
            obj.put("qty", it.cgQty)
            obj.put("item_price", it.cgItemPrice)
            obj.put("price", it.cgPrice)
            obj.put("duration_start", it.cgDurStartPar)
            obj.put("duration_end", it.cgDurEndPar)
            obj.put("rate_discount", it.cgRateDisc)
            obj.put("rate_bill", it.cgRateBill)
            obj.put("prorate_duration", it.cgProrateDur)
            obj.put("duration", it.cgDur)
            obj.put("prorate_disc_amount", it.cgProrateAmt)
            obj.put("coupon_code", it.cgCouponCode)
            obj.put("status", it.cgStatus)
            obj.put("is_show_ui", 1)

            jsonArr.put(obj)
        }

        // Arguments are positional and must keep the order of the ApiService.createBilling
        // declaration; the literal strings and the flag are sent unchanged.
        api.createBilling(session.keyNewUserCode,
                session.keyNewUserToken,
                session.keyNewMerchantId,
                "",
                "",
                "0",
                "3",
                billingAmount,
                merchantVA,
                "Midtrans",
                true,
                jsonArr.toString()
        ).enqueue(object : Callback<CreateBillingResponse> {
            override fun onResponse(call: Call<CreateBillingResponse>, response: Response<CreateBillingResponse>) {
                if (response.isSuccessful) {
                    if (response.body().result.equals("ok", true)) {
                        // A separate Realm instance is opened and closed here. Both cart tables
                        // are cleared in one transaction, so either both are emptied or neither
                        // is.
                        val cartRealm = Realm.getDefaultInstance()
                        cartRealm.beginTransaction()
                        cartRealm.delete(CartGroup::class.java)
                        cartRealm.delete(CartChild::class.java)
                        cartRealm.commitTransaction()
                        cartRealm.close()
                        // Not awaited: the billing lookup and the payment request run side by
                        // side, so billId may still be 0 while the payment page loads.
                        getUnpaidBilling()
                        val billingInvoice = response.body().billing_invoice
                        StartPaymentSequence(billingInvoice, Integer.parseInt(billingAmount))
                    } else if (response.body().result.equals("lg", true)) {
                        CoreApplication.getInstance().closeDay("main")
                    } else {
                        val message = response.body().message
                        showError(message)
                    }
                } else {
                    showError("Something went wrong, please try again later!")
                }
            }

            // finish() does not end this method, so NoInternetActivity is still started after the
            // screen is marked to close.
            override fun onFailure(call: Call<CreateBillingResponse>, t: Throwable) {
                t.printStackTrace()
                finish()
                val intent = Intent(this@SubsMidtransPaymentActivity, NoInternetActivity::class.java)
                startActivity(intent)
            }
        })

    }

    /**
     * Sends billId and the given status value to the backend along with fixed trailing arguments.
     * An "ok" result shows a toast and closes the screen; other results are only logged.
     */
    fun updateBilling(billId: Int, i: Int) {
        api.updateBillingStatus(
                session.keyNewUserCode,
                session.keyNewUserToken,
                Integer.valueOf(session.keyNewMerchantId),
                billId, i, 1, 0, 0).enqueue(object : Callback<UpdateQtyEventResponse> {
            override fun onResponse(call: Call<UpdateQtyEventResponse>, response: Response<UpdateQtyEventResponse>) {

                if (response.isSuccessful) {
                    if (response.body().result.equals("ok", ignoreCase = true)) {

                        Toast.makeText(this@SubsMidtransPaymentActivity, "Payment Berhasil ", Toast.LENGTH_LONG).show()
                        finish()
                    } else if (response.body().result.equals("lg", ignoreCase = true)) {
                        CoreApplication.getInstance().closeDay("main")
                    } else {
                        Log.e("printLog", "else")
                    }
                } else {
                    Log.e("printLog", "else out")
                }
            }

            override fun onFailure(call: Call<UpdateQtyEventResponse>, t: Throwable) {
                t.printStackTrace()
                finish()
                val intent = Intent(this@SubsMidtransPaymentActivity, NoInternetActivity::class.java)
                startActivity(intent)
            }
        })
    }

    /**
     * Builds the Midtrans request from the session's user name and phone plus fixed contact and
     * address fields. It sends one line item priced at the whole amount with quantity 1, so 150000
     * becomes a single item worth 150000 × 1, equal to the amount sent with the invoice.
     */
    fun StartPaymentSequence(invoiceNo: String, amount: Int) {
        val param = MidtransCustInfoParam()
        val billAddress = MidtransInfoAddress()
        // Billing and shipping addresses are separate objects filled with the same values.
        val shipAddress = MidtransInfoAddress()
        param.first_name = session.keyNewUserName
        param.last_name = ""
        param.email = "customer@mail.example"
        param.phone = session.keySsPhone

        billAddress.first_name = "Alex"
        billAddress.last_name = "Doe"
        billAddress.email = "alex.doe@mail.example"
        billAddress.phone = "080000000000"
        billAddress.address = "Sample Street 1, Sample District"
        billAddress.city = "Sample City"
        billAddress.postal_code = "00000"
        billAddress.country_code = "IDN"

        param.billing_address = billAddress

        shipAddress.first_name = "Alex"
        shipAddress.last_name = "Doe"
        shipAddress.email = "alex.doe@mail.example"
        shipAddress.phone = "080000000000"
        shipAddress.address = "Sample Street 1, Sample District"
        shipAddress.city = "Sample City"
        shipAddress.postal_code = "00000"
        shipAddress.country_code = "IDN"

        param.shipping_address = shipAddress

        val midtransItemDetailsList = ArrayList<MidtransItemDetails>()
        val itemDetail = MidtransItemDetails()
        itemDetail.id = "1"
        itemDetail.price = amount
        itemDetail.quantity = 1
        itemDetail.name = "Subscription/Feature"
        itemDetail.brand = "Metapos"
        itemDetail.category = "Subscription/Feature"
        itemDetail.merchant_name = "Metapos"

        midtransItemDetailsList.add(itemDetail)

        val detail = MidtransTransactionDetail(MidtransStartPaymentParam(invoiceNo, amount), midtransItemDetailsList, param)
        val call: Call<MidtransStartPaymentResponse> = apiMidtrans.startPayment(detail)
        call.enqueue(object : Callback<MidtransStartPaymentResponse> {
            // A transport failure shows a toast and closes the screen without touching the billing
            // already created.
            override fun onFailure(call: Call<MidtransStartPaymentResponse>?, t: Throwable?) {
                Toast.makeText(this@SubsMidtransPaymentActivity, "Something Went Wrong", Toast.LENGTH_LONG).show()
                finish()
            }

            override fun onResponse(call: Call<MidtransStartPaymentResponse>?, response: Response<MidtransStartPaymentResponse>?) {
                // Only HTTP 201 counts as success. Any other code, or a null response, shows the
                // response message and leaves the screen open on an empty WebView.
                if (response != null && response.code() == 201) {

                    val responseModel = response.body()
                    midtransPaymentUrl = responseModel.redirect_url
                    webView.loadUrl(midtransPaymentUrl)
                } else {
                    Toast.makeText(this@SubsMidtransPaymentActivity, response?.message(), Toast.LENGTH_LONG).show()
                }
            }

        })
    }

    /**
     * Closes only the activity's own Realm; the instance opened in the billing callback is closed
     * there.
     */
    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }

    /**
     * Back steps through the payment page's history first and leaves the screen only when there is
     * nothing to go back to.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Both buttons do nothing, so the screen closes only when the dialog's timer runs out.
     */
    fun showError(messages: String) {
        val dialog = UniversalAlertDialog(messages, R.drawable.ic_alert_new, Constant.DURATION_TYPE, this, object : UniversalAlertDialog.onResponse {
            override fun onYesClick(dialog: Dialog) {

            }

            override fun onNoClick(dialog: Dialog) {

            }

            override fun onTimeUp() {
                finish()
            }

        })
        dialog.showDialog()
    }
}
