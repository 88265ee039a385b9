package model

/** Vertical alignment of a layout block. */
enum class DivAlignmentVertical { TOP, CENTER, BOTTOM, BASELINE }
