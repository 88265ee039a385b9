/*
 * Shows a paged how-to-download guide and manages its first-run tutorial state. setupUi reads the
 * preference flag mAttqTXCWr (default true) to detect the first showing, then wires the pager
 * adapter, the back and try buttons and a page-change callback, each given this activity. finish
 * clears that flag, so later launches do not count as the tutorial. The binding is built by hand
 * in inflateBinding and read through mBinding, so mBinding only works once the base class has
 * stored that result. Back presses may pass through an interstitial dialog guarded by the shared
 * DatastoreBuilder.isShowing flag.
 */
package com.video.player.easy.downloader.ui.download

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.text.o_2
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.R
import app.report.EventReporter
import app.util.ResourceUtils
import config.getConfiguration
import app.serial.SerialHelpers
import app.browser.PrefsStore
import app.browser2.WebViewHolder
import app.ads2.AdManager
import app.ads2.ButtonClickListener
import app.ads2.DebouncedClickListener
import app.ads2.InsertAdDialog
import app.common.AppUtils
import app.components.DatastoreBuilder
import app.coroutines.CoroutineScopes
import app.detect.dialog.GuidePageChangeListener
import app.detect.dialog.GuidePagerAdapter
import app.detect.dialog.ErrorCodeResult
import app.detect.dialog.MessageResult
import app.prefs.SharedPrefs
import app.ui.binding.GuideBinding
import util.ViewFinder
import kotlinx.coroutines.launch
import ui.dialog.BaseActivity

class DownloadGuideContentActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Static accessor for callers that hold the activity. It throws NullPointerException while
         * binding is null and ClassCastException if binding holds any other binding type.
         */
        @JvmStatic
        fun mBinding(activity: DownloadGuideContentActivity): GuideBinding =
            activity.binding!! as GuideBinding
    }

    /**
     * True only when this instance opened with the first-run flag still set. finish uses it to
     * decide whether to report the tutorial exit.
     */
    var showTutorial = false

    /**
     * Four entries, built when the activity object is constructed: three image-only entries in
     * order, then one entry with three strings fetched through e_2.m().getString.
     */
    val steps = arrayListOf(
        ErrorCodeResult(R.mipmap.how_to_download1),
        ErrorCodeResult(R.mipmap.how_to_download2),
        ErrorCodeResult(R.mipmap.how_to_download3),
        MessageResult(
            e_2.m().getString(R.string.FD_down_newuser_doc5),
            e_2.m().getString(R.string.FD_down_newuser_doc6),
            e_2.m().getString(R.string.FD_down_newuser_doc7)
        )
    )

    override fun setupUi(bundle: Bundle?) {
        // The flag defaults to true, so a fresh install takes this branch. It is only cleared in
        // finish, so if the activity goes away without finish being called, the next launch counts
        // as first-run again.
        if (PrefsStore.getBoolean("mAttqTXCWr", true)) {
            WebViewHolder.paused = true
            showTutorial = true
        }
        // dark status bar icons unless the night mode is on
        val lightStatusBar = (ResourceUtils.getConfiguration().uiMode and 0x30) != 32
        // Masking uiMode with 0x30 keeps only the night bits. For example, 0x21 masks to 0x20 =
        // 32, giving false, while 0x11 masks to 0x10, giving true. Any failure from the call is
        // swallowed so the rest of the setup still runs.
        runCatching { AppUtils.setLightStatusBar(window, lightStatusBar) }
        AppUtils.setStatusBar(this, 0)
        SharedPrefs.openCount++
        mBinding(this).llTitle.apply {
            // The margin is changed on the existing params and reassigned so the view requests a
            // new layout. The cast assumes the parent supplies margin-capable params.
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = SerialHelpers.loadCachedVersion()
            layoutParams = lp
        }
        val guideBinding = mBinding(this)
        guideBinding.viewPager.adapter = GuidePagerAdapter(this)
        guideBinding.ivBack.setOnClickListener(
            ButtonClickListener(o_2.u(guideBinding.ivBack, "ivBack"), this, 10)
        )
        guideBinding.llTry.setOnClickListener(
            DebouncedClickListener(o_2.w(guideBinding.llTry, "llTry"), guideBinding, this, 1)
        )
        // Registered after the adapter is set, so the callback is attached to a pager that already
        // has its pages.
        guideBinding.viewPager.registerOnPageChangeCallback(
            GuidePageChangeListener(
                this
            )
        )
    }


    override fun onBackPressed() {
        // Evaluated on every back press, even while another ad dialog is marked as showing, so the
        // ad manager is asked each time with loadInter = true.
        val showAd = AdManager.showInsertAd(
            activity = this,
            pos = "FD_Ad_Download_How_Back",
            loadInter = true
        )
        val onBack = androidx.activity.e_2(this, 5)
        // only one ad dialog at a time
        if (!DatastoreBuilder.isShowing) {
            // Reached only when no ad dialog is marked as showing. Otherwise this press is
            // swallowed and neither shows an ad nor goes back.
            lateinit var dialog: InsertAdDialog
            if (showAd) {
                // The flag is raised before show, so a second back press in the meantime finds it
                // set and is ignored.
                DatastoreBuilder.isShowing = true
                dialog = InsertAdDialog(this@DownloadGuideContentActivity).apply {
                    this.downloadAd = false
                }
                // If show throws, the flag is dropped at once. The coroutine below is still
                // launched and still performs the back action.
                runCatching { dialog.show() }.onFailure {
                    DatastoreBuilder.isShowing = false
                }
                // The coroutine clears the flag, dismisses the dialog while ignoring errors (such
                // as a dialog that never showed), and then runs onBack, in that order.
                CoroutineScopes.appScope().launch {
                    DatastoreBuilder.isShowing = false
                    runCatching { dialog.dismiss() }
                    onBack.invoke()
                }
            } else {
                // No ad to show: the flag is cleared and back runs straight away.
                DatastoreBuilder.isShowing = false
                onBack.invoke()
            }
        }
    }

    override fun inflateBinding(): ViewBinding {
        // Inflated with no parent and not attached; every lookup below searches this tree.
        var rootView: View =
            layoutInflater.inflate(R.layout.activity_download_guide_content, null, false)
        // Each lookup follows the same rule: a missing id throws NullPointerException naming the
        // resource. A layout edit that drops or renames any of these views therefore fails as soon
        // as this screen is inflated.
        var clSteps = ViewFinder.findChildViewById(R.id.cl_steps, rootView) as ConstraintLayout?
        if (clSteps == null) {
            val resName = rootView.resources.getResourceName(R.id.cl_steps)
            throw NullPointerException("Missing required view with ID: " + resName)
        }
        var clVp = ViewFinder.findChildViewById(R.id.cl_vp, rootView) as ConstraintLayout?
        if (clVp == null) {
            val resName2 = rootView.resources.getResourceName(R.id.cl_vp)
            throw NullPointerException("Missing required view with ID: " + resName2)
        }
        var ivBack = ViewFinder.findChildViewById(R.id.iv_back, rootView) as AppCompatImageView?
        if (ivBack == null) {
            val resName3 = rootView.resources.getResourceName(R.id.iv_back)
            throw NullPointerException("Missing required view with ID: " + resName3)
        }
        var llTitle = ViewFinder.findChildViewById(R.id.ll_title, rootView) as LinearLayoutCompat?
        if (llTitle == null) {
            val resName4 = rootView.resources.getResourceName(R.id.ll_title)
            throw NullPointerException("Missing required view with ID: " + resName4)
        }
        var llTry = ViewFinder.findChildViewById(R.id.ll_try, rootView) as LinearLayoutCompat?
        if (llTry == null) {
            val resName5 = rootView.resources.getResourceName(R.id.ll_try)
            throw NullPointerException("Missing required view with ID: " + resName5)
        }
        var rlBottom = ViewFinder.findChildViewById(R.id.rl_bottom, rootView) as RelativeLayout?
        if (rlBottom == null) {
            val resName6 = rootView.resources.getResourceName(R.id.rl_bottom)
            throw NullPointerException("Missing required view with ID: " + resName6)
        }
        var tvHint = ViewFinder.findChildViewById(R.id.tv_hint, rootView) as AppCompatTextView?
        if (tvHint == null) {
            val resName7 = rootView.resources.getResourceName(R.id.tv_hint)
            throw NullPointerException("Missing required view with ID: " + resName7)
        }
        var tvStep1 = ViewFinder.findChildViewById(R.id.tv_step1, rootView) as TextView?
        if (tvStep1 == null) {
            val resName8 = rootView.resources.getResourceName(R.id.tv_step1)
            throw NullPointerException("Missing required view with ID: " + resName8)
        }
        var tvStep2 = ViewFinder.findChildViewById(R.id.tv_step2, rootView) as TextView?
        if (tvStep2 == null) {
            val resName9 = rootView.resources.getResourceName(R.id.tv_step2)
            throw NullPointerException("Missing required view with ID: " + resName9)
        }
        var tvStep3 = ViewFinder.findChildViewById(R.id.tv_step3, rootView) as TextView?
        if (tvStep3 == null) {
            val resName10 = rootView.resources.getResourceName(R.id.tv_step3)
            throw NullPointerException("Missing required view with ID: " + resName10)
        }
        var tvStep4 = ViewFinder.findChildViewById(R.id.tv_step4, rootView) as TextView?
        if (tvStep4 == null) {
            val resName11 = rootView.resources.getResourceName(R.id.tv_step4)
            throw NullPointerException("Missing required view with ID: " + resName11)
        }
        var tvTry = ViewFinder.findChildViewById(R.id.tv_try, rootView) as AppCompatTextView?
        if (tvTry == null) {
            val resName12 = rootView.resources.getResourceName(R.id.tv_try)
            throw NullPointerException("Missing required view with ID: " + resName12)
        }
        var vDot1 = ViewFinder.findChildViewById(R.id.v_dot1, rootView) as View?
        if (vDot1 == null) {
            val resName13 = rootView.resources.getResourceName(R.id.v_dot1)
            throw NullPointerException("Missing required view with ID: " + resName13)
        }
        var vDot2 = ViewFinder.findChildViewById(R.id.v_dot2, rootView) as View?
        if (vDot2 == null) {
            val resName14 = rootView.resources.getResourceName(R.id.v_dot2)
            throw NullPointerException("Missing required view with ID: " + resName14)
        }
        var vDot3 = ViewFinder.findChildViewById(R.id.v_dot3, rootView) as View?
        if (vDot3 == null) {
            val resName15 = rootView.resources.getResourceName(R.id.v_dot3)
            throw NullPointerException("Missing required view with ID: " + resName15)
        }
        var vDot4 = ViewFinder.findChildViewById(R.id.v_dot4, rootView) as View?
        if (vDot4 == null) {
            val resName16 = rootView.resources.getResourceName(R.id.v_dot4)
            throw NullPointerException("Missing required view with ID: " + resName16)
        }
        var vLine1 = ViewFinder.findChildViewById(R.id.v_line1, rootView) as View?
        if (vLine1 == null) {
            val resName17 = rootView.resources.getResourceName(R.id.v_line1)
            throw NullPointerException("Missing required view with ID: " + resName17)
        }
        var vLine2 = ViewFinder.findChildViewById(R.id.v_line2, rootView) as View?
        if (vLine2 == null) {
            val resName18 = rootView.resources.getResourceName(R.id.v_line2)
            throw NullPointerException("Missing required view with ID: " + resName18)
        }
        var vLine3 = ViewFinder.findChildViewById(R.id.v_line3, rootView) as View?
        if (vLine3 == null) {
            val resName19 = rootView.resources.getResourceName(R.id.v_line3)
            throw NullPointerException("Missing required view with ID: " + resName19)
        }
        var vp = ViewFinder.findChildViewById(R.id.vp, rootView) as ViewPager2?
        if (vp == null) {
            val resName20 = rootView.resources.getResourceName(R.id.vp)
            throw NullPointerException("Missing required view with ID: " + resName20)
        }
        // The arguments must follow the GuideBinding constructor order. cl_steps, cl_vp and
        // rl_bottom only had to exist and are not passed on. The root cast fails unless the
        // layout's top element is a LinearLayoutCompat.
        return GuideBinding(
            rootView as LinearLayoutCompat,
            ivBack as AppCompatImageView,
            llTitle as LinearLayoutCompat,
            llTry as LinearLayoutCompat,
            tvHint as AppCompatTextView,
            tvStep1 as TextView,
            tvStep2 as TextView,
            tvStep3 as TextView,
            tvStep4 as TextView,
            tvTry as AppCompatTextView,
            vDot1 as View,
            vDot2 as View,
            vDot3 as View,
            vDot4 as View,
            vLine1 as View,
            vLine2 as View,
            vLine3 as View,
            vp as ViewPager2
        )
    }

    override fun initViews() {
    }

    /**
     * Writing the flag after super.finish ends the first-run state on every exit that goes through
     * finish. The exit event is sent only when this instance started with the flag set: first run
     * gives showTutorial true, which sends one ED_Tutorial_exit event.
     */
    override fun finish() {
        super.finish()
        PrefsStore.putBoolean(false, "mAttqTXCWr")
        if (showTutorial) {
            EventReporter.reportEvent("ED_Tutorial_exit", null)
        }
    }
}
