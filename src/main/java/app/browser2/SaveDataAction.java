/*
 * Persists VideoWebViewClient.sharedUrls: Gson turns the whole collection into JSON, which goes to
 * PrefsStore. Each run writes the full current contents rather than a change set, and it never
 * suspends.
 */
package app.browser2;

import app.browser.PrefsStore;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveDataAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, kotlin.coroutines.Continuation, Object> {
    public SaveDataAction(kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new SaveDataAction(continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation continuation2) {
        return new SaveDataAction(continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Gson gson = GsonUtils.getGson();
        int status = VideoWebViewClient.status;
        // A collection holding two URL strings becomes a two-element JSON array, which
        // LoadSavedDataAction parses back into a collection.
        String json = gson.toJson(VideoWebViewClient.sharedUrls);
        // The same key string that LoadSavedDataAction passes to getString, so the next load finds
        // this data.
        PrefsStore.putString(json, "ZTDedYJNWx");
        return Unit.INSTANCE;
    }
}
