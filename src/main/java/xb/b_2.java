/*
 * Walks a c_2's set bits in ascending order, looking one id ahead with nextSetBit so hasNext only
 * tests for a negative cursor.
 */
package xb;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the ids of a c_2 in ascending order. */
public final class b_2 implements Iterator<Integer> {
   private final c_2 set;
   private int next;

   public b_2(c_2 set) {
      this.set = set;
      this.next = set.bits.nextSetBit(0);
   }

   @Override
   public boolean hasNext() {
      return next >= 0;
   }

   @Override
   public Integer next() {
      if (next < 0) throw new NoSuchElementException();
      int current = next;
      // For bits {2,5} this yields 2, then 5, then -1, which ends the walk.
      next = set.bits.nextSetBit(current + 1);
      return current;
   }
}
