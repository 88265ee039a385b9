/*
 * Continuation object for HttpClient.loadFile, with public fields for a url, a file, a client, a
 * started flag, the last result and a state word.
 */
package app.browser;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import network.NetworkClient;

public final class FileLoadContinuation extends ContinuationImpl {
    public String url;
    public File file;
    public NetworkClient client;
    public boolean started;
    public Object result;
    public int state;

    public FileLoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resuming saves the result, sets the sign bit of state, and calls loadFile again with
        // null, null, false and this continuation.
        this.state |= Integer.MIN_VALUE;
        return HttpClient.loadFile(null, null, false, this);
    }
}
