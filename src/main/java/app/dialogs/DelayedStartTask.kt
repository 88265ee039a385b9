/*
 * After a 2222 ms delay, writes 0 under a DataStoreImpl key, increments Session.launchCount and
 * launches sync(true) on Dispatchers.IO in AppScope, swallowing failures from these calls.
 */
package app.dialogs

import app.browser.AppScope
import app.datastore.internal.DataStoreImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedStartTask {
    suspend fun run() {
        delay(2222L)

        try {
            DataStoreImpl.write("WisqCNYCNg", 0)

            Session.launchCount++

            AppScope.INSTANCE.getScope().launch(Dispatchers.IO) {
                sync(true)
            }
        } catch (_: Throwable) {
            // ошибки игнорировать
        }
    }
}
