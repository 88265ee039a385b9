/*
 * Coroutine body that calls DownloadConfig.initialize, then hands a UrlTitle built from message
 * and then a new DownloadRefreshEvent to b_2.v(...).e, each keyed by its class name. It checks no
 * condition, so every run sends both objects; it never suspends and returns Unit.
 */
package app.browser2;

import androidx.appcompat.app.b_2;
import app.download.DownloadRefreshEvent;
import app.download.UrlTitle;
import app.media.parse2.DownloadConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowPermissionDialogAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, kotlin.coroutines.Continuation, Object> {
    /**
     * Becomes the first UrlTitle argument; the second is null.
     */
    public final String message;

    public ShowPermissionDialogAction(String str, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.message = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ShowPermissionDialogAction(message, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation continuation2) {
        return new ShowPermissionDialogAction(message, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DownloadConfig downloadConfig = DownloadConfig.INSTANCE;
        // Runs on every execution, before either object is sent.
        DownloadConfig.initialize();
        String name = message;
        // Each object goes to the entry named by its own class.
        b_2.v(UrlTitle.class.getName()).e(new UrlTitle(name, null));
        b_2.v(DownloadRefreshEvent.class.getName()).e(new DownloadRefreshEvent());
        return Unit.INSTANCE;
    }
}
