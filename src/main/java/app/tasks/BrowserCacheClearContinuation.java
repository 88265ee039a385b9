package app.tasks;

import com.video.player.easy.downloader.db.BrowserDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.r_2;

/**
 * Two-argument suspend lambda that deletes every browser cache row. It has no suspension point, so
 * each run finishes in one call.
 */
public final class BrowserCacheClearContinuation extends bj.h_2 implements Function2 {
   public BrowserCacheClearContinuation(zi.a_2 completion) {
      super(2, completion);
   }

   @Override
   public final zi.a_2 create(Object value, zi.a_2 completion) {
      return new BrowserCacheClearContinuation(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance for each call; the scope argument is not used.
      return ((BrowserCacheClearContinuation)this.create(scope, (zi.a_2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      aj.a_2 coroutineSuspended = aj.a_2.COROUTINE_SUSPENDED;
      r_2.b(result);
      BrowserDB.Companion.j().browserCacheDao().deleteAll();
      return Unit.INSTANCE;
   }
}
