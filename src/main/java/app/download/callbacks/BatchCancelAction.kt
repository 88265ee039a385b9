/*
 * Runs one of two deferred actions through a single no-argument function, chosen by kind. Each
 * public constructor sets kind and fills the three untyped slots, and invoke casts them back to
 * concrete types. For kind 0, the selected downloads are cancelled and restarted one by one under
 * a loading dialog. Every restart gets a RenameOrDeleteCallback that shares the same dialog, flag,
 * counter and selection refs.
 */
package app.download.callbacks

import androidx.fragment.app.FragmentActivity
import app.actions.DownloadUtils
import app.bookmark.PlaybackSettings
import app.detect.dialog.RenameOrDeleteCallback
import app.dialog2.LoadingDialog
import app.download.notify.ProgressNotifier as Monitors
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import containers.Container
import containers.ContainerEntry
import keys.EntryKey
import kotlin.jvm.internal.Ref
import types.EntryType

// Shared callback: kind 0 cancels the selected downloads, kind 1 builds a ContainerEntry.
class BatchCancelAction private constructor(
    val kind: Int,
    val activity: Any,
    val selection: Any,
    val fragment: Any
) : () -> Any {

    /**
     * Kind 0 constructor. The selection arrives as an ObjectRef, so this action and every callback
     * it creates see the same list object.
     */
    constructor(
        activity: FragmentActivity,
        selection: Ref.ObjectRef<ArrayList<PlaybackSettings>>,
        fragment: DownloadTabFragment
    ) : this(0, activity, selection, fragment)

    /**
     * Kind 1 constructor. It puts key in the activity slot, type in the selection slot and
     * container in the fragment slot, and invoke reads them back from those slots; if either side
     * changes, both must change together.
     */
    constructor(
        container: Container,
        key: EntryKey,
        type: EntryType
    ) : this(1, key, type, container)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The dialog sits in a Ref so each callback can reach and dismiss the same
                // instance later.
                val dialogRef = Ref.ObjectRef<LoadingDialog>()
                val host = activity as FragmentActivity
                val dialog = LoadingDialog(host)
                dialog.show()
                dialogRef.element = dialog
                val shouldNotifyEmpty = Ref.BooleanRef()
                // Starts true and is shared by all callbacks, so any one of them can clear it for
                // the rest.
                shouldNotifyEmpty.element = true
                val totalSizeRef = Ref.IntRef()
                val selection = selection as Ref.ObjectRef<ArrayList<PlaybackSettings>>
                // The counter starts at the number of selected entries, for example 3 for three
                // selections, and is handed to every callback.
                totalSizeRef.element = selection.element.size
                // With an empty selection no callback is ever created, so the dialog has to be
                // dismissed here or it would stay on screen.
                if (selection.element.size == 0) {
                    dialogRef.element.dismiss()
                } else {
                    for (playbackSettings in selection.element) {
                        // The task's progress notification is cancelled before its restart is
                        // requested.
                        Monitors.cancel(playbackSettings.taskId)
                        DownloadUtils.restartTask(
                            host,
                            playbackSettings.url ?: "",
                            playbackSettings.title,
                            playbackSettings.taskId,
                            RenameOrDeleteCallback(
                                shouldNotifyEmpty,
                                totalSizeRef,
                                fragment as DownloadTabFragment,
                                selection,
                                dialogRef,
                                1
                            )
                        )
                    }
                }
                // Kind 0 has no result, so Unit is returned.
                return Unit
            }

            else -> return ContainerEntry(
                fragment as Container,
                activity as EntryKey,
                selection as EntryType
            )
        }
    }
}
