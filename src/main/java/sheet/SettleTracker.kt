package sheet

/** Keeps a bottom sheet settling towards [targetState] frame by frame. */
abstract class SettleTracker(val behavior: Any) {
    var pending = false
    var targetState = 0

    abstract fun continueSettlingToState(state: Int)
}
