/*
 * Supplies default values for composition locals and a few shared objects from one invokable
 * class, where the constructor index picks the result. Each companion instance fixes an index, and
 * every invoke call re-runs the matching when branch, so nothing is cached between calls. Indices
 * 3 to 7 pass the local's name to e_2.a, and indices 10 to 21 pass it to h_2.a. Several indices
 * yield null or Unit, and indices 27 and 28 construct a new object on each call.
 */
package app.core

import android.os.Looper
import app.config.Defaults
import config.StateHolderFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * _index is fixed at construction and selects the branch of invoke; any value outside 0 to 28
 * falls through to Defaults.lazyValue.value.
 */
class CompositionLocalDefaults(private val _index: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (_index) {
            // Returns ChoreographerElement when Looper.getMainLooper() is non-null, meaning a main
            // looper exists, and DefaultContextElement otherwise.
            0 -> if (Looper.getMainLooper() != null) ChoreographerElement else DefaultContextElement
            // Indices 1, 2, 8, 9 and 17 give null and indices 22 to 26 give Unit, so their
            // instances differ only by index.
            1 -> null
            2 -> null
            3 -> androidx.compose.ui.platform.e_2.a("LocalConfiguration")
            4 -> androidx.compose.ui.platform.e_2.a("LocalContext")
            5 -> androidx.compose.ui.platform.e_2.a("LocalLifecycleOwner")
            6 -> androidx.compose.ui.platform.e_2.a("LocalSavedStateRegistryOwner")
            7 -> androidx.compose.ui.platform.e_2.a("LocalView")
            8 -> null
            9 -> null
            10 -> androidx.compose.ui.platform.h_2.a("LocalAutofillTree")
            11 -> androidx.compose.ui.platform.h_2.a("LocalClipboardManager")
            12 -> androidx.compose.ui.platform.h_2.a("LocalDensity")
            13 -> androidx.compose.ui.platform.h_2.a("LocalFocusManager")
            14 -> androidx.compose.ui.platform.h_2.a("LocalFontLoader")
            15 -> androidx.compose.ui.platform.h_2.a("LocalHapticFeedback")
            16 -> androidx.compose.ui.platform.h_2.a("LocalLayoutDirection")
            17 -> null
            18 -> androidx.compose.ui.platform.h_2.a("LocalTextToolbar")
            19 -> androidx.compose.ui.platform.h_2.a("LocalUriHandler")
            20 -> androidx.compose.ui.platform.h_2.a("LocalViewConfiguration")
            21 -> androidx.compose.ui.platform.h_2.a("LocalWindowInfo")
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> Unit
            // A fresh map is built per call, so concurrentHashMapFactory and INITIALIZER, which
            // both use index 27, never hand out the same map twice.
            27 -> ConcurrentHashMap<Any?, Any?>()
            28 -> StateHolderFactory()
            else -> Defaults.lazyValue.value
        }
    }

    /**
     * Indices 0, 1 and 2 have no instance here and are reached only by constructing the class
     * directly.
     */
    companion object {
        val localConfiguration = CompositionLocalDefaults(3)
        val localContext = CompositionLocalDefaults(4)
        val localLifecycleOwner = CompositionLocalDefaults(5)
        val localSavedStateRegistryOwner = CompositionLocalDefaults(6)
        val localView = CompositionLocalDefaults(7)
        val firstNullDefault = CompositionLocalDefaults(8)
        val secondNullDefault = CompositionLocalDefaults(9)
        val localAutofillTree = CompositionLocalDefaults(10)
        val localClipboardManager = CompositionLocalDefaults(11)
        val localDensity = CompositionLocalDefaults(12)
        val localFocusManager = CompositionLocalDefaults(13)
        val localFontLoader = CompositionLocalDefaults(14)
        val localHapticFeedback = CompositionLocalDefaults(15)
        val localLayoutDirection = CompositionLocalDefaults(16)
        val thirdNullDefault = CompositionLocalDefaults(17)
        val localTextToolbar = CompositionLocalDefaults(18)
        val localUriHandler = CompositionLocalDefaults(19)
        val localViewConfiguration = CompositionLocalDefaults(20)
        val localWindowInfo = CompositionLocalDefaults(21)
        val firstUnitDefault = CompositionLocalDefaults(22)
        val secondUnitDefault = CompositionLocalDefaults(23)
        val thirdUnitDefault = CompositionLocalDefaults(24)
        val fourthUnitDefault = CompositionLocalDefaults(25)
        val fifthUnitDefault = CompositionLocalDefaults(26)
        val concurrentHashMapFactory = CompositionLocalDefaults(27)
        val stateHolderFactory = CompositionLocalDefaults(28)
        /** The initializer of EightSlotMap's lazy map (TextDirectionState mode 8). */
        @JvmField val INITIALIZER = CompositionLocalDefaults(27)
    }
}
