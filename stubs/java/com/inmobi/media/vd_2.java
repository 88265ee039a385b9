// Stand-in for part of the InMobi ad SDK (no registry serves it): the static form runs the instance
// step.
package com.inmobi.media;

public interface vd_2 {
    void a(byte data);

    static void a(vd_2 target, byte data) { target.a(data); }
}
