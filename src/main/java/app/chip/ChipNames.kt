package app.chip

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

/** The listener the app set on the chip (Chip keeps it in a private field and forwards to it). */
internal val Chip.B: CompoundButton.OnCheckedChangeListener?
    get() = Chip::class.java.getDeclaredField("onCheckedChangeListener")
        .apply { isAccessible = true }.get(this) as CompoundButton.OnCheckedChangeListener?
