// Stand-in for the Vungle ad SDK's file-backed preferences (no registry serves it): the static form
// runs the instance step.
package com.vungle.ads.internal.persistence;

import java.io.Serializable;

public abstract class FilePreferences {
    public abstract void write(Serializable values);

    public static void a(FilePreferences preferences, Serializable values) {
        preferences.write(values);
    }
}
