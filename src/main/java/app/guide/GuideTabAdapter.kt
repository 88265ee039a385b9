/*
 * Supplies the guide screen's RecyclerView adapter; every row, whatever its view type, is created
 * as a MultiTypeViewHolder over a freshly inflated SocialAppItemBinding.
 */
package app.guide

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SocialAppItemBinding
import adapters.BaseAdapter
import app.detect.dialog.MultiTypeViewHolder
import com.video.player.easy.downloader.ui.guide.GuideTabActivity

class GuideTabAdapter(val activity: GuideTabActivity) : BaseAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return MultiTypeViewHolder(
            this,
            SocialAppItemBinding.inflate(activity.layoutInflater, parent),
        )
    }
}
