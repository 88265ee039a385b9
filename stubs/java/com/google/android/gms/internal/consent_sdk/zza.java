// Stand-in for the consent SDK's internal entry (zza(context).zzc().zze(...)): shows the privacy options form through UserMessagingPlatform.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zza {
    private zza() {}

    public static zza zza(Context context) { return new zza(); }

    public zza zzc() { return this; }

    public void zze(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }
}
