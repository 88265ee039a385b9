/*
 * Implements the shared read-only behaviour of an indexed list. The index-based mutators throw
 * UnsupportedOperationException, while lookup, equality, hashing, iteration, sublists and reversal
 * are built on size and indexed get. The companion's factories null-check their input and pass an
 * array to fromArray. Serialization goes out through writeReplace as a SerializedForm.
 */
package com.google.common.collect

import com.google.common.annotations.GwtIncompatible
import com.google.common.annotations.J2ktIncompatible
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.util.Arrays
import java.util.RandomAccess
import kotlin.jvm.internal.Preconditions
import util.Objects

abstract class ImmutableList<E> : ImmutableCollection<E>(), MutableList<E>, RandomAccess {

   override fun listIterator(): MutableListIterator<E> {
      return this.listIterator(0)
   }

   final override fun add(index: Int, element: E) {
      throw UnsupportedOperationException()
   }

   final override fun addAll(index: Int, elements: Collection<E>): Boolean {
      throw UnsupportedOperationException()
   }

   /**
    * Goes through indexOf, so contains(null) is always false.
    */
   override fun contains(element: E): Boolean {
      return this.indexOf(element) >= 0
   }

   final override fun asList(): ImmutableList<E> {
      return this
   }

   /**
    * Copies by index into dst from offset and returns the next free slot, so dst must hold offset
    * + size entries. Example: offset 2 and size 3 fill slots 2 to 4 and return 5.
    */
   override fun copyIntoArray(offset: Int, dst: Array<Any?>): Int {
      val size = this.size

      for (i in 0 until size) {
         dst[offset + i] = this[i]
      }

      return offset + size
   }

   /**
    * Equal to any List with the same elements in the same order, whatever its class; random-access
    * lists are compared by index, others walked with two iterators in lockstep.
    */
   final override fun equals(other: Any?): Boolean {
      return when {
         (other === this) -> true
         (other !is List<*>) -> false
         else -> {
            val size = this.size
            if (size != other.size) {
               return false
            } else {
               if (other is RandomAccess) {
                  for (i in 0 until size) {
                     if (!Objects.equal(get(i), other[i])) {
                        return false
                     }
                  }
                  return true
               }

               val iterator = this.iterator()
               val otherIterator = other.iterator()

               // A mismatch, or other running out first, ends the loop and falls through to false;
               // reaching the end of this list returns true only if other has ended too. Example:
               // [a, b] against a LinkedList [a, c] fails on b versus c.
               do {
                  if (!iterator.hasNext()) {
                     return !otherIterator.hasNext()
                  }
               } while (otherIterator.hasNext() && Objects.equal(iterator.next(), otherIterator.next()))

               return false
            }
         }
      }
   }

   /**
    * Folds hash = 31 * hash + element.hashCode() from 1, the formula java.util.List specifies, so
    * it agrees with equals across List types. Example: one element hashing to 5 gives 31 + 5 = 36.
    */
   final override fun hashCode(): Int {
      val size = this.size
      var hash = 1

      for (i in 0 until size) {
         // the double inversion leaves the value unchanged
         hash = (get(i)!!.hashCode() + hash * 31).inv().inv()
      }

      return hash
   }

   /**
    * A null argument returns -1 without scanning; otherwise the first index whose element equals
    * it, or -1.
    */
   override fun indexOf(element: E): Int {
      if (element != null) {
         val size = this.size
         for (i in 0 until size) {
            if (element == this[i]) {
               return i
            }
         }
         return -1
      }
      return -1
   }

   override fun iterator(): MutableIterator<E> {
      return this.listIterator(0)
   }

   final override fun unmodifiableIterator(): UnmodifiableIterator<E> {
      return this.listIterator(0)
   }

   /**
    * Same as indexOf but scans from the end, giving the last match.
    */
   override fun lastIndexOf(element: E): Int {
      if (element != null) {
         for (i in this.size - 1 downTo 0) {
            if (element == this[i]) {
               return i
            }
         }
         return -1
      }
      return -1
   }

   /**
    * Allows 0 <= index <= size, so index == size gives an iterator at the end; every empty list
    * shares EMPTY_ITERATOR.
    */
   final override fun listIterator(index: Int): Itr<E> {
      Preconditions.checkPositionIndex(index, size)
      return if (isEmpty()) {
         EMPTY_ITERATOR as Itr<E>
      } else
         Itr(index, this)
   }

   final override fun removeAt(index: Int): E {
      throw UnsupportedOperationException()
   }

   final override fun set(index: Int, element: E): E {
      throw UnsupportedOperationException()
   }

   /**
    * Zero or one element reads the same reversed, so the list itself is returned.
    */
   open fun reverse(): ImmutableList<E> {
      return if (size <= 1) this else ReverseImmutableList(this)
   }

