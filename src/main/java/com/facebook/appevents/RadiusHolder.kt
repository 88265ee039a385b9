package com.facebook.appevents

/** The gradient radius type AppHelper names here. */
typealias RadiusHolder = gradient.RadiusHolder
