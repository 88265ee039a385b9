package app.detect.dialog

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener

// Glide's request options under the names this package's loads use.
internal fun <T> RequestBuilder<T>.c(): RequestBuilder<T> = centerCrop()
internal fun <T> RequestBuilder<T>.s(placeholder: Int): RequestBuilder<T> = placeholder(placeholder)
internal fun <T> RequestBuilder<T>.q(size: Int): RequestBuilder<T> = override(size)
internal fun <T> RequestBuilder<T>.N(listener: RequestListener<T>): RequestBuilder<T> = addListener(listener)
