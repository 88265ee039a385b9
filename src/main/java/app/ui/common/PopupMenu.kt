/*
 * Builds a popup that lists MenuItems in a vertical RecyclerView with row decorations. It wires
 * the caller's click listener into the adapter and sizes the window to fit the widest label. The
 * constructor does all of the setup. showNearAnchor then chooses a placement based on where the
 * anchor sits on screen.
 */
package app.ui.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compat.ColorCompat
import app.ui.list.ItemClickListener
import app.ui.popup.BasePopupWindow
import app.util.DensityUtils
import com.video.player.easy.downloader.R

class PopupMenu(
    context: Context,
    dataList: ArrayList<MenuItem>,
    itemClickListener: ItemClickListener,
    withCheckIcon: Boolean
) : BasePopupWindow(context) {

    init {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
        contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_simple_menu, null)
        val adapter = MenuAdapter()
        adapter.submitList(dataList as List<Any>)
        val list = contentView.findViewById<RecyclerView>(R.id.list)!!
        // The decoration receives a 1dp value, the c3 color and two 19dp values. Each dip value is
        // converted with the system display metrics.
        list.addItemDecoration(
            MenuItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                ColorCompat.getColor(context, R.color.c3),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    19f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 19f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
        )
        list.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        list.setAdapter(adapter)

        adapter.listener = itemClickListener

        val paint = Paint()
        paint.textSize = DensityUtils.dpToPx(16f).toFloat()
        val baseWidth = DensityUtils.dpToPx(170f)
        // This allowance is added to each label's measured width: 96dp, plus 62dp when a check
        // icon is shown.
        val extraWidth = DensityUtils.dpToPx((if (withCheckIcon) 62f else 0f) + 96f)
        var maxWidth = baseWidth

        // The width is the larger of 170dp and the widest label plus the allowance. For example,
        // if dpToPx doubles, a 200px label with the check icon gives 200 + 316 = 516px, which
        // beats 340px.
        for (menu in dataList) {
            val currentWidth = paint.measureText(menu.text).toInt() + extraWidth
            if (currentWidth > maxWidth) {
                maxWidth = currentWidth
            }
        }
        width = maxWidth
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable lets the popup take key input and close on a tap
        // outside it.
        isFocusable = true
        isOutsideTouchable = true

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showNearAnchor(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val y = location[1]
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Anchors in the lower half use mode 1; all others use mode 2 with a -20dp y offset. For
        // example, on a 2000px-tall screen an anchor at y 1200 is past 1000, so it gets mode 1.
        val isAnchorInBottom = y > screenHeight / 2

        if (isAnchorInBottom) {
            BasePopupWindow.show(this, anchor, 1, 0, 0)
        } else {
            BasePopupWindow.show(this, anchor, 2, 0, -DensityUtils.dpToPx(20f))
        }
    }
}
