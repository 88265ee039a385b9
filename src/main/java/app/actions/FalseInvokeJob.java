package app.actions;

import coroutineimpl.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.ResultUtils;
import coroutines.CoroutineScope;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;

/**
 * Coroutine body that calls the callback once with false and a null second argument.
 */
final public class FalseInvokeJob extends SuspendLambda implements Function2 {
  public final Function2 callback;

  public FalseInvokeJob(Function2 callback, Continuation2 continuation) {
    super(2, continuation);
    this.callback = callback;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 continuation) {
    return new FalseInvokeJob(this.callback, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((FalseInvokeJob) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.checkResult(result);
    Boolean falseValue = Boolean.FALSE;
    Function2 callback = this.callback;
    // Callback must accept a null second argument; its return value is ignored.
    callback.invoke(falseValue, null);
    return Unit.INSTANCE;
  }
}
