/*
 * Hands the NavigationItem held in infoRef to the chrome client's saveInfo; infoRef.element must
 * already be set, or the !! throws NullPointerException.
 */
package app.browser2

import app.bookmark.NavigationItem
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class SaveInfoCoroutine(
    val infoRef: Ref.ObjectRef<NavigationItem>,
    val chromeClient: BrowserChromeClient
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val info = infoRef.element!!
        val url = info.parentId
        chromeClient.saveInfo(info)
    }
}
