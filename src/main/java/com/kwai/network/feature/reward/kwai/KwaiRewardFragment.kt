/*
 * Hosts the Kwai rewarded page. onCreateView builds a frame that holds one hidden placeholder. The
 * resume, pause and destroy steps are passed to a RewardShowPresenter bound to this fragment, and
 * the close button finishes the host activity.
 */
package com.kwai.network.feature.reward.kwai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kwai.network.ads.FolderSelectListener
import com.kwai.network.ads.RewardShowPresenter

/** The Kwai rewarded-video page: the presenter times it; without an ad it shows its empty view. */
class KwaiRewardFragment : Fragment(), FolderSelectListener {
    private val presenter by lazy { RewardShowPresenter(this) }
    lateinit var rewardEmptyView: View
    var firstFrameStarted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        rewardEmptyView = TextView(inflater.context).apply { text = "Ad"; visibility = View.GONE }
        root.addView(rewardEmptyView)
        return root
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * The presenter pauses before the fragment's own pause runs, while in onResume it resumes
     * after super.
     */
    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    fun finishActivity() {
        // Does nothing once the fragment is detached, since activity is null then.
        activity?.finish()
    }

    /** The close button. */
    fun d() = finishActivity()
}
