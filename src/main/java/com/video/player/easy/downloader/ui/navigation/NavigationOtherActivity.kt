/*
 * Inflates a screen with a list, a title bar and a no-network stub, checks that all three exist,
 * and tracks whether a network is available. The binding keeps only the root layout, so the three
 * views are presence checks only. onPrepare records network availability once, and onRetry can
 * only turn hasNetwork from false to true.
 */
package com.video.player.easy.downloader.ui.navigation

import android.os.Bundle
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.dialog.BaseActivity
import app.ui.binding.ConstraintRootBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.widget.CommonTitleBar
import network.NetworkUtils
import androidx.viewbinding.ViewBinding
import util.ViewFinder

class NavigationOtherActivity: BaseActivity() {

    /**
     * Starts false until onPrepare runs. Nothing here sets it back to false.
     */
    var hasNetwork = false

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_navigation_other, null, false)
        var id = R.id.recyclerview
        run {
            ViewFinder.findChildViewById(id, view) as RecyclerView? ?: return@run
            id = R.id.title_bar
            ViewFinder.findChildViewById(id, view) as CommonTitleBar? ?: return@run
            id = R.id.vs_no_network
            ViewFinder.findChildViewById(id, view) as ViewStub? ?: return@run
            return ConstraintRootBinding(view as ConstraintLayout)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPrepare() {
        hasNetwork = NetworkUtils.isNetworkAvailable(this)
    }

    /**
     * Once a connection has been seen the check is skipped, so a later loss of network is not
     * recorded.
     */
    override fun onRetry() {
        if (!hasNetwork) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                hasNetwork = true
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

}
