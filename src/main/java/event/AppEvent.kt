package event

/** Bus event: the app asks the start page to show its open ad now. */
class AppEvent
