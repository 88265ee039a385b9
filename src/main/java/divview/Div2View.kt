package divview

/** The view that shows a whole layout (the binders' name for it). */
interface Div2View : core.Div2View
