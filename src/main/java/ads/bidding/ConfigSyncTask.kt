/*
 * Fetches the remote config for an AdSession, applies it, and stores it together with the app
 * version and the fetch time. When checkPending is set, it then drains the queued load requests.
 * The session's fetching flag is cleared on every exit path, failures included, so a later sync
 * can start.
 */
package ads.bidding

import android.content.Context
import android.text.TextUtils

suspend fun syncConfig(session: AdSession, ctx: Context?, checkPending: Boolean) {
    try {
        val api = session.apiService ?: run {
            session.fetching.set(false)
            return
        }
        val config = api.requestDinit() ?: run {
            session.fetching.set(false)
            return
        }
        session.applyConfig(AdSession.buildConfig(config))

        // Only when c_2.i is empty and a context exists does the package info fill c_2.j and
        // c_2.i, and only where they are still unset. Lookup failures are ignored.
        if (com.bumptech.glide.c_2.i.isEmpty() && ctx != null) {
            try {
                val pi = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                if (com.bumptech.glide.c_2.j == 0 && pi.versionCode != 0) {
                    com.bumptech.glide.c_2.j = pi.versionCode
                }
                if (TextUtils.isEmpty(com.bumptech.glide.c_2.i) && !TextUtils.isEmpty(pi.versionName)) {
                    com.bumptech.glide.c_2.i = pi.versionName
                }
            } catch (_: Throwable) {}
        }
        com.bumptech.glide.c_2.i?.let { version ->
            MmkvStore.encodeString("data1", version)
        }

        // Persist the fetched config together with the time it was fetched.
        MmkvStore.encodeString("data0", JsonCodec.gson.toJson(config))
        try {
            MmkvStore.mmkv!!.encode("data2", System.currentTimeMillis())
        } catch (_: Exception) {}

        session.fetching.set(false)
        if (checkPending) {
            // Polls until the queue is empty and passes each request back to its adapter's tryLoad
            // with its own flag and callback. Without checkPending the requests stay queued.
            while (true) {
                session.pendingRequests.poll()?.let { pending ->
                    (pending.target.adapter as BaseAdAdapter).tryLoad(pending.enabled, pending.callback)
                } ?: break
            }
        }
    } catch (e: Throwable) {
        session.fetching.set(false)
    }
}
