/*
 * Paints backgrounds behind each DivBackgroundSpan in spans, which callers fill before
 * drawBackground runs. For every span it finds the start and end lines and x positions from the
 * Layout, then passes pixel boxes, with tops and bottoms from LayoutMetrics, to an a4_2 built from
 * the span's n and u. A span on one line gets one box; a span over several lines gets a box from
 * its start to the first line's end edge, one full-width box per middle line, and one from the
 * last line's start edge to the span's end.
 */
package span

import android.graphics.Canvas
import android.text.Layout
import android.text.Spanned
import androidx.appcompat.widget.a4_2
import com.yandex.div.core.util.text.DivBackgroundSpan
import divview.DivView
import expressions.ExpressionResolver

class SpanBackgroundDrawer(
    val view: DivView,
    val resolver: ExpressionResolver
) {
    /**
     * Built on first use and reused for every span and every call; its kind INLINE selects the
     * single-line branch.
     */
    val inlineSegment by lazy { SpanEdge(view, resolver, SpanEdge.INLINE) }
    val multiLineSegment by lazy { SpanEdge(view, resolver, SpanEdge.MULTI_LINE) }
    /**
     * drawBackground reads this list and draws its spans in list order.
     */
    val spans = mutableListOf<DivBackgroundSpan>()

    fun drawBackground(canvas: Canvas, text: Spanned, layout: Layout) {
        spans.forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val startLine = layout.getLineForOffset(start)
            val endLine = layout.getLineForOffset(end)

            val left = layout.getPrimaryHorizontal(start).toInt()
            // Taken from the offsets, so right can be less than left in right-to-left text; the
            // inline branch sorts them.
            val right = layout.getPrimaryHorizontal(end).toInt()

            // The chosen segment's kind, not the line comparison itself, picks the branch below.
            val segment = if (startLine == endLine) inlineSegment else multiLineSegment

            val border = span.n
            val cache = span.u

            when (segment.kind) {
                SpanEdge.MULTI_LINE -> {
                    // The start line's paragraph direction decides which edge ends the first line
                    // and which starts the last.
                    val direction: Int = layout.getParagraphDirection(startLine)

                    // LTR: the first box runs from the start x to getLineRight; RTL: to
                    // getLineLeft.
                    val lineRight =
                        (if (direction != Layout.DIR_LEFT_TO_RIGHT) layout.getLineLeft(startLine) else layout.getLineRight(
                            startLine
                        )).toInt()
                    val bottom = LayoutMetrics.getAdjustedLineBottom(layout, startLine)
                    val top = LayoutMetrics.getAdjustedLineTop(layout, startLine)

                    a4_2(
                        segment.view.resources.displayMetrics, border, cache, canvas,
                        segment.resolver
                    ).apply {
                        // The first box keeps entries 0, 1, 6 and 7 of g and zeros the other four;
                        // a null g gives all zeros.
                        o(
                            floatArrayOf(
                                ((g as FloatArray?)?.get(0) ?: 0f),
                                ((g as FloatArray?)?.get(1) ?: 0f),
                                0f,
                                0f,
                                0f,
                                0f,
                                ((g as FloatArray?)?.get(6) ?: 0f),
                                ((g as FloatArray?)?.get(7) ?: 0f)
                            ),
                            left.toFloat(),
                            top.toFloat(),
                            lineRight.toFloat(),
                            bottom.toFloat(),
                        )

                        // Draw background for lines between start and end
                        for (line in startLine + 1 until endLine) {
                            // Each full middle line gets eight zeros; the loop runs zero times
                            // when endLine is startLine + 1.
                            o(
                                FloatArray(8), layout.getLineLeft(line)
                                    .toInt().toFloat(),
                                LayoutMetrics.getAdjustedLineTop(layout, line).toFloat(),
                                layout.getLineRight(line).toInt().toFloat(),
                                LayoutMetrics.getAdjustedLineBottom(layout, line).toFloat(),
                            )
                        }

                        // LTR: the last box starts at getLineLeft; RTL: at getLineRight, so
                        // together with right it covers the span's part of the last line.
                        val lineLeft =
                            (if (direction != Layout.DIR_LEFT_TO_RIGHT) layout.getLineRight(endLine) else layout.getLineLeft(
                                endLine
                            ))
                                .toInt()
                        // The last box keeps entries 2 to 5 of g, exactly the ones the first box
                        // zeroed.
                        o(
                            floatArrayOf(
                                0f,
                                0f,
                                ((g as FloatArray?)?.get(2) ?: 0f),
                                ((g as FloatArray?)?.get(3) ?: 0f),
                                ((g as FloatArray?)?.get(4) ?: 0f),
                                ((g as FloatArray?)?.get(5) ?: 0f),
                                0f,
                                0f
                            ),
                            lineLeft.toFloat(),
                            LayoutMetrics.getAdjustedLineTop(layout, endLine).toFloat(),
                            right.toFloat(),
                            LayoutMetrics.getAdjustedLineBottom(
                                layout, endLine
                            ).toFloat(),
                        )
                    }
                }

                else -> {
                    // Single line: top and bottom of that one line, with padding and extra spacing
                    // removed.
                    val top: Int = LayoutMetrics.getAdjustedLineTop(layout, startLine)
                    val bottom: Int = LayoutMetrics.getAdjustedLineBottom(layout, startLine)
                    a4_2(
                        segment.view.resources.displayMetrics,
                        border,
                        cache,
                        canvas,
                        segment.resolver
                    ).apply {
                        // min and max order the x values, e.g. start 120 and end 40 in RTL text
                        // give 40 to 120; g is passed as is, null included.
                        o(
                            g as FloatArray?,
                            kotlin.math.min(left, right).toFloat(),
                            top.toFloat(),
                            kotlin.math.max(left, right).toFloat(),
                            bottom.toFloat()
                        )
                    }
                }
            }
        }
    }
}
