package app.detect.dialog

import android.view.View
import app.browser.UrlUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** BottomSheetBehavior.setState under the name the dialog calls. */
internal fun <V : View> BottomSheetBehavior<V>.I(state: Int) = setState(state)

/** The host of url ("" when it has none). */
internal fun UrlUtils.getHost(url: String?): String = getHost2(url)

/** Local thumbnails by page url. */
internal val app.browser.ImageStorage.pathByUrl: HashMap<String?, String> get() = uriByUrl
