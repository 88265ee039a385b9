package ads.errors

/** The load error under the name the ad load listener reports it. */
class AdError(code: Int, message: String?) : ads.model.AdError(code, message)
