package com.facebook.appevents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBinding;

import com.google.gson.internal.e_2;

import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Shared view, window, flow and notification helpers. */
public final class j_2 {
    private j_2() {}

    /** Lays a freshly inflated screen out in the direction of the app's language. */
    public static void G0(ViewBinding binding, Object owner) {
        binding.getRoot().setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()));
    }

    /** Dark status-bar icons when [light] is true (a light status bar), light icons otherwise. */
    public static void H0(Window window, boolean light) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /** The flow, run on [context]. */
    public static <T> Flow<T> Z(Flow<? extends T> flow, CoroutineContext context) {
        return (Flow<T>) FlowKt.flowOn(flow, context);
    }

    /**
     * Opens the app from the resident notification: [type] says which part was tapped
     * (KEY_NOTIFY_FROM 1 marks the resident notification).
     */
    public static PendingIntent e0(int type, Bundle extras) {
        Context context = e_2.k();
        Intent intent = new Intent().setClassName(context, "com.video.player.easy.downloader.ui.open.OpenActivity");
        intent.putExtra("KEY_NOTIFY_TYPE", type);
        intent.putExtra("KEY_NOTIFY_FROM", 1);
        if (extras != null) intent.putExtras(extras);
        return PendingIntent.getActivity(context, type, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
