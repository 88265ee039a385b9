package com.facebook

import android.content.Context

/** FacebookSdk as the posted runnables read it: [a] the SDK, [h] its application context, [c] its app id. */
object l_2 {
    @JvmStatic
    val a: FacebookSdk get() = FacebookSdk

    @JvmStatic
    val h: Context get() = FacebookSdk.getApplicationContext()

    @JvmStatic
    val c: String get() = FacebookSdk.getApplicationId()
}
