package app.media.parse

/** Marker left by the optimizer's renaming (kotlin.coroutines.i_2 in the first commit). */
interface i_2
