// Stand-in for the myTracker SDK's personalisation client (no registry serves it): the static form
// runs the instance request; the listener hears its end on the given handler.
package com.my.tracker.personalize;

import android.os.Handler;

public abstract class PersonalizeApiClient {
    public interface OnCompleteListener {
        void onComplete(Object result);
    }

    public abstract void a(String language, PersonalizeRequest request, Handler handler, OnCompleteListener listener);

    public static void a(PersonalizeApiClient client, String language, PersonalizeRequest request, Handler handler,
            OnCompleteListener listener) {
        client.a(language, request, handler, listener);
    }
}
