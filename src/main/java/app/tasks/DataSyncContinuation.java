/*
 * Coroutine body with the same steps as DataResetContinuation: it passes the sync DAO to
 * AdSdkConfig.clear, then deletes every browser cache row. invoke builds a fresh instance and runs
 * invokeSuspend with Unit. Neither step suspends, so the body completes within one call and
 * returns Unit.
 */
package app.tasks;

import app.text.AdSdkConfig;

import com.video.player.easy.downloader.db.BrowserDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.r_2;

public final class DataSyncContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public DataSyncContinuation(kotlin.coroutines.Continuation completion) {
      super(2, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new DataSyncContinuation(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DataSyncContinuation)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      r_2.b(result);
      com.google.gson.internal.d_2 companion = BrowserDB.Companion;
      // Comes first; if it throws, the cache deletion on the next line never runs.
      AdSdkConfig.clear(companion.getInstance().syncDao());
      companion.getInstance().browserCacheDao().deleteAll();
      return Unit.INSTANCE;
   }
}
