// Stand-in for a listener interface of the myTarget ad SDK (no registry serves it).
package com.my.target;

public final class za_2 {
    public interface a_2 {
        void a();
    }
}
