package model

import ads.model.AdPlacement

/** One ad unit of the server's ad config: its id, weight, mediation vendor and network lines. */
class AdUnitConfig(
    @JvmField var adUnitId: String,
    @JvmField var weight: Int,
    @JvmField var mediationVendorId: Int,
    @JvmField var networks: List<AdPlacement>?,
)
