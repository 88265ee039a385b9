/*
 * Shows a screen with a title bar, a tab strip and a ViewPager2. createBinding inflates the layout
 * and checks that the two title icons, the tab strip, the title text and the pager all exist
 * before wrapping them in a MultiRootBinding. initView then gives the pager its lazily built
 * adapter and picks the status bar style from the current night mode. onPrepare does nothing.
 */
package com.video.player.easy.downloader.ui.navigation

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.e_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import ui.dialog.BaseActivity
import app.ui.binding.MultiRootBinding
import com.google.android.material.tabs.TabLayout
import com.video.player.easy.downloader.R
import app.util.ResourceUtils
import androidx.viewbinding.ViewBinding
import util.ViewFinder

class NavigationActivity: BaseActivity() {

    /**
     * Built on first access in initView, and then kept as one instance for the life of the
     * activity.
     */
    private val pagerAdapter = lazy(e_2(this, 16))

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_navigation, null, false)
        // id always holds the view being checked. When a lookup returns null and leaves the run
        // block early, the exception below names that exact view: a layout without tab_layout
        // fails with tab_layout's resource name.
        var id = R.id.iv_title_add
        run {
            val ivTitleAdd = ViewFinder.findChildViewById(id, view) as AppCompatImageView? ?: return@run
            id = R.id.iv_title_back
            val ivTitleBack = ViewFinder.findChildViewById(id, view) as AppCompatImageView? ?: return@run
            id = R.id.tab_layout
            val tabLayout = ViewFinder.findChildViewById(id, view) as TabLayout? ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewFinder.findChildViewById(id, view) as AppCompatTextView? ?: return@run
            id = R.id.vp
            val vp = ViewFinder.findChildViewById(id, view) as ViewPager2? ?: return@run
            return MultiRootBinding(view as ConstraintLayout, ivTitleAdd, ivTitleBack, tabLayout, tvTitle, vp, 0)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if no vp is found. The cast throws if the lazy value is not a
        // TabPagerAdapter.
        findViewById<ViewPager2>(R.id.vp)!!.adapter = pagerAdapter.value as app.navigation2.TabPagerAdapter
        // light status bar unless the night theme is active
        setLightStatusBar(
            (ResourceUtils.getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        )
    }

    override fun onPrepare() {

    }
}
