package model

import expressions.Limits

/** The fields of a text input block that its binder reads. */
interface DivInput {
    val nativeInterface: NativeInterface?
    val fontFamily: Limits?
    val fontWeight: Limits

    /** The platform input's own look: its tint color. */
    interface NativeInterface {
        val color: Limits
    }
}
