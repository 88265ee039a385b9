/*
 * Feeds the steps list of a DownloadGuideContentActivity into a RecyclerView, one page per step,
 * all with the same item layout. Each page shows either a title and body text or a single image,
 * chosen by the step's type.
 */
package app.detect.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.RewardedAdapter
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity

class GuidePagerAdapter(internal val activity: DownloadGuideContentActivity):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
        return activity.steps.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder is a GuideItemHolder, because onCreateViewHolder builds only that type, so
        // the casts hold; any step of another type throws.
        when (val item=activity.steps[position]){
            is  MessageResult ->{
                holder as GuideItemHolder
                holder.binding.apply {
                    this.llText.visibility= View.VISIBLE
                    ivImg.visibility= View.GONE
                    this.tvContent.text=item.title
                    this.tvDesc.text=item.body
                }
            }
            is ErrorCodeResult->{
                holder as GuideItemHolder
                holder.binding.apply {
                    this.llText.visibility=View.GONE
                    ivImg.visibility= View.VISIBLE
                    // Here code is used as a drawable resource id.
                    ivImg.setImageResource(item.code)
                }

            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater=LayoutInflater.from(parent.context)
        val view=inflater.inflate(R.layout.item_download_guide_pager,parent,false)
        return GuideItemHolder(this, RewardedAdapter.bind(view))
    }
}
