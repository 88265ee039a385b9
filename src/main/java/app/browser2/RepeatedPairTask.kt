package app.browser2

import kotlinx.coroutines.delay
import yl.d0_2

suspend fun repeatedPairTask(loader: BrowserController, url: String, referer: String) {
    // Waits up to six times 100 ms for the flag to clear; gives up if it never does
    var count = 0
    while (count < 6) {
        delay(100L)
        // The flag is checked only after each 100 ms delay; after six tries nothing is loaded.
        if (!d0_2.e) {
            loader.startLoadWithApp(url, referer)
            return
        }
        count++
    }
}
