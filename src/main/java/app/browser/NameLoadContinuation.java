package app.browser;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import network.NetworkClient;

public final class NameLoadContinuation extends ContinuationImpl {
    public String url;
    public NetworkClient client;
    public Object result;
    public int state;

    public NameLoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters loadName with only this continuation after setting the sign bit of state; url
        // and client are kept in fields.
        return HttpClient.loadName(null, null, this);
    }
}
