/*
 * Groups many unrelated static helpers in the companion of a generic abstract class. Each helper
 * is called directly and no helper needs an earlier setup call. The serialization helpers resolve
 * serializers for types, choose a JSON write mode, and map JSON property names to element indexes,
 * caching the alternative-name maps in the format's schema cache. Other groups rewrite type nodes
 * and run coroutines with exceptions and thread-context elements. Others dispatch Android key
 * events below API 28 through reflection lookups cached in companion fields. The rest cover a size
 * stored in preferences, ASCII string case helpers, string decryption and assembly of a storage
 * component. The reflection caches and the preference value are the only state shared between
 * calls.
 */
package app.serial

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.core.R
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import annotationdefaults.AnnotationSets
import annotations.AnnotationSet
import annotations.FilteredAnnotationSet
import attributes.AttributeSets
import builtins.BuiltinSerializers
import builtins.CollectionSerializer
import builtins.InlineDescriptor
import builtins.InlineElementSerializer
import builtins.KeyValueSerializer
import builtins.MapTypeSerializer
import builtins.NameMapBuilder
import builtins.ObjectArraySerializer
import bytes.ByteQueue
import core.CoroutineErrorHandler
import core.DefaultDispatchers
import core.Helpers
import core.JobInstance
import coroutinehandlers.BaseErrorHandler
import defaults.DefaultsProvider
import defaults.DefaultsRegistry
import descriptors.ContextualKind
import descriptors.Descriptor
import descriptors.EnumKind
import descriptors.PolymorphicKind
import descriptors.PrimitiveKind
import descriptors.StructureKinds
import dimensions.Dimensions
import divstorage.DatabaseAccess
import divstorage.ParsingReporterCallback
import divstorage.StorageComponent
import divstorage.StorageComponentImpl
import divstorage.StorageDatabase
import encoding.FormatDecoder
import encoding.FormatEncoder
import errortypes.ErrorTypeNode
import frames.StackFrameContinuation
import histograms.ParsingHistogramReporter
import jsonformat.JsonFormat
import jsonformat.JsonFormatDecoder
import jsonformat.JsonFormatEncoder
import jsonmode.WriteMode
import jsontree.TreeMarker
import logging.Loggers
import lookup.ElementClassifier
import markers.KeyMarker
import modules.SerializerModule
import prefs.Prefs
import providers.ProviderWrapper
import repositories.StorageRepository
import serialization.SerializationError
import serialization.Serializer
import serialization.TripleSerializer
import storageparts.StorageHolder
import threadcontext.DiagnosticContextException
import threadcontext.PlatformHandlers
import threadcontext.ThreadContexts
import types.FlexibleTypeNode
import types.SimpleTypeNode
import types.TypeAttributeSet
import types.TypeNode
import typing.TypeNodes
import viewcompat.KeyEventComponent
import viewcompat.UnhandledKeyEvents
import viewcompat.ViewCompatHelpers
import viewmodels.ExtrasProducer
import viewmodels.FactoryProducer
import viewmodels.StoreProducer
import java.io.EOFException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Subclasses supply the matching test and the result computation, and no companion helper calls
 * these members.
 */
abstract class SerialHelpers<T> {
    abstract fun matches(item: T): Boolean
    abstract fun computeResult(): T

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onResult(result: T) {}

