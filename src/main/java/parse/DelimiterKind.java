/*
 * The two kinds of trie entry, each with two marker characters: the primary marker is followed by
 * child nodes, while the secondary one ends its node.
 */
package parse;

public enum DelimiterKind {
    PRIVATE(':', ','),
    REGISTRY('!', '?');

    public final char primaryCode;
    public final char secondaryCode;

    private DelimiterKind(char c, char c2) {
        this.primaryCode = c;
        this.secondaryCode = c2;
    }
}
