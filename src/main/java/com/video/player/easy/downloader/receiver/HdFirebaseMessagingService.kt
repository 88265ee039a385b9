package com.video.player.easy.downloader.receiver

import app.api.ApiClient
import app.api.FcmTokenRequest
import app.browser.AppScope
import app.notify.NotificationConfig
import app.notify.PushNotificationHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Firebase Cloud Messaging: tokens go to the app's server, messages become push notifications. */
class HdFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) = sendToken(token)

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // Push types "1" to "3" are the hot, traps and callback pushes, notification ids 401 to 403.
        val id = 400 + (data["type"]?.toIntOrNull() ?: 1)
        val config = NotificationConfig().apply {
            title = data["title"] ?: message.notification?.title ?: ""
            content = data["content"] ?: message.notification?.body ?: ""
            linkUrl = data["link_url"]
            type = id
        }
        PushNotificationHelper.showNotification(id, config)
    }

    companion object {
        /** The token last sent to the server in this process. */
        @Volatile
        var sharedState: String? = null

        /** Fetches the current FCM token and sends it to the server. */
        fun initPush() {
            try {
                FirebaseMessaging.getInstance().token.addOnSuccessListener { sendToken(it) }
            } catch (e: Throwable) {
                // Firebase is not initialized (no google-services config): no push on this run.
                e.printStackTrace()
            }
        }

        fun sendToken(token: String?) {
            if (token.isNullOrEmpty() || token == sharedState) return
            sharedState = token
            AppScope.launch {
                runCatching { ApiClient.apiService.verifyFcmToken(FcmTokenRequest(token)).collect { } }
                    .onFailure { if (sharedState == token) sharedState = null }
            }
        }
    }
}
