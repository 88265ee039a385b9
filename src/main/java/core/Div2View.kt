package core

/** The view that shows a whole layout: its variables, data and view ids. */
interface Div2View {
    val dataTag: Any?
    val divData: Any?
    fun setVariable(name: String, value: String)
    fun `getViewComponent$div_release`(): ViewComponent

    interface ViewComponent {
        fun getViewIdProvider(): DivVisibilityHelper
    }
}
