package callbacks

/** Told of a confirmed dialog: the dialog and the two values it confirms (a name and a url). */
interface ConfirmCallback : (Any?, Any?, Any?) -> Any?
