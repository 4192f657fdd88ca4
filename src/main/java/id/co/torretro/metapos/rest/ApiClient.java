package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the shop backend, the FAQ API, the OTP service and Midtrans. The base URLs
 * are plain static fields that start from BuildConfig and may be set at run time; each call builds
 * its Retrofit from the current value, so a changed URL takes effect on the next call. A base URL
 * must end in "/".
 */
public class ApiClient {
    public static String baseUrl = BuildConfig.baseUrl;
    public static String baseUrlFAQ = BuildConfig.baseUrlFAQ;
    /**
     * BuildConfig has no OTP URL. OTPService posts to "EXAMPLE_SUBACCOUNT_ID" and checks a code at
     * "EXAMPLE_SUBACCOUNT_ID/<uid>?code=", the paths of the Wavecell verify API under this base.
     */
    public static String baseUrlOTP = "https://api.wavecell.com/verify/v2/";
    /**
     * ApiService.startPayment posts to "transactions" and expects 201 with a redirect_url: a Snap
     * payment page, which the Midtrans app host serves.
     */
    public static String baseUrlMidtrans = BuildConfig.baseUrlMidtrans;
    /** The legal pages (terms, privacy) the sign-up screen links to. */
    public static String baseUrlInfo = BuildConfig.baseUrlInfo;

    private static final OkHttpClient client = createHttpClient();

    public static Retrofit getClient() {
        return build(baseUrl);
    }

    public static Retrofit getClientFAQ() {
        return build(baseUrlFAQ);
    }

    public static Retrofit getClientOTP() {
        return build(baseUrlOTP);
    }

    public static Retrofit getClientMidtrans() {
        return build(baseUrlMidtrans);
    }

    private static Retrofit build(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient createHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS).build();
    }
}
