/*
 * Coroutine body that calls a captured two-argument callback with Boolean.FALSE and null, then
 * returns Unit. create copies the callback into a new instance bound to the given continuation,
 * and invoke runs that instance straight away.
 */
package app.actions;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final public class FalseInvokeJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Function2 callback;

  public FalseInvokeJob(Function2 callback, Continuation continuation) {
    super(2, continuation);
    this.callback = callback;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new FalseInvokeJob(this.callback, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((FalseInvokeJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    Boolean falseValue = Boolean.FALSE;
    Function2 callback = this.callback;
    // The callback's return value is dropped. A null callback throws NullPointerException here,
    // and any exception the callback raises propagates out of invokeSuspend.
    callback.invoke(falseValue, null);
    return Unit.INSTANCE;
  }
}
