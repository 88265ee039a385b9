package app.event

/** Bus event: the VIP state changed (the download dialog then shows its confirm button). */
class StateChangedEvent

/** Bus event: another search engine was picked in the settings. */
class SearchEngineChangedEvent
