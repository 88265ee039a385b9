package app.startup

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow

/** The user profile a StartupViewModel holds. */
interface Profile

/** A screen model that keeps the latest profile of its goods flow (initCollect). */
interface StartupViewModel {
    val goods: Flow<Any?>
    val profile: AtomicReference<Profile?>
}
