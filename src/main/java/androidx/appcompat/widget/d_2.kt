package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.bookmark.RequestContext

/** Kind 8: forgets the state animator of [owner] (its third slot) once that animator ends. */
class d_2(val owner: Any?, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val context = owner as RequestContext
        if (context.third === animation) context.third = null
    }
}
