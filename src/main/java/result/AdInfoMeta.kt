package result

/** The ad info under the name the success notice keeps it. */
class AdInfoMeta(adId: String?, ecpmFloor: Double, sourceId: String?) : ads.model.AdInfoMeta(adId, ecpmFloor, sourceId)
