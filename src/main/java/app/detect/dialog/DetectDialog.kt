/*
 * Shows a bottom sheet that lists DownloadItem rows through a VideoListAdapter, with footer
 * buttons whose look follows how many rows are ticked. On first resume it loads items in the
 * background, then refreshes the buttons on the main thread. startScan runs downloadSelected,
 * which takes the ticked rows, may show a one-time disclaimer, hands them to
 * ResultHandler.resolveAll in the activity's lifecycle scope and closes the sheet. allItems is the
 * list that both updateButtons and downloadSelected read.
 */
package app.detect.dialog

import actions.ResultHandler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.b_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.DetectDialogBinding
import app.browser.AppScope
import app.browser.PrefsStore
import app.browser.UrlUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.g_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import ui.dialog.BaseBindingDialog
import app.download.IconLink
import app.download.LocalDownload
import app.download.UrlEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import app.bookmark.menu.DisclaimerDialog
import utils.dpToPx

class DetectDialog:BaseBindingDialog<DetectDialogBinding>(){

    /**
     * Returns without doing anything when the dialog is not attached to an activity; the work runs
     * in AppScope.scope, so it is not cancelled with the dialog.
     */
    fun startScan(){
        val wv=activity ?: return
        val adapter=requireBinding().rvList.adapter as VideoListAdapter
        AppScope.scope.launch {
            downloadSelected(wv)
        }
    }

    private var expanded = false
    /**
     * Volatile because it is written from the background load coroutine and read in onResume on
     * the main thread.
     */
    @Volatile
    var loaded=false
    @Volatile
    var loading=false
    private val infoList=ArrayList<Any>()
    val sourceItems: List<Any> get() = infoList
    /**
     * Each item's isPlayable flag serves as its ticked state for updateButtons and
     * downloadSelected.
     */
    val allItems = ArrayList<DownloadItem>()
    val items: ArrayList<DownloadItem> get() = allItems
    private suspend fun downloadSelected(activity: FragmentActivity) {
        val selected = allItems.filter { it.isPlayable }
        if (g_2.b()) {
            // A selected item whose host matches one of the listed sites needs the disclaimer first
            var matched = false
            for (item in selected) {
                // Prefers the source URL mapped from the item's url, falls back to the url itself,
                // and skips items that have neither.
                val url = DownloadConfig.sourceUrls[item.url] ?: item.url ?: continue
                val host = UrlUtils.getHost(url)
                for (site in DownloadConfig.disclaimerSites) {
                    val pattern = "(^" + Regex.escape(site) + ")|([^a-zA-Z0-9]+" + Regex.escape(site) + ")"
                    if (Regex(pattern, RegexOption.IGNORE_CASE).containsMatchIn(host)) {
                        matched = true
                        break
                    }
                }
                if (matched) break
            }
            // Resolution is deferred into runner so each branch below can run it now or after the
            // disclaimer is accepted; it launches in the activity's lifecycleScope, so it is tied
            // to the activity rather than to the dialog.
            var resolveTask: suspend CoroutineScope.() -> Unit = {
                ResultHandler.resolveAll(selected)
            }
            var runner: () -> Unit = {
                activity.lifecycleScope.launch(block = resolveTask)
            }
            if (matched){
                // The stored flag defaults to true and is cleared before the disclaimer is shown,
                // so the disclaimer appears at most once; unless onAccept runs, nothing is
                // resolved, and later matches go straight to runner.
                if (PrefsStore.getBoolean("COBhXZZFYS", true)){
                    PrefsStore.putValue(false, "COBhXZZFYS")
                    val disclaimerDialog = DisclaimerDialog()
                    disclaimerDialog.onAccept = {
                        runner.invoke()
                    }
                    disclaimerDialog.show(activity.supportFragmentManager, "")
                }else{
                    runner.invoke()
                }
            }else{
                runner.invoke()
            }
        } else {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(R.string.common_str_error_2)
            }
        }

