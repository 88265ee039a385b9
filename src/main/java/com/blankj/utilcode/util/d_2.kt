package com.blankj.utilcode.util

import android.view.View

/** utilcode's keyboard helper as the feedback form calls it: a() focuses the view and shows the soft keyboard. */
object d_2 {
    @JvmStatic
    fun a(view: View) = KeyboardUtils.showSoftInput(view)
}
