/*
 * Suspend lambda that requests an AdMob app-open ad for adUnitId and hands the result to an
 * AppOpenLoadCallback bound to the provider and unit. It reads the provider's extra id and adds it
 * as AdMob network extras before building the request. Any throwable raised while building the
 * request or starting the load is turned into a load failure on the provider. The body has no
 * suspension point, so one run of invokeSuspend finishes its work.
 */
package ads.bidding;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class AppOpenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String adUnitId;
    public final AppOpenProvider adapter;
    public final Context context;

    public AppOpenLoadCoroutine(String str, AppOpenProvider appOpenAdapter, Context context2, Continuation continuation) {
        super(2, continuation);
        this.adUnitId = str;
        this.adapter = appOpenAdapter;
        this.context = context2;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new AppOpenLoadCoroutine(this.adUnitId, this.adapter, this.context, continuation);
    }

    /**
     * Each invoke builds a fresh instance through create, which carries over the unit, provider
     * and context, and runs its body at once.
     */
    public final Object invoke(Object obj, Object obj2) {
        return ((AppOpenLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // If the value the coroutine resumed with is a failed Result, its exception is rethrown
        // here before any ad work starts.
        ResultKt.throwOnFailure(obj);
        AppOpenProvider appOpenAdapter = this.adapter;
        try {
            String str = appOpenAdapter.getExtraId();
            Bundle bundle = new Bundle();
            int length = str.length();
            int i = 1;
            // i ends as 1 only for a non-empty extra id, so an empty id leaves the extras bundle
            // empty rather than sending an empty "rusd" value.
            int i2 = length > 0 ? 1 : 0;
            if (i2 == 0) {
                i = 0;
            }
            if (i != 0) {
                bundle.putString("rusd", str);
            }
            AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            Context context2 = this.context;
            String str2 = this.adUnitId;
            AppOpenAd.load(context2, str2, build, new AppOpenLoadCallback(appOpenAdapter, str2));
        } catch (Throwable unused) {
            appOpenAdapter.notifyLoadFailed(-10007, "ERROR_LOAD_EXCEPTION");
        }
        return Unit.INSTANCE;
    }
}
