/*
 * Wraps text for display inside a context of known direction, adding Unicode embedding and mark
 * characters around it. unicodeWrap first asks a TextDirectionState for the text's direction
 * through checkText. It then uses getEntryDirection and getExitDirection, which scan the text
 * forward from its start and backward from its end through a CharScanner, to decide which marks go
 * before and after. Both scans use Java's Character directionality codes: 0 is strong
 * left-to-right, 1 and 2 are strong right-to-left, 9 is boundary neutral, 14 to 17 start
 * embeddings and overrides, and 18 pops one.
 */
package app.text2;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {

    /**
     * U+200E, the left-to-right mark; RLM_STRING below holds U+200F, the right-to-left mark.
     */
    public static final String LRM_STRING;

    public static final String RLM_STRING;

    /**
     * Both shared formatters use flags 2, which turns on the leading mark in unicodeWrap, and
     * LTR_STRICT as their heuristic; they differ only in isRtlContext.
     */
    public static final BidiFormatter DEFAULT_LTR;

    public static final BidiFormatter DEFAULT_RTL;

    /**
     * Direction of the surrounding text; unicodeWrap compares the text's own direction against it.
     */
    public final boolean isRtlContext;

    /**
     * Bit 2 enables the mark before the wrapped text; the mark after it is chosen without looking
     * at flags.
     */
    public final int flags;

    public final TextDirectionState defaultHeuristic;

    static {
        // Reading LTR_STRICT here runs DirectionHeuristics' static initializer first, so the
        // heuristic exists before the two formatters are built.
        ContextualHeuristic contextualHeuristic = DirectionHeuristics.LTR_STRICT;
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        DEFAULT_LTR = new BidiFormatter(false, 2, contextualHeuristic);
        DEFAULT_RTL = new BidiFormatter(true, 2, contextualHeuristic);
    }

    public BidiFormatter(boolean isRtlContext, int flags, TextDirectionState textDirectionState) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.defaultHeuristic = textDirectionState;
    }

    // -1 for left-to-right, 1 for right-to-left, 0 when no strong character decides
    public static int getEntryDirection(CharSequence charSequence) {
        // CharScanner holds the text, its length, a cursor index and the last char read; the
        // forward loop moves the index itself, while the backward pass uses
        // previousDirectionality.
        CharScanner charScanner = new CharScanner(charSequence);
        int result = 0;
        charScanner.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = charScanner.index;
            // The forward scan stops at the end of the text or once firstNonEmptyLevel becomes
            // non-zero, which happens when a content character is met inside an embedding.
            if (index < charScanner.length && firstNonEmptyLevel == 0) {
                CharSequence text = charScanner.text;
                byte directionality;
                // A high surrogate is read as a full code point and the cursor skips its char
                // count; any other char advances the cursor by one.
                if (Character.isHighSurrogate(charScanner.lastChar = text.charAt(index))) {
                    int codePointAt = Character.codePointAt(text, charScanner.index);
                    int current = charScanner.index;
                    charScanner.index = Character.charCount(codePointAt) + current;
                    directionality = Character.getDirectionality(codePointAt);
                } else {
                    charScanner.index++;
                    char lastChar = charScanner.lastChar;
                    // Chars below U+0700 take their directionality from CharScanner's table; all
                    // others ask Character.getDirectionality.
                    if (lastChar < '\u0700') {
                        directionality = CharScanner.DIRECTIONALITY_TABLE[lastChar];
                    } else {
                        directionality = Character.getDirectionality(lastChar);
                    }
                }
                // A strong character at level 0 decides at once: right-to-left returns 1, and
                // left-to-right breaks out of the loop to the final return of -1.
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        // Boundary neutrals (9) are skipped without touching any level.
                        if (directionality == 9) {
                            continue;
                        }
                        // A start pushes a level and remembers its direction; a pop (18) lowers
                        // the level and forgets the direction.
                        switch (directionality) {
                            case 14:
                            case 15:
                                embeddingLevel++;
                                embeddingDirection = -1;
                                continue;
                            case 16:
                            case 17:
                                embeddingLevel++;
                                embeddingDirection = 1;
                                continue;
                            case 18:
                                embeddingLevel--;
                                embeddingDirection = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (embeddingLevel == 0) {
                        return 1;
                    }
                } else if (embeddingLevel == 0) {
                    break;
                }
                // Reached for strong characters inside an embedding and for neutral characters. At
                // level 0 this stores 0 and the scan goes on; at any other level it ends the loop.
                firstNonEmptyLevel = embeddingLevel;
                continue;
            }
            // Empty text, or text holding only neutral and boundary characters at level 0, gives
            // 0.
            if (firstNonEmptyLevel == 0) {
                return result;
            }
            // If the last embedding control before the content was a start, its direction is the
            // answer; for example, U+202B (right-to-left embedding) then x returns 1.
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Otherwise, walk back from the cursor: pops raise embeddingLevel, starts lower it,
            // and the start met at firstNonEmptyLevel gives the answer. Trace for LRE, RLE, PDF,
            // x: the forward pass stops after x with firstNonEmptyLevel 1 and direction 0. Going
            // back, x is skipped, PDF raises the level to 2, RLE at level 2 lowers it to 1, and
            // LRE at level 1 returns -1.
            while (charScanner.index > 0) {
                switch (charScanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
            return result;
        }
        return -1;
    }

    /**
     * Returns the direction in force at the text's end, using the same -1, 1 and 0 convention, by
     * scanning backward from the text's length. A strong character at level 0 decides at once.
     * Otherwise the first content character seen inside an embedding fixes lastNonEmptyLevel, and
     * the embedding start found at that level gives the answer. For a, RLE, b, PDF: PDF raises the
     * level to 1, b sets lastNonEmptyLevel to 1, and RLE at level 1 returns 1.
     */
    public static int getExitDirection(CharSequence charSequence) {
        CharScanner charScanner = new CharScanner(charSequence);
        charScanner.index = charScanner.length;
        int result = 0;
        int lastNonEmptyLevel = 0;
        outer:
        while (true) {
            // continue outer restarts the inner loop with embeddingLevel equal to the newly stored
            // lastNonEmptyLevel, which is the level it already had, so the scan resumes at the
            // same place.
            int embeddingLevel = lastNonEmptyLevel;
            while (charScanner.index > 0) {
                byte directionality = charScanner.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality == 9) {
                            continue;
                        }
                        switch (directionality) {
                            // A start at the recorded level answers; a start at any other level
                            // closes an embedding the backward scan is leaving, so the level
                            // drops.
                            case 14:
                            case 15:
                                if (lastNonEmptyLevel == embeddingLevel) {
                                    return -1;
                                }
                                embeddingLevel--;
                                continue;
                            case 16:
                            case 17:
                                if (lastNonEmptyLevel == embeddingLevel) {
                                    return 1;
                                }
                                embeddingLevel--;
                                continue;
                            case 18:
                                embeddingLevel++;
                                continue;
                            default:
                                // Neutral characters count only while no level has been recorded;
                                // after that they are passed over.
                                if (lastNonEmptyLevel == 0) {
                                    break;
                                }
                                continue;
                        }
                    } else {
                        // Right-to-left characters (1, 2) at level 0 return 1; left-to-right (0)
                        // at level 0 returns -1 in the branch below.
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        if (lastNonEmptyLevel != 0) {
                            continue;
                        }
                    }
                } else {
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel != 0) {
                        continue;
                    }
                }
                lastNonEmptyLevel = embeddingLevel;
                continue outer;
            }
            // Empty text, or text where no strong character sits at level 0 and no matching start
            // is found, gives 0.
            return result;
        }
    }

    /**
     * Returns null for null input. Otherwise it builds a new SpannableStringBuilder from an
     * optional start mark, the text, and an end mark. The text is placed between U+202B or U+202A
     * and U+202C when its direction differs from the context. A true result from the passed
     * heuristic's checkText is treated as right-to-left.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence, TextDirectionState textDirectionState) {
        if (charSequence == null) {
            return null;
        }
        boolean checkText = textDirectionState.checkText(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int wrapMarks = (this.flags & 2) != 0 ? 1 : 0;
        String mark = RLM_STRING;
        String ltrMark = LRM_STRING;
        boolean rtlContext = this.isRtlContext;
        if (wrapMarks != 0) {
            // RTL_DEFAULT and LTR_DEFAULT have a null target, so their checkText returns their own
            // defaultRtl; this makes startIsRtl, and endIsRtl below, equal to checkText.
            boolean startIsRtl = (checkText ? DirectionHeuristics.RTL_DEFAULT : DirectionHeuristics.LTR_DEFAULT).checkText(charSequence, charSequence.length());
            // An LTR context gets U+200E when the text is right-to-left or starts right-to-left.
            // An RTL context gets U+200F when the text is left-to-right or starts left-to-right.
            // In every other case nothing is added.
            spannableStringBuilder.append(!rtlContext && (startIsRtl || getEntryDirection(charSequence) == 1) ? ltrMark : rtlContext && (!startIsRtl || getEntryDirection(charSequence) == -1) ? mark : "");
        }
        // Embedding is added only when the text's direction disagrees with the context; for
        // example, checkText true in an LTR formatter gives U+202B, the text, then U+202C.
        if (checkText != rtlContext) {
            spannableStringBuilder.append(checkText ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean endIsRtl = (checkText ? DirectionHeuristics.RTL_DEFAULT : DirectionHeuristics.LTR_DEFAULT).checkText(charSequence, charSequence.length());
        // An LTR context takes U+200E when the text is right-to-left or ends right-to-left. An RTL
        // context keeps U+200F unless the text is right-to-left and does not end left-to-right,
        // and any other case adds nothing. For an LTR formatter with checkText false and
        // getExitDirection 1, the result is the text followed by U+200E.
        if (!rtlContext && (endIsRtl || getExitDirection(charSequence) == 1)) {
            mark = ltrMark;
        } else if (!rtlContext || endIsRtl && getExitDirection(charSequence) != -1) {
            mark = "";
        }
        spannableStringBuilder.append(mark);
        return spannableStringBuilder;
    }
}
