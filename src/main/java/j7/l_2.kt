package j7

import android.view.View

/**
 * A tap target: the view a guide points at, with its title and description. Colours are resource
 * ids: [g] the backdrop, [i] the circle round the target, [h] the title, [j] the description,
 * [k] the dim; [c] the backdrop alpha, [l]/[m] the text sizes in sp, [d] the circle radius in dp;
 * [n] the target is drawn, [o] a tap outside cancels, [p] tinted target, [q] transparent target.
 */
class l_2(val view: View, val title: CharSequence, val description: CharSequence?) {
    @JvmField var g = android.R.color.black
    @JvmField var c = 0.96f
    @JvmField var n = true
    @JvmField var o = false
    @JvmField var p = false
    @JvmField var q = false
    @JvmField var i = android.R.color.white
    @JvmField var h = android.R.color.white
    @JvmField var l = 20
    @JvmField var m = 18
    @JvmField var j = android.R.color.white
    @JvmField var k = android.R.color.black
    @JvmField var d = 44
}
