package app.actions

import android.content.Context
import android.view.View

/** Focuses [view] and asks for the soft keyboard on it. */
fun showKeyboard(view: View) = app.browser.showKeyboard(view.context, view)

fun android.app.Activity.isKeyboardShown(): Boolean = app.text.AdSdkConfig.isKeyboardShown(this)

fun Context.hideKeyboard(view: View) = app.text.AdSdkConfig.hideSoftKeyboard(this, view)

fun hideWindowKeyboard(window: android.view.Window) = app.text.AdSdkConfig.hideKeyboard(window)
