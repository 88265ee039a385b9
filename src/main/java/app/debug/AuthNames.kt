package app.debug

import app.browser.AppUser
import app.browser.SessionClock

typealias EnterResult = app.api.EnterResult

/** The cached sign-in result's parts, under the getter names the token sync calls. */
fun SessionClock.getAccessToken(): String = accessToken
fun EnterResult.getAppUser(): AppUser? = appUser
fun AppUser.getFcmToken(): String? = fcmToken
