package binding

/** Binds custom layout nodes through the app's adapter. */
interface CustomViewBinder {
    val adapter: Any
}
