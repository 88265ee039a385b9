/*
 * Window-receiver forms of two system bar helpers in util.
 */
package extensions

import android.view.Window
import util.setSystemBarColor
import util.setupSystemBars

fun Window.enableEdgeToEdge() = setupSystemBars()
fun Window.setBarColor(color: Int) = setSystemBarColor(color)
