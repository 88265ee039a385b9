/*
 * One function object stands in for many callbacks: caseId picks the behaviour that invoke runs,
 * and the three untyped slots receiver, value and state hold whatever that case casts them to.
 * invoke sends failure cases to handleError and property-update cases to applyUpdate, and handles
 * view binding, tab paging and a database scan directly or through private helpers. Every case
 * depends on the slots holding exactly the types it casts, so a caseId paired with the wrong
 * objects fails with ClassCastException only when the callback runs.
 */
package app.datastore.internal

import android.view.View
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.n1_2
import binding.CustomViewBinder
import channels.ChannelSymbols
import channels.FailedReceive
import channels.HandlerChannel
import channels.MessageQueue
import collections.ListUtils
import app.text.AdSdkConfig
import coroutines.Dispatcher
import custom.CustomViewAdapter
import database.CursorQuery
import display.DensityUtils
import expression.ExpressionList
import expression.ExpressionResolver
import filters.RowPredicate
import model.Border
import model.Constants
import model.CustomModel
import model.HorizontalAlignment
import model.SizeUnit
import model.TabsModel
import model.TextModel
import model.VerticalAlignment
import storage.CursorRow
import storage.DatabaseHolder
import tabs.TabsBinder
import text.StringUtil
import view.Div2View
import views.AppConstants
import views.TitleBarView
import widget.BorderDrawer
import widget.GravityLayout
import widget.StyledTextView
import widget.TabsLayout
import widget.WrapLayout
import kotlin.coroutines.CoroutineContext
import kotlin.ranges.IntRange
import java.util.LinkedHashSet

