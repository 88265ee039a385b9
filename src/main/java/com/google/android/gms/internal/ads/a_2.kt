package com.google.android.gms.internal.ads

/** The optimizer's null check (placed in this package by the shrinker; not Google Mobile Ads code). */
object a_2 {
    @JvmStatic
    fun l(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
