package app.ads2

import com.google.android.ump.FormError

/** Told once consent gathering ends: [error] is null on success. */
fun interface CollectContinuation {
    fun complete(error: FormError?)
}
