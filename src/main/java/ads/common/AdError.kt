package ads.common

/** The show error under the name the ad callback reports it. */
class AdError(code: Int, message: String?) : ads.model.AdError(code, message)
