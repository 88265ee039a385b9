package provider

/** A role AppHelper plays; no member of it is called. */
interface ShortcutProvider
