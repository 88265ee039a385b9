/*
 * Holds five untyped slots filled by one of three constructors. Each instance method casts the
 * slots back to what one constructor stored, so it works only on an instance built that way. The
 * database constructor serves the two transactional record methods. The binder constructor serves
 * bindBackground, bindTypeface and bindLabelValidation. The variant constructor leaves the slots
 * for callers to fill before build assembles a ResolveUrlContinuation.
 */
package app.bookmark

import android.graphics.drawable.Drawable
import android.view.View
import accessibility.DivAccessibilityStateProvider
import adapters.Callback
import adapters.ListenerBinder
import androidx.emoji2.text.o_2
import app.text.ReportRecordType
import app.text.ResolveUrlContinuation
import binders.BaseBinderSwitch
import binders.DivBaseBinder
import binders.LabelLayoutListener
import core.BindingContext
import core.Div2View
import core.DivTypefaceResolver
import core.DivVisibilityHelper
import database.AppDatabase
import database.EntityAdapter
import errors.ErrorCollector
import errors.ErrorCollectors
import errors.logError
import expressions.ExpressionResolver
import expressions.Limits
import java.util.WeakHashMap
import kotlin.jvm.functions.Function0
import kotlin.text.Regex
import model.DivAlignmentHorizontal
import model.DivAlignmentVertical
import model.DivInput
import model.FontFamily
import strings.StringUtils
import subscriptions.SharedPrefs
import app.util.DensityUtils
import validation.ValidatorHolder
import validation.ValidatorState
import variables.DivVariableBinder
import viewcompat.ViewCompatMaps
import views.ClickableView
import widgets.Div2ViewType

class DivViewBinder {
    /**
     * Holds the AppDatabase, the DivBaseBinder, or the String that build requires as type,
     * depending on the constructor.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the adapter insertRecord uses, the DivTypefaceResolver, or an optional String for
     * build.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the adapter replaceRecords uses, the DivVariableBinder, or the list build requires as
     * frames.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds a DaoStatement, the accessibility state provider, or an optional ReportRecordType for
     * build.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Holds a DaoStatement, the ErrorCollectors that bindLabelValidation reads, or the Int build
     * requires as overflowCount.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * Leaves every slot null, so the fields must be assigned directly before build is called.
     */
    constructor(variant: Int)

    /**
     * Puts the database first and the adapters for insertRecord and replaceRecords second and
     * third; the two DaoStatements over the same database follow.
     */
    constructor(database: AppDatabase) {
        first = database
        second = ListenerBinder(this, database, 15)
        third = Callback(this, database, 2)
        fourth = DaoStatement(database, 0)
        fifth = DaoStatement(database, 1)
    }

    constructor(
        baseBinder: DivBaseBinder,
        typefaceResolver: DivTypefaceResolver,
        variableBinder: DivVariableBinder,
        accessibilityStateProvider: DivAccessibilityStateProvider,
        errorCollectors: ErrorCollectors,
    ) {
        first = baseBinder
        second = typefaceResolver
        third = variableBinder
        fourth = accessibilityStateProvider
        fifth = errorCollectors
    }

    /**
     * Tints the native background with the resolved color and hands it to the base binder, then
     * binds the border with the same subscriber. A missing color expression or a color resolving
     * to 0 passes a null background instead.
     */
    fun bindBackground(
        target: Div2ViewType,
        context: BindingContext,
        newDiv: DivInput,
        oldDiv: DivInput?,
    ) {
        val resolver: ExpressionResolver = context.expressionResolver
        val colorExpression: Limits? = newDiv.nativeInterface?.color
        val color: Int = if (colorExpression != null) (colorExpression.requireValue(resolver) as Number).toInt() else 0
        val background: Drawable? = if (color != 0) target.`getNativeBackground$div_release`() else null
        background?.setTint(color)
        val baseBinder = first as DivBaseBinder
        val subscriber: ClickableView = SharedPrefs.getExpressionSubscriber(target)
        baseBinder.bindBackground(background, target, context, subscriber, newDiv, oldDiv)
        DivBaseBinder.bindBorder(target, newDiv, oldDiv, context.expressionResolver, subscriber)
    }

    /**
     * A missing family expression passes null as the family, while the weight expression is
     * resolved on every call.
     */
    fun bindTypeface(
        view: Div2ViewType,
        newDiv: DivInput,
        resolver: ExpressionResolver,
    ) {
        val typefaceResolver = second as DivTypefaceResolver
        val fontFamily: Limits? = newDiv.fontFamily
        view.setTypeface(
            typefaceResolver.resolve(
                if (fontFamily != null) fontFamily.requireValue(resolver) as String? else null,
                newDiv.fontWeight.requireValue(resolver) as FontFamily?,
            )
        )
    }

