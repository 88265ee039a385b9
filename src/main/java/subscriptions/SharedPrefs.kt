package subscriptions

import views.ClickableView
import widgets.Div2ViewType

object SharedPrefs {
    /** The view itself keeps its expression subscriptions. */
    @JvmStatic
    fun getExpressionSubscriber(view: Div2ViewType): ClickableView = view
}
