/*
 * Popup that shows dataList in a RecyclerView and reports taps through selectListener. Taps pass
 * through DebouncedClickListener, which launches on scope and keeps the delayed delivery in
 * dismissJob. dismiss cancels that job before closing, so a tap that is still waiting never
 * reaches selectListener.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BasePopupWindow
import com.video.player.easy.downloader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MorePopup(
    context: Context,
    dataList: ArrayList<Any>
) : BasePopupWindow(context) {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the pending delayed selection; DebouncedClickListener joins it before scheduling
     * another one, and dismiss cancels it.
     */
    var dismissJob: Job? = null

    /**
     * 回调监听
     */
    var selectListener: ((view: View, position: Int) -> Unit)? = null

    override fun dismiss() {
        dismissJob?.cancel()
        super.dismiss()
    }

    init {
        // 设置键盘显示模式
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
        // 设置弹窗视图
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_more_pop, null)
        val mAdapter = MenuAdapter()
        mAdapter.submitList(dataList)
        // Passing this lets the listener reach scope, dismissJob and selectListener.
        mAdapter.setItemClickListener(DebouncedClickListener(this))
        // The !! throws if the inflated layout has no R.id.list view.
        contentView.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // 设置弹窗的宽和高
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置弹窗是否能获取焦点
        isFocusable = true
        // 设置弹窗外是否能触摸
        isOutsideTouchable = true
        // 设置内容是否裁剪
        isClippingEnabled = true
        // 设置弹窗背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
