package app.tab

/** The tab switcher screen that SwitchTabActivity2 describes (opened from the bottom bar's tab button). */
class SwitchTabActivity : SwitchTabActivity2()
