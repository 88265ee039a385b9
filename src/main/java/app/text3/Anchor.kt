package app.text3

/** Where a span's image sits: on the text baseline or on the line bottom. */
enum class Anchor { BASELINE, BOTTOM }
