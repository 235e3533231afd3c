/*
 * Reduces the device's active connection to one of three int codes through a single static method:
 * on Android M and later it reads the active network's capabilities, on older releases the active
 * NetworkInfo.
 */
package com.zentador.libcomusic.utils;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Network type as the quality settings use it: 1 Wi-Fi (or another unmetered link such as
 * ethernet), 2 mobile, 3 not connected.
 */
public class NetWorkUtils {
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_NONE = 3;

    public static int queryNetWorkType(ConnectivityManager connectivityManager) {
        // A missing manager reads as no connection instead of throwing.
        if (connectivityManager == null) {
            return TYPE_NONE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
            if (capabilities == null) {
                return TYPE_NONE;
            }
            // Cellular is checked first, so a network reporting cellular with another transport
            // counts as mobile; every other transport, e.g. ethernet, falls through to Wi-Fi.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return TYPE_MOBILE;
            }
            return TYPE_WIFI;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is still connecting also counts as none.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? TYPE_MOBILE : TYPE_WIFI;
    }
}
