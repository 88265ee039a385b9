/*
 * Continuation state for DetectDialog.downloadSelected: resuming stores the result, sets the sign
 * bit of state, and re-enters downloadSelected with this same object as its continuation.
 */
package app.detect.dialog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationImpl {
    public DetectDialog outer;
    public Object result;
    public final DetectDialog owner;
    public int state;

    public SuspendWrapper(DetectDialog owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;

        return DetectDialog.downloadSelected(this.owner, null, (Continuation) this);
    }
}
