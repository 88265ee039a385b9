package app.actions

import app.bookmark.PlaybackSettings
import kotlin.jvm.internal.Ref

internal class PersistSettingsTask(
    private val settings: PlaybackSettings,
    private val valueRef: Ref.ObjectRef<*>,
) {
    fun execute() {
        // valueRef.element must hold a String, or the cast throws.
        DownloadUtils.onDownloadFinished(settings.headline, valueRef.element as String, settings.subtitle)
    }
}
