package app.dispatch

import app.util.DensityUtils
import androidx.core.view.children
import names.QualifiedName

// Qualified-name and resolver-context helpers of the Java declaration lookups in DispatchingFunction.

internal fun QualifiedName.isRoot(): Boolean = name.isEmpty()

/** The enclosing name; the root for a top-level one. */
internal fun QualifiedName.parent(): QualifiedName = QualifiedName(name.substringBeforeLast('.', ""))

/** The resolver context [context] with [annotations] added as its default qualifiers; itself when there are none. */
@Suppress("UnusedReceiverParameter")
internal fun DensityUtils.withAnnotations(context: com.facebook.d_2, annotations: Any?): com.facebook.d_2 =
    if (annotations == null || annotations is Collection<*> && annotations.isEmpty()) context
    else com.facebook.d_2(context.a, context.b, lazy { annotations })

internal fun QualifiedName.asString(): String = name

/** The child views of [group], in order. */
@Suppress("UnusedReceiverParameter")
internal fun support.CommonUtils.children(group: android.view.ViewGroup): Sequence<android.view.View> =
    group.children
