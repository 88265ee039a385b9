package app.detect.dialog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SocialAppItemBinding
import app.ui.list.DefaultListAdapter
import com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity

class DownloadSocialPresenter(private val activity: DownloadSocialGuideActivity) :
    DefaultListAdapter() {
    /**
     * viewType is ignored. Every row uses SocialAppItemBinding in a MultiTypeViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MultiTypeViewHolder(this, SocialAppItemBinding.inflate(activity.layoutInflater, parent))
    }
}
