/*
 * Applies reward actions to the fragment by parameter key alone: finishActivity closes it and
 * firstFrameStarted sets its flag, while values are ignored.
 */
package com.kwai.network.ads

import com.kwai.network.feature.reward.kwai.KwaiRewardFragment

class RewardActionHandler(private val rewardView: FolderSelectListener?) : ActionHandler<PlanDialogBinding> {
    override fun handleAction(action: PlanDialogBinding) {
        action.parameters?.forEach { (key, _) ->
            when (key) {
                "finishActivity" -> (rewardView as KwaiRewardFragment?)?.finishActivity()
                "firstFrameStarted" -> (rewardView as KwaiRewardFragment?)?.firstFrameStarted = true
            }
        }
    }
}
