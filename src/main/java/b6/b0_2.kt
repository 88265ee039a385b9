package b6

/** Glide's load failure. */
typealias b0_2 = com.bumptech.glide.load.engine.GlideException
