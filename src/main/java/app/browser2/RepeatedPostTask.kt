package app.browser2

import kotlinx.coroutines.delay
import yl.d0_2

suspend fun repeatedPostTask(owner: BrowserController, targetUrl: String) {
    // Waits up to six times 100 ms for the flag to clear; gives up if it never does
    var count = 0
    while (count < 6) {
        delay(100L)
        // The flag is checked only after each 100 ms delay, so the load starts no sooner than 100
        // ms.
        if (!d0_2.e) {
            owner.startBrowserLoad(targetUrl)
            return
        }
        count++
    }
}
