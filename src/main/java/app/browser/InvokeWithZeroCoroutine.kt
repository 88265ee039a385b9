/*
 * Calls r with the referenced element and zero as its Long.
 */
package app.browser

import kotlin.jvm.internal.Ref

internal suspend fun invokeWithZero(r:(Any?,Long)->Unit,obj:Ref.ObjectRef<*>){
    r(obj.element,0)
}
