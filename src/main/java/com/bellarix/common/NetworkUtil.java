/*
 * Answers whether the device has an active network, taking the system connectivity service from
 * the application object on each call. From M on it reads the active network's capabilities and
 * accepts any of four transports; below M it relies on NetworkInfo's connected state.
 */
package com.bellarix.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import org.welrivel.sdk.AbtoNotificationApplication;

/**
 * object to check network availability
 */
public class NetworkUtil {

    public static boolean isInternetAccessible() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) AbtoNotificationApplication.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetwork and getNetworkCapabilities exist only from API 23, hence the split by
        // SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) return false;

            // Capabilities are null when the network is unknown or has gone away since the
            // previous call; that case reports no access.
            NetworkCapabilities nwc = connectivityManager.getNetworkCapabilities(network);
            if (nwc == null)
                return false;
            else
                return nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        nwc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                        nwc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

        } else {

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork == null) return false;

            return activeNetwork.isConnected();
        }
    }
}
