package app.actions;

import intrinsics.CoroutineSingletons;
import coroutineimpl.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.ResultUtils;
import coroutines.CoroutineScope;
import continuations.Continuation2;

/**
 * Coroutine body that clears the CacheManager cache, with the same effect as ClearCacheJob.
 */
final public class ResetCacheJob extends SuspendLambda implements Function2 {
  public ResetCacheJob(Continuation2 continuation) {
    super(2, continuation);
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 continuation) {
    return new ResetCacheJob(continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    Continuation2 nextContinuation = (Continuation2) continuation;
    // Fresh instance per call; the scope argument is cast but unused.
    return new ResetCacheJob(nextContinuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.checkResult(result);
    CacheManager cacheManager = CacheManager.INSTANCE;
    // Static call; the INSTANCE read above is not needed for it.
    CacheManager.clear();
    return Unit.INSTANCE;
  }
}
