package com.monetization.ads.exo.drm;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/** A shared helper object; [kind] 2 is the ad layer's HTTP logger (to logcat under "AdHttp"). */
public final class t implements HttpLoggingInterceptor.Logger {
    public final int kind;

    public t(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        Log.d("AdHttp", message);
    }
}
