// Stand-in for part of the InMobi ad SDK (no registry serves it): the static form runs the instance
// step. A video view of the SDK's ads.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public abstract class y7_2 extends View {
    public y7_2(Context context) {
        super(context);
    }

    public abstract void a(MediaPlayer player, int width, int height);

    public static void a(y7_2 target, MediaPlayer player, int width, int height) { target.a(player, width, height); }
}
