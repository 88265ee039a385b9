/*
 * Gathers many unrelated helpers behind one open class. The companion holds static functions for
 * view measuring, shaders, pixel sizes, string diffing, type building, state lookup, an HTTP
 * client, purchase reporting and pinned URL shortcuts. The instance methods implement the declared
 * interfaces, and most of them do nothing or return a fixed value. Purchase and report helpers
 * share the counters attemptCount and purchaseReported and start their work on AppScope.scope with
 * Dispatchers.IO. State lookup runs from findStateByPath through findViewByPath over the view
 * tree, then through findDeclarationByName and findFirstMatch on the shared nonary instance.
 */
package app.util2

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.fragment.app.FragmentActivity
import api.ApiService
import ads.bidding.SignInterceptor
import billing.BillingClientHolder
import subscription.ConsumeCoroutine
import subscription.InitRetryCoroutine
import billing.PlanDialogFragment
import billing.ResultHolder
import subscription.RetryDelayCoroutine
import billing.VipPurchaseListener
import bitmap.BitmapProvider
import callback.ResponseCallback
import card.CardDelegate
import cardview.RoundRectDrawable
import cardview.RoundRectShadow
import checker.DefaultRefiner
import checker.RefinerHolder
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.ValueHolder
import com.facebook.appevents.RadiusHolder
import com.facebook.internal.PurchaseCallback
import com.google.gson.Gson
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.tool.ShortcutDestroyObserver
import com.video.player.easy.downloader.ui.open.OpenActivity
import com.video.player.easy.downloader.ui.vip.VipActivity
import app.browser.AppScope
import app.browser.PrefsStore
import app.browser.ShortcutAddedReceiver
import config.ApiConfig
import constants.IntegerLiteralTypeConstructor
import deserialization.DataTransformer
import deserialization.LinkHandler
import descriptors.ClassHolder
import descriptors.DescriptorHolder
import descriptors.ModalityResult
import descriptors.ParameterNode
import descriptors.TypeAliasHolder
import descriptors.ValueParameterNode
import divutils.DivExtensions
import errors.ScopeFactory
import errors.ScopeKind
import expressions.ExpressionResolver
import expressions.ObjectValueWrapper
import expressions.StringValueWrapper
import expressions.ValueWrapper
import files.StoreFileProducer
import gif.BitmapRecycler
import gradient.DistanceCalculator
import gradient.PercentHolder
import gradient.PixelHolder
import gradient.RadiusFixed
import gradient.RadiusMode
import gradient.RadiusRelative
import handler.DismissableHandler
import holders.Int7Holder
import image.ImageTransformer
import impl.RefinableClassHolder
import javatypes.FlexibilityMode
import javatypes.FlexibleAttr
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mapping.ItemMappers
import menu.MenuModel
import menu.ResultConverter
import nodes.ArrayStateNode
import nodes.GifImageNode
import nodes.ImageNode
import nodes.IndicatorNode
import nodes.InputNode
import nodes.ItemStateNode
import nodes.ListStateNode
import nodes.MapStateNode
import nodes.OptionStateNode
import nodes.RootState
import nodes.SelectNode
import nodes.SeparatorNode
import nodes.SizeHolder
import nodes.SizeUnit
import nodes.SliderNode
import nodes.StateNode
import nodes.SwitchStateNode
import nodes.TextNode
import nodes.VideoNode
import nodes.WrapperStateNode
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import params.ParameterInfoHolder
import paths.PathHolder
import app.api.PayRequest
import presenter.ViewPresenter
import proto.ModalityKind
import proto.ProtoType
import proto.ScopeUtils
import provider.ShortcutProvider
import reflect.ClassLoaderUtils
import resolve.DescriptorUtils
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import scopes.ScopeHolder
import serialization.ClassNode
import serialization.FunctionNode
import shape.ShapeSource
import size.SizeTransformer
import store.DataStoreRegistry
import store.StoreSerializer
import templates.TemplateHolder
import text.DiffResult
import textstyle.TextStyleHolder
import transform.SectionProvider
import typeface.TypefaceProviderHolder
import types.AttributedSimpleKind
import types.ConstructorHolder
import types.EraserHolder
import types.FlexibleKindImpl
import types.IntersectionHolder
import types.ProjectionAttr
import types.ProjectionUtils
import types.RefinedFactory
import types.ScopeRefiner
import types.SimpleKind
import types.SimpleKindImpl
import types.SpecAttributes
import types.SubstitutionFactory
import types.TypeProjection
import types.UnwrappedKind
import types.UpperBoundType
import types.Variance
import views.ViewHolderNode
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

/**
 * Implements many interfaces at once, so one instance can be passed to any of them. The
 * companion's fourteen instances are created eagerly when the companion is first used.
 */
