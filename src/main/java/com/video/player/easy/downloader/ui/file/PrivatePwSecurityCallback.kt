/*
 * Acts as a callback for PrivatePwSecurityActivity. Kind 0 takes a PIN check result and either
 * proceeds or hides the keyboard; other kinds pass an Int to showTitle.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Context
import android.view.inputmethod.InputMethodManager

class PrivatePwSecurityCallback(private val activity : PrivatePwSecurityActivity,private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                PrivatePwSecurityActivity.Companion
                // Only a Boolean true counts as verified; null or any other value takes the
                // failure path.
                if (p1 == true) {
                    activity.onPinVerified()
                } else {
                    val editText = activity.binding!!.edtPin
                    // Errors while focusing the field or hiding the keyboard are printed and
                    // otherwise ignored.
                    try {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        editText.requestFocus()
                        imm.hideSoftInputFromWindow(editText.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                PrivatePwSecurityActivity.Companion
                activity.showTitle(p1 as Int)
            }
        }
    }
}
