/*
 * Runs the startup sign-in. It stores a fixed preferred account type and sends enterMain with the
 * cached account type. On a code-0 reply it caches only the user and access token under AUTH_RES,
 * then calls SessionClock.syncData. A failed reply or any thrown error calls
 * NavigationShortcuts.loadRemoteShortcuts instead. ApiClient.initialized is set true at entry and
 * cleared on each of these outcomes.
 */
package app.browser

import app.api.ApiClient
import app.api.ApiResponse
import app.api.EnterRequest
import app.api.EnterResult

private suspend fun syncAuth() {
    ApiClient.initialized = true

    val preferredAccountType = 10101000

    // Writes only when the stored value differs.
    if (PrefsStore.getInt("cEcLwNgpOW", -1) != preferredAccountType) {
        PrefsStore.putValue(preferredAccountType, "cEcLwNgpOW")
    }

    var needRestore = false

    try {
        val authObj = PrefsStore.getObject(EnterResult::class.java, "AUTH_RES")
        // With no cached AUTH_RES, or one lacking a user or type, the request carries account type
        // 0.
        val accountType = if (authObj == null) {
            needRestore = true
            0
        } else {
            authObj.appUser?.accountType ?: 0
        }

        val hdEnterRequest = EnterRequest(accountType)
        var resultCode = -1
        var resultData: EnterResult? = null
        // execute() blocks the calling thread; a null body leaves resultCode at -1, which takes
        // the failure branch.
        val response: ApiResponse<EnterResult>? = ApiClient.apiService.enterMain(hdEnterRequest).execute().body()
        if (response != null) {
            resultData = response.data
            resultCode = response.code
        }

        if (resultData != null && 0 == resultCode) {
            if (needRestore) {
                val obj = PrefsStore.getObject(EnterResult::class.java, "AUTH_RES")
                if (obj != null) {
                    resultData = obj
                }
            }

            resultData?.let { successData ->
                val cachedResult = EnterResult()
                cachedResult.setAppUser(successData.appUser)
                cachedResult.setAccessToken(successData.accessToken)
                PrefsStore.putValue(cachedResult, "AUTH_RES")

                ApiClient.initialized = false
                SessionClock.syncData()
            }

        } else {
            ApiClient.initialized = false
            NavigationShortcuts.loadRemoteShortcuts()
        }
    } catch (th: Throwable) {
        NavigationShortcuts.loadRemoteShortcuts()
        th.printStackTrace()
        ApiClient.initialized = false
    }
}

/** The session start: signs in with enterMain, then syncs settings and bookmarks. */
class SessionInitStep {
    suspend fun run() = syncAuth()
}
