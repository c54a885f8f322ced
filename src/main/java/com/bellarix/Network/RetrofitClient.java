/*
 * Lazily creates one process-wide Retrofit client that logs bodies and gives every request a fixed
 * Basic Authorization header plus device id, device name, User-Agent and Accept headers.
 * getInstance builds the client on its first call and keeps that call's context in a static field.
 * The header interceptor reads the context on each request. No converter factory is added, so only
 * API methods returning Call<ResponseBody> can be used through this client.
 */
package com.bellarix.Network;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitClient {
    private Retrofit retrofit;
    public static String BASE_URL = "https://api.service.example/";



    private static Context context;


    private static RetrofitClient mInstance;

    private RetrofitClient(Context mcontext) {
        // The interceptor reads device id and name through this static context at request time, so
        // changed settings apply from the next request on.
        context = mcontext;
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Each 360-second limit applies separately to connecting, reading and writing.
        OkHttpClient.Builder httpClient =
                new OkHttpClient.Builder().connectTimeout(360, TimeUnit.SECONDS)
                        .readTimeout(360, TimeUnit.SECONDS)
                        .writeTimeout(360, TimeUnit.SECONDS)
                        ;
        // The logging interceptor is added first, so it runs before the header interceptor and its
        // output lacks the headers added below.
        httpClient.addInterceptor(interceptor);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                String deviceId = localSettingApp.getDeviceId(context);
                String deviceName = localSettingApp.getDeviceName(context);

                Log.e("client device id",deviceId);
                Log.e("client device name",deviceName);


                Log.e("authorization ", "and");
                // Base64.DEFAULT is 0, so the flags reduce to NO_WRAP, which keeps the encoded
                // value on one line as a header value requires.
                String credential = "Basic "+ Base64.encodeToString(("and" + ":" + "CLIENT_SECRET_PLACEHOLDER").getBytes(),Base64.NO_WRAP| Base64.DEFAULT);

                // addHeader appends rather than replaces, so a request already carrying one of
                // these headers sends it twice.
                Request request = original.newBuilder()
                        .addHeader("Authorization",credential)
                        .addHeader("User-Agent", "vippie;and;22")
                        .addHeader("X-VIPPIE-DEVICE-ID", deviceId)
                        .addHeader("X-VIPPIE-DEVICE-NAME", deviceName)
                        .addHeader("Accept", "application/json")
                        .build();

                return chain.proceed(request);
            }
        });


        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(httpClient.build())
                .build();


    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RetrofitClient getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new RetrofitClient(context);
        }

        return mInstance;
    }

    public API getApi() {
        return retrofit.create(API.class);
    }

    /**
     * Behaves like getApi: both build a new proxy over the same Retrofit.
     */
    public API getApiBase() {
        return retrofit.create(API.class);
    }
}
