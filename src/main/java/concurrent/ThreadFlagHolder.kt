package concurrent

/** A per-thread flag, set on the thread that runs the task. */
class ThreadFlagHolder {
    val threadFlag: Any = ThreadLocal<Boolean>()
}
