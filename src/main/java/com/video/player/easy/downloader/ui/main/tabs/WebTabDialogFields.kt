/*
 * Gives the browser tab's dialogs the property names it uses. Each one reads and writes a field
 * the dialog already has, so no state lives here. Several names map onto fields with other
 * meanings: a permission dialog's url is its permissionName, and an image link sheet's Download
 * and Search rows are its open and share callbacks.
 */
package com.video.player.easy.downloader.ui.main.tabs

import app.bookmark.menu.AddToDownloadDialog
import app.bookmark.menu.ImageDialogFragment
import app.bookmark.menu.ImageLinkDialog
import app.bookmark.menu.LinkDialog
import app.bookmark.menu.PermissionTipsDialog

// The browser tab fills its dialogs under these names; each is the dialog's own field.

internal var AddToDownloadDialog.name: String?
    get() = fileName
    set(value) { fileName = value }

internal var PermissionTipsDialog.url: String?
    get() = permissionName
    set(value) { permissionName = value }

/**
 * The stored callback returns Unit, so the setter wraps the given lambda, calling it and dropping
 * its result. The getter hands back that wrapper, not the lambda that was set. Null stays null.
 */
internal var PermissionTipsDialog.onConfirmCallback: (() -> Any?)?
    get() = onConfirm
    set(value) { onConfirm = value?.let { { it(); Unit } } }

internal var ImageDialogFragment.imagePath: String?
    get() = imageUrl
    set(value) { imageUrl = value }

/** The sheet's Download row. */
internal var ImageDialogFragment.onClickDownload: (() -> Unit)?
    get() = shareCallback
    set(value) { shareCallback = value }

/** The sheet's Search row. */
internal var ImageDialogFragment.onClickSearch: (() -> Unit)?
    get() = completionCallback
    set(value) { completionCallback = value }

internal var LinkDialog.urlPath: String?
    get() = url
    set(value) { url = value }

internal var LinkDialog.onClickSearch: (() -> Unit)?
    get() = onAction
    set(value) { onAction = value }

internal var ImageLinkDialog.imagePath: String?
    get() = imageUrl
    set(value) { imageUrl = value }

internal var ImageLinkDialog.urlPath: String?
    get() = pageUrl
    set(value) { pageUrl = value }

/**
 * Setting this replaces whatever onOpenCallback held, since both names share one field.
 */
internal var ImageLinkDialog.onClickDownload: (() -> Unit)?
    get() = onOpenCallback
    set(value) { onOpenCallback = value }

internal var ImageLinkDialog.onClickSearch: (() -> Unit)?
    get() = onShareCallback
    set(value) { onShareCallback = value }

/** The Me tab shows the engine under these names. */
internal val app.browser.SearchEngine.title: String
    get() = com.google.gson.internal.e_2.m().getString(desc)
internal val app.browser.SearchEngine.iconRes: Int
    get() = icon

internal var app.dialogs.GuideNotifyDialog.onConfirmClick: (() -> Unit)?
    get() = onConfirm
    set(value) { onConfirm = value }

/** Runs when the guide closes, after a confirm too. */
internal var app.dialogs.GuideNotifyDialog.onCloseClick: (() -> Unit)?
    get() = onDismissCallback
    set(value) { onDismissCallback = value }
