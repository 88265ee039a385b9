package app.actions;

import intrinsics.CoroutineSingletons;
import coroutineimpl.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.ResultUtils;
import coroutines.CoroutineScope;
import continuations.Continuation2;

/**
 * Coroutine body that empties the CacheManager cache in one synchronous step.
 */
final public class ClearCacheJob extends SuspendLambda implements Function2 {
  public ClearCacheJob(Continuation2 continuation) {
    super(2, continuation);
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 continuation) {
    return new ClearCacheJob(continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    Continuation2 nextContinuation = (Continuation2) continuation;
    // Builds a new instance per call, same as create would, so no state leaks between runs.
    return new ClearCacheJob(nextContinuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.checkResult(result);
    CacheManager cacheManager = CacheManager.INSTANCE;
    // Static call; the INSTANCE read above has no effect on it.
    CacheManager.clear();
    return Unit.INSTANCE;
  }
}
