package event

/** Bus event: the start page was shown to a returning user. */
class OpenPageEvent
