// Stand-in for the InMobi ad SDK's overlap check (no registry serves it): the static form runs the
// instance check before a draw.
package com.inmobi.media;

public interface p3_2 {
    boolean a();

    static boolean a(p3_2 check) {
        return check.a();
    }
}
