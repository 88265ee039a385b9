/*
 * Reports a URL's size through r. Strings not starting with http go to handleLocalPath. Otherwise
 * the response's Content-Length header picks invokeWithEmptyLength, parseLong or invokeWithZero,
 * and each of these runs on the main dispatcher.
 */
package app.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun checkUrlSize(notify:String, r:(Any?,Long)->Unit){
    if(!notify.startsWith("http") && !notify.startsWith("https")) {
        withContext(Dispatchers.Main) {
            handleLocalPath(notify, r)
        }
        return
    }
    val data = HttpClient.fetch(notify)
    val str = Ref.ObjectRef<String>()
    str.element = data.body
    var headers = data.headers
    // headers must be non-null or this throws. The header value is treated as a List, and a
    // missing key leads to invokeWithZero with the body.
    val value = headers!!["Content-Length"]
    val listContentLength = Ref.ObjectRef<Any?>()
    listContentLength.element = null
    if (value != null) {
        listContentLength.element = value
    }
    listContentLength.element?.let { it ->
        if (((it) as List<*>).size <= 0) {
            withContext(Dispatchers.Main) {
                invokeWithEmptyLength(r,str)
            }
            return
        }
        withContext(Dispatchers.Main) {
            parseLong(r,str,listContentLength)
        }
        return
    }
    withContext(Dispatchers.Main) {
        invokeWithZero(r,str)
    }
}
