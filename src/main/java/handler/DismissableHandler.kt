package handler

/** A role AppHelper plays; no member of it is called. */
interface DismissableHandler
