package xb;

/** A set of ints (TCF vendor or purpose ids) that can be walked in ascending order. */
public abstract class p_2 implements Iterable<Integer> {
   public abstract boolean contains(int value);
}
