/*
 * Coroutine body that passes the FD_Network_error2 string resource id to w_2.c and returns Unit.
 * invoke builds the fresh instance directly from the continuation, which matches what create
 * gives, since the job captures nothing.
 */
package app.actions;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.blankj.utilcode.util.w_2;
import com.video.player.easy.downloader.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

final public class NetworkErrorToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public NetworkErrorToastJob(Continuation continuation) {
    super(2, continuation);
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new NetworkErrorToastJob(continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    Continuation nextContinuation = (Continuation) continuation;
    return new NetworkErrorToastJob(nextContinuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // An int resource id is passed, not a resolved String. A failed result was already rethrown
    // above, so this only runs on success.
    w_2.c(R.string.FD_Network_error2);
    return Unit.INSTANCE;
  }
}
