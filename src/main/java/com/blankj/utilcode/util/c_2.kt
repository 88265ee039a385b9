package com.blankj.utilcode.util

/** Told the soft keyboard's height (0 when hidden) each time it changes. */
fun interface c_2 : KeyboardUtils.OnSoftInputChangedListener {
    fun a(height: Int)

    override fun onSoftInputChanged(height: Int) = a(height)
}
