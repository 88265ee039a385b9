package app.events;

/** When a playback event happened: the clocks and the media position at that moment. */
public interface LanguageRegistry {
}
