/*
 * Finishes an add-tab request when the placeholder row's animation ends. If the finished holder
 * sits at lastRemovedIndex, it switches the navigator to the shown mode if needed, opens a blank
 * web tab and closes the switcher.
 */
package app.tab

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.screenshot.TabNavigator

class TabItemAnimator(private val activity: SwitchTabActivity2) : DefaultItemAnimator() {

    override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
        if (activity.lastRemovedIndex == -1) return
        // This runs for every animated holder, and only the placeholder's position triggers the
        // add.
        if (activity.lastRemovedIndex == viewHolder.layoutPosition) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                val binding = activity.binding
                val targetIndex = if (activity.privateMode == activity.showingPrivate) {
                    TabNavigator.currentIndex
                } else {
                    TabNavigator.getSavedIndex()
                }
                val targetTabs = if (activity.showingPrivate) TabNavigator.privateTabs else TabNavigator.normalTabs
                // Slot 0 is used when no index is stored or the target list is empty.
                val finalIndex = if (targetIndex == -1 || targetTabs.isEmpty()) 0 else targetIndex

                if (activity.showingPrivate != activity.privateMode) {
                    TabNavigator.setPrivateMode(activity.showingPrivate)
                }
                TabNavigator.addWebTab(finalIndex, "about:blank")
                activity.finish()
            }
            // The marker is reset even when the activity is already going away, so a later
            // animation cannot add a second tab.
            activity.lastRemovedIndex = -1
        }
    }

    override fun onAddFinished(holder: RecyclerView.ViewHolder) {
        // No-op
    }

    override fun onRemoveFinished(holder: RecyclerView.ViewHolder) {
        // No-op
    }
}
