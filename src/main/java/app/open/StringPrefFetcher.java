/*
 * A coroutine body of arity two that reads one string from SharedPreferences for a fixed key and
 * returns it as its result. invoke makes a fresh copy through create and runs it straight away, so
 * the read happens on the calling thread and never suspends.
 */
package app.open;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StringPrefFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SharedPreferences preferences;
    public final String key;

    public StringPrefFetcher(SharedPreferences preferences, String key, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
        this.key = key;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new StringPrefFetcher(this.preferences, this.key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StringPrefFetcher) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {

        Object pref_result;

        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(object);

        // A missing key yields the empty string; a stored value of another type makes getString
        // throw ClassCastException.
        pref_result = this.preferences.getString(this.key, "");

        return pref_result;

    }
}
