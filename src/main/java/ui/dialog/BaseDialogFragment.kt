/*
 * Base class for view-binding dialog fragments. onCreate applies the CommonDialog style, and
 * onCreateView inflates the binding. onViewCreated calls setupViews, registers a
 * LifecycleCallback, then calls setupListeners. onDestroyView clears the binding. showDialog sets
 * DialogFragment's private show flags by reflection and adds the fragment with
 * commitAllowingStateLoss. onDismiss notifies the DismissCallback supplied through DismissAware.
 */
package ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.app.b_2
import androidx.appcompat.app.j0_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.a_2
import androidx.fragment.app.u0_2
import androidx.viewbinding.ViewBinding
import app.actions.LifecycleCallback
import app.callback.DismissAware
import app.callback.DismissCallback
import app.download.DialogEventKey
import com.facebook.appevents.j_2
import com.video.player.easy.downloader.R

/** 对话框Fragment基类 */
abstract class BaseDialogFragment<VB : ViewBinding> : AppCompatDialogFragment(), DismissAware {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws NullPointerException.
     */
    private var _binding: VB? = null
    val binding: VB get() = _binding!!
    private var dismissCallback: DismissCallback? = null

    override fun setDismissCallback(callback: DismissCallback?) {
        dismissCallback = callback
    }

    companion object {
        const val DEFAULT_THEME = 0
    }

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    /**
     * 设置点击事件
     */
    abstract fun setupListeners()

    /**
     * 初始化视图
     */
    abstract fun setupViews()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which happens after onCreate, so
        // it is applied here.
        setStyle(STYLE_NORMAL, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        j_2.G0(binding!!, this)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        b_2.v(DialogEventKey::class.java.name).a(this      // 绑定生命周期感知的观察者
            , LifecycleCallback(this,4)
        )
        setupListeners()
    }


    override fun onStart() {
        super.onStart()
        val s = dialog
        if (s is j0_2){
            val j = s as? j0_2
        }
        view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy, which can be
        // recreated while the fragment lives on.
        _binding = null
    }

    // 不调用父类实现
    override fun onCancel(dialog: DialogInterface) {
    }

     fun showDialog(manager: u0_2) {
        try {
            // DialogFragment.show() sets mDismissed to false and mShownByMe to true before calling
            // commit(). Here the flags are written directly because the transaction below is
            // committed by hand with commitAllowingStateLoss. If a field is missing or
            // inaccessible, the error is only printed.
            val mDismissedField =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.setAccessible(true)
            mDismissedField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }catch (e : Throwable){

        }

        try {
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.setAccessible(true)
            mShownByMeField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }catch (e : Throwable){

        }
        // Any failure while adding is swallowed, and the dialog then does not appear.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, getTag())
            ft.commitAllowingStateLoss()
        }catch (e : Throwable){

        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass dismissal handling; when no callback was set, nothing is
        // notified.
        dismissCallback?.onDialogDismissed(this)
    }
}
