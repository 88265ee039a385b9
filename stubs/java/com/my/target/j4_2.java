// Stand-in for part of the myTarget ad SDK (no registry serves it): the static form runs the
// instance step.
package com.my.target;

import android.view.View;

public interface j4_2 {
    void a(y3_2 item, View view);

    static void a(j4_2 target, y3_2 item, View view) {
        target.a(item, view);
    }
}
