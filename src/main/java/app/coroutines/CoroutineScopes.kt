package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive

/**
 * The app's coroutine scopes: one that lives as long as the process (background work, a failing
 * child does not cancel the others), one on the main thread, and the global scope.
 */
object CoroutineScopes {
    private val app: CoroutineScope = CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)
    private val mainScope: CoroutineScope = MainScope()

    @JvmStatic fun appScope(): CoroutineScope = app
    @JvmStatic fun scope(): CoroutineScope = app
    @JvmStatic fun defaultScope(): CoroutineScope = app

    @JvmStatic fun mainScope(): CoroutineScope = mainScope
    @JvmStatic fun getMainScope(): CoroutineScope = mainScope
    @JvmStatic fun main(): CoroutineScope = mainScope
    @JvmStatic fun uiScope(): CoroutineScope = mainScope

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @JvmStatic fun global(): CoroutineScope = GlobalScope

    @JvmStatic fun globalScope(): CoroutineScope = global()

    /** False once [scope] is cancelled. */
    @JvmStatic fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}
