package ads.bidding

/** Refills [config]'s unit after a show took its ad. */
fun Transform(config: AdConfig) = config.load(false)
