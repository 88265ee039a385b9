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

    // Ad statistics of the mediation: load results, bids, show attempts and shows, as analytics events.

    /** A load ended after [seconds]: [ok] 1 loaded, 0 failed. */
    public static void h(long seconds, int ok, ads.model.AdInfoMeta meta) {
        meta.duration = seconds;
        app.report.EventReporter.INSTANCE.reportEventWithArg(ok == 1 ? "Ad_load_success" : "Ad_load_fail", meta.sourceId + ":" + meta.adId + ":" + seconds);
    }

    /** A bid or price arrived for session [session]: [bidding] 1 when it came from bidding. */
    public static void i(String session, int bidding, ads.model.AdInfoMeta meta) {
        app.report.EventReporter.INSTANCE.reportEventWithArg("Ad_price", meta.sourceId + ":" + meta.adId + ":" + meta.price);
    }

    /** Session [session] showed ([ok] 1) or failed to show. */
    public static void s(String session, int ok, ads.model.AdInfoMeta meta) {
        app.report.EventReporter.INSTANCE.reportEventWithArg(ok == 1 ? "Ad_show_success" : "Ad_show_fail", meta.sourceId + ":" + meta.adId);
    }

    /** A show of [meta] was asked for. */
    public static void t(ads.model.AdInfoMeta meta) {
        app.report.EventReporter.INSTANCE.reportEventWithArg("Ad_show_start", meta.sceneId);
    }

    /** A load of unit [key] for [scene], in the registry of ad type [type] (1 banner, 2 interstitial, 3 native, 4 reward, 5 splash). */
    public static void j(String key, String scene, int type) {
        app.ads.AdController registry;
        switch (type) {
            case 1: registry = ads.bidding.BannerRegistry.shared; break;
            case 2: registry = ads.bidding.InterstitialRegistry.shared; break;
            case 3: registry = ads.bidding.NativeRegistry.shared; break;
            case 4: registry = ads.bidding.RewardRegistry.shared; break;
            default: registry = ads.bidding.SplashRegistry.shared; break;
        }
        registry.requestAd(key, false, null);
    }
    /**
     * The serializer of [type]: the class's own or a built-in one, else the module's contextual one,
     * each with the serializers of the type arguments. Null when none is found and not [failOnMissing].
     */
    public static serialization.Serializer<?> F0(modules.SerializerModule module, kotlin.reflect.KType type, boolean failOnMissing) {
        kotlin.reflect.KClass<?> kClass = app.coroutines.p_2.C0(type);
        java.util.List<serialization.Serializer<?>> arguments = new java.util.ArrayList<>();
        for (kotlin.reflect.KTypeProjection projection : type.getArguments()) {
            if (projection.getType() == null) throw new IllegalArgumentException("Star projections in type arguments are not allowed, but had " + type);
            serialization.Serializer<?> element = F0(module, projection.getType(), failOnMissing);
            if (element == null) return null;
            arguments.add(element);
        }
        serialization.Serializer<?> serializer = arguments.isEmpty()
                ? core.Helpers.compiledSerializer(kClass)
                : core.Helpers.constructSerializer(kClass, arguments.toArray(new serialization.Serializer<?>[0]));
        if (serializer == null && arguments.isEmpty()) serializer = builtins.BuiltinSerializers.map.get(kClass);
        if (serializer == null) serializer = module.getContextual(kClass, arguments);
        if (serializer == null && failOnMissing) app.coroutines.p_2.T0(kClass);
        return serializer;
    }

    /** A map key of a kind JSON cannot write as a key, with structured map keys not allowed. */
    public static serialization.EncodingException d(descriptors.Descriptor keyDescriptor) {
        return new serialization.EncodingException("Value of type '" + keyDescriptor.getSerialName()
                + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                + keyDescriptor.getKind() + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.", null);
    }

    /** The throwable's class and message, then those of each cause. */
    public static String l(Throwable error) {
        StringBuilder text = new StringBuilder(String.valueOf(error));
        for (Throwable cause = error.getCause(); cause != null && cause != error; cause = cause.getCause()) {
            text.append("\nCaused by: ").append(cause);
            if (cause.getCause() == cause) break;
        }
        return text.toString();
    }
}
