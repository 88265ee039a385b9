/*
 * Generic wrapper for each endpoint reply: a numeric code plus typed data.
 */
package app.api

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("data")
    val data: T? = null
}
