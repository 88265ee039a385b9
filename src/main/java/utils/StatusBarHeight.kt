package utils

/** The status bar's height in pixels (the picture viewer's name for it). */
fun loadCachedVersion(): Int = screen.ScreenUtils.getStatusBarHeight()
