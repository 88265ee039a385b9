package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** An activity whose content is a view binding, inflated and set before initView runs. */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    var binding: VB? = null

    abstract fun inflateBinding(): VB

    abstract fun initView(bundle: Bundle?)

    /** Redraws the screen's title texts; called after initView. */
    open fun showCurrentTitle() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = inflateBinding()
        binding = vb
        setContentView(vb.root)
        initView(savedInstanceState)
        showCurrentTitle()
    }
}
