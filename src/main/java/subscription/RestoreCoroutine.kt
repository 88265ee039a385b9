package subscription

import androidx.appcompat.app.AppCompatActivity

/**
 * Delegates to the manager; isAuto and restoreSource are passed through unchanged.
 */
internal suspend fun restoreCoroutine(
        manager: SubscriptionManager,
        isAuto: Boolean,
        activity: AppCompatActivity,
        restoreSource: String
    ) = manager.restore(isAuto, activity, restoreSource)
