package com.bumptech.glide;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

/** The lifecycle scope of a screen, and the device facts the ad requests carry (read once). */
public final class c_2 {
    private c_2() {}

    /** A platform result callback that resumes [continuation] (androidx asOutcomeReceiver). */
    @androidx.annotation.RequiresApi(31)
    public static <R, E extends Throwable> android.os.OutcomeReceiver<R, E> j(kotlin.coroutines.Continuation<? super R> continuation) {
        return androidx.core.os.OutcomeReceiverKt.asOutcomeReceiver(continuation);
    }

    /** Screen height and width in pixels, 0 until read. */
    public static int d;
    public static int e;
    /** Package name, carrier name, app version name and code, empty until read. */
    public static String f = "";
    public static String g = "";
    public static String i = "";
    public static int j;

    /** A dialog fragment up over the main screen that the VIP popup yields to; no screen sets it yet. */
    public static androidx.fragment.app.DialogFragment k;

    /**
     * Whether an interstitial is ready to show over [activity] (null: the current one), which then
     * takes the VIP popup's turn; with none ready and [load], one is requested. VIP users get none.
     */
    public static boolean F0(android.app.Activity activity, boolean load) {
        if (!app.ads2.AdManager.adsAllowed()) return false;
        boolean ready = (activity != null || app.ads2.AdManager.currentContext() != null)
                && app.ads2.AdManager.insertLoader.getAd() != null;
        if (!ready && load) app.ads2.AdManager.loadInsertAd(app.ads2.LoadType.DEFAULT);
        return ready;
    }

    public static LifecycleCoroutineScope U(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The screen density in dpi. */
    public static int N(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /** The device language, e.g. "en". */
    public static String b(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }

    /** The MD5 of [text] in hex, or null when it cannot be made. */
    public static String c(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception ex) {
            return null;
        }
    }
}
