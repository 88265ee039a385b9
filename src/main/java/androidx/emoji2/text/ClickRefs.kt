package androidx.emoji2.text

import android.view.View
import kotlin.jvm.internal.Ref

/** The last-click time holder of a debounced view (the same holders as o_2.t/u/v/w). */
object ClickRefs {
    @JvmStatic fun forTextView(view: View, name: String): Ref.LongRef = o_2.t(view, name)
    @JvmStatic fun forImageView(view: View, name: String): Ref.LongRef = o_2.u(view, name)
    @JvmStatic fun forLinearLayout(view: View, name: String): Ref.LongRef = o_2.v(view, name)
}
