package model

/** The weight of a text font in layout JSON. */
enum class FontFamily { LIGHT, MEDIUM, REGULAR, BOLD }
