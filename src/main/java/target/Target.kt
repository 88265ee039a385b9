package target

/** A Glide target over any resource type. */
typealias Target = com.bumptech.glide.request.target.Target<Any>
