/*
 * Printer that appends each printed line, then a newline, to the StringBuilder it was given.
 */
package crash;

import android.util.Printer;

public final class StringBuilderPrinter implements Printer {
    public final StringBuilder builder;

    public StringBuilderPrinter(StringBuilder sb) {
        this.builder = sb;
    }

    public final void println(String str) {
        this.builder.append(str).append("\n");
    }
}
