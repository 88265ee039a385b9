package app.actions

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** "Continue" on the mobile-data warning: runs the held download start. */
class WifiDialogAction(val kind: Int, val action: Ref.ObjectRef<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val start = action.element as (suspend () -> Unit)
        app.browser.AppScope.launch { start() }
    }
}
