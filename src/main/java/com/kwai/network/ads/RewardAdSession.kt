/*
 * Bundles one reward ad's response, config and request; adRequestId is read once at construction.
 */
package com.kwai.network.ads

import com.kwai.network.framework.adCommon.model.KNAdInfo
import model.RewardConfig
import model.RewardRequest

class RewardAdSession(
  val rewardResponse: KNAdInfo,
  var rewardConfig: RewardConfig,
  var rewardRequest: RewardRequest ) {

    /**
     * Keyed by the request's hashCode as a string; reassigning rewardRequest later does not change
     * it.
     */
    val adRequestId: String = rewardRequest.requestIds[rewardRequest.hashCode().toString()] ?: ""

    var rewarded = false

    val riaidLazy: Lazy<RiaidInfo?>? = lazy {
      ServiceProvider.parseRiaid(rewardResponse.knPackInfo?.riaidBase64Str)
    }
}
