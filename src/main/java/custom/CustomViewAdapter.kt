package custom

import android.view.View
import model.CustomModel
import view.Div2View

/** Fills a custom view of a layout. */
interface CustomViewAdapter {
    fun bindView(view: View, div: CustomModel, divView: Div2View)
}
