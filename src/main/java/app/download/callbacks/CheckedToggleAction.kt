/*
 * Mirrors a boolean held in a shared Ref onto the Me tab's switch and persists it through
 * PrefsStore. The caller creates the action with the fragment, a mutable flag and an index, then
 * invokes it later as a plain function.
 */
package app.download.callbacks

import app.browser.PrefsStore
import databinding.MeTabBinding as FragmentTabMeBinding
import com.video.player.easy.downloader.ui.main.tabs.MeTabFragment
import kotlin.jvm.internal.Ref

// Shows the checked state on the switch and stores it
class CheckedToggleAction(
    val f: MeTabFragment,
    val checked: Ref.BooleanRef,
    val index: Int
) : Function0<Unit> {

    /**
     * checked.element is read at call time, so any change made to the shared Ref before invocation
     * is what gets shown and stored; each branch updates the switch first and then writes the same
     * key, and binding!! throws if the fragment's view binding is gone.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                (f.binding!! as FragmentTabMeBinding).switchItem.getBinding().switchView.isChecked = checked.element
                PrefsStore.putBoolean(checked.element, "KnqNhdevzf")
            }
            1 -> {
                (f.binding!! as FragmentTabMeBinding).switchItem.getBinding().switchView.isChecked = checked.element
                PrefsStore.putBoolean(checked.element, "KnqNhdevzf")
            }
            else -> {
                (f.binding!! as FragmentTabMeBinding).switchItem.getBinding().switchView.isChecked = checked.element
                PrefsStore.putBoolean(checked.element, "KnqNhdevzf")
            }
        }
    }

}
