package androidx.media3.common

/** The name the player code uses for a media format. */
typealias b_2 = Format
