/*
 * Coroutine body that runs the static CacheManager.clear and finishes with Unit. invoke constructs
 * the new instance from the continuation itself instead of calling create. With no captured state,
 * either path yields an equivalent job.
 */
package app.actions;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

final public class ResetCacheJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public ResetCacheJob(Continuation continuation) {
    super(2, continuation);
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new ResetCacheJob(continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    Continuation nextContinuation = (Continuation) continuation;
    return new ResetCacheJob(nextContinuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the coroutine resumes with a failure, it is rethrown here and clear is skipped.
    ResultKt.throwOnFailure(result);
    CacheManager cacheManager = CacheManager.INSTANCE;
    // No context switch happens in this body, so clear executes on the dispatcher that launched
    // the job.
    CacheManager.clear();
    return Unit.INSTANCE;
  }
}
