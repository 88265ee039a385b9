package com.facebook.internal;

/** The app's gatekeepers fetched from Facebook. */
public final class p_2 {
    private p_2() {}

    /** The gatekeeper [name] for [applicationId], or [defaultValue] when it is not known. */
    public static boolean b(String name, String applicationId, boolean defaultValue) {
        return FetchedAppGateKeepersManager.getGateKeeperForKey(name, applicationId, defaultValue);
    }
}
