package app.errors

/** Rewrites the errors a layout reports. */
interface ErrorTransformer
