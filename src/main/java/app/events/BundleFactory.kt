package app.events

/** Builds the metadata entries of a parsed XDATA box. */
class BundleFactory(val box: Any)
