package actions

import app.media.parse2.DownloadItem

/** Starts the downloads picked in the detect dialog. */
object ResultHandler {
    suspend fun resolveAll(items: List<DownloadItem>) = app.actions.resolveAllItems(ArrayList(items))
}
