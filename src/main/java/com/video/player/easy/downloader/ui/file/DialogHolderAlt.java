package com.video.player.easy.downloader.ui.file;

import java.util.ArrayList;

import app.dialog2.LoadingDialog;

public abstract class DialogHolderAlt {
    /**
     * A separate shared dialog, independent of PrivateFileConstants.dialog. It is null until
     * assigned.
     */
    public static LoadingDialog dialog;

    static {
        new ArrayList<>();
    }
}
