/*
 * Coroutine body that starts a rewarded-ad load with the Google Mobile Ads SDK for one placement
 * and returns without waiting; the result arrives later through RewardedLoadCallback. When the
 * loader's price text is not empty, it is put into the AdMob network extras bundle under the key
 * rusd. Any exception while the request is built or started is reported to the loader as a load
 * failure with -10007.
 */
package ads.bidding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.content.Context;
import android.os.Bundle;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class RewardedLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String placementId;
    public final RewardedAdLoader controller;
    public final Context context;

    public RewardedLoadCoroutine(String placementId, RewardedAdLoader controller, Context context, Continuation continuation2) {
        super(2, continuation2);
        this.placementId = placementId;
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new RewardedLoadCoroutine(this.placementId, this.controller, this.context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardedLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RewardedAdLoader controller = this.controller;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            String priceText = controller.priceText;
            Bundle bundle = new Bundle();
            // An empty price text sends an empty extras bundle. A null priceText would throw here
            // and end in the catch below.
            if (priceText.length() > 0) {
                bundle.putString("rusd", priceText);
            }
            // The callback gets the same loader and placement ID, so the price statistics it
            // records are keyed by this placement.
            RewardedAd.load(this.context, this.placementId, new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build(), new RewardedLoadCallback(controller, this.placementId));
        } catch (Throwable unused) {
            controller.loadFailed(-10007, "ERROR_LOAD_EXCEPTION");
        }
        return Unit.INSTANCE;
    }
}
