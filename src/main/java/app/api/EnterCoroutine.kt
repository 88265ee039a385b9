/*
 * Suspends the caller on SessionClock.waitForSession() once an enter response is in hand.
 */
package app.api

import app.browser.SessionClock

suspend fun enterCoroutine(response: ApiResponse<EnterResult>) {
    response.data
    SessionClock.waitForSession()
}
