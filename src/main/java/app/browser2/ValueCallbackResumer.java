package app.browser2;

import android.webkit.ValueCallback;

public final class ValueCallbackResumer implements ValueCallback {
    public final zi.a_2 continuation;

    public ValueCallbackResumer(zi.c_2 valueState) {
        this.continuation = valueState;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // The callback value must be a String or null, or the cast throws.
        String it = (String) obj;
        ui.p_2.a_2 companion = ui.p_2.u;
        // The continuation is resumed with the raw string value.
        continuation.resumeWith(it);
    }
}
