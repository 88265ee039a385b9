/*
 * Drives a subscription screen that shows up to three purchase plans, tracks which plan is chosen,
 * and switches to a thank-you layout once a stored counter indicates an active subscription.
 * initData takes one of two paths. On the subscribed path it calls showSubscribedState. Otherwise
 * it reports the entry source, observes the view model and starts fetchPlanJob. bindPlans,
 * resetPriceTexts and selectPlan are public and read the manager's products, so purchaseManager
 * must be set by initData before they run. The manager's listener list, to which initData adds a
 * PlanViewUpdater, is emptied in onDestroy.
 */
package com.video.player.easy.downloader.ui.vip

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.video.player.easy.downloader.ui.base.BaseActivity
import app.api.GoodsItem
import com.video.player.easy.downloader.R
import config.ConfigHelper as ConfigurationProvider
import app.ui.binding.SubscriptionViewHolder
import app.dialog2.LoadingDialog
import app.feedback.ObserverAdapter
import kotlin.jvm.internal.Ref
import app.browser.PrefsStore
import app.report.EventReporter
import app.serial.SerialHelpers
import subscription.PlanViewUpdater
import subscription.SubscriptionManager
import subscription.VipClickListener
import subscription.VipUpdateHandler
import subscription.VipViewModel
import subscription.fetchPlanJob

/**
 * Screen state lives in selectedItem and selectedPosition, and purchaseManager stays null until
 * initData runs.
 */
class VipActivity : BaseActivity<SubscriptionViewHolder>() {

    /**
     * Created on first access, including through getDialogHelper, so no dialog exists until
     * something asks for it.
     */
    val dialogHelper by lazy { LoadingDialog(this) }
    private val viewModel: VipViewModel by viewModels()
    /**
     * Starts at 2 and is overwritten by bindPlans with the index of the last product whose
     * isRecommend is 1.
     */
    var selectedPosition = 2
    /**
     * The plan the user chose; selectPlan sets it and bindPlans re-matches it by goodsId.
     */
    var selectedItem: GoodsItem? = null

    var purchaseManager: SubscriptionManager? = null
    override fun createBinding(): SubscriptionViewHolder = SubscriptionViewHolder.inflate(layoutInflater)

