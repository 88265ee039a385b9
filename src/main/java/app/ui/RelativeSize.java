/*
 * Value type wrapping a single float relative size, compared and hashed by that float alone.
 */
package app.ui;

import layout.SizeValue;

//相对尺寸

public final class RelativeSize extends SizeValue {
    public final float value;

    public RelativeSize(float f) {
        this.value = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeSize)) {
            return false;
        }
        // With Float.compare, NaN equals NaN and 0.0f differs from -0.0f, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.value, ((RelativeSize) obj).value) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    /**
     * For example, 0.5f prints as Relative(value=0.5).
     */
    public final String toString() {
        return "Relative(value=" + this.value + ')';
    }
}
