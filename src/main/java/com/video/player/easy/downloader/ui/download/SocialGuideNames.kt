/*
 * Treats a platform row's loading LiveData as its selected state and lets callers set Boolean
 * values on it.
 */
package com.video.player.easy.downloader.ui.download

import androidx.lifecycle.MutableLiveData
import app.detect.dialog.PlatformItem

/** The platform row shown as chosen. */
@Suppress("UNCHECKED_CAST")
internal val PlatformItem.selected: MutableLiveData<Any?> get() = loading as MutableLiveData<Any?>
internal fun MutableLiveData<Any?>.set(value: Boolean) { this.value = value }
