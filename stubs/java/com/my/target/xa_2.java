// Stand-in for a myTarget ad SDK view part (no registry serves it): told a visibility change, or to act.
package com.my.target;

public interface xa_2 {
    void a(boolean visible);

    void b();
}
