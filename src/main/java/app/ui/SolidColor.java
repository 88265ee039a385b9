/*
 * Value type for a single int color, compared and hashed by that int alone.
 */
package app.ui;

import util.StringUtil;

//纯色填充
public final class SolidColor extends StartupViewModel {
    public final int color;

    public SolidColor(int color2) {
        this.color = color2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColor)) {
            return false;
        }
        return this.color == ((SolidColor) obj).color;
    }

    public final int hashCode() {
        return Integer.hashCode(this.color);
    }

    public final String toString() {
        // The text starts with "Solid(color=", and the color and ')' are handed to
        // StringUtil.appendAndClose to finish it.
        return StringUtil.appendAndClose(new StringBuilder("Solid(color="), this.color, ')');
    }
}
