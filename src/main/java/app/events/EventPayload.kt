package app.events

/** An event handed to a lifecycle event handler. */
interface EventPayload