    override fun setupClickListeners() {
        // Each listener gets its own Ref.LongRef, so the buttons share no state; the integer tells
        // VipClickListener which of the seven views was tapped.
        binding.ivClose.setOnClickListener(VipClickListener(Ref.LongRef(), this, 0))
        binding.tvRestore.setOnClickListener(VipClickListener(Ref.LongRef(), this, 1))
        binding.clItem0.setOnClickListener(VipClickListener(Ref.LongRef(), this, 2))
        binding.clItem1.setOnClickListener(VipClickListener(Ref.LongRef(), this, 3))
        binding.clItem2.setOnClickListener(VipClickListener(Ref.LongRef(), this, 4))
        binding.tvPay.setOnClickListener(VipClickListener(Ref.LongRef(), this, 5))
        binding.tvBomSucceed.setOnClickListener(VipClickListener(Ref.LongRef(), this, 6))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Masking uiMode with 0x30 keeps the night-mode bits, and the light status bar is
        // requested unless they equal 32, the night-yes value.
        setLightStatusBar((ConfigurationProvider.getConfiguration().uiMode and 0x30) != 32)
        val params = binding.clTitleBar.layoutParams as ViewGroup.MarginLayoutParams
        // The title bar's top margin takes whatever integer loadCachedVersion returns, and the
        // params are reassigned so the view lays out again.
        params.topMargin = SerialHelpers.loadCachedVersion()
        binding.clTitleBar.layoutParams = params
        setupWindow(savedInstanceState)
        purchaseManager = SubscriptionManager.getInstance(this)
        // Must follow getInstance, because the !! throws if purchaseManager is still null.
        purchaseManager!!.listeners.add(PlanViewUpdater(this, 0))
        // A positive stored value selects the subscribed layout and skips loading plans entirely.
        if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
            // The extra defaults to 5 when absent, and only the value 4 suppresses this event.
            if (intent.getIntExtra("rgWekodRbv", 5) != 4) EventReporter.reportEvent("ED_subs_page_vip", null)
            showSubscribedState()
        } else {
            // Only 0, 1 and 2 map to a source label; any other value, including the default 5,
            // reports nothing.
            when (intent.getIntExtra("rgWekodRbv", 5)) {
                0 -> EventReporter.reportEventWithArg("ED_subs_page", "home")
                1 -> EventReporter.reportEventWithArg("ED_subs_page", "settings")
                2 -> EventReporter.reportEventWithArg("ED_subs_page", "HD")
            }
            // Both observers are bound to this activity's lifecycle, so they stop receiving
            // updates once it is destroyed.
            viewModel.purchaseState.observe(this, ObserverAdapter(9, VipUpdateHandler(this, 0)))
            viewModel.errorMessage.observe(this, ObserverAdapter(9, VipUpdateHandler(this, 1)))
            viewModel.fetchPlanJob()
        }
    }

    override fun onDestroy() {
        // Empties the whole listener list, not only the PlanViewUpdater added in initData.
        purchaseManager?.listeners?.clear()
        super.onDestroy()
    }

    /**
     * Blanks all three price rows and resets each discount badge to "0% OFF", leaving visibility
     * as it is.
     */
    fun resetPriceTexts() {
        with(binding) {
            tvItem0Start.text = " "
            tvItem0End.text = " "
            tvOff0.text = "0% OFF"
            tvItem1Start.text = " "
            tvItem1End.text = " "
            tvOff1.text = "0% OFF"
            tvItem2Start.text = " "
            tvItem2End.text = " "
            tvOff2.text = "0% OFF"
        }
    }

    /**
     * Fills the three plan cards from the manager's product list, then refreshes the selected plan
     * and the description text.
     */
    fun bindPlans() {
        // Nothing changes when the list is null, but an empty list still reaches the description
        // update below.
        val products = purchaseManager?.products ?: return
        purchaseManager?.products?.forEachIndexed { index, item ->
            if (item.isRecommend == 1) selectedPosition = index
            with(binding) {
                // Only indices 0 to 2 have cards, so a fourth product is iterated but shown
                // nowhere.
                when (index) {
                    0 -> {
                        tvItem0Start.text = getString(timeRes(item.monthType), item.actualPriceDisplay)
                        // A null or empty discount hides both the struck-through original price
                        // and the badge; otherwise a discount of "30" shows "30% OFF".
                        if (!item.discount.isNullOrEmpty()) {
                            tvItem0End.text = item.originalPriceDisplay
                            // OR-ing the flag keeps strike-through set across repeated binds
                            // without clearing other paint flags.
                            tvItem0End.paintFlags = tvItem0End.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            tvItem0End.visibility = View.VISIBLE
                            tvOff0.visibility = View.VISIBLE
                            tvOff0.text = "${item.discount}% OFF"
                        } else {
                            tvOff0.visibility = View.GONE
                            tvItem0End.visibility = View.GONE
                        }
                    }

                    1 -> {
                        tvItem1Start.text = getString(timeRes(item.monthType), item.actualPriceDisplay)
                        if (!item.discount.isNullOrEmpty()) {
                            tvItem1End.text = item.originalPriceDisplay
                            tvItem1End.paintFlags = tvItem1End.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            tvItem1End.visibility = View.VISIBLE
                            tvOff1.visibility = View.VISIBLE
                            tvOff1.text = "${item.discount}% OFF"
                        } else {
                            tvOff1.visibility = View.GONE
                            tvItem1End.visibility = View.GONE
                        }
                    }

                    2 -> {
                        tvItem2Start.text = getString(timeRes(item.monthType), item.actualPriceDisplay)
                        if (!item.discount.isNullOrEmpty()) {
                            tvItem2End.text = item.originalPriceDisplay
                            tvItem2End.paintFlags = tvItem2End.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            tvItem2End.visibility = View.VISIBLE
                            tvOff2.visibility = View.VISIBLE
                            tvOff2.text = "${item.discount}% OFF"
                        } else {
                            tvOff2.visibility = View.GONE
                            tvItem2End.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Replaces the old object with the product that has the same goodsId in the current list;
        // if none matches, or nothing was selected, selectedItem becomes null.
        selectedItem = selectedItem?.run { products.find { it.goodsId == goodsId } }
        // Period 12 and any unknown or null period share intro4, so with no selection the text is
        // built with a null price.
        binding.tvDesc.text = when (selectedItem?.monthType) {
            0 -> getString(R.string.FD_Subscrip_plan_intro1, selectedItem?.actualPriceDisplay)
            1 -> getString(R.string.FD_Subscrip_plan_intro2, selectedItem?.actualPriceDisplay)
            3 -> getString(R.string.FD_Subscrip_plan_intro3, selectedItem?.actualPriceDisplay)
            12 -> getString(R.string.FD_Subscrip_plan_intro4, selectedItem?.actualPriceDisplay)
            else -> getString(R.string.FD_Subscrip_plan_intro4, selectedItem?.actualPriceDisplay)
        }
        binding.tvBom.text = getString(R.string.FD_Subscrip_rule1)
        binding.tvPay.text = getString(R.string.FD_Subscrip_btm1)
    }

    // Label resource for a plan's billing period.
    private fun timeRes(period: Int?): Int = when (period) {
        // Period 0 maps to time4, while 1, 3 and 12 map to time1 to time3 in order; null and
        // unknown periods fall back to the 12-month label.
        0 -> R.string.FD_Subscrip_time4
        1 -> R.string.FD_Subscrip_time1
        3 -> R.string.FD_Subscrip_time2
        12 -> R.string.FD_Subscrip_time3
        else -> R.string.FD_Subscrip_time3
    }

    /**
     * Hides the restore link, plan cards and badges, shows the four check marks and the success
     * button, and swaps the texts to the thank-you set.
     */
    fun showSubscribedState() {
        with(binding) {
            tvRestore.visibility = View.GONE
            ivGou0.visibility = View.VISIBLE
            ivGou1.visibility = View.VISIBLE
            ivGou2.visibility = View.VISIBLE
            ivGou3.visibility = View.VISIBLE
            clItem0.visibility = View.GONE
            tvOff0.visibility = View.GONE
            clItem1.visibility = View.GONE
            tvOff1.visibility = View.GONE
            clItem2.visibility = View.GONE
            tvOff2.visibility = View.GONE
            tvPay.text = getString(R.string.FD_Subscrip_btm3)
            tvBom.visibility = View.GONE
            tvDesc.text = getString(R.string.FD_Subscrip_thx1)
            tvBomSucceed.visibility = View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Static access to the lazy dialog, which creates it on the first call.
         */
        @JvmStatic
        fun getDialogHelper(activity: VipActivity): LoadingDialog = activity.dialogHelper

        // Highlights the chosen plan card and updates the texts for it.
        @JvmStatic
        fun selectPlan(activity: VipActivity, index: Int) {
            // Out-of-range indices keep the previous selectedItem; with two products, index 2
            // still highlights card 2 while the description describes the earlier choice.
            if (index < (activity.purchaseManager?.products?.size ?: 0)) {
                activity.selectedItem = activity.purchaseManager?.products?.get(index)
            }
            with(activity.binding) {
                // Exactly one card gets the checked background and gradient, and an index outside
                // 0 to 2 changes no card.
                when (index) {
                    0 -> {
                        clItem0.setBackgroundResource(R.drawable.bg_pay_item_check)
                        tvItem0Start.showGradient()
                        clItem1.setBackgroundResource(R.drawable.slt_pay_item)
                        tvItem1Start.hideGradient()
                        clItem2.setBackgroundResource(R.drawable.slt_pay_item)
                        tvItem2Start.hideGradient()
                    }

                    1 -> {
                        clItem0.setBackgroundResource(R.drawable.slt_pay_item)
                        tvItem0Start.hideGradient()
                        clItem1.setBackgroundResource(R.drawable.bg_pay_item_check)
                        tvItem1Start.showGradient()
                        clItem2.setBackgroundResource(R.drawable.slt_pay_item)
                        tvItem2Start.hideGradient()
                    }

                    2 -> {
                        clItem0.setBackgroundResource(R.drawable.slt_pay_item)
                        tvItem0Start.hideGradient()
                        clItem1.setBackgroundResource(R.drawable.slt_pay_item)
                        tvItem1Start.hideGradient()
                        clItem2.setBackgroundResource(R.drawable.bg_pay_item_check)
                        tvItem2Start.showGradient()
                    }
                }
                // Uses the same period-to-text mapping as bindPlans, so the description follows
                // the new selection.
                tvDesc.text = when (activity.selectedItem?.monthType) {
                    0 -> activity.getString(R.string.FD_Subscrip_plan_intro1, activity.selectedItem?.actualPriceDisplay)
                    1 -> activity.getString(R.string.FD_Subscrip_plan_intro2, activity.selectedItem?.actualPriceDisplay)
                    3 -> activity.getString(R.string.FD_Subscrip_plan_intro3, activity.selectedItem?.actualPriceDisplay)
                    12 -> activity.getString(R.string.FD_Subscrip_plan_intro4, activity.selectedItem?.actualPriceDisplay)
                    else -> activity.getString(R.string.FD_Subscrip_plan_intro4, activity.selectedItem?.actualPriceDisplay)
                }
                tvBom.text = activity.getString(R.string.FD_Subscrip_rule1)
                tvPay.text = activity.getString(R.string.FD_Subscrip_btm1)
            }
        }
    }
}
