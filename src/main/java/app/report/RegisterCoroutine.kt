/*
 * Sends signed events, and branch 0 of ActionLambda handles the response.
 */
package app.report

import com.google.gson.l_2

suspend fun registerCoroutine(client: l_2, onDone: (() -> Unit)?) {
    EventReporter.postSignedEvents(client, ActionLambda(onDone, 0))
}
