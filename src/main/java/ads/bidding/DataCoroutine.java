/*
 * Suspend lambda bound to an AdManager. create copies the owner into a new instance for each
 * continuation, invoke runs that instance at once, and invokeSuspend first checks the resume
 * result and then completes with Unit.
 */
package ads.bidding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ads.listener.AdEventCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class DataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdManager owner;

    public DataCoroutine(AdManager adManager, Continuation continuation) {
        super(2, continuation);
        this.owner = adManager;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new DataCoroutine(this.owner, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DataCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception when the value the coroutine resumed with is a failed Result.
        ResultKt.throwOnFailure(obj);
        AdEventCallback adEventCallback = this.owner.eventCallback;
        return Unit.INSTANCE;
    }
}
