// Stand-in for a myTarget ad SDK part (no registry serves it) that closes when its listener fires.
package com.my.target;

public interface w2_2 {
    void a();

    static void a(w2_2 part) {
        part.a();
    }
}
