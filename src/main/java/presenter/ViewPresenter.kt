package presenter

/** A role AppHelper plays; no member of it is called. */
interface ViewPresenter
