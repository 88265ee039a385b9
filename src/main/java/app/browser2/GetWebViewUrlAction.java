/*
 * Coroutine body that returns the current URL of one WebView; it never suspends, so the result
 * comes back straight from invokeSuspend.
 */
package app.browser2;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GetWebViewUrlAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, kotlin.coroutines.Continuation, Object> {
    /**
     * The view read on each run; create and invoke copy it into the new instance.
     */
    public final WebView webView;

    public GetWebViewUrlAction(WebView webView, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.webView = webView;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new GetWebViewUrlAction(webView, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation continuation2) {
        // Ignores the scope and builds a fresh instance per call, so no state carries over between
        // runs.
        return new GetWebViewUrlAction(webView, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Android requires WebView methods to be called on the thread that owns the view, so this
        // must run on that thread.
        return webView.getUrl();
    }
}
