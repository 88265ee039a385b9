package json

import app.browser.PrefsStore

object JsonUtils {
    /** Stores the "no pictures" switch of the image menus (read back by ImageLinkDialog and ImageDialogFragment). */
    @JvmStatic
    fun setNoPictureMode(enabled: Boolean) = PrefsStore.put(enabled, "VfZkGDXnAq")
}
