// Stand-in for part of the InMobi ad SDK (no registry serves it): the static forms run the
// instance steps.
package com.inmobi.media;

public interface n0_2 {
    void a(byte value);

    final class c {
        private c() {}

        public static void a(n0_2 target, byte value) {
            target.a(value);
        }
    }
}
