package com.bumptech.glide;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import java.security.MessageDigest;

/**
 * The app and device facts the ad layer's requests carry: [i] version name, [j] version code,
 * [e] and [d] screen width and height (read once), the network type, the Android id and an MD5.
 */
public final class c_2 {
    private c_2() {}

    public static String i = "";
    public static int j = 0;
    public static int e = 0;
    public static int d = 0;

    /** The current network: "wifi", "cellular", "other" or "none". */
    public static String N(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) return "none";
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "cellular";
            return "other";
        } catch (Throwable t) {
            return "none";
        }
    }

    /** The device's Android id, or "" when none can be read. */
    public static String b(Context context) {
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** MD5 of [text] as lowercase hex; null when it cannot be computed. */
    public static String c(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : digest) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception ex) {
            return null;
        }
    }
}
