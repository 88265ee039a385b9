package app.actions

import app.bookmark.PlaybackSettings
import kotlin.jvm.internal.Ref

internal class PersistSettingsTask(
    private val settings: PlaybackSettings,
    private val valueRef: Ref.ObjectRef<*>,
) {
    operator fun invoke() = execute()

    fun execute() {
        // valueRef.element must hold a String, or the cast throws.
        DownloadUtils.onDownloadFinished(settings.headline, valueRef.element as String, settings.subtitle)
    }
}

/** A finished file kept under its own name: the media store learns of it. */
internal class PersistTaskRecord(private val task: PlaybackSettings) {
    operator fun invoke() = DownloadUtils.onDownloadFinished(task.headline, task.title, task.subtitle)
}
