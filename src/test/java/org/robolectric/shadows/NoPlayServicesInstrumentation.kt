package org.robolectric.shadows

import android.app.Instrumentation
import org.robolectric.annotation.Implements

/**
 * Host: this machine has no Google Play services. A device without them refuses a bind to their
 * ad-id service; Robolectric would answer it with a null binder, so the bind is refused here too.
 */
@Implements(Instrumentation::class)
class NoPlayServicesInstrumentation : ShadowInstrumentation() {
    init {
        declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
    }
}
