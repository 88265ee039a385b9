/*
 * Shows a guide with two tabs for getting a video link out of a social app: one tab for sharing
 * and one for copying, above a row of selectable platforms. onViewCreated reads the starting
 * platform and tab from the launch intent, wires up the back and tab buttons, fills the platform
 * list and then draws the steps. The two pieces of shared state are platform and tabIndex.
 * selectTab changes tabIndex and redraws, while updateContent reads both fields on every call to
 * choose step texts, images and step numbers. Code that changes platform must call updateContent
 * afterwards, or the screen will not follow.
 */
package com.video.player.easy.downloader.ui.download

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.file.FileNameUtils
import com.video.player.easy.downloader.ui.file.FileNameUtils as SubscriptionPlan
import app.ui.binding.DownloadSocialGuideBinding
import app.detect.dialog.DebouncedClickListener
import app.detect.dialog.DownloadSocialPresenter
import app.detect.dialog.LabelItem
import app.detect.dialog.PlatformItem
import app.prefs.SharedPrefs
import app.report.EventReporter
import span.applyAppNameSpan
import system.AppState
import app.serial.SerialHelpers

class DownloadSocialGuideActivity : BaseActivity<DownloadSocialGuideBinding>() {
    private var launchIntent: Intent? = null

    /**
     * Index of the tab on screen: 0 is the share tab and any other value is the copy tab. It
     * starts at 0, so selectTab(0) does nothing until the copy tab has been chosen once.
     */
    private var tabIndex = 0
    /**
     * Name of the platform whose steps are shown. It is the key into platformIcons and into the
     * step maps in updateContent; a name found in neither keeps the default X images and all four
     * steps.
     */
    var platform = ""
    // A tapped platform row sets platform and calls updateContent (app.actions.DebouncedClickListener).
    private val adapter by lazy {
        // Created on first access with this activity passed in; the same instance is later
        // attached to rvApp.
        DownloadSocialPresenter(this)
    }

    override fun createBinding(): DownloadSocialGuideBinding {
        return DownloadSocialGuideBinding.inflate(layoutInflater)
    }

    override fun initViews() {}

