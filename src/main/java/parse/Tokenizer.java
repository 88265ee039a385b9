/*
 * Decodes an encoded trie of name segments into a map from each full name to its DelimiterKind.
 * parse joins its inputs and parses top-level nodes until the text is used up, giving each node a
 * fresh stack. parseSegment pushes each node's label reversed, records the stack's joined labels
 * whenever the node ends in a kind marker, and recurses into children. It pops the label before
 * returning.
 */
package parse;

import com.google.common.collect.l2_2;
import com.google.common.collect.x0_2;
import com.google.common.collect.z0_2;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;

import text.TextJoiner;

public abstract class Tokenizer {
    public static final TextJoiner EMPTY_PARSER = new TextJoiner("", 0);

    // Reads one node of the encoded trie, recursing into its children; returns the characters consumed
    public static int parseSegment(ArrayDeque arrayDeque, String str, int i, x0_2 builder) {
        int length = str.length();
        char c = 0;
        int i2 = i;
        while (i2 < length) {
            c = str.charAt(i2);
            // Code 38 is '&'. Like ':' and '!', it ends the label and opens children, but it
            // matches no DelimiterKind, so no entry is recorded.
            if (c == 38 || c == ',' || c == '!' || c == '?' || c == ':') {
                break;
            }
            i2++;
        }
        CharSequence subSequence = str.subSequence(i, i2);
        arrayDeque.push(new StringBuilder(subSequence).reverse());
        if (c == '!' || c == '?' || c == ':' || c == ',') {
            // The deque is iterated from the most recently pushed label, so a child's label comes
            // before its parents' labels in the joined name.
            String joined = EMPTY_PARSER.join(arrayDeque);
            if (joined.length() > 0) {
                DelimiterKind[] values = DelimiterKind.values();
                int length2 = values.length;
                int i3 = 0;
                while (true) {
                    if (i3 >= length2) {
                        throw new IllegalArgumentException("No enum corresponding to given code: " + c);
                    } else if (values[i3].primaryCode == c || values[i3].secondaryCode == c) {
                        builder.b(joined, values[i3]);
                        break;
                    } else {
                        i3++;
                    }
                }
            }
        }
        int i4 = i2 + 1;
        // Children follow only after ':', '!' or '&'. After '?' or ',' the node ends and its
        // single marker character is what gets consumed.
        if (!(c == '?' || c == ',')) {
            while (i4 < length) {
                i4 += parseSegment(arrayDeque, str, i4, builder);
                // A '?' or ',' after a child closes this node's child list; it is skipped so the
                // caller resumes at the next sibling.
                if (str.charAt(i4) == '?' || str.charAt(i4) == ',') {
                    i4++;
                    break;
                }
            }
        }
        // Popping restores the stack for sibling nodes, which share it with this call.
        arrayDeque.pop();
        return i4 - i;
    }

    public static l2_2 parse(CharSequence... charSequenceArr) {
        String joined = EMPTY_PARSER.join((Collection) Arrays.asList(charSequenceArr));
        x0_2 builder = z0_2.a();
        int length = joined.length();
        int i = 0;
        while (i < length) {
            i += parseSegment(new ArrayDeque(), joined, i, builder);
        }
        return builder.a();
    }
}
