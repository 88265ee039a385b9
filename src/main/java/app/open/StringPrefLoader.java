/*
 * Reads the string stored under key from the given SharedPreferences as the result of a
 * two-argument coroutine body. Each invoke goes through create to build a fresh instance with the
 * same preferences and key, then calls invokeSuspend directly, which returns the value without
 * suspending.
 */
package app.open;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StringPrefLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SharedPreferences preferences;
    public final String key;

    public StringPrefLoader(SharedPreferences preferences, String key, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
        this.key = key;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new StringPrefLoader(this.preferences, this.key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StringPrefLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {

        Object string_pref;

        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(object);

        // Returns "" when the key is absent; getString throws ClassCastException if the key holds
        // a non-string value.
        string_pref = this.preferences.getString(this.key, "");

        return string_pref;

    }
}
