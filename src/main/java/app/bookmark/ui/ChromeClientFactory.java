/*
 * Function object whose index picks what invoke builds: a DAO, a stored integer, a Paint, a
 * navigation adapter, a label-to-icon map, Unit or a browser chrome client. It is handed to
 * LazyKt.lazy, as HistoryViewModel does with indices 0 and 1, so each lazy runs it once. The index
 * is fixed at construction.
 */
package app.bookmark.ui;

import android.content.Context;
import android.graphics.Paint;

import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.db.BrowserDB;

import app.browser.PrefsStore;
import app.browser2.BrowserChromeClient;
import app.navigation.NavigationAdapter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChromeClientFactory implements Function0 {
    public final int index;

    public ChromeClientFactory(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BrowserDB.Companion.getInstance().getBookmarkDao();
            case 1:
                return BrowserDB.Companion.getInstance().getM3u8Dao();
            case 2:
                // Returns the integer stored under this key, or 0 when none has been saved.
                return PrefsStore.getInt("iVLzyTxOVk", 0);
            case 3:
                return Unit.INSTANCE;
            case 4:
                return new NavigationAdapter();
            case 5: {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // -1 is the ARGB int 0xFFFFFFFF, opaque white; anti-aliasing smooths drawn edges.
                paint.setColor(-1);
                return paint;
            }
            case 6: {
                Context context = com.google.gson.internal.e_2.m();
                // Labels are read from string resources when invoke runs, so they follow the
                // locale at that moment; mapOf keeps this insertion order, and two labels that
                // resolve to the same text would keep only the later icon.
                return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair(context.getString(R.string.FD_doc_delete3), Integer.valueOf(R.drawable.king_clear_cache)), new Pair(context.getString(R.string.FD_Rename), Integer.valueOf(R.drawable.king_edit)), new Pair(context.getString(R.string.FD_doc_edit1), Integer.valueOf(R.drawable.king_edit)), new Pair(context.getString(R.string.FD_doc_select1), Integer.valueOf(R.drawable.box_unchoose)), new Pair(context.getString(R.string.FD_doc_open_in_background1), Integer.valueOf(R.drawable.open)), new Pair(context.getString(R.string.FD_doc_open), Integer.valueOf(R.drawable.open)), new Pair(context.getString(R.string.FD_doc_add_navigation1), Integer.valueOf(R.drawable.add_navigation)), new Pair(context.getString(R.string.FD_doc_add_to_HM_screen1), Integer.valueOf(R.drawable.add_desktop))});
            }
            case 7:
                return Unit.INSTANCE;
            // Any index not listed above, including 8 and negative values, yields a new
            // BrowserChromeClient.
            default:
                return new BrowserChromeClient();
        }
    }
}
