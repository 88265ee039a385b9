// Stand-in for part of the myTarget ad SDK (no registry serves it): the static form runs the
// instance step.
package com.my.target;

public interface h0_2 {
    void a();

    static void a(h0_2 target) {
        target.a();
    }
}
