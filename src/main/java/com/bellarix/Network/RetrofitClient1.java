/*
 * Lazily built singleton client like RetrofitClient, with 60-second timeouts. Its Basic
 * Authorization header is rebuilt on every request from the username and password stored through
 * optionAuth. getInstance keeps the first context in a static field, and the interceptor reads
 * credentials and device details through it each time a request is sent. No converter factory is
 * added, so only API methods returning Call<ResponseBody> can be used through it.
 */
package com.bellarix.Network;

import android.app.Application;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitClient1  extends Application {
    private Retrofit retrofit;
    public static String BASE_URL = "https://api.service.example/";


    private static Context context;


    private static RetrofitClient1 mInstance;

    private RetrofitClient1(Context mcontext) {
        context = mcontext;

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient =
                new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS);
        // Logging is added before the auth interceptor, so logged requests do not show the headers
        // added below.
        httpClient.addInterceptor(interceptor);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                String username = optionAuth.getUsername(context);
                String password = optionAuth.getPassword(context);
                String deviceId = localSettingApp.getDeviceId(context);
                String deviceName = localSettingApp.getDeviceName(context);

                // With username "user" and password "pw" this gives "user:pw", sent as "Basic
                // dXNlcjpwdw=="; a null username or password becomes the text "null" here.
                String unp = username+":"+ password;
                Log.e("log ",username);


                // getBytes uses the platform default charset, which is UTF-8 on Android.
                String auth = "Basic "+ Base64.encodeToString(unp.getBytes(),Base64.NO_WRAP| Base64.DEFAULT);


                // addHeader appends, so a header already on the original request would be sent
                // twice.
                Request request = original.newBuilder()
                        .addHeader("Authorization", auth)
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
     * synchronized so concurrent first calls create one instance; later calls ignore their context
     * argument.
     */
    public static synchronized RetrofitClient1 getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new RetrofitClient1(context);
        }

        return mInstance;
    }

    public API getApi() {
        return retrofit.create(API.class);
    }

    public API getApiBase() {
        return retrofit.create(API.class);
    }

}
