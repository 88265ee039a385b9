/*
 * A fragment whose createBinding inflates a recommendation layout and confirms that each of its
 * twenty-one named child views exists. It then wraps the root and nineteen of those views in a
 * MainActivityBinding. iv_3 and niv_1 must be present but are not passed on. initViews, initData
 * and initListeners are empty, so the screen shows only what the layout itself defines.
 */
package com.video.player.easy.downloader.ui.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MainActivityBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.base.BaseFragment
import androidx.viewbinding.ViewBinding
import util.ViewFinder

class NavigationRecommendFragment: BaseFragment<MainActivityBinding>() {

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container here.
        val view = layoutInflater.inflate(R.layout.fragment_navigation_recommend, null, false)
        // id always holds the ID being looked up, so the exception after the block names the first
        // missing view. For example, a layout lacking niv_2 reports niv_2 even though niv_0 and
        // niv_1 were found.
        var id = R.id.cl_0
        run {
            val cl0 = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.cl_1
            val cl1 = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.cl_2
            val cl2 = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.cl_3
            val cl3 = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.fab_up
            val fabUp = ViewFinder.findChildViewById(id, view) as FloatingActionButton? ?: return@run
            id = R.id.iv_0
            val iv0 = ViewFinder.findChildViewById(id, view) as AppCompatImageView? ?: return@run
            id = R.id.iv_1
            val iv1 = ViewFinder.findChildViewById(id, view) as AppCompatImageView? ?: return@run
            id = R.id.iv_2
            val iv2 = ViewFinder.findChildViewById(id, view) as AppCompatImageView? ?: return@run
            id = R.id.iv_3
            // iv_3 must exist but its reference is not kept.
            ViewFinder.findChildViewById(id, view) as AppCompatImageView? ?: return@run
            id = R.id.niv_0
            val niv0 = ViewFinder.findChildViewById(id, view) as NavigationItemView? ?: return@run
            id = R.id.niv_1
            // niv_1 likewise: checked, then dropped.
            ViewFinder.findChildViewById(id, view) as NavigationItemView? ?: return@run
            id = R.id.niv_2
            val niv2 = ViewFinder.findChildViewById(id, view) as NavigationItemView? ?: return@run
            id = R.id.niv_3
            val niv3 = ViewFinder.findChildViewById(id, view) as NavigationItemView? ?: return@run
            id = R.id.niv_4
            val niv4 = ViewFinder.findChildViewById(id, view) as NavigationItemView? ?: return@run
            id = R.id.tv_0
            val tv0 = ViewFinder.findChildViewById(id, view) as AppCompatTextView? ?: return@run
            id = R.id.tv_1
            val tv1 = ViewFinder.findChildViewById(id, view) as AppCompatTextView? ?: return@run
            id = R.id.tv_2
            val tv2 = ViewFinder.findChildViewById(id, view) as AppCompatTextView? ?: return@run
            id = R.id.tv_3
            val tv3 = ViewFinder.findChildViewById(id, view) as AppCompatTextView? ?: return@run
            id = R.id.tv_start
            val tvStart = ViewFinder.findChildViewById(id, view) as AppCompatTextView? ?: return@run
            id = R.id.v_line
            val vLine = ViewFinder.findChildViewById(id, view) as View? ?: return@run
            id = R.id.vs_no_network
            val vsNoNetwork = ViewFinder.findChildViewById(id, view) as ViewStub? ?: return@run
            // Argument order must match MainActivityBinding's constructor: the root, four
            // containers, the button, three images, four item views (niv_1 skipped), four texts,
            // then tvStart, vLine and the stub.
            return MainActivityBinding(
                view as ConstraintLayout,
                cl0, cl1, cl2, cl3,
                fabUp, iv0, iv1, iv2, niv0,
                niv2, niv3, niv4, tv0, tv1,
                tv2, tv3, tvStart, vLine, vsNoNetwork
            )
        }
        // Reached only when a lookup returned null and left the run block early. getResourceName
        // turns the int ID into a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(view: View) {

    }

    override fun initData() {

    }

    override fun initListeners() {

    }
}
