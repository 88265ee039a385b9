package zd

import wg.ItemSource

/** dp conversions and the download guide overlay. */
object DensityUtils {
    /** The guide overlay shown over the page's download button, while it is up. */
    @JvmStatic
    var guideView: Any? = null

    @JvmStatic
    fun dpToPx(dp: Float): Int = app.util.DensityUtils.dpToPx(dp)

    @JvmStatic
    fun toDensity(source: ItemSource): Any? = source.density()
}
