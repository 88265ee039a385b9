package images

import model.ImageScale

/** A view that shows a loaded image. */
interface ImageHolderView

interface ScaledImageView {
    fun setScale(scale: ImageScale)
}
