/*
 * Function1 callback bound to a MediaFileAllActivity that, whatever Boolean it receives, asks the
 * activity's view model for a fresh list load, passing false as the second argument. The Boolean
 * is unboxed but plays no part in which branch runs, and invoke returns Unit.
 */
package com.video.player.easy.downloader.ui.file;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reloads the list after an action. Mode 0 calls loadFiles with MediaFileLoadCallback, and any
 * other mode calls loadAllFiles with MediaFileListUpdater.
 */
public final class MediaFileActionCallback implements Function1 {
    public final int mode;
    public final MediaFileAllActivity activity;

    public MediaFileActionCallback(MediaFileAllActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void handleResult(boolean success) {
        switch (this.mode) {
            case 0:
                MediaFileAllActivity.Companion companion = MediaFileAllActivity.Companion;
                // A fresh MediaFileLoadCallback bound to the same activity is built on each call.
                this.activity.getViewModel().loadFiles(this.activity, false, (Function1) new MediaFileLoadCallback(this.activity));
                break;
            default:
                MediaFileAllActivity.Companion companion2 = MediaFileAllActivity.Companion;
                this.activity.getViewModel().loadAllFiles(this.activity, false, (kotlin.jvm.functions.Function3) new MediaFileListUpdater(this.activity));
                break;
        }
    }

    @Override
    public final Object invoke(Object v) {
        // Throws ClassCastException for a non-Boolean argument and NullPointerException for null,
        // before any reload starts.
        boolean success = ((Boolean)v).booleanValue();
        // Both cases call handleResult, which makes the real split between loadFiles and
        // loadAllFiles by mode.
        switch (this.mode) {
            case 0:
                this.handleResult(success);
                break;
            default:
                this.handleResult(success);
                break;
        }
        return Unit.INSTANCE;
    }
}
