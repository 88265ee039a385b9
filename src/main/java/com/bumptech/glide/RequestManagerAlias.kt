package com.bumptech.glide

/** Glide's RequestManager; androidx.activity.j_2 kind 13 adds it to its lifecycle on the main thread. */
typealias n_2 = RequestManager
