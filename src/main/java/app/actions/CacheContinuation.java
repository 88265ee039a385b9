/*
 * Continuation that keeps the suspended state of CacheManager.runCacheSuspend and re-enters it
 * with itself on each resume.
 */
package app.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CacheContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final CacheManager cacheManager;

  public CacheContinuation(CacheManager cacheManager, Continuation continuation) {
    super(continuation);
    this.cacheManager = cacheManager;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
    this.label |= Integer.MIN_VALUE;
    return CacheManager.runCacheSuspend(this.cacheManager, null, null, this);
  }
}