    /**
     * Throws IllegalStateException listing each null required slot, e.g. "Missing required
     * properties: type frames" when first and third are null. Second and fourth may stay null.
     */
    fun build(): ResolveUrlContinuation {
        var missing: String
        if ((first as String?) == null) {
            missing = " type"
        } else {
            missing = ""
        }
        if ((third as List<*>?) == null) {
            missing = missing + " frames"
        }
        if ((fifth as Int?) == null) {
            missing = StringUtils.concat(missing, " overflowCount")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ResolveUrlContinuation(
            first as String?,
            second as String?,
            third as List<*>?,
            fourth as ReportRecordType?,
            fifth as Int?,
        )
    }

    /**
     * setTransactionSuccessful is reached only if handleMultiple returns, while endTransaction in
     * finally runs on both paths.
     */
    fun replaceRecords(list: ArrayList<*>) {
        (first as AppDatabase).assertNotSuspendingTransaction()
        (first as AppDatabase).beginTransaction()
        try {
            (third as EntityAdapter).handleMultiple(list)
            (first as AppDatabase).setTransactionSuccessful()
        } finally {
            (first as AppDatabase).endTransaction()
        }
    }

    /**
     * Same transaction pattern as replaceRecords, but through the second slot's adapter.
     */
    fun insertRecord(record: ReportRecord) {
        (first as AppDatabase).assertNotSuspendingTransaction()
        (first as AppDatabase).beginTransaction()
        try {
            (second as EntityAdapter).insert(record)
            (first as AppDatabase).setTransactionSuccessful()
        } finally {
            (first as AppDatabase).endTransaction()
        }
    }

    companion object {

        /**
         * Stores "true" or "false" in the holder's variable and points the label's labelFor at
         * this view only while the input is invalid. Until the view is laid out, the label step is
         * deferred to a LabelLayoutListener. An unresolved label id goes to logError rather than
         * being thrown.
         */
        @JvmStatic
        fun bindLabelValidation(
            binder: DivViewBinder,
            holder: ValidatorHolder,
            text: String,
            label: Div2ViewType,
            divView: Div2View,
        ) {
            val validatorConfig: ValidatorState = holder.validator
            val type = validatorConfig.type
            val condition = validatorConfig.condition
            val allowEmpty = validatorConfig.allowEmpty
            // Type 0 checks a predicate, any other type matches a regex
            val isValid: Boolean = when (type) {
                // With allowEmpty, empty text counts as valid without running the condition.
                0 -> allowEmpty && text.isEmpty() || ((condition as Function0<*>).invoke() as Boolean)
                else -> allowEmpty && text.isEmpty() || (condition as Regex).matches(text)
            }
            divView.setVariable(holder.variableName, isValid.toString())
            val labelId: String = holder.labelId
            val errorMessage = IllegalArgumentException(
                o_2.n(StringBuilder("Can't find label with id '"), labelId, '\'')
            )
            val errorCollector: ErrorCollector =
                (binder.fifth as ErrorCollectors).getOrCreate(divView.dataTag, divView.divData)
            val indexer: DivVisibilityHelper = divView.`getViewComponent$div_release`().getViewIdProvider()
            val viewMap: WeakHashMap<*, *> = ViewCompatMaps.viewMap
            // The lookup runs at once only for a view that is laid out with no pending layout.
            if (label.isLaidOut && !label.isLayoutRequested) {
                val viewId = indexer.indexOfAdapter(labelId)
                val noLabel = -1
                if (viewId != -1) {
                    val labelView = label.rootView.findViewById<View>(viewId)
                    if (labelView != null) {
                        // -1 is View.NO_ID, so a valid input clears the association.
                        labelView.labelFor = if (!isValid) label.id else noLabel
                    } else {
                        errorCollector.logError(errorMessage)
                    }
                } else {
                    errorCollector.logError(errorMessage)
                }
            } else {
                label.addOnLayoutChangeListener(
                    LabelLayoutListener(indexer, holder, label, isValid, errorCollector, errorMessage)
                )
            }
        }

        /**
         * Table value 2 gives 4, a value of 3 or 5 gives 6, and 1, 4, any other value or a null
         * alignment (index -1) keep 5.
         */
        @JvmStatic
        fun applyAlignment(
            view: Div2ViewType,
            horizontal: DivAlignmentHorizontal?,
            vertical: DivAlignmentVertical?,
        ) {
            view.setGravity(DensityUtils.evaluateGravity(horizontal, vertical))
            val index: Int = if (horizontal == null) -1 else BaseBinderSwitch.horizontalAlignment[horizontal.ordinal]
            // 5 = view start, 4 = center, 6 = view end
            var alignment = 5
            if (index != 1) {
                if (index != 2) {
                    if (index == 3 || index != 4 && index == 5) {
                        alignment = 6
                    }
                } else {
                    alignment = 4
                }
            }
            view.setTextAlignment(alignment)
        }
    }
}
