package androidx.activity

import androidx.core.provider.FontsContractCompat

/** Hands a font request's outcome to its callback on the caller's thread; kind 4: the request failed with status [value]. */
class h_2(val owner: Any, val callback: Any, val value: Any?, val kind: Int) : Runnable {
    override fun run() {
        val fontCallback = callback as FontsContractCompat.FontRequestCallback
        if (kind == 4) {
            fontCallback.onTypefaceRequestFailed(value as Int)
        } else {
            fontCallback.onTypefaceRetrieved(value as android.graphics.Typeface)
        }
    }
}
