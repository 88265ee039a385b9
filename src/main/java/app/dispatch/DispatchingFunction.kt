/*
 * Routes a one-argument call to one of many unrelated actions, chosen by the integer mode fixed at
 * construction, with target as the object each action works on. invoke casts target and the
 * argument to whatever that mode expects, so a mismatched pair fails with a ClassCastException
 * only at call time. Several modes share helper methods that branch on mode again: a helper's
 * first case serves one mode and its fallback serves every other mode routed to it. Results are
 * Unit for side-effect modes, a Boolean for predicate modes, or a built value such as a query
 * result or descriptor.
 */
package app.dispatch

import actions.PendingAction
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.work.n_2
import annotations.AnnotationMapper
import builtins.BuiltIns
import com.yandex.div.R
import app.text.AdSdkConfig
import datastore.DataStoreImpl
import datastore.ErrorState
import descriptors.ClassDescriptor
import descriptors.MemberDescriptor
import descriptors.MemberKind
import descriptors.ModuleContext
import drawables.LoadableImageDrawable
import errors.DetailsAction
import errors.ErrorCollectors
import errors.ErrorDetailsView
import errors.ErrorModel
import errors.ErrorVisualMonitor
import errors.ErrorsIndicator
import expressions.ExpressionSubscriptions
import filters.ActionFilter
import images.ImageHolderView
import images.ScaledImageView
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import javadescriptors.LazyTypeParameterDescriptor
import javamodel.JavaAnnotation
import javastructure.JavaClassInfo
import javastructure.JavaTypeParameter
import kotlin.jvm.internal.Lambda
import lazyjava.AnnotationsHolder
import lazyjava.ResolverComponents
import lazyjava.TypeParameterResolver
import lists.ListUtils
import loading.KnownMembers
import loading.PackageSettings
import logging.CardIdMatcher
import mapping.ClassMapping
import model.ImageScale
import names.QualifiedName
import observers.Disposable
import observers.ObserverIterator
import observers.ObserverList
import resolution.DescriptorNames
import resolve.ResolveUrlContinuation
import storage.DatabaseReader
import subscription.SubscriptionPlan
import textviews.CounterContainer
import textviews.EllipsizedTextView
import touch.InterceptListeners
import ui.Lazy
import app.util.DensityUtils
import variables.DeclarationNotifier
import variables.VariableChangeNotifier
import view.Binding
import view.ShareKeyParts
import view.ViewActionScheduler
import view.ViewCallback
import viewutils.ViewNames
import widgets.GridLayoutView
import widgets.ItemSource
import widgets.StatefulView

/**
 * Mode values without their own case in invoke, such as 1 and 2, fall to the final branch, which
 * treats target as a TypeParameterResolver.
 */
