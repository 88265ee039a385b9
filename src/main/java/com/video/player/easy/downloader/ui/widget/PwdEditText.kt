/*
 * Shows a PIN-style field that draws one dot per allowed character instead of the typed text, and
 * reports the input once it reaches the maximum length. The length limit lives in the field's
 * InputFilter.LengthFilter and is read and replaced through pwdMaxLength, so measuring, drawing
 * and the completion check all share that one number. Dot size and spacing come from styled
 * attributes with dp defaults, and the caret is held at the end of the text.
 */
package com.video.player.easy.downloader.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View.MeasureSpec
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.addTextChangedListener
import com.video.player.easy.downloader.R
import kotlin.math.roundToInt
import popup.InputDoneListener

class PwdEditText : AppCompatEditText {
    private val circlePaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Default dot diameter of 14dp, converted with the system display metrics; pwdPointSize
     * overrides it.
     */
    private var pointSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics
    )

    /**
     * Default gap of 26dp between neighbouring dots; pwdPointSpacing overrides it.
     */
    private var pointSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 26f, Resources.getSystem().displayMetrics
    )

    /**
     * Called with this field and its text whenever the text length becomes exactly pwdMaxLength.
     */
    var inputDoneListener: InputDoneListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs,
        androidx.appcompat.R.attr.editTextStyle
    ) {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PwdEditText,
            androidx.appcompat.R.attr.editTextStyle,
            0
        )
        pointSize = ta.getDimension(R.styleable.PwdEditText_pwdPointSize, pointSize)
        pointSpacing = ta.getDimension(R.styleable.PwdEditText_pwdPointSpacing, pointSpacing)
        ta.recycle()

        // A missing filter reads as -1, and that case, any other non-positive limit, or a limit of
        // 5000 all fall back to four dots.
        if (pwdMaxLength <= 0 || pwdMaxLength == 5000) {
            pwdMaxLength = 4
        }

        setOnFocusChangeListener { view, inFocus ->
        }

        addTextChangedListener {
            if (!TextUtils.isEmpty(it)){
                // This fires on every change that lands on the limit, so deleting one character
                // and typing it again fires it a second time.
                if (it?.length == pwdMaxLength) {
                    inputDoneListener?.onInput(this, it.toString())
                }
            }
        }
    }

    /**
     * The getter returns the first LengthFilter's max, or -1 if there is none. The setter drops
     * every LengthFilter, keeps all other filters and appends one new LengthFilter.
     */
    private var pwdMaxLength: Int
        get() = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: -1
        set(value) {
            filters = (filters?.filter { it !is InputFilter.LengthFilter } ?: emptyList()).plus(InputFilter.LengthFilter(value)).toTypedArray()
        }

    /**
     * super.onDraw is never called, so the text itself is never drawn. With 14px dots and 26px
     * gaps, dot 1 is centred at 1*40+7 = 47px past paddingStart. Entered positions use the text
     * colour, and the rest use the hint colour.
     */
    override fun onDraw(canvas: Canvas) {
        val contentLength = text.toString().length
        val halfPointSize = pointSize.div(2)
        val cy = paddingTop + halfPointSize
        val pointOccupiedSpace = pointSize + pointSpacing
        for (i in 0 until pwdMaxLength) {
            val cx = i * pointOccupiedSpace + halfPointSize + paddingStart
            circlePaint.color = if (i < contentLength) currentTextColor else currentHintTextColor
            canvas.drawCircle(cx, cy, halfPointSize, circlePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // If the width is not EXACTLY, it is the padding plus pwdMaxLength dots and one fewer
        // gaps: with 14px dots, 26px gaps and four dots, that is 56+78 = 134px plus padding.
        val expectWidth = pointSize.let { pointSize ->
            val widthSize = when (widthSpecMode) {
                MeasureSpec.EXACTLY -> 0f + widthSpecSize
                else -> 0f + paddingStart + paddingEnd + pointSize * pwdMaxLength + pointSpacing * (pwdMaxLength - 1)
            }
            widthSize
        }
        // Unless the height is EXACTLY, it is the vertical padding plus one dot diameter,
        // regardless of the text size.
        val expectHeight = pointSize.let { pointSize ->
            val heightSize = when (heightSpecMode) {
                MeasureSpec.EXACTLY -> 0f + heightSpecSize
                else -> 0f + paddingTop + paddingBottom + pointSize
            }
            heightSize
        }
        setMeasuredDimension(expectWidth.roundToInt(), expectHeight.roundToInt())
    }


    /**
     * Any selection, or any caret position other than the end of non-empty text, is moved back to
     * the end, so characters can only be added or removed at the end.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        text?.let {
            if (it.isNotEmpty() && (selStart != selEnd || selStart != it.length)) {
                setSelection(it.length)
            }
        }
    }

    companion object {
        private const val NO_VALUE = 0
    }
}
