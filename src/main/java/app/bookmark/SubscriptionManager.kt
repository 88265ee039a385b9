package app.bookmark

/** The type of [PlaybackSettings.subscription]; no caller reads that field, so it declares nothing. */
interface SubscriptionManager
