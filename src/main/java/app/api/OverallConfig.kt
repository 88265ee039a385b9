/*
 * Global configuration reply carrying download and retention-push URLs; gcsHost is parsed but
 * cannot be read outside this class.
 */
package app.api

import com.google.gson.annotations.SerializedName

class OverallConfig {
    @SerializedName("gcs_host")
    private val gcsHost: String? = null

    @SerializedName("try_download_url")
    val tryDownloadUrl: String? = null

    @SerializedName("retain_push_url")
    val retainPushUrl: String? = null

    @SerializedName("retain_push_image")
    val retainPushImage: String? = null
}
