/*
 * Bundles many unrelated one-argument conversions into one function object, where kind picks the
 * branch that invoke runs. Each branch casts its argument to the type it expects, so a mismatched
 * argument throws ClassCastException. Helper methods hold the logic that several kinds share, so
 * kinds 7 and 15, 19 and 20, 25 and 27, and 26 and 28 behave identically. The companion exposes
 * shared instances for some kinds.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.a0_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.runtime.R
import checks.TypeCheck
import com.facebook.appevents.j_2
import com.google.android.gms.common.util.ProcessUtils
import constraints.ConstraintController
import divs.CompositeDivNode
import divs.DivNode
import divs.StateEntry
import divs.TabEntry
import divs.TransitionTrigger
import errors.DetailedException
import extras.CreationData
import items.DivItem
import kotlin.jvm.internal.Lambda
import preferences.PreferenceKey
import preferences.PreferenceMap
import registry.StateRegistryOwner
import sqlite.SqlDatabase
import sqlite.SqlStatement
import storage.CorruptionError
import support.CommonUtils
import work.WorkSpecRecord

/**
 * Lambda(1) declares an arity of one. kind is fixed at construction and selects the branch for
 * every call.
 */
class MappingFunction(@JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Returns null when the parent is absent or is not a View.
     */
    fun parent(result: View): View? =
        result.parent as? View

    // Resolves the current process name, then returns a new preference map.
    fun name(result: CorruptionError): PreferenceMap {
        // From API 33 the platform call is used. On API 28 to 32, Application.getProcessName() is
        // tried first, and ProcessUtils is used only if that returns null. Below API 28,
        // ProcessUtils is used directly.
        if (Build.VERSION.SDK_INT >= 33) {
            Process.myProcessName()
        } else if (Build.VERSION.SDK_INT < 28 || Application.getProcessName() == null) {
            ProcessUtils.getMyProcessName()
        }
        return PreferenceMap(true)
    }

    /**
     * A null trigger list counts as containing STATE_CHANGE, so in that case the result is true.
     */
    fun hasChange(result: DivItem): Boolean =
        result.div.value().transitionTriggers()?.contains(TransitionTrigger.STATE_CHANGE) ?: true

    /**
     * Any node that is not a CompositeDivNode counts as a leaf.
     */
    fun isLeaf(result: DivNode): Boolean =
        result !is CompositeDivNode

    override fun invoke(result: Any?): Any? =
        when (kind) {
            0 -> {
                result as IntSet
                Unit
            }
            1 -> {
                TypeCheck.verify(result)
                throw NullPointerException()
            }
            2 -> com.bumptech.glide.d_2.o(result)
            // A View that is not a ViewGroup yields null rather than an empty iterator.
            3 -> ((result as View) as? ViewGroup)?.let { CommonUtils.children(it).iterator() }
            4 -> {
                result as Context
                emptyList<Any>()
            }
            5 -> {
                // Produces an indented "name = value" line, and the key must be a PreferenceKey.
                val entry = result as Map.Entry<*, *>
                "  ${(entry.key as PreferenceKey).name} = ${entry.value}"
            }
            6 -> {
                result as CreationData
                b1_2()
            }
            7 -> parent(result as View)
            // as? gives null both when no tag is set and when the tag has another type.
            8 -> (result as View).getTag(R.id.view_tree_lifecycle_owner) as? a0_2
            9 -> (result as SqlDatabase).inTransaction()
            10 -> (result as SqlDatabase).isWriteAheadLoggingEnabled()
            11 -> (result as SqlDatabase).attachedDatabases()
            12 -> {
                result as SqlDatabase
                null
            }
            13 -> (result as SqlStatement).executeUpdateDelete()
            14 -> (result as SqlStatement).executeInsert()
            15 -> parent(result as View)
            16 -> (result as View).getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner) as? StateRegistryOwner
            17 ->
                if ((result as WorkSpecRecord).isPeriodic())
                    "Periodic"
                else
                    "OneTime"
            18 -> (result as ConstraintController).javaClass.simpleName
            19 -> name(result as CorruptionError)
            20 -> name(result as CorruptionError)
            21 -> (result as StateEntry).div
            22 -> (result as TabEntry).div
            23 -> result as DivNode
            24 -> {
                // The climb starts at the direct parent and continues only while the node still
                // has a parent, so the topmost ancestor is never long-clicked. It returns true as
                // soon as an ancestor consumes the long click, and false if none does or the view
                // has no ViewGroup parent.
                var node: View? = (result as View).parent as? ViewGroup
                var isConsumed = false
                while (node?.parent != null) {
                    isConsumed = node.performLongClick()
                    if (isConsumed) {
                        break
                    }
                    node = node.parent as? ViewGroup
                }
                isConsumed
            }
            25 -> isLeaf(result as DivNode)
            26 -> hasChange(result as DivItem)
            27 -> isLeaf(result as DivNode)
            28 -> hasChange(result as DivItem)
            else -> {
                // This branch covers kind 29 and any kind above 28, and a non-Throwable argument
                // throws ClassCastException. A DetailedException adds its reason in front of the
                // shared text.
                val error = result as Throwable
                when (error) {
                    is DetailedException -> {
                        " - ${error.reason}: ${j_2.l(error)}"
                    }
                    else -> {
                        " - ${j_2.l(error)}"
                    }
                }
            }
        }

    companion object {
        /**
         * Kinds 0 to 2 and 9 to 16 have no shared instance here.
         */
        @JvmField
        val TO_ITERATOR = MappingFunction(3)

        @JvmField
        val TO_EMPTY_LIST = MappingFunction(4)

        @JvmField
        val FROM_ENTRY = MappingFunction(5)

        @JvmField
        val VIEW_MODEL_INITIALIZER = MappingFunction(6)

        @JvmField
        val PARENT = MappingFunction(7)

        @JvmField
        val LIFECYCLE_OWNER = MappingFunction(8)

        @JvmField
        val OBJECT_TYPE = MappingFunction(17)

        @JvmField
        val CLASS_NAME = MappingFunction(18)

        @JvmField
        val CORRUPTION_HANDLER = MappingFunction(19)

        @JvmField
        val CORRUPTION_HANDLER_ALT = MappingFunction(20)

        @JvmField
        val STATE_DIV = MappingFunction(21)

        @JvmField
        val TAB_DIV = MappingFunction(22)

        @JvmField
        val IDENTITY = MappingFunction(23)

        @JvmField
        val CONSUME = MappingFunction(24)

        @JvmField
        val IS_LEAF = MappingFunction(25)

        @JvmField
        val CHANGE_DETECTED = MappingFunction(26)

        @JvmField
        val IS_LEAF_ALT = MappingFunction(27)

        @JvmField
        val CHANGE_DETECTED_ALT = MappingFunction(28)

        @JvmField
        val LABEL = MappingFunction(29)
    }
}
