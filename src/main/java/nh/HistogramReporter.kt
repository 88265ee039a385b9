package nh

/** Records timing histograms. */
interface HistogramReporterDelegate

class HistogramReporter(val delegate: HistogramReporterDelegate)
