// Stand-in for a listener interface of the myTarget ad SDK (no registry serves it).
package com.my.target;

public final class cb_2 {
    public interface d_2 {
        void c();
    }
}
