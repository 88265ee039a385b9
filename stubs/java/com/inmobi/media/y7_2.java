// Stand-in for part of the InMobi ad SDK (no registry serves it): the static forms run the
// instance steps.
package com.inmobi.media;

import android.media.MediaPlayer;

public interface y7_2 {
    void a(MediaPlayer player, int width, int height);

    static void a(y7_2 view, MediaPlayer player, int width, int height) {
        view.a(player, width, height);
    }
}
