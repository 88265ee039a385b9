package imaging

import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** Site and search-engine icons are shown cropped to a circle. */
class IconTransformation : CircleCrop()
