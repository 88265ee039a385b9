package util

import ads.model.AdInfoMeta
import android.util.Log
import app.report.EventReporter

/** Ad event helpers of the listeners: impression reports and a debug dump of an ad's meta. */
object JsonUtils {
    @JvmStatic fun reportImpression(info: AdInfoMeta) =
        EventReporter.reportEventWithArg("Ad_impression", "${info.sourceId}:${info.adId}:${info.price}")

    @JvmStatic fun dump(info: AdInfoMeta) {
        Log.d("AdInfo", "unit=${info.adId} network=${info.sourceId}(${info.networkId}) format=${info.adFormat} price=${info.price} floor=${info.ecpmFloor} scene=${info.sceneId}")
    }
}
