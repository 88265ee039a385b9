/*
 * Adapts a SelectionPredicate to java.util.function.Predicate by casting it to a Boolean function;
 * both kind branches behave the same.
 */
package com.video.player.easy.downloader.ui.file

import java.util.function.Predicate

class FunctionPredicate(val kind: Int,val function: SelectionPredicate) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return when(kind) {
            0 -> (function as (Any?) -> Boolean).invoke(t)
            else -> (function as (Any?) -> Boolean).invoke(t)
        }
    }
}
