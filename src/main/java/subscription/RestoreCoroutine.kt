/*
 * Suspending wrapper that passes its arguments unchanged to the manager's restore.
 */
package subscription

import androidx.appcompat.app.m_2

internal suspend fun restoreCoroutine(
        manager: SubscriptionManager,
        isAuto: Boolean,
        activity: m_2,
        restoreSource: String
    ) = manager.restore(isAuto, activity, restoreSource)
