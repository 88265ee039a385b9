/*
 * Static relays: each method takes the same arguments as the ValueState method of its name, plus
 * that listener last. It calls the listener with the other arguments in unchanged order and
 * returns nothing. No state is kept and no call order is needed, so every call is independent. A
 * null listener throws NullPointerException at the call, so callers must pass one; other
 * arguments, including null ones, reach the listener as given. The class has no instances, only
 * these static entry points.
 */
package app.events;

/** Hands one playback analytics event to one listener (the dispatch classes call these). */
public final class ConfirmDialog {
    /**
     * Private and empty, so the class cannot be instantiated and all access goes through the
     * static relays.
     */
    private ConfirmDialog() {
    }

    /**
     * The four flag relays differ only in which listener method they reach; enabled passes through
     * as given, so false stays false.
     */
    public static void onFlagEvent(LanguageRegistry target, boolean enabled, ValueState listener) {
        listener.onFlagEvent(target, enabled);
    }

    public static void onFlagUpdate(LanguageRegistry target, boolean enabled, ValueState listener) {
        listener.onFlagUpdate(target, enabled);
    }

    public static void onFlagReport(LanguageRegistry target, boolean enabled, ValueState listener) {
        listener.onFlagReport(target, enabled);
    }

    public static void onFlagChange(LanguageRegistry target, boolean enabled, ValueState listener) {
        listener.onFlagChange(target, enabled);
    }

    /**
     * The two objects and the long are handed on in order (first, second, then amount), and
     * nothing is checked or converted.
     */
    public static void onOutputTimed(LanguageRegistry first, Object second, long amount, ValueState listener) {
        listener.onOutputTimed(first, second, amount);
    }

    /**
     * The float goes through unchanged, so NaN or negative values reach the listener as they are.
     */
    public static void onLevelChanged(LanguageRegistry payload, float value, ValueState listener) {
        listener.onLevelChanged(payload, value);
    }

    /**
     * Error relays pass the exception object itself; they neither throw nor log it, and a null
     * exception reaches the listener as null.
     */
    public static void onErrorEvent(LanguageRegistry target, Exception exception, ValueState listener) {
        listener.onErrorEvent(target, exception);
    }

    public static void onErrorUpdate(LanguageRegistry target, Exception exception, ValueState listener) {
        listener.onErrorUpdate(target, exception);
    }

    public static void onErrorReport(LanguageRegistry target, Exception exception, ValueState listener) {
        listener.onErrorReport(target, exception);
    }

    public static void onErrorChange(LanguageRegistry target, Exception exception, ValueState listener) {
        listener.onErrorChange(target, exception);
    }

    /**
     * Previous comes before current in both this signature and the listener call, so swapping them
     * at the caller swaps them for the listener too.
     */
    public static void onIndexedTransition(LanguageRegistry payload, int index, media.ResolveStreamContinuation previous, media.ResolveStreamContinuation current, ValueState listener) {
        listener.onIndexedTransition(payload, index, previous, current);
    }

    /**
     * Index relays do no range check: -1, or a value past any list end, is passed on as is.
     */
    public static void onValueEvent(LanguageRegistry target, int index, ValueState listener) {
        listener.onValueEvent(target, index);
    }

    public static void onValueUpdate(LanguageRegistry target, int index, ValueState listener) {
        listener.onValueUpdate(target, index);
    }

    public static void onValueReport(LanguageRegistry target, int index, ValueState listener) {
        listener.onValueReport(target, index);
    }

    public static void onValueChange(LanguageRegistry target, int index, ValueState listener) {
        listener.onValueChange(target, index);
    }

    public static void onValueNotice(LanguageRegistry target, int index, ValueState listener) {
        listener.onValueNotice(target, index);
    }

    public static void onValueSignal(LanguageRegistry target, int index, ValueState listener) {
        listener.onValueSignal(target, index);
    }

    /**
     * loadInfo and mediaData are passed as the same references, so changes the listener makes to
     * them are seen by the caller.
     */
    public static void onLoadEvent(LanguageRegistry target, loading.LoadInfo loadInfo, loading.MediaData mediaData, ValueState listener) {
        listener.onLoadEvent(target, loadInfo, mediaData);
    }

    public static void onLoadUpdate(LanguageRegistry target, loading.LoadInfo loadInfo, loading.MediaData mediaData, ValueState listener) {
        listener.onLoadUpdate(target, loadInfo, mediaData);
    }

    public static void onLoadReport(LanguageRegistry target, loading.LoadInfo loadInfo, loading.MediaData mediaData, ValueState listener) {
        listener.onLoadReport(target, loadInfo, mediaData);
    }

    /**
     * Unlike the other load relays, this one also carries the IOException and a boolean; both
     * follow mediaData in the same order as the listener's parameters.
     */
    public static void onLoadFailed(LanguageRegistry target, loading.LoadInfo loadInfo, loading.MediaData mediaData, java.io.IOException exception, boolean flag, ValueState listener) {
        listener.onLoadFailed(target, loadInfo, mediaData, exception, flag);
    }

