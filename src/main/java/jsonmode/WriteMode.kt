package jsonmode

/** How a structure is written in JSON. */
enum class WriteMode { OBJ, LIST, MAP, POLY_OBJ }
