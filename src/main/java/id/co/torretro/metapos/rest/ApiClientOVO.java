/*
 * Builds a Retrofit client for this payment API, taking the base URL from the first stored
 * Configuration row when it holds a non-empty one.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.BuildConfig;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientOVO {
    /**
     * Static, so once a configured URL is applied, a later call with an empty setting keeps that
     * URL rather than the default.
     */
    public static String urlNew = "https://api.ovo.id/";
    private static Retrofit retrofit = null;
    public static Retrofit getClientNew() {
        Realm realm = Realm.getDefaultInstance();
        Configuration config = realm.where(Configuration.class).findFirst();
        if (config != null) {
            urlNew = (config.getUrlOvo() == null || config.getUrlOvo().equals("")) ? urlNew : config.getUrlOvo();
        }
        // The URL was already read, so the Realm can be closed before network setup.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Only debug builds log the full requests and responses, including headers.
        interceptor.setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS).build();
        // A fresh client and Retrofit are built on every call; Retrofit rejects a base URL not
        // ending in '/', so a configured URL needs one.
        retrofit = new Retrofit.Builder()
                .baseUrl(urlNew)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }
}
