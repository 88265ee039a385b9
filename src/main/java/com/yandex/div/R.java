package com.yandex.div;

/** The layout library's resources the error badge uses; the app ships them. */
public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int error_counter_background = com.video.player.easy.downloader.R.drawable.error_counter_background;
        public static final int warning_counter_background = com.video.player.easy.downloader.R.drawable.warning_counter_background;
        public static final int warning_error_counter_background =
            com.video.player.easy.downloader.R.drawable.warning_error_counter_background;
    }

    public static final class dimen {
        public static final int div_shadow_elevation = com.video.player.easy.downloader.R.dimen.div_shadow_elevation;
    }
}