    companion object {
        @JvmField
        var capitalizerDebug = ""

        /**
         * Set to true after the first lookup attempt, whether or not the method was found. A null
         * actionBarMenuMethod with this flag set therefore means the lookup is never retried.
         */
        @JvmField
        var actionBarMenuMethodFetched = false

        @JvmField
        var actionBarMenuMethod: Method? = null

        /**
         * Set to true after the first reflective lookup of the dialog listener field, even if the
         * field was missing. This keeps the lookup from running again on later key events.
         */
        @JvmField
        var dialogKeyListenerFieldFetched = false

        @JvmField
        var dialogKeyListenerField: Field? = null

        @JvmField
        val EASING_NAMES = arrayOf("standard", "accelerate", "decelerate", "linear")

        // Cache key under which the alternative-name index maps are stored per descriptor.
        @JvmField
        val JSON_NAMES_KEY = KeyMarker(22)

        @JvmField
        val TREE_MARKER = TreeMarker(0)

        @JvmField
        val defaultsProvider = DefaultsProvider()

        @JvmField
        val defaultsRegistry = DefaultsRegistry()

        /**
         * Returns a simple type with the given arguments and attributes, reusing the input
         * wherever it can. The defaults keep the type's own values, so calling it with only the
         * type returns that same instance.
         */
        @JvmStatic
        fun replaceSimple(
            type: SimpleTypeNode,
            newArguments: List<*> = type.arguments,
            newAttributes: TypeAttributeSet = type.attributes
        ): SimpleTypeNode {
            // With no arguments and the identical attribute set, nothing changes, so the original
            // node is returned rather than a copy.
            if (newArguments.isEmpty() && newAttributes === type.attributes) {
                return type
            }
            // An empty argument list only needs the attributes swapped, which the node does
            // itself.
            if (newArguments.isEmpty()) {
                return type.replaceAttributes(newAttributes)
            }
            // Error types are rebuilt from their own constructor, scope, error kind, nullability
            // flag and format parameters, with the new argument list in place of the old one.
            if (type is ErrorTypeNode) {
                return ErrorTypeNode(
                    type.typeConstructor,
                    type.memberScope,
                    type.errorKind,
                    newArguments,
                    type.markedNullable,
                    *type.formatParams
                )
            }
            // The general case builds a new simple type from the new attributes, the same
            // constructor and nullability, and the new arguments.
            return TypeNodes.simpleType(newAttributes, type.constructor, newArguments, type.isMarkedNullable, null)
        }

        /**
         * Rewrites a type only when its arguments or annotations actually change. Flexible types
         * may use a separate argument list for their upper bound, which defaults to the lower
         * bound's list.
         */
        @JvmStatic
        fun replaceType(
            type: TypeNode,
            newArguments: List<*> = type.arguments,
            newAnnotations: AnnotationSet = type.annotations,
            newArgumentsForUpperBound: List<*> = newArguments
        ): TypeNode {
            // By operator precedence this reads (non-empty arguments that are a different list) OR
            // (different annotations). An empty new argument list with the same annotations
            // therefore leaves the type untouched.
            if (newArguments.isNotEmpty() && newArguments !== type.arguments || newAnnotations !== type.annotations) {
                // An empty filtered annotation set is replaced by the shared empty set before it
                // is merged into the type's attributes.
                val newAttributes = AttributeSets.withAnnotations(
                    type.attributes,
                    if (newAnnotations is FilteredAnnotationSet && newAnnotations.isEmpty()) AnnotationSets.EMPTY else newAnnotations
                )
                val unwrapped = type.unwrap()
                // For a flexible type, both bounds are rebuilt through replaceSimple with the same
                // attributes. The lower bound uses newArguments and the upper bound uses
                // newArgumentsForUpperBound.
                return when (unwrapped) {
                    is FlexibleTypeNode -> TypeNodes.flexibleType(
                        replaceSimple(unwrapped.lowerBound, newArguments, newAttributes),
                        replaceSimple(unwrapped.upperBound, newArgumentsForUpperBound, newAttributes)
                    )
                    is SimpleTypeNode -> replaceSimple(unwrapped, newArguments, newAttributes)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Reached when neither the arguments nor the annotations differ, so the caller gets
            // the same instance back.
            return type
        }

        /**
         * Resolves a serializer for a type and never returns null. A failed lookup ends in an
         * exception.
         */
        @JvmStatic
        fun serializer(module: SerializerModule, type: KType): Serializer<*> {
            val serializer = com.facebook.appevents.j_2.F0(module, type, true)
            // On a null lookup, the class of the type is computed and passed to a further call
            // before the NullPointerException is thrown.
            if (serializer == null) {
                val kClass = app.coroutines.p_2.C0(type)
                app.coroutines.p_2.T0(kClass)
                throw NullPointerException()
            }
            return serializer
        }

        /**
         * Tries the compiled serializer of the class first, then the built-in serializer map. It
         * returns null when neither has one.
         */
        @JvmStatic
        fun serializerOrNull(kClass: KClass<*>): Serializer<*>? {
            var serializer = Helpers.compiledSerializer(kClass)
            if (serializer == null) {
                serializer = BuiltinSerializers.map[kClass] as Serializer<*>?
            }
            return serializer
        }

        /**
         * Builds one serializer per type argument, in the same order. The flag chooses between a
         * quiet lookup and a strict one.
         */
        @JvmStatic
        fun serializersForParameters(
            module: SerializerModule,
            typeArguments: List<KType>,
            failOnMissingTypeArgSerializer: Boolean
        ): ArrayList<Serializer<*>>? {
            // Quiet mode: the first type argument without a serializer makes the whole result
            // null, not a partial list.
            if (!failOnMissingTypeArgSerializer) {
                val list = ArrayList<Serializer<*>>(typeArguments.size)
                for (type in typeArguments) {
                    val serializer = com.facebook.appevents.j_2.F0(module, type, false) ?: return null
                    list.add(serializer)
                }
                return list
            }
            // Strict mode goes through serializer(), so a missing serializer throws instead of
            // returning null.
            val list = ArrayList<Serializer<*>>(typeArguments.size)
            for (type in typeArguments) {
                list.add(serializer(module, type))
            }
            return list
        }

        // Suspends and rethrows the exception after a round trip through the default dispatcher.
        @JvmStatic
        suspend fun suspendAndThrow(exception: Exception) {
            // The dispatched runnable, not this call, completes the continuation, so the exception
            // always surfaces after at least one trip through the default dispatcher.
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                DefaultDispatchers.DEFAULT.dispatch(continuation.context, Runnable {
                    // intercepted() sends the resumption through the coroutine's own interceptor.
                    // The exception is then rethrown in the caller's context rather than on the
                    // default dispatcher's thread.
                    continuation.intercepted().resumeWithException(exception)
                })
                // Returning COROUTINE_SUSPENDED tells the caller that the result comes later, so
                // this function never returns normally.
                COROUTINE_SUSPENDED
            }
        }

        /**
         * Picks the write mode from the descriptor kind. Polymorphic gives POLY_OBJ, a list gives
         * LIST and a class gives OBJ. A Map keyed by String or an enum gives MAP. A Map keyed by a
         * class gives LIST when structured map keys are allowed, and throws otherwise.
         */
        @JvmStatic
        fun switchMode(desc: Descriptor, json: JsonFormat): WriteMode {
            val kind = desc.kind
            var mode: WriteMode
            if (kind is PolymorphicKind) {
                mode = WriteMode.POLY_OBJ
            } else {
                mode = WriteMode.LIST
                if (kind != StructureKinds.LIST) {
                    if (kind == StructureKinds.MAP) {
                        // The key descriptor is resolved through carrierDescriptor, so an inline
                        // or contextual key is judged by the descriptor it resolves to.
                        val keyDescriptor = carrierDescriptor(desc.getElementDescriptor(0), json.serializersModule)
                        val keyKind = keyDescriptor.kind
                        // A non-primitive, non-enum key keeps mode at LIST, so with
                        // allowStructuredMapKeys the map is written as a flat list of keys and
                        // values.
                        if (keyKind !is PrimitiveKind && keyKind != EnumKind.INSTANCE) {
                            if (!json.configuration.allowStructuredMapKeys) {
                                throw com.facebook.appevents.j_2.d(keyDescriptor)
                            }
                        } else {
                            mode = WriteMode.MAP
                        }
                    } else {
                        mode = WriteMode.OBJ
                    }
                }
            }
            return mode
        }

        @JvmStatic
        fun getActivityAnimationResource(attr: Int, context: Context): Int {
            // Reads one attribute from the platform's activity animation style and returns -1 when
            // that attribute has no resource. The typed array is recycled before returning.
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        // Lowercases ASCII letters only, leaving every other character untouched.
        @JvmStatic
        fun toAsciiLowerCase(s: String): String {
            val builder = StringBuilder(s.length)
            for (i in 0 until s.length) {
                var c = s[i]
                // Only A to Z are changed, so for example "ÀBc" becomes "Àbc" and the result does
                // not depend on the locale.
                if (c in 'A'..'Z') {
                    c = Character.toLowerCase(c)
                }
                builder.append(c)
            }
            return builder.toString()
        }

        /**
         * Runs the block at once on the current thread with the given thread-context elements
         * installed. The suspend lambda is invoked directly with a frame continuation wrapping the
         * caller's.
         */
        @JvmStatic
        suspend fun withContextUndispatched(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: suspend (Any?) -> Any?
        ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldValue = ThreadContexts.update(context, countOrElement)
            // The finally block restores the previous thread-context values even when the block
            // suspends at once. In that case the elements stay installed only for the synchronous
            // part of the block.
            try {
                val frame = StackFrameContinuation(continuation, context)
                // A suspend lambda takes its continuation as an extra last parameter. The cast
                // calls it that way, and its return value is either the result or
                // COROUTINE_SUSPENDED, which is passed straight back to the caller.
                @Suppress("UNCHECKED_CAST")
                (block as (Any?, Continuation<Any?>) -> Any?).invoke(value, frame)
            } finally {
                ThreadContexts.restore(context, oldValue)
            }
        }

        @JvmStatic
        fun inlinePrimitiveDescriptor(name: String, primitiveSerializer: Serializer<*>): InlineDescriptor {
            // Wraps the primitive serializer so that the descriptor describes an inline class
            // whose single element uses that serializer.
            return InlineDescriptor(name, InlineElementSerializer(primitiveSerializer))
        }

        @JvmStatic
        fun newJob(): JobInstance {
            return JobInstance(null)
        }

        @JvmStatic
        fun viewModelStoreOwner(owner: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner {
            // Reading value forces the lazy, so the owner is created on the first call.
            return owner.value
        }

        @JvmStatic
        fun asJsonDecoder(decoder: FormatDecoder): JsonFormatDecoder {
            // A non-JSON decoder fails with an IllegalStateException whose message names the
            // decoder's runtime class.
            return decoder as? JsonFormatDecoder
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format." +
                            "Expected Decoder to be JsonDecoder, got " + decoder::class
                )
        }

        @JvmStatic
        fun asJsonEncoder(encoder: FormatEncoder): JsonFormatEncoder {
            return encoder as? JsonFormatEncoder
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format." +
                            "Expected Encoder to be JsonEncoder, got " + encoder::class
                )
        }

        @JvmStatic
        fun asSimpleType(type: TypeNode): SimpleTypeNode {
            // Unwraps first, so a wrapped simple type passes. A flexible type, whose unwrapped
            // form is not simple, throws.
            return type.unwrap() as? SimpleTypeNode
                ?: throw IllegalStateException("This is should be simple type: $type")
        }

        // Uppercases the first character when it is an ASCII lowercase letter.
        @JvmStatic
        fun capitalizeAscii(s: String): String {
            // An empty string is returned as is, which avoids indexing into it.
            if (s.isEmpty()) {
                return s
            }
            val first = s[0]
            // For example, "name" becomes "Name", while "éclair" and "Name" come back unchanged.
            if (first in 'a'..'z') {
                return Character.toUpperCase(first).toString() + s.substring(1)
            }
            return s
        }

        /**
         * Follows contextual and inline descriptors to the descriptor that actually carries the
         * data. Any other kind is returned unchanged.
         */
        @JvmStatic
        fun carrierDescriptor(desc: Descriptor, module: SerializerModule): Descriptor {
            var result = desc
            // For contextual descriptors the serializer registered in the module is resolved
            // further; without one, the descriptor itself is returned.
            if (desc.kind == ContextualKind.INSTANCE) {
                val kClass = Helpers.capturedKClass(desc)
                if (kClass != null) {
                    val contextual = module.getContextual(kClass, emptyList<Serializer<*>>()) as? Descriptor
                    if (contextual != null) {
                        result = carrierDescriptor(contextual, module)
                    }
                }
            } else if (desc.isInline) {
                // An inline descriptor is replaced by its single element's descriptor,
                // recursively. An inline type wrapping another inline type therefore resolves to
                // the innermost one.
                result = carrierDescriptor(desc.getElementDescriptor(0), module)
            }
            return result
        }

        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            // Without a handler, no proxy is made and null is returned.
            if (handler == null) {
                return null
            }
            // The proxy implements only the given type and is defined in this class's class
            // loader. Java proxies require the type to be an interface.
            return type.cast(Proxy.newProxyInstance(SerialHelpers::class.java.classLoader, arrayOf(type), handler))
        }

        @JvmStatic
        fun <VM : ViewModel> createViewModelLazy(
            fragment: Fragment,
            viewModelClass: KClass<VM>,
            storeProducer: StoreProducer,
            extrasProducer: ExtrasProducer,
            factoryProducer: FactoryProducer
        ): ViewModelLazy<VM> {
            return ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        }

        /**
         * Base64-decodes the input, then decrypts it with AES in CBC mode with PKCS5 padding. The
         * key and IV are the UTF-8 bytes of fixed 16-character strings.
         */
        @JvmStatic
        fun decrypt(s: String): String {
            try {
                val encrypted = Base64.getDecoder().decode(s)
                val charset = Charsets.UTF_8
                val key = SecretKeySpec("KEY_PLACEHOLDER_".toByteArray(charset), "AES")
                val iv = IvParameterSpec("IV_PLACEHOLDER__".toByteArray(charset))
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, key, iv)
                val plain = cipher.doFinal(encrypted)
                // The decrypted bytes are read back as UTF-8 text.
                return String(plain, Charset.forName("UTF-8"))
            } catch (e: Exception) {
                // Any failure prints the stack trace and gives an empty string. This covers bad
                // Base64, a padding error or a missing cipher, so callers cannot tell a failure
                // from an empty plaintext.
                e.printStackTrace()
                return ""
            }
        }

