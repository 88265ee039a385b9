package context

/** The backend and priority a batch of events is uploaded with. */
interface TransportContext
