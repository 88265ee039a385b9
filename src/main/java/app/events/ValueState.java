/*
 * Declares only callbacks, each returning void and taking a LanguageRegistry first. Many share one
 * parameter list and differ by name alone, so an implementation tells those events apart by which
 * method was called. There are no default methods, so a concrete implementing class must define
 * every callback. The interface keeps no state and sets no call order.
 */
package app.events;

/**
 * A listener of playback analytics events: each callback gets the event time first, then the
 * values of that event.
 */
public interface ValueState {
    /**
     * First of four callbacks that take just a LanguageRegistry and a boolean; only the method
     * name shows which one fired.
     */
    void onFlagEvent(LanguageRegistry target, boolean enabled);

    void onFlagUpdate(LanguageRegistry target, boolean enabled);

    void onFlagReport(LanguageRegistry target, boolean enabled);

    void onFlagChange(LanguageRegistry target, boolean enabled);

    /**
     * The middle argument is typed Object, so an implementation must check or cast it before using
     * it.
     */
    void onOutputTimed(LanguageRegistry first, Object second, long amount);

    void onLevelChanged(LanguageRegistry payload, float value);

    /**
     * First of four callbacks with the same Exception parameter, told apart only by name.
     */
    void onErrorEvent(LanguageRegistry target, Exception exception);

    void onErrorUpdate(LanguageRegistry target, Exception exception);

    void onErrorReport(LanguageRegistry target, Exception exception);

    void onErrorChange(LanguageRegistry target, Exception exception);

    /**
     * Gets both the previous and the current media.ResolveStreamContinuation, so a listener can
     * compare them without holding the old one itself.
     */
    void onIndexedTransition(LanguageRegistry payload, int index, media.ResolveStreamContinuation previous, media.ResolveStreamContinuation current);

    /**
     * Six callbacks share this index-only parameter list.
     */
    void onValueEvent(LanguageRegistry target, int index);

    void onValueUpdate(LanguageRegistry target, int index);

    void onValueReport(LanguageRegistry target, int index);

    void onValueChange(LanguageRegistry target, int index);

    void onValueNotice(LanguageRegistry target, int index);

    void onValueSignal(LanguageRegistry target, int index);

    void onLoadEvent(LanguageRegistry target, loading.LoadInfo loadInfo, loading.MediaData mediaData);

    void onLoadUpdate(LanguageRegistry target, loading.LoadInfo loadInfo, loading.MediaData mediaData);

    void onLoadReport(LanguageRegistry target, loading.LoadInfo loadInfo, loading.MediaData mediaData);

    /**
     * Of the four load callbacks, only this one also receives an IOException and a boolean.
     */
    void onLoadFailed(LanguageRegistry target, loading.LoadInfo loadInfo, loading.MediaData mediaData, java.io.IOException exception, boolean flag);

    void onMediaInfoEvent(LanguageRegistry target, media.MediaInfo item);

    void onMediaInfoUpdate(LanguageRegistry target, media.MediaInfo item);

    void onCountedTimeEvent(LanguageRegistry owner, int index, long timeOffset);

    void onCountedTimeUpdate(LanguageRegistry owner, int index, long timeOffset);

    void onIndexedTimingEvent(LanguageRegistry target, int index, long positionMs, long durationMs);

    void onIndexedTimingUpdate(LanguageRegistry target, int index, long positionMs, long durationMs);

    void onOutputConfigEvent(LanguageRegistry target, output.OutputConfig resource);

    void onOutputConfigUpdate(LanguageRegistry target, output.OutputConfig resource);

    /**
     * Six callbacks carry nothing beyond the LanguageRegistry, so any detail must come from it or
     * from state the listener keeps.
     */
    void onStateEvent(LanguageRegistry target);

    void onStateUpdate(LanguageRegistry target);

    void onStateReport(LanguageRegistry target);

    void onStateChange(LanguageRegistry target);

    void onStateNotice(LanguageRegistry target);

    void onStateSignal(LanguageRegistry target);

    void onNamedTimingEvent(LanguageRegistry target, String id, long start, long end);

    void onNamedTimingUpdate(LanguageRegistry target, String id, long start, long end);

    void onTimeEvent(LanguageRegistry target, long positionMs);

    void onTimeUpdate(LanguageRegistry target, long positionMs);

    void onTimeReport(LanguageRegistry target, long positionMs);

    void onTimeChange(LanguageRegistry target, long positionMs);

    void onVideoStoreEvent(LanguageRegistry target, media.VideoStore timeline);

    void onVideoStoreUpdate(LanguageRegistry target, media.VideoStore timeline);

    void onTrackInfoEvent(LanguageRegistry target, support.TrackInfo track);

    void onTrackInfoUpdate(LanguageRegistry target, support.TrackInfo track);

    void onTrackInfoReport(LanguageRegistry target, support.TrackInfo track);

    void onTrackInfoChange(LanguageRegistry target, support.TrackInfo track);

    /**
     * The only callback with two int arguments, passed as width and then heightSpec.
     */
    void onSizeChanged(LanguageRegistry owner, int width, int heightSpec);
}
