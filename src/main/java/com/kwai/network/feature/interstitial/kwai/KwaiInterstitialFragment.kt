/*
 * Hosts the Kwai interstitial page. onCreateView builds a frame that holds one hidden placeholder.
 * The fragment's lifecycle drives an InterstitialPresenter bound to it: play time resumes and
 * pauses with the page, and the presenter is closed before the activity finishes.
 */
package com.kwai.network.feature.interstitial.kwai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kwai.network.ads.InterstitialPresenter
import com.kwai.network.ads.InterstitialView

/** The Kwai interstitial page: the presenter drives it; without an ad it shows its empty view. */
class KwaiInterstitialFragment : Fragment(), InterstitialView {
    /**
     * Created on first use, so the presenter can receive this fragment before its view exists.
     */
    private val presenter by lazy { InterstitialPresenter(this) }
    lateinit var interstitialEmptyView: View

    fun presenter(): InterstitialPresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // Starts hidden. Because it is lateinit, reading it before onCreateView throws.
        interstitialEmptyView = TextView(inflater.context).apply { text = "Ad"; visibility = View.GONE }
        root.addView(interstitialEmptyView)
        return root
    }

    override fun onResume() {
        super.onResume()
        presenter.resumePlayTime()
    }

    override fun onPause() {
        presenter.pausePlayTime()
        super.onPause()
    }

    /** Finishes the ad page. */
    fun s() {
        presenter.onClose()
        activity?.finish()
    }
}
