/*
 * Rebuilds saved state objects from a Parcel, with kind selecting the type. Kind 0 gives a
 * snapshot mutable state, 1 the empty AbsSavedState, 2 a DrawerLayout state, 3 a ViewPager state,
 * 4 a ParcelableSparseArray, and any other value an ExtendableSavedState. newArray follows the
 * same mapping, so arrays match the type created.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.customview.view.AbsSavedState
import androidx.drawerlayout.widget.DrawerLayout.SavedState
import androidx.viewpager.widget.ViewPager.SavedState as ViewPagerSavedState
import com.google.android.material.internal.ParcelableSparseArray
import com.google.android.material.stateful.ExtendableSavedState
import app.util.ResourceUtils

class SavedStateCreator(@JvmField val kind: Int) : Parcelable.ClassLoaderCreator<Any> {

    override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): Any = when (kind) {
        0 -> restoreState(parcel, loader)
        1 -> {
            // The parcel must hold a null superState here; anything else throws, because only the
            // shared EMPTY_STATE is returned.
            if (parcel.readParcelable<Parcelable>(loader) != null) {
                throw IllegalStateException("superState must be null")
            }
            AbsSavedState.EMPTY_STATE
        }
        2 -> SavedState(parcel, loader)
        3 -> ViewPagerSavedState(parcel, loader)
        4 -> ParcelableSparseArray(parcel, loader)
        else -> ExtendableSavedState(parcel, loader)
    }

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // With no loader given, restoreState falls back to this class's own class loader.
        0 -> restoreState(parcel, null)
        1 -> {
            if (parcel.readParcelable<Parcelable>(null) != null) {
                throw IllegalStateException("superState must be null")
            }
            AbsSavedState.EMPTY_STATE
        }
        2 -> SavedState(parcel, null)
        3 -> ViewPagerSavedState(parcel, null)
        4 -> ParcelableSparseArray(parcel, null)
        else -> ExtendableSavedState(parcel, null)
    }

    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ParcelableSnapshotMutableState<*>>(size)
        1 -> arrayOfNulls<AbsSavedState>(size)
        2 -> arrayOfNulls<SavedState>(size)
        3 -> arrayOfNulls<ViewPagerSavedState>(size)
        4 -> arrayOfNulls<ParcelableSparseArray>(size)
        else -> arrayOfNulls<ExtendableSavedState>(size)
    }

    companion object {
        @JvmStatic
        fun restoreState(parcel: Parcel, loader: ClassLoader?): ParcelableSnapshotMutableState<Any?> {
            // The value is read before the policy int, so the writing side must use the same
            // order.
            val v = parcel.readValue(loader ?: SavedStateCreator::class.java.classLoader)

            // Policy codes 0, 1 and 2 map to shared instances; for example, 3 throws with a
            // message ending in "3 was restored".
            val p: SnapshotPolicy = when (val i = parcel.readInt()) {
                0 -> PriceFormatter.instance
                1 -> ReadStateChange.instance
                2 -> ErrorState.instance
                else -> throw IllegalStateException(ResourceUtils.concatWithInt("Unsupported MutableState policy ", i, " was restored"))
            }

            return ParcelableSnapshotMutableState(v, p)
        }
    }
}
