// Stand-in for the InMobi ad SDK's request helper (no registry serves it): the stand-in SDK sends
// no requests.
package com.inmobi.media;

import java.util.Map;

public final class m2_2 {
    private m2_2() {}

    public static void a(String key, Map params, boolean flag, l5_2 listener, z1_2 callback) {}

    public static void a(l5_2 listener, String key, boolean flag, z1_2 callback) {}

    public static void b(l5_2 listener, String key, boolean flag, z1_2 callback) {}
}
