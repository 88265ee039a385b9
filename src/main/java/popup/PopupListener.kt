package popup

/** A popup's listener; the holder reacts through its own members. */
interface PopupListener
