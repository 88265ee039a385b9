package com.facebook

import app.builtins.ModuleHolder
import app.components.JavaResolverComponents

/**
 * The context of a Java-class resolver: [a] its components, [b] its type parameter resolver, [c]
 * the lazy default qualifiers, which [d] reads.
 */
class d_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?) {
    @JvmField val d: Any? = c

    /** The module being resolved. */
    fun c(): ModuleHolder = (a as JavaResolverComponents).module as ModuleHolder
}
