/*
 * Stores ids as BitSet bits; b_2 walks them, and equality and hashing follow the bits alone.
 */
package xb;

import java.util.BitSet;
import java.util.Iterator;

/** Vendor id set of a TCF segment, one bit an id. */
public final class c_2 extends p_2 {
   public final BitSet bits;

   public c_2(BitSet bits) {
      this.bits = bits;
   }

   @Override
   public boolean contains(int value) {
      // Negative values are rejected first, since BitSet.get throws on a negative index.
      return value >= 0 && bits.get(value);
   }

   @Override
   public Iterator<Integer> iterator() {
      return new b_2(this);
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof c_2 && bits.equals(((c_2) o).bits);
   }

   @Override
   public int hashCode() {
      return bits.hashCode();
   }
}
