/*
 * A set view over one slice of the owner's elements array, with bounds taken from owner.offsets.
 * Membership uses a binary search, size is end minus start, and iteration is left to
 * SubRangeIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class SubRangeSet extends AbstractSet {
   public final int index;
   public final ValueHolder3 owner;

   public SubRangeSet(ValueHolder3 owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   public final int getStart() {
      int index = this.index;
      // Index -1 covers 0 up to offsets[0]; index i covers offsets[i] up to offsets[i+1]. For
      // example, offsets {2, 5} with index 0 gives positions 2 to 4, a size of 3.
      if (index == -1) {
         return 0;
      }

      return this.owner.offsets[index];
   }

   @Override
   public final boolean contains(Object value) {
      int start = this.getStart();
      int end = this.getEnd();
      HashFactory comparator;
      // binarySearch is only correct if the slice is sorted by the same comparator. The -1 slice
      // and all other slices are searched with different comparators.
      if (this.index == -1) {
         comparator = ValueHolder3.COMPARATOR;
      } else {
         comparator = ImmutableWrapper.COMPARATOR;
      }

      return Arrays.binarySearch(this.owner.elements, start, end, value, comparator) >= 0;
   }

   public final int getEnd() {
      return this.owner.offsets[this.index + 1];
   }

   @Override
   public final Iterator iterator() {
      return new SubRangeIterator(this, 0);
   }

   @Override
   public final int size() {
      return this.getEnd() - this.getStart();
   }
}
