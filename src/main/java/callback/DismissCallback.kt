package callback

/** A dialog's dismiss hook; the holder reacts through its own members. */
interface DismissCallback
