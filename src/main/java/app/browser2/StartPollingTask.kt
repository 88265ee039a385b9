package app.browser2

import app.coroutines.CoroutineScopes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import yl.d0_2

internal suspend fun startPollingTask(owner: BrowserController) {
    // Waits up to six times 100 ms for the flag to clear, then claims it and launches
    var count = 0
    while (count < 6) {
        delay(100L)
        // The flag is checked and then set with no lock, so it acts as a claim only if every
        // writer runs on one thread.
        if (!d0_2.e) {
            d0_2.e = true
            val scope = CoroutineScopes.globalScope()
            // The fragment is shown in the global scope, so it outlives this caller's coroutine.
            scope.launch {
                ShowFragmentCoroutine(owner).show()
            }
            return
        }
        count++
    }
}
