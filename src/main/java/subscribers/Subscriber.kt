package subscribers

/** Told about session changes once it registers for them. */
interface Subscriber
