package com.bumptech.glide;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.Layout;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.gson.internal.e_2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Shared helpers: the fallback preferences, Room queries, clipboard, text and task helpers. */
public final class d_2 {
    private d_2() {}

    /** The app's network id (4 AdMob, 11 Meta, 26 TopOn's own) of a TopOn network firm id (2 AdMob, 1 Meta). */
    public static int d(int networkFirmId) {
        return networkFirmId == 2 ? 4 : networkFirmId == 1 ? 11 : 26;
    }

    /** The eCPM price of [ad], a TopOn ad of the format [format] ("c" splash, "d" banner/native/rewarded, "f" interstitial), as its info gives it. */
    public static double b(Object ad, com.anythink.core.api.ATAdInfo info, String format) {
        return info == null ? 0.0 : info.getEcpm();
    }

    /** A stand-in price for a placement whose network gave none: fixed per placement id, within [min, max]. */
    public static double c(String placementId, double min, double max) {
        int bucket = Math.floorMod(placementId == null ? 0 : placementId.hashCode(), 1000);
        return min + (max - min) * bucket / 999.0;
    }

    /** The eCPM a TopOn ad's info reports (0 without info). */
    public static double e(com.anythink.core.api.ATAdInfo info) {
        return info == null ? 0.0 : info.getEcpm();
    }

    /** Whether a TopOn ad came from the app's own custom adapters (their network info carries "custom"). */
    public static boolean f(java.util.Map<String, Object> extInfo) {
        return extInfo != null && extInfo.containsKey("custom");
    }

    /** The SharedPreferences used where MMKV cannot be. */
    public static SharedPreferences b;

    public static void I0(String key, String value) {
        b.edit().putString(key, value).apply();
    }

    /** Runs [query] on [db] (a copy of the rows when [maybeCopy] is set). */
    public static Cursor J0(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }

    /** Puts [text] on the clipboard. */
    public static void C(String text) {
        ClipboardManager clipboard = (ClipboardManager) e_2.k().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The height the first [lines] lines of [view] take (0 before layout). */
    public static int q1(TextView view, int lines) {
        Layout layout = view.getLayout();
        if (layout == null) return 0;
        return layout.getLineTop(Math.min(lines, layout.getLineCount()));
    }

    public static int s(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    /** Suspends until [task] completes, then resumes with its result or its failure. */
    public static Object a1(Task<?> task, Continuation<Object> continuation) {
        task.addOnCompleteListener(done -> {
            Exception error = done.getException();
            if (error != null) {
                continuation.resumeWith(ResultKt.createFailure(error));
            } else if (done.isCanceled()) {
                continuation.resumeWith(ResultKt.createFailure(new java.util.concurrent.CancellationException("task cancelled")));
            } else {
                continuation.resumeWith(done.getResult());
            }
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** Suspends until the review manager hands the review info. */
    public static Object R0(ReviewManager manager, Continuation<Object> continuation) {
        return a1(manager.requestReviewFlow(), continuation);
    }

    /** DivKit: hands a child of a released Div2View to its release visitor. */
    public static void v1(div.ReleaseViewVisitor visitor, android.view.View view) {
        visitor.visitViewTree(view);
    }

    /** The value as text. */
    public static String o(Object value) {
        return String.valueOf(value);
    }
}