class DispatchLambda(
    val receiver: Any?,
    val value: Any?,
    val state: Any?,
    val caseId: Int,
) : (Any?) -> Unit {

    /**
     * Builds the database-scan callback (case 11): value is the holder each row is wrapped with,
     * receiver is the row filter, and state collects the keys of accepted rows.
     */
    constructor(
        value: DatabaseHolder,
        receiver: RowPredicate,
        state: LinkedHashSet<Any?>,
    ) : this(receiver, value, state, 11)

    override fun invoke(p1: Any?) {
        when (caseId) {
            // Case 12 is handled here too, and any caseId not listed below also falls through to
            // handleError and reaches its final else branch.
            0, 1, 12 -> handleError(p1 as Throwable)
            2, 3, 5, 7, 8, 9, 10 -> applyUpdate(p1)
            4 -> {
                val view = p1 as View
                val adapter = receiver as CustomViewBinder
                (adapter.adapter as CustomViewAdapter).bindView(
                    view,
                    value as CustomModel,
                    state as Div2View,
                )
            }
            6 -> handleDisabledTabs(p1 as Boolean)
            11 -> handleDbCursor(p1 as CursorQuery)
            else -> handleError(p1 as Throwable)
        }
    }

    fun handleError(error: Throwable) {
        when (caseId) {
            0 -> {
                val completeCompletion =
                    receiver as (Throwable) -> Any?
                completeCompletion(error)

                // The completion callback runs first; the queue is then closed with the same error
                // and emptied, and every item tryReceive still returns is passed with that error
                // to the state callback.
                val any = value as com.google.firebase.messaging.p_2
                (any.v as MessageQueue).close(error)
                while (true) {
                    var job = (any.v as MessageQueue).tryReceive()
                    // A FailedReceive result means nothing more can be taken, so it is turned into
                    // null to end the loop.
                    if (job is FailedReceive) {
                        job = null
                    }
                    job ?: break
                    (state as (Any?, Throwable) -> Any?).invoke(
                        job,
                        error,
                    )
                }
            }

            1 -> {
                val observer =
                    receiver as Dispatcher
                val context = kotlin.coroutines.EmptyCoroutineContext
                // When the dispatcher needs dispatching for the empty context, the observer call
                // is posted through it wrapped in n1_2; otherwise b is called directly on the
                // current thread.
                if (observer.isDispatchNeeded(context)) {
                    observer.dispatch(
                        context,
                        n1_2(
                            value as androidx.lifecycle.r_2,
                            state as LifecycleEventObserver,
                            1,
                        )
                    )
                } else {
                    (value as androidx.lifecycle.r_2).b(
                        state as LifecycleEventObserver
                    )
                }
            }

            12 -> {
                // This case returns normally only when receiver is the sentinel; any other
                // receiver ends in a NullPointerException.
                if (receiver !== ChannelSymbols.SENTINEL) {
                    (value as HandlerChannel).handler
                    StringUtil.inspect(state)
                    throw NullPointerException()
                }
            }
            else -> {
                val body =
                    receiver as (Throwable) -> Any?
                val context = state as CoroutineContext
                // Only a non-null result from p is passed to handleException, together with the
                // context held in state.
                val coroutine =
                    app.coroutines.p_2.p(body, value, null)
                if (coroutine != null) {
                    AdSdkConfig.handleException(context, coroutine)
                }
            }
        }
    }

    /**
     * Each case evaluates its expressions afresh through the resolver in this.value (in state for
     * cases 9 and 10) and applies the results to the view or callback it holds.
     */
    fun applyUpdate(value: Any?) {
        when (caseId) {
            2 -> {
                // Both content alignments are resolved and combined into one gravity for the
                // layout in state.
                val divTabs = receiver as Constants
                val contentAlignmentHorizontal =
                    divTabs.contentAlignmentHorizontal.evaluate(this.value as ExpressionResolver)
                val contentAlignmentVertical =
                    divTabs.contentAlignmentVertical.evaluate(this.value)
                (state as GravityLayout).setGravity(
                    DensityUtils.alignmentToGravity(
                        (contentAlignmentHorizontal as HorizontalAlignment),
                        (contentAlignmentVertical as VerticalAlignment),
                    )
                )
            }

            // Uses the same alignment-to-gravity mapping as case 2, applied to a WrapLayout.
            3 -> {
                val divTabs = receiver as Constants
                val contentAlignmentHorizontal =
                    divTabs.contentAlignmentHorizontal.evaluate(this.value as ExpressionResolver)
                val contentAlignmentVertical =
                    divTabs.contentAlignmentVertical.evaluate(this.value)
                (state as WrapLayout).setGravity(
                    DensityUtils.alignmentToGravity(
                        (contentAlignmentHorizontal as HorizontalAlignment),
                        (contentAlignmentVertical as VerticalAlignment),
                    )
                )
            }

            5 -> {
                val item = receiver as TextModel
                val size = (item.fontSize.evaluate(this.value as ExpressionResolver) as Number)
                    .toLong()
                val min1 = Int.MIN_VALUE.toLong()
                val max1 = Int.MAX_VALUE.toLong()
                // Clamps the long font size into Int range: 16 stays 16, 5000000000 becomes
                // Int.MAX_VALUE and -5000000000 becomes Int.MIN_VALUE.
                val min2 =
                    if ((min1..max1).contains(size)) {
                        size.toInt()
                    } else if (size > 0) {
                        Int.MAX_VALUE
                    } else {
                        Int.MIN_VALUE
                    }

                val view = state as StyledTextView
                DensityUtils.applyFontSize(
                    view,
                    min2,
                    item.fontSizeUnit.evaluate(this.value) as SizeUnit,
                )

                // Letter spacing is applied relative to the font size: a spacing of 1.6 at size 16
                // gives 0.1. With size 0, the float division gives Infinity, or NaN when the
                // spacing is also 0.
                val spacing = (item.letterSpacing.evaluate(this.value) as Number)
                    .toDouble().toFloat() / min2
                view.letterSpacing = spacing
            }

            7 -> {
                val div = receiver as TabsModel
                // Falls back to TabsBinder's default title style when the tabs model has none.
                val item = (div.titleStyle ?: TabsBinder.DEFAULT_TITLE_STYLE)
                val radius = item.paddings
                // Without an explicit lineHeight, the title line height is 1.3 times the font
                // size, truncated: a size of 12 gives 15.6, which becomes 15.
                val baseRadius =
                    item.lineHeight?.let { (it.evaluate(this.value as ExpressionResolver) as Number).toLong() }
                        ?: (
                                (item.fontSize.evaluate(this.value as ExpressionResolver) as Number)
                                    .toFloat() * 1.3f
                                ).toLong()
                // The height adds the style paddings and the tab title paddings, top and bottom;
                // for example 15 + 4 + 4 + 6 + 6 = 35, which dpToPx then converts with the view's
                // display metrics.
                val height = baseRadius +
                        (radius.top.evaluate(this.value as ExpressionResolver) as Number).toLong() +
                        (radius.bottom.evaluate(this.value) as Number).toLong() +
                        (div.titlePaddings.top.evaluate(this.value) as Number).toLong() +
                        (div.titlePaddings.bottom.evaluate(this.value) as Number).toLong()
                val view = state as TitleBarView
                view.layoutParams.height =
                    DensityUtils.dpToPx(
                        height,
                        view.resources.displayMetrics,
                    )
            }

            8 -> {
                val item = receiver as model.TitleStyle
                val size = (item.fontSize.evaluate(this.value as ExpressionResolver) as Number)
                    .toLong()
                val min1 = Int.MIN_VALUE.toLong()
                val max1 = Int.MAX_VALUE.toLong()
                // Uses the same Int clamping as case 5.
                val min2 =
                    if ((min1..max1).contains(size)) {
                        size.toInt()
                    } else if (size > 0) {
                        Int.MAX_VALUE
                    } else {
                        Int.MIN_VALUE
                    }

                val view = state as AppConstants
                val unit = item.fontSizeUnit.evaluate(this.value) as SizeUnit
                DensityUtils.applyFontSize(
                    view,
                    min2,
                    unit,
                )

                val value = item.letterSpacing.evaluate(this.value) as Number
                view.letterSpacing = value.toDouble().toFloat() / min2

                // Line height is applied after size and spacing, and the unit is evaluated again;
                // a missing lineHeight is passed on as null.
                DensityUtils.applyLineHeight(
                    view,
                    item.lineHeight?.evaluate(this.value) as Long?,
                    item.fontSizeUnit.evaluate(this.value) as SizeUnit,
                )
            }

            9 -> {
                val item = receiver as BorderDrawer
                val state = state as ExpressionResolver
                // The border is set using the resolver from state, and the view is then
                // invalidated so that it redraws with it.
                item.setBorder(this.value as Border, state)
                item.view.invalidate()
            }

            // The expression list in value is evaluated with the resolver in state, and the result
            // is passed to the receiver callback.
            10 -> (receiver as (Any?) -> Any?).invoke(
                (this.value as ExpressionList).evaluate(
                    state as ExpressionResolver
                )
            )
        }
    }

    private fun handleDisabledTabs(value: Boolean) {
        val adapter = receiver as TabsLayout
        val adapterr = adapter.divTabsAdapter
        // Nothing changes while the layout has no tabs adapter.
        if (adapterr != null) {
            val size = ((state as TabsModel).items.size - 1)
            // true passes an empty set, so no page is disabled; false disables every page from 0
            // to items.size - 1, so 3 items give {0, 1, 2}, and 0 items give an empty range.
            val items = if (value) {
                LinkedHashSet<Int>()
            } else {
                ListUtils.toSet(IntRange(0, size))
            }
            adapterr.pager.setDisabledScrollPages(items)
        }
    }

    private fun handleDbCursor(value: CursorQuery) {
        val cursor = value.cursor()
        // An empty cursor, or one that cannot move to its first row, returns before the filter is
        // ever called.
        if (cursor.count == 0 || !cursor.moveToFirst()) return
        do {
            // Each row gets a fresh CursorRow over the same cursor; keys of rows the receiver
            // accepts go into the set in state, so a repeated key is kept only once.
            val holder =
                CursorRow(this.value as DatabaseHolder, cursor)
            if (
                (receiver as (CursorRow) -> Boolean)
                    .invoke(holder)
            ) {
                (state as MutableSet<Any?>).add(holder.key)
            }
            // Each holder is flagged closed before the cursor moves to the next row.
            holder.closed = true
        } while (cursor.moveToNext())
    }
}
