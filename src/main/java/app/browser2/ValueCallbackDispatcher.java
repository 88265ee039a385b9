/*
 * ValueCallback<String> that takes a string result and returns at once; kind separates 0 to 3 from
 * the rest, but neither branch changes any state or uses the value.
 */
package app.browser2;

import android.webkit.ValueCallback;

public final class ValueCallbackDispatcher implements ValueCallback<String> {
    public final int kind;

    public ValueCallbackDispatcher(int i) {
        kind = i;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String obj) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                String it = obj;
                int status = VideoWebViewClient.status;
                return;
            default:
                String it2 = obj;
                return;
        }
    }
}