    override fun onViewCreated(savedInstanceState: Bundle?) {
        launchIntent = intent
        // Optional string extra naming the starting platform. Only when it is present is an event
        // reported, with the name passed through FileNameUtils.toEventName.
        val fromTag = launchIntent?.getStringExtra("NzBsARrbuN")
        if (fromTag != null) {
            EventReporter.reportEventWithArg("ED_How_to_social_media", FileNameUtils.toEventName(fromTag))
        }
        // Without the extra, the first entry of SubscriptionPlan.PLATFORMS is used; first() throws
        // if that list is empty.
        platform = fromTag ?: SubscriptionPlan.PLATFORMS.first()
        // Optional int extra for the starting tab, defaulting to the current tabIndex of 0; the
        // elvis operator covers a null launchIntent.
        val initialTab = launchIntent?.getIntExtra("RTyaPaHjcO", tabIndex) ?: tabIndex
        // Counter in SharedPrefs, raised by one each time this screen's view is created.
        SharedPrefs.launchCount++
        val lightStatusBar = !BaseApplication.isDarkMode
        try {
            AppState.setLightStatusBar(window, lightStatusBar)
        } catch (e: Throwable) {
            // status bar styling is best-effort
        }
        AppState.setNavigationBarColor(this, 0)

        // Top padding of the title row comes from SerialHelpers.loadCachedVersion(); the other
        // three sides are set to zero.
        binding.llTitle.setPadding(0, SerialHelpers.loadCachedVersion(), 0, 0)
        // Handlers go in onDebouncedClick of DebouncedClickListener rather than in a plain
        // onClick.
        binding.ivTitleBack.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                finish()
            }
        })
        // The share and copy headers map to tab 0 and tab 1.
        binding.llShare.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                selectTab(0)
            }
        })
        binding.llCopy.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                selectTab(1)
            }
        })
        binding.laUrlGuide.tv3Desc.text =
            SpannedString(SpannableStringBuilder().apply {
                val name = getString(R.string.show_app_name)
                append(getString(R.string.FD_tap_text, name))
                applyAppNameSpan(this, name)
            })
        // The fourth step's description reuses the FD_tap_text format with FD_doc_down1 as the
        // inserted name. updateContent never writes tv4Desc, so this text stays for the life of
        // the screen.
        binding.laUrlGuide.tv4Desc.text =
            SpannedString(SpannableStringBuilder().apply {
                val name = getString(R.string.FD_doc_down1)
                append(getString(R.string.FD_tap_text, name))
                applyAppNameSpan(this, name)
            })
        val selectedName = platform
        // Builds one PlatformItem per name in PLATFORMS, with its icon from
        // FileNameUtils.iconForName. Only the row whose name equals the starting platform is
        // marked selected, so an unknown starting name leaves no row selected.
        adapter.submitList(SubscriptionPlan.PLATFORMS.map { it ->
            PlatformItem(
                it,
                FileNameUtils.iconForName(it)
            ).apply {
                selected.set(it == selectedName)
            }
        })
        binding.rvApp.adapter = adapter
        // Needed because selectTab returns early when asked for the current tab. With initialTab 0
        // the steps would otherwise never be drawn; with initialTab 1 they are drawn here and
        // again by selectTab.
        updateContent()
        selectTab(initialTab)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Rebuilds all four steps from platform and tabIndex on every call, starting from defaults, so
     * no result of an earlier call carries over.
     */
    fun updateContent() {
        binding.llAction.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
            }
        })
        binding.tvAction.text = platform
        // Defaults for a platform with no step list are the X images. iconFirst feeds iv4Icon and
        // may be replaced from platformIcons below.
        var iconFirst = R.mipmap.ic_twitter
        var iconSecond = R.mipmap.tuitter1
        var iconThree = R.mipmap.tuitter2
        // The third step's image depends only on the tab, not on the platform.
        var iconFour = if (tabIndex == 0) {
            R.mipmap.public1
        } else {
            R.mipmap.public2
        }
        var contentFirst = getString(R.string.FD_open_help, platform)
        var contentSecond = getString(R.string.FD_tap_share)
        // The third step reads FD_tap_text on tab 0 and FD_open_FD otherwise, with the app name
        // inserted into either.
        var contentThree = SpannedString(SpannableStringBuilder().apply {
            val name = getString(R.string.show_app_name)
            append(
                getString(
                    if (tabIndex == 0) R.string.FD_tap_text else R.string.FD_open_FD,
                    name
                )
            )
            applyAppNameSpan(this, name)
        })
        var contentFour = getString(R.string.FD_detect_link, platform)
        // A name missing from platformIcons keeps R.mipmap.ic_twitter for iv4Icon.
        platformIcons[platform]?.let { iconFirst = it }
        val labelList: List<LabelItem>?
        if (tabIndex == 0) {
            // Share-tab steps per platform: the first item sets the step 1 text and iv1, the
            // second sets the step 2 text and iv2. Pinterest and Vimeo have no entry, so labelList
            // is null for them.
            val contentList = mapOf(
                "X" to listOf(
                    LabelItem(
                        getString(R.string.FD_open_help, platform),
                        R.mipmap.tuitter1
                    ),
                    LabelItem(getString(R.string.FD_tap_share), R.mipmap.tuitter2)
                ),
                "Facebook" to listOf(
                    LabelItem(getString(R.string.FD_open_help, platform), R.mipmap.fb2),
                    LabelItem(getString(R.string.FD_tap_more), R.mipmap.fb3)
                ),
                "Instagram" to listOf(
                    LabelItem(getString(R.string.FD_open_help, platform), R.mipmap.ins1),
                    LabelItem(getString(R.string.FD_tap_share), R.mipmap.ins3)
                ),
                "TikTok" to listOf(
                    LabelItem(getString(R.string.FD_open_help, platform), R.mipmap.tt1),
                    LabelItem(getString(R.string.FD_tap_more), R.mipmap.tt3)
                ),
            )
            labelList = contentList[platform]
            // The when handles only indexes 0 and 1, so any third item in a list would be ignored.
            labelList?.forEachIndexed { index, labelItem ->
                when (index) {
                    0 -> {
                        contentFirst = labelItem.label.toString()
                        iconSecond = labelItem.iconRes
                    }

                    1 -> {
                        contentSecond = labelItem.label.toString()
                        iconThree = labelItem.iconRes
                    }
                }
            }
        } else {
            // Copy-tab steps; Facebook lists a single item here, which causes its second step to
            // be hidden below.
            val contentList = mapOf(
                "X" to listOf(
                    LabelItem(
                        getString(R.string.FD_open_help, platform),
                        R.mipmap.tuitter1
                    ),
                    LabelItem(getString(R.string.FD_tap_copy), R.mipmap.tuitter3)
                ),
                "Facebook" to listOf(
                    LabelItem(getString(R.string.FD_open_FB, platform), R.mipmap.fb1)
                ),
                "Instagram" to listOf(
                    LabelItem(getString(R.string.FD_open_help, platform), R.mipmap.ins1),
                    LabelItem(getString(R.string.FD_tap_copy), R.mipmap.ins2)
                ),
                "TikTok" to listOf(
                    LabelItem(getString(R.string.FD_open_help, platform), R.mipmap.tt1),
                    LabelItem(getString(R.string.FD_tap_copy), R.mipmap.tt2)
                ),
            )
            labelList = contentList[platform]
            labelList?.forEachIndexed { index, labelItem ->
                when (index) {
                    0 -> {
                        contentFirst = labelItem.label.toString()
                        iconSecond = labelItem.iconRes
                    }

                    1 -> {
                        contentSecond = labelItem.label.toString()
                        iconThree = labelItem.iconRes
                    }
                }
            }
        }
        binding.laUrlGuide.apply {
            iv1.setImageResource(iconSecond)
            iv2.setImageResource(iconThree)
            iv3.setImageResource(iconFour)
            tv1Desc.text = contentFirst
            tv2Desc.text = contentSecond
            tv3Desc.text = contentThree
            tv4Detect.text = contentFour
            iv4Icon.setImageResource(iconFirst)
            // A platform with a single instruction item skips the second step
            val offset = if (labelList != null) 2 - labelList.size else 0
            val gone = (offset != 0)
            iv2.visibility = if (gone) View.GONE else View.VISIBLE
            tv2.visibility = if (gone) View.GONE else View.VISIBLE
            tv2Desc.visibility = if (gone) View.GONE else View.VISIBLE
            tv1.text = getString(R.string.FD_step_index, "1")
            tv2.text =
                getString(R.string.FD_step_index, (2 - offset).toString())
            tv3.text =
                getString(R.string.FD_step_index, (3 - offset).toString())
            tv4.text =
                getString(R.string.FD_step_index, (4 - offset).toString())
            // A platform outside these six names leaves ivAction with whatever image it already
            // had. For X this uses R.mipmap.ic_twitter, while iv4Icon gets R.mipmap.twitter from
            // platformIcons.
            when (platform) {
                "X" -> {
                    binding.ivAction.setImageResource(R.mipmap.ic_twitter)
                }

                "Instagram" -> {
                    binding.ivAction.setImageResource(R.mipmap.ic_instagram)
                }

                "Pinterest" -> {
                    binding.ivAction.setImageResource(R.mipmap.ic_pinterest)
                }

                "TikTok" -> {
                    binding.ivAction.setImageResource(R.mipmap.ic_tiktok)
                }

                "Vimeo" -> {
                    binding.ivAction.setImageResource(R.mipmap.ic_vimeo)
                }

                "Facebook" -> {
                    binding.ivAction.setImageResource(R.drawable.facebook_2)
                }
            }
        }
        // Scrolls the guide back to the top after each redraw.
        binding.laUrlGuide.root.scrollTo(0, 0)
    }

    /** The guide's page buttons switch tabs under this name. */
    fun showPage(index: Int) = selectTab(index)

    /**
     * The selected tab gets the underline background and the c5 colour on its text and icon; the
     * other tab loses its background and turns t2. A repeated index returns before any styling or
     * redraw.
     */
    private fun selectTab(index: Int) {
        if (tabIndex == index) {
            return
        }
        // Stored before updateContent runs, because updateContent reads tabIndex to choose the
        // step lists and images.
        tabIndex = index
        if (index == 0) {
            binding.llShare.setBackgroundResource(R.drawable.bg_c5_underline)
            binding.tvShare.setTextColor(getColor(R.color.c5))
            binding.ivShare.setColorFilter(getColor(R.color.c5), PorterDuff.Mode.SRC_IN)
            binding.llCopy.background = null
            binding.tvCopy.setTextColor(getColor(R.color.t2))
            binding.ivCopy.setColorFilter(getColor(R.color.t2), PorterDuff.Mode.SRC_IN)
        } else {
            binding.llShare.background = null
            binding.tvShare.setTextColor(getColor(R.color.t2))
            binding.ivShare.setColorFilter(getColor(R.color.t2), PorterDuff.Mode.SRC_IN)
            binding.llCopy.setBackgroundResource(R.drawable.bg_c5_underline)
            binding.tvCopy.setTextColor(getColor(R.color.c5))
            binding.ivCopy.setColorFilter(getColor(R.color.c5), PorterDuff.Mode.SRC_IN)
        }
        updateContent()
    }

    companion object {
        /** Each social app's icon, by name. */
        val appIcons: Map<String, Int> get() = platformIcons
        /**
         * Backs both appIcons and the iv4Icon lookup in updateContent. Names missing here fall
         * back to the defaults chosen in updateContent.
         */
        private val platformIcons = mapOf(
            "X" to R.mipmap.twitter,
            "Instagram" to R.mipmap.ic_instagram,
            "Pinterest" to R.mipmap.ic_pinterest,
            "TikTok" to R.mipmap.ic_tiktok,
            "Vimeo" to R.mipmap.ic_vimeo,
            "Facebook" to R.drawable.facebook_2
        )
    }

}
