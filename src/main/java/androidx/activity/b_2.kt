package androidx.activity

/** The back gesture event: the real androidx.activity BackEventCompat. */
typealias b_2 = BackEventCompat
