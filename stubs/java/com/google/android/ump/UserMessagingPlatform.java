// Stand-in for Google User Messaging Platform (consent SDK; not served by any reachable registry): its entry points. A required form (see ConsentInformation) shows as a plain labelled dialog; closing it is the user's answer. A form that is not required is dismissed at once without error.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation info;

    private UserMessagingPlatform() {}

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (info == null) info = new ConsentInformation();
        return info;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).isConsentFormRequired()) show(activity, "Consent", listener);
        else new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) show(activity, "Privacy options", listener);
        else new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    private static void show(Activity activity, String title, ConsentForm.OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    getConsentInformation(activity).consented = true;
                    listener.onConsentFormDismissed(null);
                }).show();
    }
}
