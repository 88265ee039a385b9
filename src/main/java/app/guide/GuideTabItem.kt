package app.guide

/** One social app on the guide page: its name and icon. */
data class GuideTabItem(val title: String, val iconRes: Int) {
    /** The name the download help for this app is looked up by. */
    val fileName: String get() = title
}
