// Stand-in for part of the myTarget ad SDK (no registry serves it): the static form runs the
// instance step.
package com.my.target;

public interface g8_2 {
    void c();

    static void c(g8_2 target) {
        target.c();
    }
}
