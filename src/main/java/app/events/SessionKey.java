/*
 * Identifies a session by a tag string and, on API 31 and later, a TweetRepository wrapping a
 * platform LogSessionId. Each instance also owns its own lock object.
 */
package app.events;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class SessionKey {

    public final String tag;
    public final TweetRepository sessionId;
    public final Object lock;

    static {
        if (util.Platform.sdkInt < 31) {
            new SessionKey("");
        } else {
            new SessionKey(TweetRepository.DEFAULT, "");
        }
    }

    public SessionKey(String tag) {
        // Precondition: usable only below API 31. The session id stays null there.
        common.AdManager.checkState(util.Platform.sdkInt < 31);
        this.tag = tag;
        this.sessionId = null;
        this.lock = new Object();
    }

    /**
     * Wraps the platform id before delegating; LogSessionId itself exists only from API 31.
     */
    public SessionKey(LogSessionId sessionId, String tag) {
        this(new TweetRepository(sessionId), tag);
    }

    public SessionKey(TweetRepository sessionId, String tag) {
        this.sessionId = sessionId;
        this.tag = tag;
        this.lock = new Object();
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionKey)) {
            return false;
        }
        SessionKey other = (SessionKey) o;
        String str = other.tag;
        // Each instance has its own lock object, so distinct instances never compare equal.
        return !Objects.equals(this.tag, str) || !Objects.equals(this.sessionId, other.sessionId) || !Objects.equals(this.lock, other.lock) ? false : equals;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two methods
        // consistent.
        return Objects.hash(this.tag, this.sessionId, this.lock);
    }

}
