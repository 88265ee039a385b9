package app.actions

import android.view.View

/** Takes the taps on a sheet's card so that they do not reach the dismissing area behind it. */
class NoDoubleClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
