package common

import app.ads2.AfterInitCallback

/** First install time in ms since the epoch, read once from the stored value or the package info. */
object InstallInfo {
    val installTime: Lazy<Long> = lazy { AfterInitCallback(14).invoke() as Long }
}