open class AppHelper() : ResourceHolderListener, ResultConverter, BitmapProvider, BitmapRecycler,
    DismissableHandler, ImageTransformer, ShapeSource, SizeTransformer, ViewPresenter,
    Converter<ResponseBody, ResponseBody>, ShortcutProvider, ResponseCallback, DataTransformer, LinkHandler,
    SectionProvider {

    constructor(vararg transformers: SectionProvider) : this()

    constructor(values: IntArray, animator: ValueAnimator) : this()

    companion object {
        // Counts the launches made by scheduleReport, forced or not. scheduleDelayedAction reads
        // it to choose its delay, and scheduleReport stops unforced launches once it passes 15.
        @JvmField
        var attemptCount = 0

        // Set by the first reportPurchase call. While it is true, later purchases are built but
        // neither stored nor sent, and nothing in this class clears it.
        @JvmField
        var purchaseReported = false

        @JvmField
        var parameterInfo: ParameterInfoHolder? = null

        // Shared instances. findStateByPath, findFirstMatch and the switch branch of
        // findDeclarationByName route every recursive lookup through nonary, so a search continues
        // on that instance whichever instance started it.
        @JvmField
        val primary = AppHelper()

        @JvmField
        val secondary = AppHelper()

        @JvmField
        val tertiary = AppHelper()

        @JvmField
        val quaternary = AppHelper()

        @JvmField
        val quinary = AppHelper()

        @JvmField
        val senary = AppHelper()

        @JvmField
        val septenary = AppHelper()

        @JvmField
        val octonary = AppHelper()

        @JvmField
        val nonary = AppHelper()

        @JvmField
        val denary = AppHelper()

        @JvmField
        val undenary = AppHelper()

        @JvmField
        val duodenary = AppHelper()

        @JvmField
        val tredenary = AppHelper()

        @JvmField
        val quattuordenary = AppHelper()

        @JvmField
        val parameterInfoFactory = Int7Holder(7)

        // Maps a lowercase type name to its ValueKind. Matching is exact and case-sensitive, so
        // "String", " string" or any unknown name yields null.
        @JvmStatic
        fun parseType(string: String): ValueKind? {
            return when (string) {
                "string" -> ValueKind.STRING
                "integer" -> ValueKind.INTEGER
                "boolean" -> ValueKind.BOOLEAN
                "number" -> ValueKind.NUMBER
                "color" -> ValueKind.COLOR
                "url" -> ValueKind.URL
                else -> null
            }
        }

        // Builds a child measure spec from the parent spec, like ViewGroup.getChildMeasureSpec. It
        // adds a bounded wrap mode (-3) and a cap, maxAvailable. When maxAvailable is
        // Int.MAX_VALUE there is no cap.
        @JvmStatic
        fun resolveChildMeasureSpec(
            spec: Int,
            padding: Int,
            childDimension: Int,
            maxDimension: Int,
            maxAvailable: Int
        ): Int {
            val specMode = View.MeasureSpec.getMode(spec)
            val specSize = View.MeasureSpec.getSize(spec)
            // If the padding exceeds the parent size, the inner size clamps to 0 instead of going
            // negative.
            val size = Math.max(0, specSize - padding)
            var resultSize = 0
            // These defaults serve the exact-size case: EXACTLY with childDimension as the size.
            var resultMode = View.MeasureSpec.EXACTLY

            // -3 asks for wrap content kept between maxDimension and maxAvailable
            when (specMode) {
                View.MeasureSpec.EXACTLY -> {
                    if (childDimension >= 0) {
                        resultSize = childDimension
                    } else if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                        // Child wants to be our size. So be it.
                        resultSize = size
                    } else if (childDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        // Without a cap, WRAP_CONTENT becomes UNSPECIFIED with the inner size
                        // passed only as a hint. With a cap it becomes AT_MOST maxAvailable, so an
                        // EXACTLY 500 parent with maxAvailable 300 gives AT_MOST 300.
                        if (maxAvailable == Int.MAX_VALUE) {
                            resultMode = View.MeasureSpec.UNSPECIFIED
                            resultSize = size
                        } else {
                            resultSize = maxAvailable
                            resultMode = View.MeasureSpec.AT_MOST
                        }
                    } else if (childDimension == -3) {
                        // Example: with size 250, maxDimension 100 and maxAvailable 300,
                        // min(max(250,100),300) gives AT_MOST 250. With size 200 and maxDimension
                        // 350, the result is capped to AT_MOST 300.
                        resultSize = Math.min(Math.max(size, maxDimension), maxAvailable)
                        resultMode = View.MeasureSpec.AT_MOST
                    } else {
                        // Any other negative dimension leaves the size at 0 and lets the child
                        // measure freely.
                        resultMode = View.MeasureSpec.UNSPECIFIED
                    }
                }

                View.MeasureSpec.AT_MOST -> {
                    if (childDimension >= 0) {
                        // Child wants a specific size... so be it
                        resultSize = childDimension
                    } else if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                        // Child wants to be our size, but our size is not fixed.
                        // Constrain child to not be bigger than us.
                        resultSize = size
                        // Unlike the EXACTLY branch, MATCH_PARENT here becomes an upper bound
                        // rather than a fixed size.
                        resultMode = View.MeasureSpec.AT_MOST
                    } else if (childDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        if (maxAvailable == Int.MAX_VALUE) {
                            resultMode = View.MeasureSpec.UNSPECIFIED
                            resultSize = size
                        } else {
                            resultSize = maxAvailable
                            resultMode = View.MeasureSpec.AT_MOST
                        }
                    } else if (childDimension == -3) {
                        resultSize = Math.min(Math.max(size, maxDimension), maxAvailable)
                        resultMode = View.MeasureSpec.AT_MOST
                    } else {
                        resultMode = View.MeasureSpec.UNSPECIFIED
                    }
                }

                // The parent gives no bound here, so -3 behaves exactly like WRAP_CONTENT and
                // maxDimension is ignored.
                View.MeasureSpec.UNSPECIFIED -> {
                    if (childDimension >= 0) {
                        // Child wants a specific size... let them have it
                        resultSize = childDimension
                    } else if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                        // MATCH_PARENT stays unbounded, and the padded size is passed only as a
                        // hint.
                        resultMode = View.MeasureSpec.UNSPECIFIED
                        resultSize = size
                    } else if (childDimension == ViewGroup.LayoutParams.WRAP_CONTENT || childDimension == -3) {
                        if (maxAvailable == Int.MAX_VALUE) {
                            resultMode = View.MeasureSpec.UNSPECIFIED
                            resultSize = size
                        } else {
                            resultSize = maxAvailable
                            resultMode = View.MeasureSpec.AT_MOST
                        }
                    } else {
                        resultMode = View.MeasureSpec.UNSPECIFIED
                    }
                }

                else -> resultMode = View.MeasureSpec.UNSPECIFIED
            }

            // Packs the chosen size and mode into one Int spec.
            return View.MeasureSpec.makeMeasureSpec(resultSize, resultMode)
        }

        // Returns one DataStore per id. It is created on the first request and reused from
        // DataStoreRegistry.stores afterwards. Each new store gets its own IO scope with a
        // SupervisorJob, so one failed child job does not cancel the store's other work.
        @JvmStatic
        fun getDataStore(context: Context, id: String): DataStore<*> {
            return DataStoreRegistry.stores.getOrPut(id) {
                DataStoreFactory.create(
                    serializer = StoreSerializer,
                    migrations = emptyList(),
                    scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
                    produceFile = StoreFileProducer(8, context, id)
                )
            }
        }

        // Builds a non-null, argument-free type whose members come from a new
        // INTEGER_LITERAL_TYPE_SCOPE scope. It bypasses computeMemberScopeType and gets
        // ScopeRefiner as its refinement factory through createSimpleTypeWithScope.
        @JvmStatic
        fun createIntegerLiteralType(
            attributes: SpecAttributes,
            constructor: IntegerLiteralTypeConstructor
        ): SimpleKind {
            val kotlinScope = ScopeFactory.create(
                ScopeKind.INTEGER_LITERAL_TYPE_SCOPE,
                true,
                "unknown integer literal type"
            )
            return createSimpleTypeWithScope(
                arguments = emptyList(),
                memberScope = kotlinScope,
                attributes = attributes,
                constructor = constructor,
                isMarkedNullable = false
            )
        }

        // Maps each ModalityKind to the ModalityResult of the same name. A missing modality (null)
        // counts as FINAL.
        @JvmStatic
        fun convertModality(modality: ModalityKind?) = when (modality) {
            ModalityKind.FINAL -> ModalityResult.FINAL
            ModalityKind.OPEN -> ModalityResult.OPEN
            ModalityKind.ABSTRACT -> ModalityResult.ABSTRACT
            ModalityKind.SEALED -> ModalityResult.SEALED
            null -> ModalityResult.FINAL
        }

        // Does nothing when force is true. Otherwise it launches RetryDelayCoroutine on IO with a
        // delay based on attemptCount: 3000 ms while the count is 0–3, and 5000 ms from 4 on.
        @JvmStatic
        fun scheduleDelayedAction(force: Boolean) {
            if (!force) {
                val delayInMillis = if (attemptCount < 4) 3 * 1000L else 5 * 1000L
                AppScope.scope.launch(Dispatchers.IO, block = RetryDelayCoroutine(delayInMillis, null))
            }
        }

        // Uses the class's own type constructor, not nullable, and passes no refiner.
        // computeMemberScopeType therefore falls back to DefaultRefiner for this class descriptor.
        @JvmStatic
        fun createSimpleType(
            attributes: SpecAttributes,
            descriptor: ClassHolder,
            arguments: List<Any?>
        ): SimpleKind {
            val constructor: ConstructorHolder = descriptor.typeConstructor
            return computeMemberScopeType(
                attributes = attributes,
                constructor = constructor,
                arguments = arguments,
                isMarkedNullable = false,
                kotlinTypeRefiner = null
            )
        }

        // Picks a member scope according to the kind of the constructor's classifier. It then
        // builds the type through createRefinedType, with a RefinedFactory over the same inputs as
        // the refinement factory.
        @JvmStatic
        fun computeMemberScopeType(
            attributes: SpecAttributes,
            constructor: ConstructorHolder,
            arguments: List<Any?>,
            isMarkedNullable: Boolean,
            kotlinTypeRefiner: RefinerHolder?
        ): SimpleKind {
            // Shortcut: a plain reference with no attributes, no arguments and no nullability is
            // simply the classifier's default type, so no new type object is made.
            if (attributes.isEmpty() && arguments.isEmpty() && !isMarkedNullable && constructor.declarationDescriptor != null) {
                return constructor.declarationDescriptor!!.defaultType
            }

            val classifier: DescriptorHolder? = constructor.declarationDescriptor
            val kotlinScope: ScopeHolder = when (classifier) {
                is ParameterNode -> classifier.defaultType.memberScope
                is ClassHolder -> {
                    // When the caller supplies no refiner, DefaultRefiner is used for the scope
                    // lookup.
                    var refiner = kotlinTypeRefiner
                    if (refiner == null) {
                        DescriptorUtils.typeRefinerOf(DescriptorUtils.getModule(classifier))
                        refiner = DefaultRefiner
                    }
                    // With no arguments the unsubstituted scope is used. With arguments, a
                    // substitution built from the constructor and the arguments selects the
                    // substituted scope. RefinableClassHolder classes get their refiner-aware
                    // scope, and other classes fall back to the plain one.
                    if (arguments.isEmpty()) {
                        (classifier as? RefinableClassHolder)?.refinedUnsubstitutedScope(refiner)
                            ?: classifier.unsubstitutedMemberScope
                    } else {
                        val substitution = SubstitutionFactory.create(constructor, arguments)
                        (classifier as? RefinableClassHolder)?.refinedMemberScope(substitution, refiner)
                            ?: classifier.getMemberScope(substitution)
                    }
                }
                is TypeAliasHolder -> {
                    // A type alias gets a SCOPE_FOR_ABBREVIATION_TYPE scope labelled with the
                    // alias's name.
                    val name: String = classifier.name.toString()
                    ScopeFactory.create(ScopeKind.SCOPE_FOR_ABBREVIATION_TYPE, true, name)
                }
                else -> {
                    // A null or unknown classifier is accepted only for an intersection
                    // constructor, whose scope joins the scopes of its member types. Any other
                    // case throws IllegalStateException.
                    if (constructor !is IntersectionHolder) {
                        throw IllegalStateException("Unsupported classifier: $classifier for constructor: $constructor")
                    }
                    ScopeUtils.intersectionScope(constructor.types, "member scope for intersection type")
                }
            }

            // Captures the same four inputs, so the type can be rebuilt later for a different
            // refiner.
            val refinedTypeFactory = RefinedFactory(arguments, attributes, constructor, isMarkedNullable)

            return createRefinedType(attributes, constructor, arguments, isMarkedNullable, kotlinScope, refinedTypeFactory)
        }

        // Builds a type around a member scope that the caller already has, with ScopeRefiner over
        // the same inputs as its refinement factory.
        @JvmStatic
        fun createSimpleTypeWithScope(
            arguments: List<Any?>,
            memberScope: ScopeHolder,
            attributes: SpecAttributes,
            constructor: ConstructorHolder,
            isMarkedNullable: Boolean
        ): SimpleKind {
            val kotlinTypeFactory = ScopeRefiner(
                arguments,
                memberScope,
                attributes,
                constructor,
                isMarkedNullable
            )
            val simpleType: SimpleKind = SimpleKindImpl(
                constructor,
                arguments,
                isMarkedNullable,
                memberScope,
                kotlinTypeFactory
            )
            // Attributes are attached by wrapping only when there are some. Empty attributes
            // return the bare SimpleKindImpl.
            return if (!attributes.isEmpty()) AttributedSimpleKind(simpleType, attributes) else simpleType
        }

        // Has the same shape as createSimpleTypeWithScope, but takes the refinement factory from
        // the caller as a function from refiner to type.
        @JvmStatic
        fun createRefinedType(
            attributes: SpecAttributes,
            constructor: ConstructorHolder,
            arguments: List<Any?>,
            isMarkedNullable: Boolean,
            memberScope: ScopeHolder,
            refinedTypeFactory: (RefinerHolder) -> SimpleKind?
        ): SimpleKind {
            val simpleType: SimpleKind = SimpleKindImpl(
                constructor,
                arguments,
                isMarkedNullable,
                memberScope,
                refinedTypeFactory
            )
            return if (!attributes.isEmpty()) AttributedSimpleKind(simpleType, attributes) else simpleType
        }

        @JvmStatic
        fun toTextStyle(
            textSize: SizeHolder, metrics: DisplayMetrics,
            typefaceProvider: TypefaceProviderHolder, resolver: ExpressionResolver
        ): TextStyleHolder {
            // Every field of textSize is an expression, evaluated through resolver. The size is
            // converted to a Long before any unit conversion.
            val fontSize = textSize.size.evaluate(resolver).toLong()
            val fontSizeUnit = textSize.unit.evaluate(resolver)
            // DP and SP sizes are converted through the display metrics, and PX is used unchanged.
            val fontSizeValue: Float = when (fontSizeUnit) {
                SizeUnit.DP -> DivExtensions.dpToPx(fontSize, metrics).toFloat()
                SizeUnit.SP -> DivExtensions.spToPx(fontSize, metrics).toFloat()
                SizeUnit.PX -> fontSize.toFloat()
            }

            val fontTypeface: Typeface =
                DivExtensions.typefaceFor(textSize.weight.evaluate(resolver), typefaceProvider)
            // Missing offsets, or a missing x or y, default to 0 px.
            val offsets = textSize.offsets
            val offsetX = offsets?.x?.let { DivExtensions.toPx(it, metrics, resolver) } ?: 0f
            val offsetY = offsets?.y?.let { DivExtensions.toPx(it, metrics, resolver) } ?: 0f
            // The line height is taken as a plain Int with no unit conversion.
            val lineHeight = textSize.lineHeight.evaluate(resolver).toInt()

            return TextStyleHolder(fontSizeValue, fontTypeface, offsetX, offsetY, lineHeight)
        }

        // Returns the view bound to path together with the ItemStateNode declared at that path.
        // The view in the pair may be null, but the node may not; otherwise the result is null.
        @JvmStatic
        fun findStateByPath(
            view: View,
            state: RootState,
            path: PathHolder,
            resolver: ExpressionResolver
        ): Pair<ViewHolderNode?, ItemStateNode>? {
            val stateView = findViewByPath(view, path)
            // A missing view is tolerated only when the parent state's view exists. At the top
            // level of this state there is no parent to fall back on, so the result is null.
            if (stateView == null) {
                val parentPath = path.parentState()
                if ((parentPath.segments.isEmpty() && state.stateId == path.topLevelStateId) ||
                    findViewByPath(view, parentPath) == null
                ) {
                    return null
                }
            }
            // Walk the path segments from the root node; an empty path finds nothing
            var node: StateNode? = state.div
            val segments = path.segments
            if (segments.isEmpty()) {
                node = null
            } else {
                // Each segment's first element is a name searched below the current node. A failed
                // lookup sets node to null, and the next iteration breaks out of the loop.
                for (segment in segments) {
                    val current = node ?: break
                    node = nonary.findDeclarationByName(current, segment.first, resolver)
                }
            }
            // Only an item node counts as a match. A walk that ends on a list, switch or other
            // node, or finds nothing, gives null.
            val itemNode = node as? ItemStateNode ?: return null
            return Pair(stateView, itemNode)
        }

        // Launches InitRetryCoroutine on IO. Unforced calls are skipped when the stored preference
        // is positive, or when attemptCount is already above 15. This allows at most 16 unforced
        // launches, and forced calls always launch and also increment the count.
        @JvmStatic
        fun scheduleReport(force: Boolean) {
            val adIsBlock = PrefsStore.getInt("WisqCNYCNg", 0) > 0
            if (!force && adIsBlock) {
                return
            }
            if (!force && attemptCount > 15) {
                return
            }
            attemptCount++
            AppScope.scope.launch(Dispatchers.IO, block = InitRetryCoroutine(force, null))
        }

        @JvmStatic
        fun reportPurchase(
            purchase: Purchase,
            retryCount: Int,
            listener: PurchaseCallback
        ) {
            // Requires at least one SKU, because purchase.skus[0] throws on an empty list. The
            // retry count is carried in resumePay.
            val v2SPlanRequestBiz = PayRequest()
            v2SPlanRequestBiz.goodsId = purchase.skus[0]
            v2SPlanRequestBiz.payToken = purchase.purchaseToken
            v2SPlanRequestBiz.orderId = purchase.orderId
            v2SPlanRequestBiz.resumePay = retryCount
            v2SPlanRequestBiz.clearBizData()
            // Only the first call stores the request and launches ConsumeCoroutine with the
            // listener. Later calls build the request and then drop it.
            if (!purchaseReported) {
                purchaseReported = true
                PrefsStore.putObject(v2SPlanRequestBiz, "pYQsJrHywe")
                AppScope.scope.launch(Dispatchers.IO, block = ConsumeCoroutine(v2SPlanRequestBiz, listener, null))
            }
        }

        // Builds a new OkHttp client and Retrofit ApiService on every call. SignInterceptor is
        // added before the logger, so the logged request already includes whatever SignInterceptor
        // changes.
        @JvmStatic
        fun createApiService(): ApiService {
            val logging = HttpLoggingInterceptor { message -> Log.d("HttpClient", message) }
            // BODY level logs full headers and bodies through Log.d under the tag HttpClient.
            logging.level = HttpLoggingInterceptor.Level.BODY
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(SignInterceptor())
            builder.addInterceptor(logging)
            val unit = TimeUnit.SECONDS
            // A connection attempt gives up after 10 s, and a single read or write may stall for
            // up to 25 s.
            builder.connectTimeout(10L, unit)
            builder.readTimeout(25L, unit)
            builder.writeTimeout(25L, unit)
            val client = builder.build()
            return Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(ApiService::class.java)
        }

        // Euclidean distance; for example, (0,0) to (3,4) gives sqrt(9 + 16) = 5.
        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val power = 2.0
            return Math.sqrt(
                (Math.pow((x1 - x2).toDouble(), power).toFloat() +
                    Math.pow((y1 - y2).toDouble(), power).toFloat()).toDouble()
            ).toFloat()
        }

        @JvmStatic
        fun tenDpInPixels(view: View): Float {
            val displayMetrics = view.resources.displayMetrics
            return DivExtensions.dpToPxFloat(10, displayMetrics)
        }

        // Closes the loading UI of whoever started the purchase, then saves the request and
        // schedules an unforced report. callback must be a PurchaseCallback, or the cast throws.
        // Kind 0 means its owner is a BillingClientHolder whose listeners are each handled; any
        // other kind means the owner is a VipActivity.
        @JvmStatic
        fun handleVipDismiss(request: PayRequest, callback: ResultHolder?) {
            if (callback != null) {
                val purchaseCallback = callback as PurchaseCallback
                val owner = purchaseCallback.owner
                when (purchaseCallback.kind) {
                    0 -> {
                        for (listener in (owner as BillingClientHolder).listeners) {
                            if (listener != null) {
                                val vipListener = listener as VipPurchaseListener
                                val target = vipListener.owner
                                // Listener kind 0 owns a VipActivity, which is updated only while
                                // it is neither finishing nor destroyed. Any other kind owns a
                                // PlanDialogFragment.
                                when (vipListener.kind) {
                                    0 -> {
                                        val activity = target as VipActivity
                                        if (!activity.isDestroyed && !activity.isFinishing) {
                                            activity.loadingDialog.dismiss()
                                            activity.resetPriceTexts()
                                        }
                                    }

                                    else -> {
                                        val fragment = target as PlanDialogFragment
                                        // A detached fragment is skipped without a toast, and the
                                        // loop moves on to the next listener.
                                        if (fragment.isDetached) {
                                            continue
                                        }
                                        fragment.loadingDialog.dismiss()
                                        ToastUtils.showShort(R.string.FD_Vip_txt13)
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        VipActivity.dialogOf(owner as VipActivity).dismiss()
                        ToastUtils.showShort(R.string.FD_Vip_txt16)
                    }
                }
            }
            // Runs even when callback is null. The request is saved under the same preference key
            // that reportPurchase uses.
            PrefsStore.putObject(request, "pYQsJrHywe")
            scheduleReport(false)
        }

        // Finds a single changed region by trimming the common prefix and suffix. The result holds
        // the start index, the changed length in the longer string and the changed length in the
        // shorter one. For example, diffStrings("abc", "abXYc") gives DiffResult(2, 2, 0).
        @JvmStatic
        fun diffStrings(left: String, right: String): DiffResult {
            val a: String
            val b: String
            // When left is longer, the arguments are swapped and the fields are returned in the
            // same order, so both argument orders give the same DiffResult.
            if (left.length > right.length) {
                a = right
                b = left
                val result = diffStrings(a, b)
                return DiffResult(result.start, result.removed, result.added)
            } else {
                a = left
                b = right
            }

            var end = b.length - 1
            val minShift = b.length - a.length
            var begin = 0 // inclusive
            // The prefix scan stops before the longer string's last index. Equal strings "abc" and
            // "abc" yield (2, 0, 0), and two empty strings yield (0, 0, 0).
            while (begin < end
                && begin < a.length
                && a[begin] == b[begin]
            ) {
                begin++
            }

            // The suffix scan aligns the two strings at their ends, offset by minShift, and never
            // goes below begin, so the prefix and suffix never overlap.
            while (end - minShift >= begin
                && a[end - minShift] == b[end]) {
                end--
            }
            // end becomes exclusive, so shift is the length of the changed region in the longer
            // string.
            end++
            val shift = end - begin
            return DiffResult(begin, shift, shift - minShift)
        }

        // Looks up getParameters reflectively on the member's runtime class. If that method is
        // absent, it returns a holder with both methods null instead of throwing. If the Parameter
        // class cannot be loaded, ClassNotFoundException propagates.
        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun getParameterInfo(member: Member): ParameterInfoHolder {
            val memberClass = member.javaClass
            val getParameters: Method
            try {
                getParameters = memberClass.getMethod("getParameters")
            } catch (e: NoSuchMethodException) {
                return ParameterInfoHolder(null, null, 0)
            }
            val loader = ClassLoaderUtils.safeClassLoader(memberClass)
            val parameterClass = loader.loadClass("java.lang.reflect.Parameter")
            val getName = parameterClass.getMethod("getName")
            return ParameterInfoHolder(getParameters, getName, 0)
        }

        // Converts a size in the given unit to whole pixels. DP and SP go through the display
        // metrics.
        @JvmStatic
        fun toPixels(sizeValue: Long, unit: SizeUnit, metrics: DisplayMetrics): Int = when (unit) {
            SizeUnit.DP -> DivExtensions.dpToPx(sizeValue, metrics)
            SizeUnit.SP -> DivExtensions.spToPx(sizeValue, metrics)
            SizeUnit.PX -> {
                // Clamp values that do not fit into an Int
                val high = sizeValue shr 31
                // sizeValue shr 31 is 0 or -1 exactly when the value fits in an Int. For example,
                // 3_000_000_000 shifts to 1 and clamps to Int.MAX_VALUE, while -5 shifts to -1 and
                // stays -5.
                if (high != 0L && high != -1L) {
                    if (sizeValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    sizeValue.toInt()
                }
            }
        }

        // Chooses the projection used when a type parameter is replaced by its erased upper bound.
        // Attributes that are not a FlexibleAttr always get an out projection.
        @JvmStatic
        fun getProjectionForParameter(
            parameter: ParameterNode,
            typeAttr: ProjectionAttr,
            typeParameterUpperBoundEraser: EraserHolder,
            erasedUpperBound: UpperBoundType
        ): TypeProjection {
            if (typeAttr !is FlexibleAttr) {
                return TypeProjection(erasedUpperBound, Variance.OUT_VARIANCE)
            }
            // An attribute not marked flexible is treated as INFLEXIBLE, so only flexible
            // attributes can reach the LOWER branch.
            val attr = if (typeAttr.isFlexible) typeAttr else typeAttr.withMode(FlexibilityMode.INFLEXIBLE)
            return when (attr.mode) {
                FlexibilityMode.LOWER -> TypeProjection(erasedUpperBound, Variance.INVARIANT)
                FlexibilityMode.FLEXIBLE_UPPER, FlexibilityMode.INFLEXIBLE -> {
                    // A parameter that may not appear in out position is projected to an invariant
                    // Nothing. Otherwise the result is an out projection when the bound's
                    // constructor has type parameters, and a star projection when it has none.
                    if (!parameter.variance.allowsOutPosition) {
                        TypeProjection(DescriptorUtils.builtInsOf(parameter).nothingType, Variance.INVARIANT)
                    } else {
                        val parameters = erasedUpperBound.constructor.parameters
                        if (parameters.isNotEmpty()) {
                            TypeProjection(erasedUpperBound, Variance.OUT_VARIANCE)
                        } else {
                            ProjectionUtils.starProjection(parameter, attr)
                        }
                    }
                }
            }
        }

        // Keeps one wrapper per value in ValueWrapper.cache: strings get a StringValueWrapper, and
        // everything else an ObjectValueWrapper.
        @JvmStatic
        fun wrap(value: Any): ValueWrapper {
            val cache = ValueWrapper.cache
            var result = cache[value]
            if (result == null) {
                result = if (value is String) {
                    StringValueWrapper(value)
                } else {
                    ObjectValueWrapper(value)
                }
                // If a wrapper was stored for this value between the lookup and this insert,
                // putIfAbsent returns it and that wrapper is used, so callers share a single
                // instance.
                val existing = cache.putIfAbsent(value, result)
                if (existing != null) {
                    result = existing
                }
            }
            return result as ValueWrapper
        }

        @JvmStatic
        fun createLinearGradient(
            angle: Float,
            colors: IntArray,
            width: Int,
            height: Int
        ): LinearGradient {
            // Integer halving: a width of 201 gives a center x of 100.
            val hw = width / 2
            val hh = height / 2

            val hwF = hw.toFloat()
            val hhF = hh.toFloat()

            // Endpoints lie on the ellipse inscribed in the box, not on its corners. Because
            // screen y grows downward, subtracting yOffset for the end makes the angle
            // counterclockwise from the +x axis. On a 200x100 box, 0° runs from (0,50) to
            // (200,50), and 90° from (100,100) up to (100,0).
            val angleRadian = (angle * Math.PI / 180.0f).toFloat()

            val xOffset = hwF * cos(angleRadian)
            val yOffset = hhF * sin(angleRadian)

            val x0 = hwF - xOffset
            val y0 = hhF + yOffset

            val x1 = hwF + xOffset
            val y1 = hhF - yOffset

            // Null positions spread the colors evenly, and CLAMP repeats the edge colors beyond
            // the endpoints.
            return LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP)
        }

        @JvmStatic
        fun createRadialGradient(
            radius: RadiusHolder,
            centerX: ValueHolder,
            centerY: ValueHolder,
            colors: IntArray,
            width: Int,
            height: Int
        ): RadialGradient {
            // A PercentHolder holds a fraction of the size, so 0.5 on a width of 300 gives 150. A
            // PixelHolder is used as is.
            val centerXFloat: Float = when (centerX) {
                is PercentHolder -> centerX.value * width
                is PixelHolder -> centerX.value
            }
            val centerYFloat: Float = when (centerY) {
                is PercentHolder -> centerY.value * height
                is PixelHolder -> centerY.value
            }

            val widthF = width.toFloat()
            val heightF = height.toFloat()
            // Both distance lists are computed only when a relative radius mode needs them.
            val distancesToCenter =
                lazy(DistanceCalculator(0.0f, widthF, heightF, centerXFloat, centerYFloat, 0))
            val distancesToVerticalEdge =
                lazy(DistanceCalculator(widthF, heightF, 0.0f, centerXFloat, centerYFloat, 1))

            val radiusFloat: Float = when (radius) {
                is RadiusFixed -> radius.value
                is RadiusRelative -> {
                    when (radius.mode) {
                        // maxOrNull()!! and minOrNull()!! require the calculator to return at
                        // least one distance.
                        RadiusMode.FARTHEST_CORNER -> distancesToCenter.value.maxOrNull()!!
                        RadiusMode.NEAREST_CORNER -> distancesToCenter.value.minOrNull()!!
                        RadiusMode.FARTHEST_SIDE -> distancesToVerticalEdge.value.maxOrNull()!!
                        RadiusMode.NEAREST_SIDE -> distancesToVerticalEdge.value.minOrNull()!!
                    }
                }
            }

            // A zero or negative radius becomes 0.01 px, because RadialGradient throws
            // IllegalArgumentException for a radius of 0 or less.
            val radiusSafe = if (radiusFloat > 0) radiusFloat else 0.01f

            return RadialGradient(
                centerXFloat,
                centerYFloat,
                radiusSafe,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
        }

        // Asks the launcher to pin a shortcut that starts OpenActivity with the URL and title as
        // extras. It does nothing if either value is null or empty, or if pinning is unsupported.
        // The URL is also the shortcut id, so pinning the same URL again reuses that id.
        @SuppressLint("NewApi")
        @JvmStatic
        fun addUrlShortcut(
            activity: FragmentActivity,
            url: String?,
            title: String?
        ) {
            if (url.isNullOrEmpty() || title.isNullOrEmpty()) return

            val shortcutManager = activity.getSystemService(ShortcutManager::class.java)
            if (shortcutManager == null || !shortcutManager.isRequestPinShortcutSupported) return

            val builder = ShortcutInfo.Builder(activity, url)
                .setShortLabel(title)
                .setLongLabel(title)
                .setIcon(Icon.createWithResource(activity, R.mipmap.open_page))
            val shortcutIntent = Intent(Intent.ACTION_MAIN)
            shortcutIntent.setClass(activity, OpenActivity::class.java)
            shortcutIntent.putExtra("mfEtooBqPt", url)
            shortcutIntent.putExtra("eoBEuhYspa", title)
            val shortcutInfo = builder.setIntent(shortcutIntent).build()

            // One ShortcutAddedReceiver is registered per process, guarded by its static
            // registered flag. It receives the broadcast that the PendingIntent below sends once
            // pinning succeeds.
            if (!ShortcutAddedReceiver.registered) {
                ShortcutAddedReceiver.registered = true
                val filter = IntentFilter(Intent.ACTION_CREATE_SHORTCUT)
                val receiver = ShortcutAddedReceiver()
                ShortcutAddedReceiver.instance = receiver
                AppScope.registerReceiverCompat(activity, receiver, filter)
            }
            activity.lifecycle.addObserver(ShortcutDestroyObserver(activity))

            val intent = Intent(Intent.ACTION_CREATE_SHORTCUT)
            intent.putExtra(Intent.EXTRA_SHORTCUT_ID, "END_SHORTCUT_ID")
            // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls share one PendingIntent
            // and refresh its extras. FLAG_IMMUTABLE keeps its intent from being altered by the
            // sender.
            val pi = PendingIntent.getBroadcast(
                activity, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            shortcutManager.requestPinShortcut(shortcutInfo, pi.intentSender)
        }

        // Maps each item to a state node and searches it with findDeclarationByName. It returns
        // the first non-null hit in list order and skips items that the mapping turns into null.
        @JvmStatic
        fun findFirstMatch(
            list: Iterable<Any?>,
            name: String,
            resolver: ExpressionResolver,
            mapping: (Any?) -> StateNode?
        ): StateNode? {
            return list.firstNotNullOfOrNull { item ->
                mapping(item)?.let { node -> nonary.findDeclarationByName(node, name, resolver) }
            }
        }

        // Depth-first search for a ViewHolderNode whose full path equals path's full path. Only
        // ViewGroups are checked or descended into, and the first match in child order wins.
        @JvmStatic
        fun findViewByPath(view: View, path: PathHolder): ViewHolderNode? {
            if (view !is ViewGroup) return null
            if (view is ViewHolderNode && view.path?.fullPath() == path.fullPath()) {
                return view
            }
            for (child in view.children) {
                val found = findViewByPath(child, path)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        // Equal bounds collapse to the bound itself; otherwise a FlexibleKindImpl spans the two
        // bounds.
        @JvmStatic
        fun createFlexibleType(lowerBound: SimpleKind, upperBound: SimpleKind): UnwrappedKind {
            if (lowerBound == upperBound) {
                return lowerBound
            }
            return FlexibleKindImpl(lowerBound, upperBound)
        }
    }

    /**
     * Copies the elevation and the CardView's two padding flags into its RoundRectDrawable,
     * recomputing and redrawing only when one of them changed. It then sets the card's shadow
     * padding from the drawable's values.
     */
    fun setCardElevation(cardDelegate: CardDelegate, elevation: Float) {
        val drawable = cardDelegate.background as RoundRectDrawable
        val useCompatPadding = (cardDelegate.cardView as CardView).useCompatPadding
        val preventCornerOverlap = (cardDelegate.cardView as CardView).preventCornerOverlap
        if (elevation != drawable.elevation || drawable.useCompatPadding != useCompatPadding ||
            drawable.preventCornerOverlap != preventCornerOverlap
        ) {
            drawable.elevation = elevation
            drawable.useCompatPadding = useCompatPadding
            drawable.preventCornerOverlap = preventCornerOverlap
            drawable.updatePadding(null)
            drawable.invalidateSelf()
        }
        // Without compat padding the shadow takes up no room.
        if (!(cardDelegate.cardView as CardView).useCompatPadding) {
            cardDelegate.setShadowPadding(0, 0, 0, 0)
        } else {
            val paddingDrawable = cardDelegate.background as RoundRectDrawable
            // This is the elevation just stored above, used as the maximum elevation for the
            // padding.
            val maxElevation = paddingDrawable.elevation
            val radius = paddingDrawable.radius
            // Horizontal padding is the elevation, plus (1 - SHADOW_MULTIPLIER) × radius when
            // corner overlap prevention is on. Both paddings are rounded up with ceil, so 4.2
            // becomes 5.
            val horizontalPadding =
                if ((cardDelegate.cardView as CardView).preventCornerOverlap) {
                    ((1.0 - RoundRectShadow.SHADOW_MULTIPLIER) * radius + maxElevation).toFloat()
                } else {
                    maxElevation
                }
            val horizontal = Math.ceil(horizontalPadding.toDouble()).toInt()
            val vertical = Math.ceil(
                RoundRectShadow.calculateVerticalPadding(
                    maxElevation,
                    radius, (cardDelegate.cardView as CardView).preventCornerOverlap
                ).toDouble()
            ).toInt()
            cardDelegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    /**
     * Permits every class and function pair.
     */
    override fun isAllowed(
        classDescriptor: ClassNode,
        functionDescriptor: FunctionNode
    ): Boolean = true

    /**
     * Frees the bitmap's pixels immediately, so the bitmap must not be drawn afterwards.
     */
    override fun recycle(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
    }

    /**
     * Reads the whole body into memory and returns a new body with the same content type and
     * length. The original is closed in finally even if reading fails, and the copy stays readable
     * after the network stream is gone.
     */
    override fun convert(value: ResponseBody): ResponseBody {
        try {
            val content = Buffer()
            value.source().readAll(content)
            return ResponseBody.create(value.contentType(), value.contentLength(), content)
        } finally {
            value.close()
        }
    }

    /**
     * No pooling: this method and getDirtyBitmap both allocate a fresh bitmap on every call.
     */
    override fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Nothing is pooled, so there is nothing to trim here or in clearMemory.
     */
    override fun trimMemory(level: Int) {
    }

    override fun clearMemory() {
    }

    /**
     * No templates are provided, so every id gives null.
     */
    override fun get(templateId: String): TemplateHolder? = null

    /**
     * The neighbors of a value parameter are the originals of the parameters it overrides. current
     * must be a ValueParameterNode, or the cast throws.
     */
    override fun getNeighbors(current: Any?): Iterable<ValueParameterNode> {
        val parameter = current as ValueParameterNode
        return parameter.overriddenDescriptors.map { it.original }
    }

    override fun create(
        proto: ProtoType,
        flexibleId: String,
        lowerBound: SimpleKind,
        upperBound: SimpleKind
    ): UpperBoundType {
        // Every call throws, whatever the arguments.
        throw IllegalArgumentException("This method should not be used.")
    }

    /**
     * Reports that no submenu was opened.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean = false

    /**
     * Searches a state node tree for a node called name and returns the first match in depth-first
     * order. Container kinds pass their children to findFirstMatch with the mapper for that kind,
     * and every leaf kind gives null.
     */
    fun findDeclarationByName(
        node: StateNode,
        name: String,
        resolver: ExpressionResolver
    ): StateNode? = when (node) {
        is ItemStateNode -> {
            // An item matches on name, falling back to nameAlt, and compares against the empty
            // string when both are null. The item itself is checked before its children.
            val data = node.data
            (if ((data.name ?: data.nameAlt ?: "") == name) node else null)
                ?: findFirstMatch(node.data.children, name, resolver, ItemMappers.childMapper)
        }

        is ListStateNode -> findFirstMatch(node.data.options, name, resolver, ItemMappers.optionMapper)

        is SwitchStateNode -> DivExtensions.resolveItems(node.data, resolver)
            .firstNotNullOfOrNull { item ->
                nonary.findDeclarationByName(item.node, name, item.resolver)
            }

        is WrapperStateNode -> findFirstMatch(
            DivExtensions.wrapperItems(node.data), name, resolver, ItemMappers.itemMapper
        )

        is ArrayStateNode -> findFirstMatch(
            DivExtensions.arrayItems(node.data), name, resolver, ItemMappers.itemMapper
        )

        is MapStateNode -> findFirstMatch(
            DivExtensions.mapItems(node.data), name, resolver, ItemMappers.itemMapper
        )

        is OptionStateNode -> node.data.options?.let {
            // A null options list skips the search and gives null.
            findFirstMatch(it, name, resolver, ItemMappers.itemMapper)
        }

        is InputNode, is SliderNode, is IndicatorNode, is VideoNode, is SeparatorNode, is TextNode,
        is ImageNode, is GifImageNode, is SelectNode -> null
    }
}
