package com.bumptech.glide

/** The gradient centre type AppHelper names here. */
typealias ValueHolder = gradient.ValueHolder
