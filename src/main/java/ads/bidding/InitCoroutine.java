/*
 * Coroutine body that initializes the Google Mobile Ads SDK with the context from AdManager and
 * reports to one AdLoadCallback. It uses onLoaded when initialize was called, and onError when
 * there is no context or anything throws.
 */
package ads.bidding;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import kotlin.coroutines.Continuation;

import app.ads2.AdManager;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoadCallback callback;

    public InitCoroutine(AdLoadCallback adLoadCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = adLoadCallback;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new InitCoroutine(this.callback, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((InitCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        AdLoadCallback adLoadCallback = this.callback;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            Context context = AdManager.getContext();
            // Stays null only when the context is missing, which selects the "context is null"
            // error.
            Unit unit = null;
            if (context != null) {
                // onLoaded follows as soon as initialize returns. No completion listener is waited
                // on.
                MobileAds.initialize(context);
                adLoadCallback.onLoaded();
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                adLoadCallback.onError("init error by context is null");
            }
        } catch (Throwable th2) {
            adLoadCallback.onError(th2.getMessage());
        }
        return Unit.INSTANCE;
    }
}
