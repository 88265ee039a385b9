package app.actions

import app.media.parse2.DownloadItem

/** The resolutions offered in the download-tips sheet; the chosen one is [selectedItem]. */
class ResolutionAdapter(val dialog: DownloadTipsDialog) : ItemListAdapter() {
    /** Whether the premium resolutions may be picked (the user is VIP). */
    var proEnabled: Boolean? = null

    var selectedItem: DownloadItem?
        get() = presenter
        set(value) {
            presenter = value
        }
}
