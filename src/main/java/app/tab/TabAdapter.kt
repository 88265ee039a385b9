package app.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.screenshot.ScreenshotEntry
import app.ui.binding.NativeAdapter
import app.ui.list.BaseListAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.video.player.easy.downloader.R

/**
 * Backs the tab switcher grid. It has a single view type and builds a SwitchTabViewHolder for each
 * card from the item_switch_tab layout. The activity and selectedItem are read by the holders
 * during binding.
 */
class TabAdapter(val activity: SwitchTabActivity2) : BaseListAdapter() {

    /**
     * Compared with equals against each bound entry to decide which card is highlighted.
     */
    var selectedItem: ScreenshotEntry? = null

    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_switch_tab, parent, false)
        // id of the view currently looked up, reported if it is missing
        var missingId = R.id.fl_close
        val flClose = view.findViewById<FrameLayout>(missingId)
        if (flClose != null) {
            missingId = R.id.iv_capture
            val ivCapture = view.findViewById<ShapeableImageView>(missingId)
            if (ivCapture != null) {
                missingId = R.id.iv_close
                val ivClose = view.findViewById<AppCompatImageView>(missingId)
                if (ivClose != null) {
                    missingId = R.id.ll_title
                    val llTitle = view.findViewById<LinearLayoutCompat>(missingId)
                    if (llTitle != null) {
                        missingId = R.id.rl_container
                        val rlContainer = view.findViewById<ConstraintLayout>(missingId)
                        if (rlContainer != null) {
                            missingId = R.id.slt
                            val slt = view.findViewById<View>(missingId)
                            if (slt != null) {
                                missingId = R.id.tv_title
                                val tvTitle = view.findViewById<AppCompatTextView>(missingId)
                                if (tvTitle != null) {
                                    return SwitchTabViewHolder(
                                        this,
                                        NativeAdapter(
                                            view as RelativeLayout,
                                            flClose,
                                            ivCapture,
                                            rlContainer,
                                            slt,
                                            tvTitle
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
