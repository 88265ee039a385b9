package com.monetization.ads.exo.drm;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * A shared helper object; [kind] 2 is the ad layer's HTTP logger (to logcat under "AdHttp"),
 * kind 1 hears the periodic FCM token fetch (a new token itself reaches the server via onNewToken).
 */
public final class t implements HttpLoggingInterceptor.Logger, OnCompleteListener<Object> {
    public final int kind;

    public t(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        Log.d("AdHttp", message);
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (!task.isSuccessful() && task.getException() != null) ui.ErrorLogger.log(task.getException());
    }
}
