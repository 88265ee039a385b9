package binders

import model.DivAlignmentHorizontal

object BaseBinderSwitch {
    /** Case number of each horizontal alignment (its position in the enum, from 1). */
    @JvmField
    val horizontalAlignment = IntArray(DivAlignmentHorizontal.values().size) { it + 1 }
}
