// Stand-in for part of the InMobi ad SDK (no registry serves it): the static form runs the instance
// step.
package com.inmobi.media;

public interface n0_2 {
    void a(byte data);

    final class c {
        private c() {
        }

        public static void a(n0_2 target, byte data) { target.a(data); }
    }
}
