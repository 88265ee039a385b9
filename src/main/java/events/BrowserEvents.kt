package events

// Bus events of the browser tab (keyed by class name on androidx.appcompat.app.b_2).
class AdStateEvent
class ClearDataEvent
class HistoryChangedEvent
class HomeShownEvent
class LanguageChangedEvent
class ThemeChangedEvent
class VipStateEvent
