package app.text

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import ads.model.AdInfoMeta
import sdk.UserChannelInfo

/**
 * Settings and state of the ad SDK layer (server URL, ids, last click) and the window / keyboard
 * helpers that the optimizer merged into the same class.
 */
object AdSdkConfig {
    /** The app's server (ad config /shell/dinit, /dbid); ApiConfig's setting points it at this machine. */
    val baseUrl: String get() = config.ApiConfig.BASE_URL
    @JvmField var appId: String = "com.video.player.easy.downloader"
    @JvmField var signSecret: String = ""
    @JvmField var clientId: String = ""
    @JvmField var context: Context? = null
    @JvmField var debugMode = false
    @JvmField var staggeredSync = false
    @JvmField var delayAtHourStart = false
    @JvmField var useShortDelay = false
    @JvmField var userChannel: UserChannelInfo? = null
    @JvmField var userChannelTag: String = ""

    @JvmField var isInBackground = false
    /** The last ad click: AbstractAdSession.reportClick sets it, the foreground tracker reads it. */
    @JvmField var lastClickTime = 0L
    var lastAdClickTime: Long get() = lastClickTime; set(value) { lastClickTime = value }
    /** The scene of the last clicked ad, kept with its event data. */
    val lastClickScene: String get() = lastEvent?.sceneId ?: ""
    @JvmField var lastEvent: AdInfoMeta? = null
    val lastClickedAd: AdInfoMeta? get() = lastEvent
    /** Ad events are sent once the ad layer has its context (AdManager.initAds). */
    val clickReporter: Any? get() = context

    /** Height the decor view lost to the keyboard at the last layout pass. */
    @JvmField var decorViewDelta = 0

    private val layoutListeners = HashMap<Window, ViewTreeObserver.OnGlobalLayoutListener>()

    /** The keyboard counts as shown when it covers more than a fifth of the window. */
    @JvmStatic fun isKeyboardShown(window: Window): Boolean {
        val decor = window.decorView
        val r = Rect()
        decor.getWindowVisibleDisplayFrame(r)
        return decor.rootView.height - r.bottom > decor.rootView.height / 5
    }

    @JvmStatic fun isKeyboardShown(activity: Activity): Boolean = isKeyboardShown(activity.window)

    @JvmStatic fun hideKeyboard(window: Window) {
        val view = window.currentFocus ?: window.decorView
        (window.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic fun isEditTextFocused(context: Context, view: View): Boolean = view.hasFocus() &&
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isActive(view)

    @JvmStatic fun hideSoftKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /** The system bars are hidden in full screen; they should be hidden again when they came back. */
    @JvmStatic fun shouldHideBars(window: Window): Boolean =
        window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0

    @Suppress("DEPRECATION")
    @JvmStatic fun hideBars(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    @JvmStatic fun addWindowListener(window: Window, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        removeWindowListener(window)
        layoutListeners[window] = listener
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    @JvmStatic fun removeWindowListener(window: Window) {
        layoutListeners.remove(window)?.let { window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }

    /** The qualified name of [declaration]. */
    @JvmStatic fun fqNameOf(declaration: resolve.ResolveUrlContinuation): names.QualifiedName = declaration.fqName

    /** [name] relative to [prefix]: the root when they are equal, [name] itself when it is not under [prefix]. */
    @JvmStatic fun tail(name: names.QualifiedName, prefix: names.QualifiedName): names.QualifiedName = when {
        prefix.name.isEmpty() || !name.name.startsWith(prefix.name) -> name
        name == prefix -> names.QualifiedName("")
        name.name[prefix.name.length] != '.' -> name
        else -> names.QualifiedName(name.name.substring(prefix.name.length + 1))
    }

    /** Hands [exception] to the context's CoroutineExceptionHandler, else to the global handlers. */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @JvmStatic fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)

    /** The null check of a DAO that the optimizer left here, as validate/prepare/process (Java callers: InitFoldersCoroutine, DataSync/DataResetContinuation). */
    @JvmStatic fun initFolders(dao: Any?) { checkNotNull(dao) }
    @JvmStatic fun clear(dao: Any?) { checkNotNull(dao) }
}
