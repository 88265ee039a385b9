package androidx.work

/** [a]: the state of an operation that succeeded. */
object b0_2 {
    @JvmField
    val a: Operation.State.SUCCESS = Operation.SUCCESS
}
