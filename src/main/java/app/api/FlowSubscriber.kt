package app.api

import com.google.gson.annotations.SerializedName

/** Body of the push-shown report: which push was shown and when. */
class FlowSubscriber(
    @SerializedName("push_id") private val pushId: String?,
    @SerializedName("show_time") private val showTime: Long = System.currentTimeMillis()
)
