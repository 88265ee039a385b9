// Stand-in for part of the myTarget ad SDK (no registry serves it).
package com.my.target;

public interface w8_2 {
    void b();
}
