package app.callbacks

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import app.display.DisplayInfo
import app.state.AppState
import app.text.AdSdkConfig
import com.blankj.utilcode.util.c_2
import com.inmobi.ads.WatermarkData
import com.inmobi.media.ub_2

/**
 * Обобщённый `ViewTreeObserver.OnGlobalLayoutListener` для двух анонимных реализаций.
 *
 * @param owner  исходный объект, либо Window (для клавиатурного listener-а).
 * @param args   дополнительное состояние (массивы / мутабельные контейнеры).
 * @param data   callback-/data-объект (WatermarkData, Listener …).
 * @param kind   код исходной реализации.
 */
class GlobalLayoutCallback(
    val owner: Any,
    val args: Any,
    val data: Any,
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {

            // Kind 0 hands off to ub_2; every other kind is the keyboard height tracker below.
            0 -> ub_2.a(owner as ub_2, args as ByteArray, data as WatermarkData)

            // клавиатура: вычисляем невидимую высоту decorView
            else -> try {
                val window      = owner as Window
                val heights     = args   as IntArray
                val listener    = data    as c_2

                val decorView   = window.decorView
                val rect        = Rect()
                decorView.getWindowVisibleDisplayFrame(rect)

                val screenHeight = decorView.bottom
                // Delta is the part of the decor view hidden below the visible frame, for example
                // 1920 minus 1200 gives 720.
                val delta = screenHeight - rect.bottom

                val keyboardHeight = when {
                    // A delta no larger than the nav bar plus the cached value counts as no
                    // keyboard; it is saved as the baseline to subtract later.
                    delta <= AppState.navBarHeight() + DisplayInfo.loadCachedVersion() -> {
                        AdSdkConfig.decorViewDelta = delta
                        0
                    }
                    else -> delta - AdSdkConfig.decorViewDelta
                }

                // heights[0] keeps the last reported height, so the listener hears only about
                // changes.
                if (heights[0] != keyboardHeight) {
                    listener.a(keyboardHeight)
                    heights[0] = keyboardHeight
                }
            } catch (e: Exception) {
            }
        }
    }
}
