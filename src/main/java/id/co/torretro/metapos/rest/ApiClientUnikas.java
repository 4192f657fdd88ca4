/*
 * Lazily creates one shared Retrofit instance for the base URL in Constant.unikasUrl, with a
 * default OkHttpClient and Gson, and returns that same instance on every later call.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.helper.Constant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientUnikas {
    private static Retrofit retrofitUnikas;

    public static Retrofit getClient() {
        if (retrofitUnikas == null) {
            OkHttpClient client = new OkHttpClient();
            retrofitUnikas = new Retrofit.Builder()
                    .baseUrl(Constant.unikasUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitUnikas;
    }
}
