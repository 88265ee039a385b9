package com.facebook.applinks

import app.components.DatastoreBuilder

/** The app's byte-size text helpers, merged into this class by the optimizer: 1536 gives "1.5 KB". */
object b_2 {
    @JvmStatic
    fun j(bytes: Long): String = DatastoreBuilder.formatSize(bytes)

    @JvmStatic
    fun k(bytes: Long): String = DatastoreBuilder.formatSize(bytes)
}