        /**
         * Returns the map of alternative names to element indexes for a descriptor. It is built
         * once and kept in the format's schema cache under JSON_NAMES_KEY.
         */
        @JvmStatic
        fun getJsonNameIndexMap(descriptor: Descriptor, json: JsonFormat): Map<*, *> {
            val cache = json.schemaCache
            val key = JSON_NAMES_KEY
            val defaultValue = NameMapBuilder(1, descriptor, json)
            // The cached map for this descriptor and key is looked up first. The builder runs only
            // on a miss.
            var value = cache.b(descriptor, key)
            if (value == null) {
                value = defaultValue.invoke()
                val map = cache.a
                var descriptorMap = map.get(descriptor)
                if (descriptorMap == null) {
                    // Each descriptor gets its own concurrent map, created with capacity 2, to
                    // hold its cached entries by key.
                    descriptorMap = ConcurrentHashMap<Any?, Any?>(2)
                    map.put(descriptor, descriptorMap)
                }
                @Suppress("UNCHECKED_CAST")
                (descriptorMap as MutableMap<Any?, Any?>).put(key, value)
            }
            return value as Map<*, *>
        }

        /**
         * Below API 28, this emulates the platform's unhandled-key handling for the view. It
         * returns true when a view has captured the event's key code.
         */
        @JvmStatic
        fun dispatchUnhandledKeyEventBeforeCallback(view: View, event: KeyEvent): Boolean {
            // On API 28 and later the platform handles this itself, so the method returns false.
            if (Build.VERSION.SDK_INT < 28) {
                var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyEvents?
                if (manager == null) {
                    manager = UnhandledKeyEvents()
                    view.setTag(R.id.tag_unhandled_key_event_manager, manager)
                }
                val lastEvent = manager.lastDispatchedEvent
                // The last event is held weakly. The same event object arriving again is skipped
                // and false is returned, so each event is handled only once.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.lastDispatchedEvent = WeakReference(event)
                    if (manager.capturedKeys == null) {
                        manager.capturedKeys = SparseArray<WeakReference<View>>()
                    }
                    val capturedKeys = manager.capturedKeys
                    var reference: WeakReference<*>? = null
                    // On key up, the captured entry is removed as it is read, so the capture ends
                    // with the release. Other actions read the entry without removing it.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val index = capturedKeys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            reference = capturedKeys.valueAt(index) as WeakReference<*>
                            capturedKeys.removeAt(index)
                        }
                    }
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    // Any captured entry makes this return true, even if the view has been
                    // collected or detached and no listeners are told.
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            UnhandledKeyEvents.notifyListeners(target)
                        }
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Dispatches a key event the way the platform would. Below API 28, it runs the
         * unhandled-key pass before the usual callback for activities and dialogs.
         */
        @JvmStatic
        fun dispatchKeyEvent(
            component: KeyEventComponent?,
            view: View?,
            callback: Window.Callback?,
            event: KeyEvent
        ): Boolean {
            var handled = false
            // Without a component there is nothing to dispatch to, so the event is reported as not
            // handled.
            if (component == null) {
                return false
            }
            // From API 28 the platform runs the unhandled-key pass itself, so the component's
            // normal dispatch is enough.
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(event)
            }
            var result = true
            // Activity path: the menu key goes to the action bar first. The event then passes
            // through the window, the unhandled pass and the Activity's own key callback.
            if (callback is Activity) {
                callback.onUserInteraction()
                val window = callback.window
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = callback.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // onMenuKeyEvent is looked up by reflection once and cached in the
                        // companion fields. A missing method is remembered as null.
                        if (!actionBarMenuMethodFetched) {
                            try {
                                actionBarMenuMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (e: NoSuchMethodException) {
                            }
                            actionBarMenuMethodFetched = true
                        }
                        val method = actionBarMenuMethod
                        if (method != null) {
                            try {
                                val value = method.invoke(actionBar, event)
                                if (value != null) {
                                    handled = value as Boolean
                                }
                            } catch (e: IllegalAccessException) {
                            } catch (e: InvocationTargetException) {
                            }
                        }
                        // If the action bar consumed the menu key, true is returned without
                        // passing the event to the window.
                        if (handled) {
                            return result
                        }
                    }
                }
                // result stays true when the window or the unhandled pass consumed the event.
                // Otherwise the result of KeyEvent.dispatch to the Activity decides.
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!ViewCompatHelpers.dispatchUnhandledBeforeHierarchy(decorView, event)) {
                        result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                    }
                }
                return result
            }
            // Dialog path: the dialog's private key listener is read by reflection and gets the
            // event first. This mirrors the order Dialog uses.
            if (callback is Dialog) {
                if (!dialogKeyListenerFieldFetched) {
                    try {
                        dialogKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        dialogKeyListenerField!!.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                    }
                    dialogKeyListenerFieldFetched = true
                }
                val field = dialogKeyListenerField
                val listener: DialogInterface.OnKeyListener? = if (field != null) {
                    try {
                        field.get(callback) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                // A listener that returns true ends dispatch, and result stays true. With no
                // listener, or one that declines, the event goes through the window as in the
                // activity path.
                if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                    val window = callback.window!!
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!ViewCompatHelpers.dispatchUnhandledBeforeHierarchy(decorView, event)) {
                            result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                        }
                    }
                }
                return result
            }
            // For other callbacks, the view's unhandled pass runs first. The component's normal
            // dispatch runs only if that pass did not consume the event.
            return view != null && ViewCompatHelpers.dispatchUnhandledBeforeHierarchy(view, event) ||
                    component.superDispatchKeyEvent(event)
        }

        // Returns the element index for the name, or -3 when the name is unknown.
        @JvmStatic
        fun getJsonNameIndex(name: String, desc: Descriptor, json: JsonFormat): Int {
            // The index comes from the descriptor's own element names first. Alternative names are
            // only a fallback.
            validateClassConfiguration(desc, json)
            val index = desc.getElementIndex(name)
            if (index != -3) {
                return index
            }
            // With alternative names turned off, an unknown name stays -3.
            if (!json.configuration.useAlternativeNames) {
                return index
            }
            // For example, if "user_name" is an alternative name for element 2, the descriptor
            // lookup gives -3 and the cached map turns it into 2.
            val alternative = getJsonNameIndexMap(desc, json)[name] as Int?
            return alternative ?: -3
        }

        /**
         * Like getJsonNameIndex, but an unknown name throws a SerializationError. The message
         * names the descriptor, the property and the caller's suffix.
         */
        @JvmStatic
        fun getJsonNameIndexOrThrow(desc: Descriptor, json: JsonFormat, name: String, suffix: String): Int {
            val index = getJsonNameIndex(name, desc, json)
            if (index == -3) {
                throw SerializationError(desc.serialName + " does not contain element with name '" + name + "'" + suffix)
            }
            return index
        }

        // Reads the stored size, computing and storing it on first use.
        @JvmStatic
        fun getSavedSize(): Int {
            // A stored value of 0 or less, including the default 0 when nothing is stored, counts
            // as not yet computed.
            var size = Prefs.getInt("dptyvpMGZF", 0)
            if (size <= 0) {
                try {
                    size = Helpers.computeDefaultSize()
                    // A computed value is stored, so later calls read it instead of computing it
                    // again.
                    Prefs.putInt(size, "dptyvpMGZF")
                } catch (e: Throwable) {
                    // If computing or storing throws, 24 converted to pixels is used. This
                    // fallback is not stored, so the next call tries again.
                    size = Dimensions.toPixels(24).toInt()
                }
            }
            return size
        }

        // The status bar height that screens pad their top by.
        @JvmStatic
        fun loadCachedVersion(): Int = getSavedSize()

        /**
         * Gives the same value as getSavedSize and loadCachedVersion, so all three read and fill
         * the same stored preference.
         */
        @JvmStatic
        fun statusBarHeight(): Int = getSavedSize()

        @JvmStatic
        fun getStatusBarHeight(): Int = getSavedSize()

        /**
         * Delegates to decrypt, so it also returns an empty string on any failure.
         */
        @JvmStatic
        fun decryptAes(s: String): String = decrypt(s)

        /**
         * Each call returns a new, not yet completed deferred.
         */
        @JvmStatic
        fun createNullElement(): kotlinx.coroutines.CompletableDeferred<Unit> = kotlinx.coroutines.CompletableDeferred()

        /**
         * Always returns the same JsonReader singleton.
         */
        @JvmStatic
        fun getInstance(): JsonReader = JsonReader

        /** Reads the JSON that the screens pass each other (written with Gson). */
        object JsonReader {
            /**
             * Parses with the Gson instance from PrefsStore. Gson returns null for a null input
             * string.
             */
            fun fromJson(clazz: Class<*>, json: String?): Any? = app.browser.PrefsStore.getGson().fromJson(json, clazz)
        }

        /**
         * Passes a coroutine exception to each registered platform handler, then always reports it
         * to the current thread's uncaught exception handler.
         */
        @JvmStatic
        fun handleCoroutineExceptionImpl(context: CoroutineContext, exception: Throwable) {
            @Suppress("UNCHECKED_CAST")
            for (handler in PlatformHandlers.handlers as Collection<CoroutineErrorHandler>) {
                try {
                    (handler as BaseErrorHandler).handleError(context, exception)
                } catch (t: Throwable) {
                    // If a handler rethrew the same exception, that exception is reported as is.
                    // Any other failure is wrapped, with the original attached as suppressed, and
                    // the loop then moves on to the next handler.
                    val reported = if (exception === t) {
                        exception
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", t).also {
                            it.addSuppressed(exception)
                        }
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            // The coroutine context is attached as a suppressed diagnostic. Failures are ignored,
            // for example when the exception has suppression turned off.
            try {
                exception.addSuppressed(DiagnosticContextException(context))
            } catch (ignored: Throwable) {
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        /**
         * A type counts as an error when its unwrapped form is an error type, or a flexible type
         * whose delegate is one.
         */
        @JvmStatic
        fun isError(type: TypeNode): Boolean {
            val unwrapped = type.unwrap()
            return unwrapped is ErrorTypeNode ||
                    unwrapped is FlexibleTypeNode && unwrapped.delegate is ErrorTypeNode
        }

        // Checks up to 16 code points of the first 64 bytes for non-whitespace control characters.
        @JvmStatic
        fun isProbablyUtf8(buffer: ByteQueue): Boolean {
            try {
                val prefix = ByteQueue()
                val size = buffer.size
                // At most 64 bytes are copied. A 100-byte buffer gives a 64-byte prefix, and a
                // 10-byte buffer is copied whole. The buffer itself is not consumed.
                buffer.copyTo(prefix, 0L, if (size > 64L) 64L else size)
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    // Tabs, newlines and other whitespace controls are allowed. Any other ISO
                    // control character, such as a NUL byte, marks the data as not text.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                // An EOFException while reading a code point, for example one cut off at the
                // 64-byte boundary, counts as not UTF-8.
                return false
            }
        }

        /**
         * True only for A to Z at that position. For example, index 0 of "Abc" gives true and
         * index 1 gives false. An index outside the string throws.
         */
        @JvmStatic
        fun isUpperAsciiAt(index: Int, s: String): Boolean {
            val c = s[index]
            return c in 'A'..'Z'
        }

        @JvmStatic
        fun validateClassConfiguration(desc: Descriptor, json: JsonFormat) {
            if (desc.kind == StructureKinds.CLASS) {
                json.configuration
            }
        }

        /**
         * Maps standard collection, map, pair, triple and array classes to serializers built from
         * the given element serializers. The list must hold one serializer for collections and
         * arrays, two for maps, entries and pairs, and three for Triple.
         */
        @JvmStatic
        fun builtinSerializer(
            kClass: KClass<*>,
            serializers: ArrayList<Serializer<*>>,
            elementClassifierIfArray: ElementClassifier
        ): Serializer<*>? {
            // The checks run in order, and the third constructor argument picks the variant.
            // HashSet and HashMap get their own variant, apart from the other sets and maps.
            var serializer: Serializer<*>? =
                if (kClass == Collection::class || kClass == List::class || kClass == MutableList::class || kClass == ArrayList::class) {
                    CollectionSerializer(serializers[0], 0)
                } else if (kClass == HashSet::class) {
                    CollectionSerializer(serializers[0], 1)
                } else if (kClass == Set::class || kClass == MutableSet::class || kClass == LinkedHashSet::class) {
                    CollectionSerializer(serializers[0], 2)
                } else if (kClass == HashMap::class) {
                    MapTypeSerializer(serializers[0], serializers[1], 0)
                } else if (kClass == Map::class || kClass == MutableMap::class || kClass == LinkedHashMap::class) {
                    MapTypeSerializer(serializers[0], serializers[1], 1)
                } else if (kClass == Map.Entry::class) {
                    KeyValueSerializer(serializers[0], serializers[1], 0)
                } else if (kClass == Pair::class) {
                    KeyValueSerializer(serializers[0], serializers[1], 1)
                } else if (kClass == Triple::class) {
                    TripleSerializer(serializers[0], serializers[1], serializers[2])
                } else if (kClass.java.isArray) {
                    // The element class comes from the classifier only for arrays, so it is never
                    // invoked for other classes.
                    @Suppress("UNCHECKED_CAST")
                    val elementClass = elementClassifierIfArray.invoke() as KClass<Any>
                    ObjectArraySerializer(elementClass, serializers[0])
                } else {
                    null
                }
            // Classes not listed above fall back to constructing a serializer from the class and
            // all given serializers. The result may be null.
            if (serializer == null) {
                serializer = Helpers.constructSerializer(kClass, *serializers.toTypedArray())
            }
            return serializer
        }

        /**
         * Returns the storage component already held by the external storage object, or builds and
         * returns a new one. The new one is not stored back on that object.
         */
        @JvmStatic
        fun createStorageComponent(
            externalStorage: com.yandex.div.core.dagger.b_2,
            context: Context,
            parsingHistogramReporter: ParsingHistogramReporter
        ): StorageComponent {
            val histogramReporterDelegate = StorageHolder.NO_OP_DELEGATE
            // When the object reached through this field chain is non-null, it is returned as the
            // component and nothing is built.
            val existing = externalStorage.a.n
            if (existing != null) {
                return existing as StorageComponent
            }
            val parsingReporter = com.yandex.div.core.dagger.a_2(parsingHistogramReporter)
            val errorLogger = Loggers.LOG
            val openHelperFactory = com.monetization.ads.exo.drm.t(23)
            val database = StorageDatabase(context, openHelperFactory, "")
            val provider = ProviderWrapper(1, ParsingReporterCallback(parsingReporter, 1))
            val histogramWrapper = com.google.common.collect.h1_2(histogramReporterDelegate)
            // The repository shares the database, logger, histogram wrapper and provider. It must
            // be built before the holder, which takes it.
            val repository = StorageRepository(database, errorLogger, histogramWrapper, provider)
            val repositoryWrapper = com.google.common.collect.h1_2(null, repository, errorLogger)
            // The holder and the returned component use the same database instance as the
            // repository and the database access object.
            val storage = StorageHolder(database, repository, histogramWrapper, provider, repositoryWrapper)
            val access = DatabaseAccess(database)
            return StorageComponentImpl(storage, access, database)
        }
    }
}
