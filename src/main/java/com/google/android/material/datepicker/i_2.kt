package com.google.android.material.datepicker

import android.view.View
import app.dialogs.ConfirmDialogFragment

/**
 * Focus listener the optimizer named here; kind 3 is the bookmark dialog's URL field: its clear
 * button shows only while the field has focus and text.
 */
class i_2(private val target: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val dialog = target as ConfirmDialogFragment
        val show = hasFocus && !dialog.binding.etEditUrl.text.isNullOrBlank()
        dialog.binding.ivClear2.visibility = if (show) View.VISIBLE else View.GONE
    }
}
