package request

/** A Glide request listener over any resource type. */
typealias RequestListener = com.bumptech.glide.request.RequestListener<Any>
