/*
 * Base of a node chain linked backward through parent; EMPTY_NODE has no parent and writes zero
 * bits.
 */
package encoder;

import bits.BitWriter;

public abstract class Node {

    public static final BitsNode EMPTY_NODE = new BitsNode(null, 0, 0);

    // parent node
    public final Node parent;

    public Node(Node parent) {
        this.parent = parent;
    }

    public abstract void write(BitWriter bitWriter, byte[] src);
}
