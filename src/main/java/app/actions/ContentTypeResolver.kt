/*
 * Works out a file name for url and stores it in fileNameHolder. It sends a request, adding
 * headers from a saved DownloadConfig entry when one exists. It then takes the decoded name from
 * the final URL, falls back to d0_2.J(url) when that is empty, and appends an extension from
 * Content-Type when the name has none. Any exception is swallowed, so the holder keeps whatever
 * was last assigned.
 */
package app.actions

import app.browser.HttpClient
import app.browser.UrlUtils
import app.media.parse2.DownloadConfig
import com.blankj.utilcode.util.GsonUtils
import kotlin.jvm.internal.Ref
import yl.d0_2

internal suspend fun resolveContentType(url: String, fileNameHolder: Ref.ObjectRef<String>) {
    try {
            val configJson = DownloadConfig.loadConfigJson(url)
            var headerMap: Map<String, String>? = null
            if (configJson != null) {
                headerMap = GsonUtils.getGson()
                    .fromJson<Map<String, String>>(configJson, StringMapTypeToken().type)
            }
            val responseHeaders = if (headerMap != null) {
                HttpClient.fetchWithHeaders(url, headerMap)
            } else {
                HttpClient.fetch(url)
            }
        fileNameHolder.element = UrlUtils.getDecodedFileName(responseHeaders.finalUrl)
            if (fileNameHolder.element.isEmpty()) {
                fileNameHolder.element = d0_2.J(url)
            }
            if (UrlUtils.getFileExtension(fileNameHolder.element).isEmpty()) {
                val contentTypeList = responseHeaders.headers["Content-Type"]
                // A missing Content-Type header gives an empty type, which is passed on as is.
                val contentType = contentTypeList?.get(0) ?: ""
                fileNameHolder.element =
                    UrlUtils.appendExtensionForMime(fileNameHolder.element, contentType)
            }
        } catch (e: Exception) {
        }
}
