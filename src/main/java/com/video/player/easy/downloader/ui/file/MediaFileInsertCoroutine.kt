/*
 * Suspend block that adds the item's video content URI to the shared list and records the item as
 * pending. It dismisses any progress dialog, then persists the whole list on the main dispatcher.
 */
package com.video.player.easy.downloader.ui.file

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.FileData

class MediaFileInsertCoroutine(
    val uris: ArrayList<Uri>,
    val item: FileData,
    val activity: MediaFileAllActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        uris.add(
            ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                item.mediaId
            )
        )
        activity.pendingItems.add(item)
        // The pending URI is the first entry in the list, which is this item's URI only when the
        // list started out empty.
        activity.pendingUri = uris[0]
        val it = activity.progressDialog
        it?.dismiss()
        withContext(Dispatchers.Main) {
            MediaFileAllActivity.persistUris(activity, uris)
        }
    }
}
