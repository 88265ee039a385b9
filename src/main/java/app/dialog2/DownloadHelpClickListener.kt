package app.dialog2

/** The download help sheet's buttons: 0 opens the app, 1 its download guide. */
typealias DownloadHelpClickListener = SocialGuideClickListener
