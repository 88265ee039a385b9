package app.download.callbacks

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener

// Glide's request options under the names this package's loads use.
internal fun <T> RequestBuilder<T>.c(): RequestBuilder<T> = centerCrop()
internal fun <T> RequestBuilder<T>.s(placeholder: Int): RequestBuilder<T> = placeholder(placeholder)
internal fun <T> RequestBuilder<T>.q(size: Int): RequestBuilder<T> = override(size)
internal fun <T> RequestBuilder<T>.N(listener: RequestListener<T>): RequestBuilder<T> = addListener(listener)

/** Downloaded and total bytes of a row, under the names the player grid reads. */
internal val app.bookmark.PlaybackSettings.currentSize: Long get() = downloadSize
internal val app.bookmark.PlaybackSettings.totalSize: Long get() = contentLength
