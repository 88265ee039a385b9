package binders

import android.graphics.drawable.Drawable
import core.BindingContext
import expressions.ExpressionResolver
import model.DivInput
import views.ClickableView
import widgets.Div2ViewType

/** Binds what every layout block has: background and border. */
abstract class DivBaseBinder {
    abstract fun bindBackground(
        background: Drawable?, target: Div2ViewType, context: BindingContext,
        subscriber: ClickableView, newDiv: DivInput, oldDiv: DivInput?,
    )

    abstract fun bindBorder(target: Div2ViewType, newDiv: DivInput, oldDiv: DivInput?, resolver: ExpressionResolver, subscriber: ClickableView)

    companion object {
        /** The binder that layout blocks share; set when layouts are first set up. */
        lateinit var instance: DivBaseBinder

        fun bindBorder(target: Div2ViewType, newDiv: DivInput, oldDiv: DivInput?, resolver: ExpressionResolver, subscriber: ClickableView) =
            instance.bindBorder(target, newDiv, oldDiv, resolver, subscriber)
    }
}
