// Stand-in for part of the myTarget ad SDK (no registry serves it): the static form runs the
// instance step.
package com.my.target;

public interface o2_2 {
    void b();

    static void b(o2_2 target) {
        target.b();
    }
}
