/*
 * Coroutine body that checks a condition string with DownloadConfig.isConditionMet and, only when
 * it passes, builds a UrlTitle from the message and hands it to b_2.v(...).e keyed by UrlTitle's
 * class name. It runs without suspending and returns Unit either way.
 */
package app.browser2;

import androidx.appcompat.app.b_2;
import app.download.UrlTitle;
import app.media.parse2.DownloadConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowConditionalDialogAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, kotlin.coroutines.Continuation, Object> {
    /**
     * Passed unchanged to isConditionMet on each run.
     */
    public final String condition;
    /**
     * Becomes the first UrlTitle argument; the second is always null here.
     */
    public final String message;

    public ShowConditionalDialogAction(String str, String str2, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.condition = str;
        this.message = str2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ShowConditionalDialogAction(condition, message, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation continuation2) {
        return new ShowConditionalDialogAction(condition, message, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DownloadConfig downloadConfig = DownloadConfig.INSTANCE;
        // When the check fails, nothing is built or sent.
        if (DownloadConfig.isConditionMet(condition)) {
            String name = message;
            b_2.v(UrlTitle.class.getName()).e(new UrlTitle(name, null));
        }
        return Unit.INSTANCE;
    }
}
