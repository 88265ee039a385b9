package app.ui.actions

/** A popup whose item clicks report the action taken, so it can close. */
interface ActionPopup {
    fun onActionPerformed(action: Int)
}
