package app.navigation

import app.ui.list.BaseViewHolder
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener

/** The holder's binding, under the name the speed-dial holder reads it by. */
internal val BaseViewHolder.target get() = binding

/** RequestBuilder.listener under the name the speed-dial holder calls. */
@Suppress("UNCHECKED_CAST")
internal fun <T> RequestBuilder<T>.N(listener: Any?): RequestBuilder<T> = listener(listener as RequestListener<T>?)