        // Runs in every branch and does not wait for resolveTask or the disclaimer, which are tied
        // to the activity.
        dismissAllowingStateLoss()
    }

    /**
     * Only items with lastIndex 0 or 4 are counted. With three such items and two of them ticked,
     * the header reads select all and the footer count is 2; with none of them, 0 equals 0 and the
     * header reads deselect all.
     */
    fun updateButtons() {
        var playableCount = 0
        var footerSelected = 0
        allItems.forEach {
            if (it.lastIndex == 0 || it.lastIndex == 4) {
                playableCount++
                if (it.isPlayable) footerSelected++
            }
        }
        val allSelected=footerSelected ==playableCount
        if (allSelected){
            requireBinding().tvJumpDownload.setText(R.string.FD_doc_deselect_all)
        }else{
            requireBinding().tvJumpDownload.setText(R.string.FD_doc_select_all)
        }

        // Any ticked row switches both footer buttons to their active drawables and colours and
        // appends the count, such as (2); otherwise both go back to the plain label and the
        // disabled look.
        if (footerSelected > 0) {
            requireBinding().tvFreeDownload.setBackgroundResource(R.drawable.slt_btn_b4_white)
            val txt = "${getString(R.string.FD_doc_down1)} (${footerSelected})"
            requireBinding().tvFreeDownloadTxt.text=txt
            requireBinding().tvFreeDownloadTxt.setTextColor(
                BaseApplication.contextProvider.m().getColor(R.color.t1)
            )
            requireBinding().tvFreeDownloadTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.watch_ads, 0, 0, 0)

            requireBinding().tvVipDownload.setBackgroundResource(R.drawable.slt_btn_b1)
            val txtFree="${getString(R.string.FD_doc_down1)} (${footerSelected})"
            requireBinding().tvVipDownload.text=txtFree
            requireBinding().tvVipDownload.setTextColor(
                BaseApplication.contextProvider.m().getColor(R.color.slt_txt_b1)
            )
        } else {
            requireBinding().tvFreeDownload.setBackgroundResource(R.drawable.slt_btn_b3)
            requireBinding().tvFreeDownloadTxt.text=getString(R.string.FD_doc_down1)
            requireBinding().tvFreeDownloadTxt.setTextColor(
                BaseApplication.contextProvider.m().getColor(R.color.t4)
            )
            requireBinding().tvFreeDownloadTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.watch_ads_t4, 0, 0, 0)

            requireBinding().tvVipDownload.setBackgroundResource(R.drawable.slt_btn_b4_white_dis)
            requireBinding().tvVipDownload.text=getString(R.string.FD_doc_down1)
            requireBinding().tvVipDownload.setTextColor(
                BaseApplication.contextProvider.m().getColor(R.color.t4)
            )
        }
    }

    fun setData(data:List<Any>,action:Any?){
        infoList.clear()
        infoList.addAll(data)

    }


    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Captured here so the coroutine below uses the state at this resume rather than at
        // completion.
        val collapse =!expanded
        // A positive stored count swaps the clPro block for llVip and sets thumbnails to 84dp;
        // notifyDataSetChanged makes the visible rows rebind with the new height.
        if (PrefsStore.getInt("WisqCNYCNg", 0)>0){
            requireBinding().clPro.visibility=View.GONE
            requireBinding().llVip.visibility=View.VISIBLE
            val listAdapter=requireBinding().rvList.adapter as? VideoListAdapter
            if (listAdapter!=null){
                if (PrefsStore.getInt("WisqCNYCNg", 0)>0){
                    listAdapter.thumbHeight=84f.dpToPx()
                }else{
                    listAdapter.thumbHeight=132f.dpToPx()
                }
                listAdapter.notifyDataSetChanged()
            }
        }

        // loaded turns true only after the load finishes, so a resume during a running load starts
        // another one.
        if (!loaded){
            AppScope.scope.launch {
                loadItemsInBackground(this@DetectDialog, collapse)
                loaded = true
                withContext(Dispatchers.Main) {
                    // The view can be gone by the time the load returns, and updateButtons goes
                    // through requireBinding.
                    if (collapse && view != null) updateButtons()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogs= BottomSheetBehavior.from((view?.parent as? View)!!)
        dialogs.I(BottomSheetBehavior.STATE_EXPANDED)
    }

    /** Names the dialog's helpers use for updateButtons. */
    fun refreshSelection() = updateButtons()
    fun onSelectionChanged() = updateButtons()

    companion object{
        const val defaultValue=0
        fun startDownload(dialog: DetectDialog) = dialog.startScan()

        /** downloadSelected in its compiled static form (SuspendWrapper); no activity: the dialog's own. */
        @JvmStatic
        fun downloadSelected(dialog: DetectDialog, activity: FragmentActivity?, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
            val host = activity ?: dialog.requireActivity()
            return suspend { dialog.downloadSelected(host) }.startCoroutineUninterceptedOrReturn(continuation)
        }

        /** The ticked rows are resolved and handed to the download flow; then the dialog closes. */
        suspend fun refreshList(dialog: DetectDialog, activity: FragmentActivity) {
            ResultHandler.resolveAll(dialog.items.filter { it.isPlayable })
            withContext(Dispatchers.Main) { if (!activity.isFinishing) dialog.dismissAllowingStateLoss() }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DetectDialogBinding {
        return DetectDialogBinding.inflate(inflater,container,false)
    }

    override fun onReady() {

    }
    /**
     * Throws a NullPointerException when binding is null, so call it only while the view exists.
     */
    fun requireBinding(): DetectDialogBinding =binding!!

    override fun setupViews() {
        val listAdapter=VideoListAdapter(this)
        requireBinding().rvList.apply {
            layoutManager=LinearLayoutManager(this.context)
            adapter=listAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations=false
        }
        // Each EventObserver gets this dialog and an index of 0, 1 or 2, matching the event class
        // whose name is passed on the same line.
        b_2.v(IconLink::class.java.name).a(this, EventObserver(this, 0))
        b_2.v(UrlEntry::class.java.name).a(this, EventObserver(this, 1))
        b_2.v(LocalDownload::class.java.name).a(this, EventObserver(this, 2))
    }
}
