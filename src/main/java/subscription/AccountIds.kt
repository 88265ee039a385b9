package subscription

import app.browser.SessionClock

/** The signed-in user's id (-1 when none) under the name the purchase flow uses. */
fun SessionClock.getUserIdFromAuth(): Long = userIdFromAuth
