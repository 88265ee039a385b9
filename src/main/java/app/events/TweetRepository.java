package app.events;

import android.media.metrics.LogSessionId;

/** The platform's media metrics session id of a player (Android 12 and later). */
public final class TweetRepository {
    public static final TweetRepository DEFAULT = new TweetRepository(LogSessionId.LOG_SESSION_ID_NONE);

    public final LogSessionId logSessionId;

    public TweetRepository(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
