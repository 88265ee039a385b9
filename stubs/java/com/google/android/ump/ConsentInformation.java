// Stand-in for Google User Messaging Platform (consent SDK; not served by any reachable registry): the consent state. The stand-in has no consent server: an update answers for the debug geography that the request names, as UMP does for a test device; without one, for the user's region, which the system property "ump.region" gives on this machine ("EEA"; unset: outside the EEA). EEA: a consent form is required until the user answers it, and privacy options are REQUIRED; any other: neither is required, so ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private boolean updated;
    private boolean eea;
    boolean consented;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        int geography = params.debugSettings == null ? 0 : params.debugSettings.debugGeography;
        boolean inEea = geography == 0 ? "EEA".equals(System.getProperty("ump.region")) : geography == 1;
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            eea = inEea;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    boolean isConsentFormRequired() {
        return updated && eea && !consented;
    }

    public boolean canRequestAds() {
        return updated && !isConsentFormRequired();
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        if (!updated) return PrivacyOptionsRequirementStatus.UNKNOWN;
        return eea ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
