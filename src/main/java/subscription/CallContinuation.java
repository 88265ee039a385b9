/*
 * Continuation for RemoteCall.execute. invokeSuspend stores the resume value in data, sets the top
 * bit of label and re-enters execute, passing itself as the state object.
 */
package subscription;

import calls.RemoteCall;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public final RemoteCall call;

    public CallContinuation(RemoteCall call, Continuation continuation) {
        super(continuation);
        this.call = call;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        this.label |= Integer.MIN_VALUE;
        return this.call.execute(null, this);
    }
}
