// Stand-in for part of the InMobi ad SDK (no registry serves it): the static forms run the
// instance steps.
package com.inmobi.media;

import android.media.MediaPlayer;

public interface v9_2 {
    void a();

    void b();

    void c(MediaPlayer player, int width, int height);

    static void a(v9_2 view) {
        view.a();
    }

    static void b(v9_2 view) {
        view.b();
    }

    static void c(v9_2 view, MediaPlayer player, int width, int height) {
        view.c(player, width, height);
    }
}
