package j0;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Context lookups (ContextCompat) under the short name the callers use. */
public final class h_2 {
    private h_2() {}

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
