/*
 * Abstract Spannable declaring no members of its own; subclasses supply the whole interface.
 */
package app.text2;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
}
