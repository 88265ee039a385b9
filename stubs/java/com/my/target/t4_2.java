// Stand-in for part of the myTarget ad SDK (no registry serves it).
package com.my.target;

public interface t4_2 {
    void q();
}
