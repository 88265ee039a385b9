package widgets

/** The binders' name for the text input view of a layout. */
typealias Div2ViewType = widget.InputView
