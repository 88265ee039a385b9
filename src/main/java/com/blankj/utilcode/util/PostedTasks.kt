package com.blankj.utilcode.util

// UtilCode work that androidx.activity.j_2 runs on the main thread (kinds 11 and 12); a() does it.

fun interface t {
    fun a()
}

fun interface v_2 {
    fun a()
}
