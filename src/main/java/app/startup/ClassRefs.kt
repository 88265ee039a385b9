/*
 * Exposes a one-element array of class references holding only this object's own class.
 */
package app.startup

import kotlin.reflect.KClass

object ClassRefs {

    val classRefs: Array<out KClass<*>> = arrayOf<KClass<*>>(ClassRefs::class)
}
