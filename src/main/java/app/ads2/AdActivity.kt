package app.ads2

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The app's own full-screen ad host: [kind] 0 for an insert ad, 1 for the open ad. It closes by
 * itself when no ad has shown within five seconds (AutoFinishCoroutine).
 */
open class AdActivity(@JvmField val kind: Int) : AppCompatActivity() {
    @JvmField var adShown = false
    @JvmField var isClosed = false
    @JvmField var binding: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RelativeLayout(this))
        if (kind == 0) AdManager.insertAdShowing = true
        lifecycleScope.launch { AutoFinishCoroutine(this@AdActivity).execute() }
    }

    override fun finish() {
        isClosed = true
        if (kind == 0) AdManager.insertAdShowing = false
        super.finish()
    }
}
