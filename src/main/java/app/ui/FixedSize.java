/*
 * Value type wrapping a single float size; equality, hashing and text form all come from that
 * float alone.
 */
package app.ui;

import v5.SharedPrefs;

//固定像素尺寸
public final class FixedSize extends SharedPrefs {
    public final float value;

    public FixedSize(float f) {
        this.value = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedSize)) {
            return false;
        }
        // With Float.compare, NaN equals NaN but 0.0f differs from -0.0f, which is consistent with
        // Float.hashCode below.
        return Float.compare(this.value, ((FixedSize) obj).value) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final String toString() {
        return "Fixed(valuePx=" + this.value + ')';
    }
}
