package app.tasks;

import app.text.AdSdkConfig;

import com.video.player.easy.downloader.db.BrowserDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.r_2;

/**
 * Suspend lambda that clears sync data and then deletes all browser cache rows, finishing in one
 * call.
 */
public final class DataResetContinuation extends bj.h_2 implements Function2 {
   public DataResetContinuation(zi.a_2 completion) {
      super(2, completion);
   }

   @Override
   public final zi.a_2 create(Object value, zi.a_2 completion) {
      return new DataResetContinuation(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DataResetContinuation)this.create(scope, (zi.a_2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      aj.a_2 coroutineSuspended = aj.a_2.COROUTINE_SUSPENDED;
      r_2.b(result);
      com.google.gson.internal.d_2 companion = BrowserDB.Companion;
      // Sync data is cleared before the cache; both steps use the same companion.
      AdSdkConfig.clear(companion.j().syncDao());
      companion.j().browserCacheDao().deleteAll();
      return Unit.INSTANCE;
   }
}
