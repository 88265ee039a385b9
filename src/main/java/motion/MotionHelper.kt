package motion

/** Handles a back gesture for a motion layout. */
interface MotionHelper {
    fun handleBack()
}
