package z5

/** Where Glide got a resource from. */
typealias a_2 = com.bumptech.glide.load.DataSource
