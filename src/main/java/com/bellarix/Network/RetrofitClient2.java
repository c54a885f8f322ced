/*
 * Lazily built singleton Retrofit client with a lenient Gson converter and 360-second timeouts. On
 * every request its interceptor adds a User-Agent and a Basic Authorization header built from the
 * stored username and password. getInstance saves its context in a static field before the
 * constructor runs, and the interceptor reads credentials through that field at request time.
 * Unlike RetrofitClient and RetrofitClient1, it can serve API methods that return or send models.
 */
package com.bellarix.Network;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient2 {
    private Retrofit retrofit;
    public static String BASE_URL = "https://api.service.example/";


    private static Context mContext;


    private static RetrofitClient2 mInstance;

    private RetrofitClient2() throws NoSuchAlgorithmException, KeyManagementException {
        // setLenient lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        Interceptor authInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                String username = optionAuth.getUsername(mContext);
                String password = optionAuth.getPassword(mContext);

                Log.e("authorization ", username);

                // Credentials are read per request, so a changed login takes effect on the next
                // call; for example, "user" and "pw" give "Basic dXNlcjpwdw==".
                String auth = "Basic "+ Base64.encodeToString((username+":"+ password).getBytes(),Base64.NO_WRAP| Base64.DEFAULT);

                Request request = original.newBuilder()
                        .addHeader("Authorization", auth)
                        .addHeader("User-Agent", "vippie;and;22")
                        .build();

                return chain.proceed(request);
            }
        };

        // TLS uses the platform's default certificate and hostname checks
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(authInterceptor)
                .connectTimeout(360, TimeUnit.SECONDS)
                .readTimeout(360, TimeUnit.SECONDS)
                .writeTimeout(360, TimeUnit.SECONDS)
                .build();

        // The converter uses the lenient gson above, so model replies such as balanceDetailsModel
        // are parsed under lenient rules.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    /**
     * If the constructor throws either declared exception, the error is logged, mInstance stays
     * null and null is returned; the next call then tries again.
     */
    public static synchronized RetrofitClient2 getInstance(Context context) {

        if (mInstance == null) {
            try {
                // Assigned before construction because the interceptor depends on it. It is set
                // only while no instance exists, so later contexts are ignored.
                mContext = context;
                mInstance = new RetrofitClient2();
            } catch (NoSuchAlgorithmException e) {
                Log.e("error 111 is: ",String.valueOf(e.getMessage()));
                e.printStackTrace();
            } catch (KeyManagementException e) {
                Log.e("error 114 is: ", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }

        return mInstance;
    }

    /**
     * Each call creates a new proxy over the same Retrofit; getApiBase does exactly the same.
     */
    public API getApi() {
        return retrofit.create(API.class);
    }

    public API getApiBase() {
        return retrofit.create(API.class);
    }

}
