/*
 * List adapter for the social guide screen that builds every row, whatever its view type, as a
 * MultiTypeViewHolder over a SocialAppItemBinding inflated with the activity's layout inflater.
 */
package app.detect.dialog

import android.view.ViewGroup
import app.ui.list.ItemViewHolder
import app.ui.binding.SocialAppItemBinding
import app.ui.list.DefaultListAdapter
import com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity

class DownloadSocialPresenter(val activity: DownloadSocialGuideActivity) :
    DefaultListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return MultiTypeViewHolder(this, SocialAppItemBinding.inflate(activity.layoutInflater, parent))
    }
}
