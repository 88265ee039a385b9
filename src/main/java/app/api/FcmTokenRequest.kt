/*
 * Body for verifyFcmToken, sending the messaging token under fcm_token.
 */
package app.api

import com.google.gson.annotations.SerializedName

class FcmTokenRequest(@SerializedName("fcm_token") private val fcmToken: String?) {
}
