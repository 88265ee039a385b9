/*
 * Holds the four settings for precomputed text layout: a TextPaint, a direction heuristic, a break
 * strategy and a hyphenation frequency. It compares them field by field. It can be built from
 * separate values or copied out of a platform PrecomputedText.Params. equals, hashCode and
 * toString read the paint's properties each time they run, so changing the held TextPaint after
 * construction changes their results.
 */
package app.text2;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

import compat.TextApi;
import util.HashUtil;

public final class PrecomputedTextParams {

    public final TextPaint textPaint;

    public final TextDirectionHeuristic textDirection;

    public final int breakStrategy;

    public final int hyphenationFrequency;

    /**
     * On SDK 29 or higher, first calls TextApi.ensureLoaded, then passes TextApi.applyBuilder a
     * builder from TextApi.createBuilder set with the same break strategy, hyphenation frequency
     * and direction. On older versions it only stores the fields. The TextPaint is kept by
     * reference.
     */
    public PrecomputedTextParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            TextApi.ensureLoaded();
            TextApi.applyBuilder(TextApi.createBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrecomputedTextParams)) {
            return false;
        }
        PrecomputedTextParams precomputedTextParams = (PrecomputedTextParams) obj;
        // Checks run in this order: the two ints; the paint's size, scale, skew, letter spacing,
        // font feature settings, flags and elegant height; then locales, typeface, and last the
        // direction heuristic. The first mismatch returns false. TextUtils.equals treats two null
        // feature strings as equal.
        if (this.breakStrategy == precomputedTextParams.breakStrategy && this.hyphenationFrequency == precomputedTextParams.hyphenationFrequency) {
            TextPaint textPaint = this.textPaint;
            if (textPaint.getTextSize() == precomputedTextParams.textPaint.getTextSize() && textPaint.getTextScaleX() == precomputedTextParams.textPaint.getTextScaleX() && textPaint.getTextSkewX() == precomputedTextParams.textPaint.getTextSkewX() && textPaint.getLetterSpacing() == precomputedTextParams.textPaint.getLetterSpacing() && TextUtils.equals(textPaint.getFontFeatureSettings(), precomputedTextParams.textPaint.getFontFeatureSettings()) && textPaint.getFlags() == precomputedTextParams.textPaint.getFlags() && textPaint.isElegantTextHeight() == precomputedTextParams.textPaint.isElegantTextHeight()) {
                if (!textPaint.getTextLocales().equals(precomputedTextParams.textPaint.getTextLocales())) {
                    return false;
                }
                // Typefaces match when both are null or when equals holds; testing this side for
                // null first avoids calling equals on null.
                if (textPaint.getTypeface() == null) {
                    equals = precomputedTextParams.textPaint.getTypeface() == null;
                } else {
                    equals = textPaint.getTypeface().equals(precomputedTextParams.textPaint.getTypeface());
                }
                if (!equals) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        // The direction heuristic is compared by reference, so two distinct heuristic objects do
        // not match even if they behave alike.
        if (this.textDirection != precomputedTextParams.textDirection) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        TextPaint textPaint = this.textPaint;
        // Every value hashed here is also compared in equals; the font feature settings are
        // compared there but are left out of the hash.
        return Objects.hash(Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
    }

    @Override
    public final String toString() {
        // Lists the paint's properties, including variation settings that equals does not compare,
        // then the direction, break strategy and hyphenation frequency, all inside braces.
        StringBuilder builder = new StringBuilder("{");
        StringBuilder sizeBuilder = new StringBuilder("textSize=");
        TextPaint textPaint = this.textPaint;
        sizeBuilder.append(textPaint.getTextSize());
        builder.append(sizeBuilder.toString());
        builder.append(", textScaleX=" + textPaint.getTextScaleX());
        builder.append(", textSkewX=" + textPaint.getTextSkewX());
        builder.append(", letterSpacing=" + textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        builder.append(", textLocale=" + textPaint.getTextLocales());
        builder.append(", typeface=" + textPaint.getTypeface());
        builder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        StringBuilder dirBuilder = new StringBuilder(", textDir=");
        dirBuilder.append(this.textDirection);
        builder.append(dirBuilder.toString());
        return builder.append(HashUtil.appendField(new StringBuilder(", breakStrategy="), this.breakStrategy, builder, ", hyphenationFrequency=").append(this.hyphenationFrequency).toString()).append("}").toString();
    }

    /**
     * Copies the four values out of a platform Params and skips the TextApi step of the other
     * constructor.
     */
    public PrecomputedTextParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
