/*
 * Holds one shared LoadingDialog slot, read by SelectionDismissCoroutine when it closes it.
 */
package com.video.player.easy.downloader.ui.file;

import java.util.ArrayList;

import app.dialog2.LoadingDialog;

public abstract class PrivateFileConstants {
    public static LoadingDialog dialog;

    static {
        new ArrayList<>();
    }
}
