/*
 * Builds one shared Retrofit instance with a Gson converter and a 5-second read timeout. On first
 * use it loads a certificate bundled as a raw resource into the TLS socket factory. getInstance
 * must run before getApi, because the Retrofit and the client builder live in static fields that
 * are set only by the first call. initSSL reads the certificate and createCertificate turns it
 * into an SSLContext. The context's socket factory is installed only if that succeeds; otherwise
 * the client keeps the default TLS setup.
 */
package com.bellarix.Network;

import android.content.Context;

import com.bellarix.ukvoip.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitBuilder {

    private static final String BASE_URL = "https://api.service.example/";

    /**
     * Both fields stay null until the first getInstance call; the builder is kept in a field so
     * initSSL can add to it before build().
     */
    private static Retrofit retrofit = null;
    private static OkHttpClient.Builder httpClientBuilder = null;

    public static Retrofit getInstance(Context context) {

        // Later calls return the cached instance and ignore their context argument.
        if (retrofit == null) {
            httpClientBuilder = new OkHttpClient.Builder()
                    .readTimeout(5, TimeUnit.SECONDS);

            initHttpLogging();
            // Must run before build() below, since settings added to httpClientBuilder afterwards
            // would not reach the client.
            initSSL(context);

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClientBuilder.build())
                    .build();
        }
        return retrofit;
    }

    private static void initHttpLogging() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    private static void initSSL(Context context) {
        SSLContext sslContext = null;
        try {
            // openRawResource hands an open stream to createCertificate, which closes it itself.
            sslContext = createCertificate(context.getResources().openRawResource(R.raw.ce));

        } catch (CertificateException | IOException | KeyStoreException | KeyManagementException | NoSuchAlgorithmException e) {
            // Any failure leaves sslContext null, and the client is then built without the custom
            // socket factory instead of failing.
            e.printStackTrace();
        }

        if (sslContext != null) {
            // OkHttp takes an X509TrustManager alongside the socket factory; the one passed here
            // is the platform default from systemDefaultTrustManager.
            httpClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), systemDefaultTrustManager());
        }
    }

    /**
     * Only the first certificate in the stream is read, and any parse, key store or context error
     * propagates to initSSL.
     */
    private static SSLContext createCertificate(InputStream trustedCertificateIS)
            throws CertificateException, IOException, KeyStoreException,
            KeyManagementException, NoSuchAlgorithmException {
        // Generate certificate from cert file
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        Certificate certificate;

        try {
            certificate = certificateFactory.generateCertificate(trustedCertificateIS);
        } finally {
            // Closing in finally releases the resource stream even when parsing throws.
            trustedCertificateIS.close();
        }

        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // load(null, null) initializes an empty in-memory store; setCertificateEntry would throw
        // KeyStoreException on an unloaded store.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", certificate);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
        trustManagerFactory.init(keyStore);

        // Create an SSLContext that uses our TrustManager
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // A null key manager array means no client certificate is offered, and a null random
        // source selects the default SecureRandom.
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        return sslContext;
    }

    /**
     * Initializing with a null KeyStore yields the platform's default trust anchors. The method
     * requires exactly one X509TrustManager and throws IllegalStateException otherwise, and a
     * GeneralSecurityException becomes an AssertionError.
     */
    private static X509TrustManager systemDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new AssertionError();
        }
    }

    /**
     * Reads the static retrofit, so it throws NullPointerException if getInstance has not run yet;
     * each call creates a new proxy.
     */
    public API getApi() {
        return retrofit.create(API.class);

    }

}
