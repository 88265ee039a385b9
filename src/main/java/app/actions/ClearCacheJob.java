/*
 * Coroutine body that calls the static CacheManager.clear and returns Unit. invoke builds the new
 * instance straight from the continuation rather than through create. Since nothing is captured,
 * both give the same job.
 */
package app.actions;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

final public class ClearCacheJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public ClearCacheJob(Continuation continuation) {
    super(2, continuation);
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new ClearCacheJob(continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    Continuation nextContinuation = (Continuation) continuation;
    return new ClearCacheJob(nextContinuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed result is rethrown before clear is reached.
    ResultKt.throwOnFailure(result);
    CacheManager cacheManager = CacheManager.INSTANCE;
    // Nothing here switches context, so clear runs on whichever dispatcher started this job.
    CacheManager.clear();
    return Unit.INSTANCE;
  }
}
