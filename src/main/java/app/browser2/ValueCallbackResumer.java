/*
 * Bridges a WebView ValueCallback to a coroutine by resuming the held continuation with the
 * received string.
 */
package app.browser2;

import android.webkit.ValueCallback;

public final class ValueCallbackResumer implements ValueCallback {
    public final kotlin.coroutines.Continuation continuation;

    public ValueCallbackResumer(kotlin.coroutines.SafeContinuation valueState) {
        this.continuation = valueState;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String it = (String) obj;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        // A SafeContinuation throws if it is resumed twice, so this callback may fire only once.
        continuation.resumeWith(it);
    }
}
