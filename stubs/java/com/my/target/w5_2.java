// Stand-in for a listener interface of the myTarget ad SDK (no registry serves it).
package com.my.target;

public final class w5_2 {
    public interface e_2 {
        void a();
    }
}
