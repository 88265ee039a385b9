// Stand-in for part of the InMobi ad SDK (no registry serves it): the static forms run the
// instance steps.
package com.inmobi.media;

public interface vd_2 {
    void a(byte value);

    static void a(vd_2 target, byte value) {
        target.a(value);
    }
}
