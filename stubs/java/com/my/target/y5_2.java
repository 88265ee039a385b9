// Stand-in for a myTarget ad SDK part (no registry serves it) that acts when its listener fires.
package com.my.target;

public interface y5_2 {
    void g();

    static void g(y5_2 part) {
        part.g();
    }

    interface b_2 {
        interface a_2 {
            void a();
        }
    }
}
