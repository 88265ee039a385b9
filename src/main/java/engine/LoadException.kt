/*
 * Lets code refer to Glide's GlideException as LoadException.
 */
package engine

typealias LoadException = com.bumptech.glide.load.engine.GlideException