class DispatchingFunction(@JvmField val target: Any, @JvmField val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Mode 23 accepts only DECLARATION members whose containing declaration, which the cast
     * requires to be a class, has a fully qualified name that is a key of
     * ClassMapping.mutableClasses; the fallback, reached from mode 26, looks up the name derived
     * from target in KnownMembers.names.
     */
    fun isKnownDescriptor(descriptor: MemberDescriptor): Boolean {
        return when (mode) {
            23 -> descriptor.getKind() == MemberKind.DECLARATION &&
                ClassMapping.mutableClasses.containsKey(
                    DescriptorNames.getFqName(descriptor.getContainingDeclaration() as ClassDescriptor)
                )

            else -> KnownMembers.names.containsKey(AdSdkConfig.fqNameOf(target as ResolveUrlContinuation))
        }
    }

    /**
     * Mode 15 sets the ellipsis string of an EllipsizedTextView; mode 16 replaces the whole text
     * of a plain TextView.
     */
    fun applyText(text: CharSequence) {
        when (mode) {
            15 -> (target as EllipsizedTextView).setEllipsis(text)
            else -> (target as TextView).setText(text, TextView.BufferType.NORMAL)
        }
    }

    /**
     * Mode 7 reads listeners from a VariableChangeNotifier and mode 8 from a DeclarationNotifier;
     * each listener gets the variable name in queue order, and the queue's weakly consistent
     * iterator may or may not reach listeners added or removed during the loop.
     */
    fun notifyVariableChanged(variableName: String) {
        when (mode) {
            7 -> {
                val variableControllers =
                    (target as VariableChangeNotifier).listeners as ConcurrentLinkedQueue<Function1<String, Any?>>
                for (controller in variableControllers) {
                    controller(variableName)
                }
            }

            else -> {
                val variableControllers =
                    (target as DeclarationNotifier).listeners as ConcurrentLinkedQueue<Function1<String, Any?>>
                for (controller in variableControllers) {
                    controller(variableName)
                }
            }
        }
    }

    /**
     * Mode 3 stores an ErrorState only for a non-null error, but always drops the file's absolute
     * path from DataStoreImpl.activeFiles under its lock, so success and failure both release the
     * path; mode 5 takes the other branch.
     */
    fun handleError(e: Throwable?) {
        when (mode) {
            3 -> {
                if (e != null) {
                    (target as DataStoreImpl).state.update(ErrorState(e))
                }
                val dataStore = target as DataStoreImpl
                synchronized(DataStoreImpl.activeFilesLock) {
                    DataStoreImpl.activeFiles.remove(dataStore.getFile().absolutePath)
                }
            }

            else -> {
                val jobFuture = target as n_2
                // A CancellationException cancels with interruption allowed; any other error is
                // unwrapped one level, so an error with a cause passes on that cause and a
                // causeless error passes itself.
                when (e) {
                    null -> {
                        // A null error is accepted only once isDone is already true; otherwise
                        // this throws IllegalArgumentException.
                        if (!jobFuture.n.isDone) {
                            throw IllegalArgumentException("Failed requirement.")
                        }
                    }

                    is CancellationException -> jobFuture.n.cancel(true)
                    else -> jobFuture.n.setException(
                        e.cause ?: e
                    )
                }
            }
        }
    }

    fun setTouchInterceptEnabled(enabled: Boolean) {
        when (mode) {
            // Mode 14 installs InterceptListeners.interceptAll when enabled is true and clears the
            // listener with null when it is false.
            14 -> (target as ItemSource).setOnInterceptTouchEventListener(
                if (enabled) InterceptListeners.interceptAll else null
            )

            else -> target as ImageHolderView
        }
    }

    override fun invoke(p1: Any?): Any? = when (mode) {
        // Calls every function in the list in index order with the same argument; an empty list
        // does nothing.
        0 -> {
            val observers = target as List<Function1<Any?, Any?>>
            for (index in observers.indices) {
                observers[index](p1)
            }
            Unit
        }

        3 -> handleError(p1 as Throwable?)
        4 -> {
            // True when the target collection contains the transition name of the entry's view;
            // the entry's value must be a View.
            val designDataEntry = p1 as Map.Entry<*, *>
            val value = designDataEntry.value as View
            ListUtils.contains(target as Collection<*>, ViewNames.getTransitionName(value))
        }

        5 -> handleError(p1 as Throwable?)
        6 -> {
            val variable = p1 as SubscriptionPlan
            val subscriptions = target as ExpressionSubscriptions
            // The names bound to the variable's name are copied to a list first; a variable with
            // no entry does nothing, otherwise each name's cached value is removed before its
            // observers run with no arguments.
            val names = (subscriptions.namesByVariable[variable.getName()] as Set<*>?)?.let { ListUtils.toList(it) }
            if (names != null) {
                for (name in names as Iterable<String>) {
                    subscriptions.cachedValues.remove(name)
                    val observers = subscriptions.observers[name] as ObserverList?
                    if (observers != null) {
                        val iterator = ObserverIterator(observers)
                        while (iterator.hasNext()) {
                            (iterator.next() as Function0<*>)()
                        }
                    }
                }
            }
            Unit
        }

        7 -> notifyVariableChanged(p1 as String)
        8 -> notifyVariableChanged(p1 as String)
        // True when both carry the same cardId by ==, which also matches when both are null.
        9 -> (p1 as ShareKeyParts).cardId == (target as CardIdMatcher).cardId
        // The Handler drops every pending callback and message whose token is this map; the cast
        // rejects null, which would otherwise clear everything.
        10 -> (target as ViewActionScheduler).handler.removeCallbacksAndMessages(p1 as Map<*, *>)
        11 -> {
            val currentView = p1 as View
            // Views that are not StatefulView give true; a StatefulView gives false and is stored
            // in the target map under its path, unless that path is null.
            if (currentView !is StatefulView) {
                true
            } else {
                val path = currentView.path
                if (path != null) {
                    (target as MutableMap<Any?, View>)[path] = currentView
                }
                false
            }
        }

        12 -> {
            val bitmap = p1 as Bitmap
            val drawable = target as LoadableImageDrawable
            // The new bitmap replaces any picture, and needsRedraw plus invalidateSelf make the
            // drawable draw again.
            drawable.bitmap = bitmap
            drawable.picture = null
            drawable.needsRedraw = true
            drawable.invalidateSelf()
            Unit
        }

        13 -> {
            // The number is converted to Long and clamped to the Int range, so 3000000000 becomes
            // 2147483647 rather than wrapping to a negative count.
            val value = (p1 as Number).toLong()
            (target as GridLayoutView).setColumnCount(
                value.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
            )
        }

        14 -> {
            val d = p1 as Boolean
            setTouchInterceptEnabled(d)
        }

        15 -> applyText(p1 as CharSequence)
        16 -> applyText(p1 as CharSequence)
        17 -> {
            val d = p1 as Boolean
            setTouchInterceptEnabled(d)
        }

        18 -> (target as ScaledImageView).setScale(p1 as ImageScale)
        19 -> {
            // Mode 19 reconciles the indicator with a nullable ErrorModel, comparing it with
            // currentModel from the previous call.
            val state = p1 as ErrorModel?
            val stateIndicator = target as ErrorsIndicator
            val currentState = stateIndicator.currentModel
            val root = stateIndicator.root
            // Both overlay views are removed when either model is null or showDetails flips, so
            // switching between counter and details never leaves the other on screen; otherwise
            // existing views are reused.
            if (currentState == null || state == null || currentState.showDetails != state.showDetails) {
                stateIndicator.counterView?.let(root::removeView)
                stateIndicator.counterView = null
                stateIndicator.detailsView?.let(root::removeView)
                stateIndicator.detailsView = null
            }

            if (state != null) {
                val showDetails = state.showDetails
                val warningCount = state.warningCount
                val errorCount = state.errorCount
                if (showDetails) {
                    // The details view is built only while none exists, gets DetailsAction
                    // instances numbered 0 and 1, and fills the root.
                    if (stateIndicator.detailsView == null) {
                        val detailsView = ErrorDetailsView(
                            root.context,
                            DetailsAction(stateIndicator, 0),
                            DetailsAction(stateIndicator, 1)
                        )
                        root.addView(detailsView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        stateIndicator.detailsView = detailsView
                    }
                    stateIndicator.detailsView?.let { detailsView ->
                        val text = when {
                            // With errors 2 and warnings 1 the text is error details, a blank
                            // line, then warning details; errors 2 and warnings 0 give only error
                            // details; errors 0 and warnings 3 give only warning details.
                            errorCount > 0 && warningCount > 0 -> "${state.errorDetails}\n\n${state.warningDetails}"
                            warningCount <= 0 -> state.errorDetails
                            else -> state.warningDetails
                        }
                        detailsView.detailsText.setText(text)
                    }
                } else {
                    // An empty counter text removes the counter; otherwise a 24 dp square counter
                    // with 8 dp margins is built once and wrapped in a CounterContainer.
                    if (state.getCounterText().isNotEmpty()) {
                        if (stateIndicator.counterView == null) {
                            val counter = AppCompatTextView(root.context, null)
                            counter.setBackgroundResource(R.drawable.error_counter_background)
                            counter.setTextSize(12.0f)
                            counter.setTextColor(Color.BLACK)
                            counter.gravity = Gravity.CENTER
                            counter.elevation = counter.resources.getDimension(R.dimen.div_shadow_elevation)
                            counter.setOnClickListener(androidx.media3.ui.j_2(stateIndicator, 20))
                            val metrics = root.context.resources.displayMetrics
                            val size = DensityUtils.dpToPx(24, metrics)
                            val params = ViewGroup.MarginLayoutParams(size, size)
                            val margin = DensityUtils.dpToPx(8, metrics)
                            params.topMargin = margin
                            params.leftMargin = margin
                            params.rightMargin = margin
                            params.bottomMargin = margin
                            val container = CounterContainer(root.context)
                            container.addView(counter, params)
                            // Width and height of -1 are MATCH_PARENT, so the container covers the
                            // root.
                            root.addView(container, -1, -1)
                            stateIndicator.counterView = container
                        }
                    } else {
                        stateIndicator.counterView?.let(root::removeView)
                        stateIndicator.counterView = null
                    }

                    (stateIndicator.counterView?.getChildAt(0) as? AppCompatTextView)?.let {
                        it.text = state.getCounterText()
                        // Both counts positive picks the combined background, only warnings the
                        // warning one, and anything else, including zero warnings, the error
                        // background; with no counter view this whole update is skipped.
                        if (warningCount > 0 && errorCount > 0) {
                            it.setBackgroundResource(R.drawable.warning_error_counter_background)
                        } else if (warningCount > 0) {
                            it.setBackgroundResource(R.drawable.warning_counter_background)
                        } else {
                            it.setBackgroundResource(R.drawable.error_counter_background)
                        }
                    }
                }
            }

            // Stored last so the next call compares showDetails against this model; a null model
            // clears it, so the next non-null model rebuilds its views.
            stateIndicator.currentModel = state
            Unit
        }

        20 -> {
            val pair = p1 as Binding
            // The Disposable stored by the previous binding in this mode is closed before the
            // error source for the new binding's data and tag is fetched or created.
            val manager = (target as ErrorVisualMonitor).bindingTracker
            (manager.e as Disposable?)?.close()
            val source = (manager.a as ErrorCollectors).getOrCreate(pair.data, pair.tag)
            val observer = manager.f as Function2<Any?, Any?, Any?>
            source.observers.add(observer)
            source.updateState()
            // After updateState the observer is called once with the current errors and warnings,
            // so it reflects them without waiting for a change; the ViewCallback stored next is
            // what the following binding closes.
            observer(source.errors, source.warnings)
            manager.e = ViewCallback(1, source, observer)
            Unit
        }

        // True when the filter does not match the pending action's key.
        21 -> !(target as ActionFilter).matches((p1 as PendingAction).key)
        22 -> {
            val reader = p1 as DatabaseReader
            // quotes inside the ids are doubled so every id stays a single SQL string literal
            val ids = (target as Set<*>).map { it.toString().replace("'", "''") }
            // Ids are inlined into the IN list, so ids a and b'c give ('a', 'b''c').
            val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n " +
                ListUtils.joinToString(ids, "', '", "('", "')")
            // The selection-argument array is empty because every value is already in the SQL
            // text.
            reader.db.rawQuery(query, arrayOf<String>())
        }

        23 -> isKnownDescriptor(p1 as MemberDescriptor)
        24 -> {
            val moduleContext = p1 as ModuleContext
            // Builds the array-of-String type from the module's built-ins, using the String type
            // taken from the target built-ins.
            moduleContext.getBuiltIns().getArrayType((target as BuiltIns).getStringType())
        }

        25 -> {
            val method = p1 as Method
            // A method is kept only when it is not synthetic; for an enum class, values() with no
            // parameters and valueOf(String) are dropped, while valueOf(int) would be kept.
            var keep = false
            if (!method.isSynthetic) {
                if ((target as JavaClassInfo).isEnum()) {
                    // the generated enum helpers values() and valueOf(String) are left out
                    val isEnumHelper = when (method.name) {
                        "values" -> method.parameterTypes.isEmpty()
                        "valueOf" -> Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        else -> false
                    }
                    if (!isEnumHelper) {
                        keep = true
                    }
                } else {
                    keep = true
                }
            }
            keep
        }

        26 -> isKnownDescriptor(p1 as MemberDescriptor)
        27 -> {
            // Only an entry keyed by the package itself or its direct parent qualifies; the root
            // package can match only its own key, and no match gives null.
            val packageName = p1 as QualifiedName
            val values = (target as PackageSettings).values as Map<QualifiedName, Any?>
            // among the entries for this package or its parent, the one with the shortest relative name wins
            values.filter { (key, _) ->
                packageName == key || (if (packageName.isRoot()) null else packageName.parent()) == key
            }
                .takeIf { it.isNotEmpty() }
                ?.minByOrNull { AdSdkConfig.tail(it.key, packageName).asString().length }
                ?.value
        }

        28 -> {
            val annotations = target as AnnotationsHolder
            // Maps one Java annotation using the holder's context and owner.
            AnnotationMapper.mapAnnotation(annotations.context, p1 as JavaAnnotation, annotations.owner)
        }

        else -> {
            val typeParameter = p1 as JavaTypeParameter
            val resolver = target as TypeParameterResolver
            // A type parameter the resolver does not list gives null; otherwise its position is
            // shifted by indexOffset, so index 1 with offset 2 becomes 3.
            val index = resolver.typeParameters[typeParameter] as Int?
            index?.let {
                val context = resolver.context
                // A child context is made for each descriptor from the parent context's components
                // and this resolver, then passed through DensityUtils.withAnnotations with the
                // containing declaration's annotations.
                val childContext = com.facebook.d_2(context.a as ResolverComponents, resolver, context.c as Lazy)
                val containingDeclaration = resolver.containingDeclaration
                LazyTypeParameterDescriptor(
                    DensityUtils.withAnnotations(childContext, containingDeclaration.getAnnotations()),
                    typeParameter,
                    resolver.indexOffset + it,
                    containingDeclaration
                )
            }
        }
    }
}
