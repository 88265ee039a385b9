package view

/** The view a whole layout is shown in. */
interface Div2View
