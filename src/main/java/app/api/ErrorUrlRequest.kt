/*
 * Body for submitErrorUrl, sending one URL under the url key.
 */
package app.api

import com.google.gson.annotations.SerializedName

class ErrorUrlRequest(@SerializedName("url") private val url: String?) {
}
