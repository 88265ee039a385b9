package variables

/** Binds layout variables to the views that show or change them. */
interface DivVariableBinder
