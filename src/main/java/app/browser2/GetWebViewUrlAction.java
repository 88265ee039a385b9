package app.browser2;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import yl.c0;

public final class GetWebViewUrlAction extends bj.h_2 implements Function2<c0, zi.a_2, Object> {
    public final WebView webView;

    public GetWebViewUrlAction(WebView webView, zi.a_2 continuation2) {
        super(2, continuation2);
        this.webView = webView;
    }

    @Override
    public final zi.a_2 create(Object obj, zi.a_2 continuation2) {
        return new GetWebViewUrlAction(webView, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(c0 scope, zi.a_2 continuation2) {
        return new GetWebViewUrlAction(webView, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aj.a_2 coroutineSingletons = aj.a_2.COROUTINE_SUSPENDED;
        ui.r_2.b(obj);
        // Returns the current URL as the coroutine result, which may be null. A WebView normally
        // must be accessed on its own thread.
        return webView.getUrl();
    }
}
