package com.video.player.easy.downloader.ui.file;

import java.util.ArrayList;

import app.dialog2.LoadingDialog;

public abstract class DialogHolderAlt {
    /**
     * A separate shared dialog, independent of PrivateFileConstants.dialog. It is null until
     * assigned.
     */
    public static LoadingDialog dialog;

    public static LoadingDialog getDialog() {
        return dialog;
    }

    /** Also the dialog that the rename steps close when they end (LoadingDialogHolder). */
    public static void setDialog(LoadingDialog value) {
        dialog = value;
        LoadingDialogHolder.INSTANCE.setDialog(value);
    }

    static {
        new ArrayList<>();
    }
}
