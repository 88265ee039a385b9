package card

import android.graphics.drawable.Drawable
import android.view.View

/** What a card's look helper reads from and sets on the card view. */
interface CardDelegate {
    val background: Drawable?
    val cardView: View
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
