package values

/** A bound value that the adapters' hash nodes hold and hash by identity. */
interface Limits
