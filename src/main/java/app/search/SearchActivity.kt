package app.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.widget.doAfterTextChanged
import app.browser.UrlUtils
import app.ui.binding.ReaderBinding

/** The search screen that SearchActivity2 describes; opened for a result (SEARCH_CODE) or as a new task. */
class SearchActivity : SearchActivity2() {
    /** Typing sets the bar's action (0 cancel, 1 go to an address, 2 search) and refreshes the suggestions. */
    override fun initListener() {
        getBinding().sibInput.binding.etSearch.doAfterTextChanged {
            searchUrl = it?.toString()?.trim().orEmpty()
            getBinding().sibInput.setAction(if (searchUrl.isEmpty()) 0 else if (UrlUtils.isWebUrl(searchUrl)) 1 else 2)
            mainHandler.removeCallbacks(backCallback)
            mainHandler.postDelayed(backCallback, 300)
        }
    }

    companion object {
        /** Request code that MainActivity.onActivityResult answers with KEY_RESULT_SEARCH_URL. */
        const val SEARCH_CODE = 1331

        @JvmStatic
        fun getBinding(activity: SearchActivity): ReaderBinding = activity.getBinding()

        /** Opens search with the url in the input; from decides what submitSearch does with the query. */
        @JvmStatic
        fun goNative(context: Context, url: String?, from: Int) {
            val intent = Intent(context, SearchActivity::class.java)
                .putExtra("KEY_URL", url ?: "").putExtra("KEY_FROM", from)
            if (context is Activity) context.startActivityForResult(intent, SEARCH_CODE)
            else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
