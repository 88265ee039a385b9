package widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatEditText
import views.ClickableView

/** The text input view of a layout; it keeps its native background apart from the block's. */
abstract class InputView(context: Context) : AppCompatEditText(context), ClickableView {
    abstract fun `getNativeBackground$div_release`(): Drawable?
}
