// Stand-in for part of the InMobi ad SDK (no registry serves it): the static forms hand the request to
// the listener.
package com.inmobi.media;

import java.util.Map;

public final class m2_2 {
    private m2_2() {
    }

    public static void a(l5_2 listener, String key, boolean flag, z1_2 callback) { listener.a(key, flag, callback); }

    public static void b(l5_2 listener, String key, boolean flag, z1_2 callback) { listener.b(key, flag, callback); }

    public static void a(String key, Map params, boolean flag, l5_2 listener, z1_2 callback) { listener.a(key, params, flag, callback); }

    /** The SDK's web-view client part. */
    public static final class b_2 {
        public static final class a {
            private a() {
            }

            /** Releases a web view the SDK no longer shows. */
            public static void a(android.webkit.WebView view) {
                view.stopLoading();
                view.destroy();
            }
        }
    }
}
