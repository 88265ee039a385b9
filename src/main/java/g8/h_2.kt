package g8

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// The playlist sheet's names for material's bottom sheet and its behavior.
typealias h_2 = BottomSheetDialog

fun BottomSheetDialog.j(): BottomSheetBehavior<*> = behavior
fun BottomSheetBehavior<*>.H(peekHeight: Int) { this.peekHeight = peekHeight }
fun BottomSheetBehavior<*>.I(state: Int) { this.state = state }
var BottomSheetBehavior<*>.J: Boolean
    get() = skipCollapsed
    set(value) { skipCollapsed = value }
