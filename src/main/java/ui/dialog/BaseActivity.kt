package ui.dialog

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's screens: the content view comes from a view binding, then the hooks run in
 * this order: window hooks, view hooks, listener hooks, data hooks. Screens name their hooks in
 * several ways, so each name is offered here.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var _binding: ViewBinding? = null

    open val binding: ViewBinding?
        get() = _binding

    /** True between onPause and onResume. */
    var isPaused = false

    /** Set by screens during which the clipboard must not be checked. */
    var skipClipboardCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate(savedInstanceState); initWindow(); setupWindow(savedInstanceState)
        onPrepare()
        val created = createBinding()
        _binding = created
        if (created != null) setContentView(created.root)
        initView(savedInstanceState); initViews(savedInstanceState); initViews()
        setupViews(savedInstanceState); setupViews(); setupUi(savedInstanceState)
        setupContent(savedInstanceState); onViewCreated(savedInstanceState); setupTabAdapter()
        initListener(); initListeners(); bindListeners(); setupClickListeners()
        readIntentExtras(); initData(savedInstanceState); initData(); loadData(); loadIntentUrl(); requestPermissions()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        onRetry()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onDestroy() {
        onRelease()
        destroyWebView()
        super.onDestroy()
    }

    fun isFinishingOrDestroyed(): Boolean = isFinishing || isDestroyed

    /** Dark status-bar icons when [light] is true (a light status bar). */
    fun setLightStatusBar(light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    fun setStatusBarLightMode(light: Boolean) = setLightStatusBar(light)

    /** Lets the content draw under a transparent status bar. */
    @Suppress("DEPRECATION")
    fun prepareWindow() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Whether the screen's theme makes its window translucent. */
    fun isTranslucentTheme(): Boolean {
        val attrs = obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        try {
            return attrs.getBoolean(0, false)
        } finally {
            attrs.recycle()
        }
    }

    // Binding creation: each default hands on to the next name; a screen overrides one.
    open fun createBinding(): ViewBinding? = inflateBinding()
    open fun inflateBinding(): ViewBinding? = inflateViewBinding()
    open fun inflateViewBinding(): ViewBinding? = null

    // Window hooks, before the content view is set.
    open fun onPreCreate(savedInstanceState: Bundle?) {}
    open fun initWindow() {}
    open fun setupWindow(savedInstanceState: Bundle?) {}
    open fun readIntentExtras() {}
    open fun onPrepare() {}

    // View hooks.
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initViews(savedInstanceState: Bundle?) {}
    open fun initViews() {}
    open fun setupViews(savedInstanceState: Bundle?) {}
    open fun setupViews() {}
    open fun setupUi(savedInstanceState: Bundle?) {}
    open fun setupContent(savedInstanceState: Bundle?) {}
    open fun onViewCreated(savedInstanceState: Bundle?) {}
    open fun setupTabAdapter() {}

    // Listener hooks.
    open fun initListener() {}
    open fun initListeners() {}
    open fun bindListeners() {}
    open fun setupClickListeners() {}

    // Data hooks.
    open fun initData(savedInstanceState: Bundle?) {}
    open fun initData() {}
    open fun loadData() {}
    open fun loadIntentUrl() {}
    open fun requestPermissions() {}

    /** Runs on every return to the screen. */
    open fun onRetry() {}

    // Release hooks, run as the screen is destroyed.
    open fun onRelease() {}
    open fun destroyWebView() {}

    companion object {
        /** Set while a dialog is up, so download prompts do not stack on it. */
        @JvmField var isDialogShowing = false
    }
}
