/*
 * Declares one callback that derives a font name string from a Context.
 */
package app.emoji.compat;

import android.content.Context;

public interface FontNameResolver {
  String resolveFontName(Context context);
}
