package app.tasks;

import com.video.player.easy.downloader.app.BaseApplication;

import app.download.ClipboardEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.r_2;

/**
 * Two-argument suspend lambda that resets the initialized flag and then posts a ClipboardEvent. It
 * finishes in one call.
 */
public final class AppStartupContinuation extends bj.h_2 implements Function2 {
   public AppStartupContinuation(zi.a_2 completion) {
      super(2, completion);
   }

   @Override
   public final zi.a_2 create(Object value, zi.a_2 completion) {
      return new AppStartupContinuation(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AppStartupContinuation)this.create(scope, (zi.a_2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      aj.a_2 coroutineSuspended = aj.a_2.COROUTINE_SUSPENDED;
      r_2.b(result);
      // The flag is cleared before the event is posted, so code handling the event already sees
      // false.
      BaseApplication.isInitialized = false;
      // Posts the event on the channel keyed by the event's class name
      androidx.appcompat.app.b_2.v(ClipboardEvent.class.getName()).e(new ClipboardEvent());
      return Unit.INSTANCE;
   }
}
