package com.google.android.exoplayer2.audio

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

/**
 * A task the token refresh runs on the messaging executor: kind 15, the only one built, puts the
 * current FCM token of [owner] (fetched anew when due) into the [target] task source.
 */
class c_2(private val kind: Int, private val owner: Any, private val target: Any) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Any>
        try {
            source.setResult(Tasks.await((owner as FirebaseMessaging).token))
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