   /**
    * A range as long as the list can only be 0 to size, so this is returned; an empty range gives
    * the shared empty list. Example: size 5 and range 1 to 3 give SubList(this, 1, 2).
    */
   override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
      Preconditions.checkPositionIndexes(fromIndex, toIndex, size)
      val length = toIndex - fromIndex
      return when (length) {
         this.size -> this
         0 -> RegularImmutableList.EMPTY as ImmutableList<E>
         else -> SubList(this, fromIndex, length)
      }
   }

   @GwtIncompatible
   @J2ktIncompatible
   override fun writeReplace(): Any {
      return SerializedForm((this as java.util.Collection<*>).toArray())
   }

   /**
    * Refuses a stream holding this class directly, so deserialization goes only through
    * SerializedForm.
    */
   @J2ktIncompatible
   @Throws(InvalidObjectException::class)
   private fun readObject(stream: ObjectInputStream) {
      throw InvalidObjectException("Use SerializedForm")
   }

   companion object {
      private const val serialVersionUID = -889275714L

      @JvmField
      val EMPTY_ITERATOR: Itr<Any?> = Itr(0, RegularImmutableList.EMPTY)

      /**
       * Only the first size slots count; size zero returns the shared empty list whatever the
       * array holds.
       */
      @JvmStatic
      fun <E> fromArray(size: Int, elements: Array<Any?>): RegularImmutableList<E> {
         return when (size) {
            0 -> RegularImmutableList.EMPTY as RegularImmutableList<E>
            else -> RegularImmutableList(elements, size)
         }
      }

      /**
       * An immutable collection is reused through asList, and copied into a fresh array only when
       * that list reports a partial view. Any other collection is copied with toArray and
       * null-checked, so a null element throws before a list is built.
       */
      @JvmStatic
      fun <E> copyOf(collection: Collection<E>): ImmutableList<E> {
         return if (collection is ImmutableCollection<*>) {
            var list = (collection as ImmutableCollection<E>).asList()
            if (list.isPartialView()) {
               val array = (list as java.util.Collection<*>).toArray()
               list = fromArray(array.size, array)
            }

            list
         } else {
            val array = (collection as java.util.Collection<*>).toArray()
            Preconditions.checkElementsNotNull(array.size, array)
            fromArray(array.size, array)
         }
      }

      /**
       * Clones first, so later writes to the caller's array do not reach the list.
       */
      @JvmStatic
      fun <E> copyOf(elements: Array<out E>): RegularImmutableList<E> {
         return when (elements.size) {
            0 -> RegularImmutableList.EMPTY as RegularImmutableList<E>
            else -> {
               val copy = elements.clone() as Array<Any?>
               Preconditions.checkElementsNotNull(copy.size, copy)
               fromArray(copy.size, copy)
            }
         }
      }

      @JvmStatic
      fun of(e1: Long?, e2: Long?, e3: Long?, e4: Long?, e5: Long?): RegularImmutableList<Long> {
         val elements = arrayOf<Any?>(e1, e2, e3, e4, e5)
         Preconditions.checkElementsNotNull(5, elements)
         return fromArray(5, elements)
      }

      /**
       * Each of overload null-checks its own new array, so any null argument throws.
       */
      @JvmStatic
      fun <E> of(element: E): RegularImmutableList<E> {
         val elements = arrayOf<Any?>(element)
         Preconditions.checkElementsNotNull(1, elements)
         return fromArray(1, elements)
      }

      @JvmStatic
      fun <E> of(e1: E, e2: E): RegularImmutableList<E> {
         val elements = arrayOf<Any?>(e1, e2)
         Preconditions.checkElementsNotNull(2, elements)
         return fromArray(2, elements)
      }

      @JvmStatic
      fun <E> of(e1: E, e2: E, e3: E): RegularImmutableList<E> {
         val elements = arrayOf<Any?>(e1, e2, e3)
         Preconditions.checkElementsNotNull(3, elements)
         return fromArray(3, elements)
      }

      /**
       * Arrays.sort on objects is stable, so elements the comparator ranks equal keep their
       * collection order.
       */
      @JvmStatic
      fun <E> sortedCopyOf(collection: Collection<E>, comparator: Ordering<in E>): RegularImmutableList<E> {
         val iterable: Iterable<E> = collection
         val elements: Collection<E>
         if (iterable is Collection<*>) {
            elements = iterable as Collection<E>
         } else {
            val iterator = iterable.iterator()
            val list = ArrayList<E>()
            while (iterator.hasNext()) {
               list.add(iterator.next())
            }
            elements = list
         }
         val array = (elements as java.util.Collection<*>).toArray()
         Preconditions.checkElementsNotNull(array.size, array)
         Arrays.sort(array, comparator as Comparator<Any?>)
         return fromArray(array.size, array)
      }
   }
}