    public static void onMediaInfoEvent(LanguageRegistry target, media.MediaInfo item, ValueState listener) {
        listener.onMediaInfoEvent(target, item);
    }

    public static void onMediaInfoUpdate(LanguageRegistry target, media.MediaInfo item, ValueState listener) {
        listener.onMediaInfoUpdate(target, item);
    }

    /**
     * index and timeOffset keep their order, and owner takes the first slot as target does
     * elsewhere.
     */
    public static void onCountedTimeEvent(LanguageRegistry owner, int index, long timeOffset, ValueState listener) {
        listener.onCountedTimeEvent(owner, index, timeOffset);
    }

    public static void onCountedTimeUpdate(LanguageRegistry owner, int index, long timeOffset, ValueState listener) {
        listener.onCountedTimeUpdate(owner, index, timeOffset);
    }

    /**
     * positionMs comes before durationMs; values passed swapped would reach the listener swapped,
     * since nothing compares them.
     */
    public static void onIndexedTimingEvent(LanguageRegistry target, int index, long positionMs, long durationMs, ValueState listener) {
        listener.onIndexedTimingEvent(target, index, positionMs, durationMs);
    }

    public static void onIndexedTimingUpdate(LanguageRegistry target, int index, long positionMs, long durationMs, ValueState listener) {
        listener.onIndexedTimingUpdate(target, index, positionMs, durationMs);
    }

    /**
     * The output config is forwarded by reference with no validation.
     */
    public static void onOutputConfigEvent(LanguageRegistry target, output.OutputConfig resource, ValueState listener) {
        listener.onOutputConfigEvent(target, resource);
    }

    public static void onOutputConfigUpdate(LanguageRegistry target, output.OutputConfig resource, ValueState listener) {
        listener.onOutputConfigUpdate(target, resource);
    }

    /**
     * State relays carry only the target, so the listener method name alone tells them apart.
     */
    public static void onStateEvent(LanguageRegistry target, ValueState listener) {
        listener.onStateEvent(target);
    }

    public static void onStateUpdate(LanguageRegistry target, ValueState listener) {
        listener.onStateUpdate(target);
    }

    public static void onStateReport(LanguageRegistry target, ValueState listener) {
        listener.onStateReport(target);
    }

    public static void onStateChange(LanguageRegistry target, ValueState listener) {
        listener.onStateChange(target);
    }

    public static void onStateNotice(LanguageRegistry target, ValueState listener) {
        listener.onStateNotice(target);
    }

    public static void onStateSignal(LanguageRegistry target, ValueState listener) {
        listener.onStateSignal(target);
    }

    /**
     * The id string and both times pass through; start is not checked against end.
     */
    public static void onNamedTimingEvent(LanguageRegistry target, String id, long start, long end, ValueState listener) {
        listener.onNamedTimingEvent(target, id, start, end);
    }

    public static void onNamedTimingUpdate(LanguageRegistry target, String id, long start, long end, ValueState listener) {
        listener.onNamedTimingUpdate(target, id, start, end);
    }

    /**
     * positionMs is forwarded as a raw long, with no unit conversion or clamping here.
     */
    public static void onTimeEvent(LanguageRegistry target, long positionMs, ValueState listener) {
        listener.onTimeEvent(target, positionMs);
    }

    public static void onTimeUpdate(LanguageRegistry target, long positionMs, ValueState listener) {
        listener.onTimeUpdate(target, positionMs);
    }

    public static void onTimeReport(LanguageRegistry target, long positionMs, ValueState listener) {
        listener.onTimeReport(target, positionMs);
    }

    public static void onTimeChange(LanguageRegistry target, long positionMs, ValueState listener) {
        listener.onTimeChange(target, positionMs);
    }

    public static void onVideoStoreEvent(LanguageRegistry target, media.VideoStore timeline, ValueState listener) {
        listener.onVideoStoreEvent(target, timeline);
    }

    public static void onVideoStoreUpdate(LanguageRegistry target, media.VideoStore timeline, ValueState listener) {
        listener.onVideoStoreUpdate(target, timeline);
    }

    /**
     * The track object goes through as given; the four track relays differ only in the target
     * method.
     */
    public static void onTrackInfoEvent(LanguageRegistry target, support.TrackInfo track, ValueState listener) {
        listener.onTrackInfoEvent(target, track);
    }

    public static void onTrackInfoUpdate(LanguageRegistry target, support.TrackInfo track, ValueState listener) {
        listener.onTrackInfoUpdate(target, track);
    }

    public static void onTrackInfoReport(LanguageRegistry target, support.TrackInfo track, ValueState listener) {
        listener.onTrackInfoReport(target, track);
    }

    public static void onTrackInfoChange(LanguageRegistry target, support.TrackInfo track, ValueState listener) {
        listener.onTrackInfoChange(target, track);
    }

    /**
     * width and heightSpec are passed in that order, unchanged.
     */
    public static void onSizeChanged(LanguageRegistry owner, int width, int heightSpec, ValueState listener) {
        listener.onSizeChanged(owner, width, heightSpec);
    }
}
