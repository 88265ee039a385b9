package com.yandex.div.core.dagger;

import histograms.ParsingHistogramReporter;

/** Reports parse times to the histogram reporter. */
public final class a_2 {
    public final ParsingHistogramReporter reporter;

    public a_2(ParsingHistogramReporter reporter) {
        this.reporter = reporter;
    }
}
