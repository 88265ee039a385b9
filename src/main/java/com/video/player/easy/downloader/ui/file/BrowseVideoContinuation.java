/*
 * Continuation that carries the state of BrowseVideoActivity.prepareAd across suspension: the
 * resumed result, the state label and an activity reference.
 */
package com.video.player.easy.downloader.ui.file;

public final class BrowseVideoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BrowseVideoActivity browseActivity;
    public int label;
    public Object result;
    public final BrowseVideoActivity activity;

    public BrowseVideoContinuation(BrowseVideoActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // By Kotlin's coroutine convention, setting the sign bit marks this call as a resumption,
        // so prepareAd can carry on with this object rather than start afresh.
        this.label |= Integer.MIN_VALUE;
        return BrowseVideoActivity.prepareAd(this.activity, this);
    }
}
