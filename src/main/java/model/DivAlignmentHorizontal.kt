package model

/** Horizontal alignment of a layout block. */
enum class DivAlignmentHorizontal { LEFT, CENTER, RIGHT, START, END }
