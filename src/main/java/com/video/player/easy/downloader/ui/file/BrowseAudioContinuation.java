/*
 * Continuation state for BrowseAudioActivity.awaitJobThenLaunch: it keeps the value that resumed
 * the call and a flags word, and on resume hands itself back to that method.
 */
package com.video.player.easy.downloader.ui.file;

public final class BrowseAudioContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BrowseAudioActivity tempActivity;
    public Object result;
    public int stateFlags;
    public final BrowseAudioActivity this$0;

    public BrowseAudioContinuation(BrowseAudioActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of the flags word before re-entering the method.
        this.stateFlags |= Integer.MIN_VALUE;
        Object obj2 = BrowseAudioActivity.awaitJobThenLaunch(this.this$0, this);
        return obj2;
    }
}
