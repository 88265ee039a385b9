package app.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ui.binding.ReaderBinding

/** The search screen that SearchActivity2 describes; opened for a result (SEARCH_CODE) or as a new task. */
class SearchActivity : SearchActivity2() {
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
