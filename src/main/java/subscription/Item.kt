package subscription

/** The item a view binds, as subscription2.ItemProvider hands it out (no member is called on it). */
interface Item
