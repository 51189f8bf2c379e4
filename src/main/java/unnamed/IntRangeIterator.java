/*
 * Iterates the integers from start to end inclusive, stepping by step and boxing each value.
 * hasMore is set in the constructor and cleared only when next returns the value equal to end, so
 * end must be reachable from start in whole steps. Example: start 1, end 5, step 2 yields 1, 3, 5.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator, KMappedMarker {
   public final int step;
   public final int end;
   public boolean hasMore;
   public int current;

   public IntRangeIterator(int start, int end, int step) {
      this.step = step;
      this.end = end;
      // A positive step needs start <= end, and a zero or negative step needs start >= end;
      // otherwise the range is empty.
      boolean notEmpty = false;
      if (step > 0) {
         if (start <= end) {
            notEmpty = true;
         }
      } else if (start >= end) {
         notEmpty = true;
      }

      this.hasMore = notEmpty;
      // An empty range starts at end with hasMore false, so the first call to next throws
      // NoSuchElementException.
      int first = end;
      if (notEmpty) {
         first = start;
      }

      this.current = first;
   }

   @Override
   public final boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public final Object next() {
      int value = this.current;
      // Reaching end returns it one last time and clears hasMore; current is never advanced past
      // end.
      if (value == this.end) {
         if (!this.hasMore) {
            throw new NoSuchElementException();
         }

         this.hasMore = false;
      } else {
         this.current = value + this.step;
      }

      return Integer.valueOf(value);
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
