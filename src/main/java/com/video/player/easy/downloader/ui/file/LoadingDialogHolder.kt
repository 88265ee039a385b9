package com.video.player.easy.downloader.ui.file

import app.dialog2.LoadingDialog

/** The loading dialog shown while a rename runs; the rename's end closes it. */
object LoadingDialogHolder {
    var dialog: LoadingDialog? = null
}
