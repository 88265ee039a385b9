/*
 * Four image scaling choices, with ordinals running from FILL 0 to STRETCH 3.
 */
package model

enum class ImageScale { FILL, NO_SCALE, FIT, STRETCH }
