/*
 * Restores the saved URL collection: reads a JSON string from PrefsStore, parses it with Gson into
 * a collection and adds each element to VideoWebViewClient.sharedUrls. It never suspends and
 * always returns Unit.
 */
package app.browser2;

import java.util.Collection;

import app.browser.PrefsStore;
import com.blankj.utilcode.util.GsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadSavedDataAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, kotlin.coroutines.Continuation, Object> {
    public LoadSavedDataAction(kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new LoadSavedDataAction(continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation continuation2) {
        return new LoadSavedDataAction(continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The same key string that SaveDataAction writes under.
        String string = PrefsStore.getString("ZTDedYJNWx", null);
        // A missing entry leaves sharedUrls untouched.
        if (string != null) {
            try {
                Collection savedUrls = (Collection) GsonUtils.getGson().fromJson(string, new StringSetTypeToken().b);
                // Elements are appended, not swapped in, so entries already in sharedUrls stay.
                VideoWebViewClient.sharedUrls.addAll(savedUrls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
