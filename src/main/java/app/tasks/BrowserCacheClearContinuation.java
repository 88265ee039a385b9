/*
 * Coroutine body that deletes every row in the browser cache table of the BrowserDB instance.
 * invoke builds a fresh instance through create and runs invokeSuspend with Unit. The body runs
 * straight through without suspending and returns Unit, so the deletion finishes within one call.
 */
package app.tasks;

import com.video.player.easy.downloader.db.BrowserDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.r_2;

public final class BrowserCacheClearContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public BrowserCacheClearContinuation(kotlin.coroutines.Continuation completion) {
      super(2, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new BrowserCacheClearContinuation(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BrowserCacheClearContinuation)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      r_2.b(result);
      // Runs synchronously on whichever thread is executing this coroutine, since nothing here
      // switches context.
      BrowserDB.Companion.getInstance().browserCacheDao().deleteAll();
      return Unit.INSTANCE;
   }
}
