package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.video.player.easy.downloader.R

/**
 * Bottom-sheet dialog built on a view binding. Subclasses give the binding through one of the
 * create hooks and fill it in through the view hooks (run first) and the listener/data hooks (run
 * after); each screen names them its own way, so every name is offered here.
 */
abstract class BaseBindingDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

    companion object {
        /** Width of the screen the sheets are laid out on, in pixels. */
        @JvmStatic
        val windowWidth: Int
            get() = android.content.res.Resources.getSystem().displayMetrics.widthPixels
    }

    private var _binding: VB? = null

    /** Valid between onCreateView and onDestroyView. */
    open val binding: VB
        get() = _binding ?: throw IllegalStateException("binding used outside the dialog's view")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CommonBottomSheetDialog)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container) as VB
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingReady(); onContentReady(); onViewCreated()
        setupViews(); setUpViews(); x(); initViews(); updateViews(); populateViews(); bindViews()
        bindContent(); observeViewModel(); setupDialog()
        setupListeners(); bindListeners(); setupClickListeners(); bindListener(); bindButtons(); w()
        bindData(); initData(); initLauncher(); onReady(); onDialogShown()
    }

    override fun onDestroyView() {
        onDestroyBinding(); onBindingDestroyed(); destroyBinding(); onRelease()
        super.onDestroyView()
        _binding = null
    }

    // Binding creation: each default hands on to the next name; a subclass overrides one.
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = inflateBinding(inflater, container)
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = createViewBinding(inflater, container)
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = onCreateBinding(inflater, container)
    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = bindingInflate(inflater, container)
    open fun bindingInflate(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? = v(inflater, parent)
    open fun v(inflater: LayoutInflater, group: ViewGroup?): ViewBinding? =
        throw IllegalStateException("${javaClass.name} gives no binding")

    // View hooks.
    open fun onBindingReady() {}
    open fun onContentReady() {}
    open fun onViewCreated() {}
    open fun setupViews() {}
    open fun setUpViews() {}
    open fun x() {}
    open fun initViews() {}
    open fun updateViews() {}
    open fun populateViews() {}
    open fun bindViews() {}
    open fun bindContent() {}
    open fun observeViewModel() {}
    open fun setupDialog() {}

    // Listener and data hooks.
    open fun setupListeners() {}
    open fun bindListeners() {}
    open fun setupClickListeners() {}
    open fun bindListener() {}
    open fun bindButtons() {}
    open fun w() {}
    open fun bindData() {}
    open fun initData() {}
    open fun initLauncher() {}
    open fun onReady() {}
    open fun onDialogShown() {}

    // Cleanup hooks, run as the view goes.
    open fun onDestroyBinding() {}
    open fun onBindingDestroyed() {}
    open fun destroyBinding() {}
    open fun onRelease() {}

    // Dismiss-callback hooks (subclasses drop their callback here).
    open fun dismissCb() {}
    open fun clearDismissCallback() {}

    /** Shows the sheet, tagged with its class name. */
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    fun showDialog(manager: FragmentManager) = show(manager)

    /** Called before a dismissal on purpose: the dismiss callbacks are dropped first. */
    fun prepareDismiss() {
        dismissCb()
        clearDismissCallback()
    }
}

/** The binding, for screens that do not keep their own accessor. */
fun <VB : ViewBinding> BaseBindingDialog<VB>.requireBinding(): VB = binding
