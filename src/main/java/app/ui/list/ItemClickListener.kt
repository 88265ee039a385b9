package app.ui.list

import android.view.View

/** Told which row of a list or menu was tapped. */
fun interface ItemClickListener {
    fun onItemClick(position: Int, view: View)
}
