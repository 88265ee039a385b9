package app.ads2

import adcore.AdTrackers
import app.report.EventReporter

/** The ad listeners' per-format show and click counters. */
val EventReporter.trackers: AdTrackers get() = AdTrackers.shared
