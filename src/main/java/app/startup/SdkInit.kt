package app.startup

import app.report.EventReporter

/** Marks the reporters ready (the Firebase and AppsFlyer clients start lazily), then runs [after]. */
fun EventReporter.initSdks(after: () -> Any?) {
    reportReady = true
    after()
}
