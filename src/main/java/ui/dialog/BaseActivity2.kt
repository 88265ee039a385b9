/*
 * Base for view-binding dialogs built on ComponentDialog. onCreate inflates the subclass's binding
 * and sets its root as content. It then calls setupViews, registers a LifecycleCallback with
 * argument 3, calls setupListeners and adds a BaseDialogLifecycleObserver.
 */
package ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentDialog
import androidx.appcompat.app.b_2
import androidx.viewbinding.ViewBinding
import app.actions.LifecycleCallback
import app.download.DialogEventKey
import com.facebook.appevents.j_2
import com.video.player.easy.downloader.ui.base.BaseDialogLifecycleObserver

abstract class BaseActivity2<VB : ViewBinding>(context: Context): ComponentDialog(context, 0)
{

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    companion object {
        const val DEFAULT_THEME = 0
    }

    abstract fun inflateBinding(inflater:LayoutInflater): VB



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = inflateBinding(LayoutInflater.from(context))
        j_2.G0(binding, this)
        setContentView(binding.root)

        // setupViews runs after setContentView, so subclasses can use the bound views there.
        // setupListeners runs only after the callback is registered.
        setupViews()
        b_2.v(DialogEventKey::class.java.name)
            .a(this, LifecycleCallback(this,3))

        setupListeners()
        lifecycle.addObserver(BaseDialogLifecycleObserver())
    }


    /**
     * 初始化视图
     * */
    abstract fun setupViews()




    /**
     * 设置点击事件
     * */
    abstract fun setupListeners()


}
