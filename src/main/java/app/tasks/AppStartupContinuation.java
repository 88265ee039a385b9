/*
 * Coroutine body that clears the application's initialized flag and then posts a ClipboardEvent.
 * invoke builds a fresh instance through create and runs invokeSuspend with Unit. The body never
 * suspends, so both steps finish within one invokeSuspend call and it returns Unit.
 */
package app.tasks;

import com.video.player.easy.downloader.app.BaseApplication;

import app.download.ClipboardEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.r_2;

public final class AppStartupContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public AppStartupContinuation(kotlin.coroutines.Continuation completion) {
      super(2, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new AppStartupContinuation(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AppStartupContinuation)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      r_2.b(result);
      // Cleared before the event is posted, so any listener that reacts to the event already sees
      // the flag as false.
      BaseApplication.isInitialized = false;
      // Posts the event on the channel keyed by the event's class name
      androidx.appcompat.app.b_2.v(ClipboardEvent.class.getName()).e(new ClipboardEvent());
      return Unit.INSTANCE;
   }
}
