package hn

/** Window helpers: s() is the status bar height in px. */
object a_2 {
    @JvmStatic
    fun s(): Int = com.blankj.utilcode.util.BarUtils.getStatusBarHeight()
}
