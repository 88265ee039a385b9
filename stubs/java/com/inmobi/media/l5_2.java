// Stand-in for part of the InMobi ad SDK (no registry serves it): the listener m2_2 hands requests to.
package com.inmobi.media;

import java.util.Map;

public interface l5_2 {
    void a(String key, boolean flag, z1_2 callback);

    void b(String key, boolean flag, z1_2 callback);

    void a(String key, Map params, boolean flag, z1_2 callback);
}
