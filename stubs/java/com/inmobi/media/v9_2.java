// Stand-in for part of the InMobi ad SDK (no registry serves it): the static form runs the instance
// step. A video view of the SDK's ads.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public abstract class v9_2 extends View {
    public v9_2(Context context) {
        super(context);
    }

    public abstract void a();

    public abstract void b();

    public abstract void c(MediaPlayer player, int width, int height);

    public static void a(v9_2 target) { target.a(); }

    public static void b(v9_2 target) { target.b(); }

    public static void c(v9_2 target, MediaPlayer player, int width, int height) { target.c(player, width, height); }
}
