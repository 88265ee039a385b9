/*
 * Passes whatever list the shared Ref holds at call time to the callback, unchanged and without
 * copying.
 */
package app.download.tasks2

import app.download.callbacks.WebSiteCategoryItem
import kotlin.jvm.internal.Ref

internal class DeliverListCoroutine(
    private val onResult: Function1<List<WebSiteCategoryItem?>, Unit>,
    private val folderRef: Ref.ObjectRef<ArrayList<WebSiteCategoryItem>>
) {
    fun invokeSuspend() {
        val folders = folderRef.element
        onResult(folders)
    }
}
