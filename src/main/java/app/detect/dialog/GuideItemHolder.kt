/*
 * Holds one guide page's bound views for GuidePagerAdapter and installs a root click listener that
 * returns early unless the owning activity is at least STARTED.
 */
package app.detect.dialog

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import binding.RewardedAdapter

class GuideItemHolder(adapter: GuidePagerAdapter, val binding: RewardedAdapter):
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val activity=adapter.activity
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@setOnClickListener
        }
    }

}
