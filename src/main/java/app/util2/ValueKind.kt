package app.util2

/** The value types a layout variable may declare (AppHelper.parseType). */
enum class ValueKind { STRING, INTEGER, BOOLEAN, NUMBER, COLOR, URL }
