package o6

/** Glide's request target. */
typealias g_2 = com.bumptech.glide.request.target.Target<Any>
