// Stand-in for Google User Messaging Platform (consent SDK; not served by any reachable registry): the consent form's callbacks.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
