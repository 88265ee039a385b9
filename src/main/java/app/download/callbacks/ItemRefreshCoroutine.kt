package app.download.callbacks

import app.bookmark.PlaybackSettings

fun itemRefreshCoroutine(
    target: PlaybackSettings,
    source: PlaybackSettings,
    adapter: DownloadListAdapter,
    position: Int
) {
    target.progress = source.progress
    target.status = source.status
    target.description = source.description
    target.label = source.label
    target.subtitle = source.subtitle

    // Whatever status source has, target ends as 4 at progress 100 and 3 otherwise.
    if (source.progress == 100) {
        target.status = 4
    } else target.status = 3
    target.downloaded = source.downloaded
    // Only the changed row is rebound.
    adapter.notifyItemChanged(position)
}
