package app.guide

import app.browser2.BrowserController

// The guide's share/copy buttons read the first entry of the supported-app list under this name.
val BrowserController.Companion.urls: List<String> get() = APP_NAMES_ALL
