// Stand-in for part of the InMobi ad SDK (no registry serves it): the static form runs the instance
// step.
package com.inmobi.media;

import android.view.View;

public interface a9_2 {
    void a(o8_2 item, View view);

    static void a(a9_2 target, o8_2 item, View view) {
        target.a(item, view);
    }
}
