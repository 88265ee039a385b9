package app.callbacks

import app.playlist.PlaylistDialog
import app.ui.TabAdapter
import com.inmobi.media.c0

/**
 * Обобщённый [Runnable], инкапсулирующий одно из кодовых call-action’ов.
 *
 * @param kind   идентификатор обёрнутого блока (см. константы ниже)  
 * @param action лямбда, выполняемая при вызове [run].
 */
class ActionRunnable(val kind: Int, val action: () -> Unit) : Runnable {

    /* ----------------------------------------------------------------------
     * код-константы (чтобы не оставлять “магических” чисел)
     * -------------------------------------------------------------------- */
    companion object {
        const val MAIN_CALLBACK         = 0
        const val TOP_POST_ACTION       = 1
        const val UPDATE_RECYCLER       = 2
        const val NOTIFY_SERVER         = 3
        const val REFRESH_PLAYLIST_UI   = 4
        const val POST_LOAD_LISTENER    = 5
    }

    /**
     * Each kind routes the same action differently; an unknown kind still runs the action
     * directly.
     */
    override fun run() {
        when (kind) {
            MAIN_CALLBACK -> c0.a(action)
            TOP_POST_ACTION -> c0.c(action)

            UPDATE_RECYCLER -> {
                // The bare reference only touches the field before running the action; the action
                // runs either way.
                PlaylistDialog.DEFAULT_VALUE   // побочный ссылочный вызов
                action()
            }

            NOTIFY_SERVER -> {
                PlaylistDialog.DEFAULT_VALUE
                action()
            }

            REFRESH_PLAYLIST_UI -> {
                PlaylistDialog.DEFAULT_VALUE
                action()
            }

            POST_LOAD_LISTENER -> action()

            else -> {
                // Touches the main handler field, then runs the action on the calling thread.
                TabAdapter.mainHandler
                action()
            }
        }
    }
}
