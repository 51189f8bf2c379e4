/*
 * An immutable NavigableSet backed by a read-only list sorted by the set's comparator, so
 * membership and navigation are binary searches on that list. Range views turn element bounds into
 * indices through findIndex and findStartIndex, then call subSetRange, which wraps a sub-list and
 * shares the comparator. The descending set is built lazily over a reversed view and linked both
 * ways, so later calls return the same pair. The mutators defined here throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

public final class ReadOnlySortedSet extends SortedSetBase implements NavigableSet, Iterable {
   /**
    * Order of the backing list; every search and element comparison here uses it.
    */
   public final transient Comparator comparator;
   public final transient ReadOnlyList backingList;
   /**
    * Cached reverse set, filled on the first descendingSet call.
    */
   public transient ReadOnlySortedSet descendingSet;

   /**
    * Shared empty set with natural ordering, returned for empty results that use that ordering.
    */
   public static final ReadOnlySortedSet EMPTY;

   /**
    * Takes the list as given; it must already be sorted by the comparator without duplicates,
    * because binary search depends on that.
    */
   public ReadOnlySortedSet(ReadOnlyList backingList, Comparator comparator) {
      this.comparator = comparator;
      this.backingList = backingList;
   }

   public final void addFirst(Object element) {
      throw new UnsupportedOperationException();
   }

   public final void addLast(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final int copyInto(Object[] array) {
      return this.backingList.copyInto(array);
   }

   @Override
   public final Object ceiling(Object element) {
      // An inclusive start index points at the first element not less than the argument; an index
      // equal to size means there is none, so the result is null.
      int index = this.findStartIndex(element, true);
      ReadOnlyList backingList = this.backingList;
      return index == backingList.size() ? null : backingList.get(index);
   }

   @Override
   public final Comparator comparator() {
      return this.comparator;
   }

   @Override
   public final boolean contains(Object element) {
      // Null is never contained, and a ClassCastException from an incompatible element is treated
      // as absent rather than thrown.
      if (element != null) {
         try {
            if (Collections.binarySearch(this.backingList, element, this.comparator) >= 0) {
               return true;
            }
         } catch (ClassCastException e) {
         }
      }

      return false;
   }

   @Override
   public final boolean containsAll(Collection collection) {
      Comparator comparator = this.comparator;
      // The lockstep walk applies only when the other collection is sorted by the same comparator
      // and has more than one element; otherwise the base class's general check decides.
      if (SortedCollections.hasSameComparator(comparator, collection) && collection.size() > 1) {
         ReadOnlyListIterator ownIterator = this.backingList.listIterator(0);
         Iterator otherIterator = collection.iterator();
         if (ownIterator.hasNext()) {
            Object object = otherIterator.next();
            Object current = ownIterator.next();

            try {
               // Both sides are sorted by the same comparator, so walk them in step
               while(true) {
                  // E.g. own [1,3,5], other [3,5]: 1<3 advances own, 3==3 advances other, 5==5
                  // with other exhausted returns true; with other [2,3], 3>2 returns false.
                  int comparison = comparator.compare(current, object);
                  if (comparison >= 0) {
                     if (comparison == 0) {
                        if (!otherIterator.hasNext()) {
                           return true;
                        }

                        object = otherIterator.next();
                        continue;
                     }

                     return false;
                  }

                  if (!ownIterator.hasNext()) {
                     return false;
                  }

                  current = ownIterator.next();
               }
            } catch (NullPointerException | ClassCastException e) {
            }
         }

         // Reached when this set is empty, or when a comparison throws on null or an incompatible
         // type.
         return false;
      } else {
         return super.containsAll(collection);
      }
   }

   @Override
   public final int elementCount() {
      return this.backingList.elementCount();
   }

   @Override
   public final Iterator descendingIterator() {
      return this.backingList.reverseView().listIterator(0);
   }

   @Override
   public final NavigableSet descendingSet() {
      ReadOnlySortedSet descendingSet = this.descendingSet;
      if (descendingSet == null) {
         // An empty set reuses EMPTY only when the reversed comparator is the natural one;
         // otherwise it gets a new empty set carrying the reversed order.
         Comparator reversed = Collections.reverseOrder(this.comparator);
         ReadOnlySortedSet readOnlySortedSet;
         if (this.isEmpty()) {
            if (NaturalComparator.INSTANCE != reversed) {
               ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
               readOnlySortedSet = new ReadOnlySortedSet(ArrayReadOnlyList.EMPTY, reversed);
            } else {
               readOnlySortedSet = EMPTY;
            }
         } else {
            readOnlySortedSet = new ReadOnlySortedSet(this.backingList.reverseView(), reversed);
         }

         // Links both directions, so descendingSet().descendingSet() gives this set back without
         // building another.
         this.descendingSet = readOnlySortedSet;
         readOnlySortedSet.descendingSet = this;
         return readOnlySortedSet;
      }

      return descendingSet;
   }

   @Override
   public final int getOffset() {
      return this.backingList.getOffset();
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Set)) {
         return false;
      } else {
         Set set = (Set)other;
         ReadOnlyList backingList = this.backingList;
         // Sizes must match first; with the same comparator the sets are compared in order,
         // otherwise containsAll decides.
         if (backingList.size() != set.size()) {
            return false;
         } else if (this.isEmpty()) {
            return true;
         } else {
            Comparator comparator = this.comparator;
            if (!SortedCollections.hasSameComparator(comparator, set)) {
               return this.containsAll(set);
            } else {
               Iterator otherIterator = set.iterator();

               try {
                  ReadOnlyListIterator ownIterator = backingList.listIterator(0);

                  while (ownIterator.hasNext()) {
                     Object object = ownIterator.next();
                     Object otherElement = otherIterator.next();
                     // Equality follows the comparator, not equals; a null in the other set ends
                     // the match.
                     if (otherElement == null || comparator.compare(object, otherElement) != 0) {
                        return false;
                     }
                  }

                  return true;
               } catch (ClassCastException | NoSuchElementException e) {
                  // Incompatible types, or the other iterator running out early, count as not
                  // equal.
                  return false;
               }
            }
         }
      }
   }

   @Override
   public final ReadOnlyList asList() {
      return this.backingList;
   }

   @Override
   public final Object first() {
      Object object;
      // An empty set goes to Unreachable.noSuchElement instead of reading index 0.
      if (!this.isEmpty()) {
         object = this.backingList.get(0);
      } else {
         Unreachable.noSuchElement();
         object = null;
      }

      return object;
   }

   @Override
   public final Object floor(Object element) {
      // The inclusive end counts elements not greater than the argument, so one less is the
      // greatest such one; e.g. in [2,4,6], floor(4) searches to 1, becomes 2, and returns index
      // 1, which is 4; floor(5) gets insertion point 2 and also returns 4.
      int index = this.findIndex(element, true) - 1;
      if (index == -1) {
         return null;
      } else {
         return this.backingList.get(index);
      }
   }

   public final Object getFirst() {
      return this.first();
   }

   public final Object getLast() {
      return this.last();
   }

   @Override
   public final Object[] internalArray() {
      return this.backingList.internalArray();
   }

   @Override
   public final NavigableSet headSet(Object element, boolean inclusive) {
      // getClass forces a NullPointerException on a null bound before searching.
      element.getClass();
      return this.subSetRange(0, this.findIndex(element, inclusive));
   }

   @Override
   public final SortedSet headSet(Object element) {
      element.getClass();
      // The single-argument form leaves out an equal element, as SortedSet requires.
      return this.subSetRange(0, this.findIndex(element, false));
   }

   @Override
   public final Object higher(Object element) {
      // An exclusive start skips an equal element, so the result is strictly greater.
      int index = this.findStartIndex(element, false);
      ReadOnlyList backingList = this.backingList;
      return index == backingList.size() ? null : backingList.get(index);
   }

   @Override
   public final Iterator iterator() {
      return this.backingList.listIterator(0);
   }

   @Override
   public final Object last() {
      Object object;
      if (!this.isEmpty()) {
         ReadOnlyList backingList = this.backingList;
         object = backingList.get(backingList.size() - 1);
      } else {
         Unreachable.noSuchElement();
         object = null;
      }

      return object;
   }

   @Override
   public final Object lower(Object element) {
      // An exclusive end leaves out an equal element, so one less is the greatest element strictly
      // smaller.
      int index = this.findIndex(element, false) - 1;
      if (index == -1) {
         return null;
      } else {
         return this.backingList.get(index);
      }
   }

   // End index of the elements before the given one; an equal element is counted when inclusive
   public final int findIndex(Object element, boolean inclusive) {
      element.getClass();
      int index = Collections.binarySearch(this.backingList, element, this.comparator);
      if (index >= 0) {
         index = inclusive ? index + 1 : index;
      } else {
         // ~index turns binarySearch's -(insertion point)-1 back into the insertion point;
         // searching 5 in [2,4,6] returns -3, and ~(-3) is 2.
         index = ~index;
      }

      return index;
   }

   // Start index of the elements after the given one; an equal element is counted when inclusive
   public final int findStartIndex(Object element, boolean inclusive) {
      element.getClass();
      int index = Collections.binarySearch(this.backingList, element, this.comparator);
      if (index >= 0) {
         index = inclusive ? index : index + 1;
      } else {
         // A missing element gives the same insertion point either way, since there is no equal
         // element to include or skip.
         index = ~index;
      }

      return index;
   }

   @Override
   public final Object pollFirst() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object pollLast() {
      throw new UnsupportedOperationException();
   }

   public final ReadOnlySortedSet subSetRange(int fromIndex, int toIndex) {
      ReadOnlyList backingList = this.backingList;
      // The full range returns this set itself; an empty or inverted range returns an empty set
      // with the same comparator, which is the shared EMPTY only for natural order.
      if (fromIndex == 0 && toIndex == backingList.size()) {
         return this;
      } else {
         Comparator comparator = this.comparator;
         ReadOnlySortedSet readOnlySortedSet;
         if (fromIndex < toIndex) {
            readOnlySortedSet = new ReadOnlySortedSet(backingList.subList(fromIndex, toIndex), comparator);
         } else if (NaturalComparator.INSTANCE != comparator) {
            ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
            readOnlySortedSet = new ReadOnlySortedSet(ArrayReadOnlyList.EMPTY, comparator);
         } else {
            readOnlySortedSet = EMPTY;
         }

         return readOnlySortedSet;
      }
   }

   public final Object removeFirst() {
      throw new UnsupportedOperationException();
   }

   public final Object removeLast() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final int size() {
      return this.backingList.size();
   }

   @Override
   public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
      fromElement.getClass();
      toElement.getClass();
      // A start bound above the end bound, by the comparator, goes to
      // ImmutableErrors.invalidRange.
      if (this.comparator.compare(fromElement, toElement) <= 0) {
         // Trims the start first and then searches the end bound within the tail, so the end index
         // is relative to the tail; e.g. [1,3,5,7] with 3 inclusive and 7 exclusive gives tail
         // [3,5,7], end index 2, result [3,5].
         ReadOnlySortedSet tail = this.subSetRange(this.findStartIndex(fromElement, fromInclusive), this.backingList.size());
         return tail.subSetRange(0, tail.findIndex(toElement, toInclusive));
      } else {
         ImmutableErrors.invalidRange();
         return null;
      }
   }

   @Override
   public final SortedSet subSet(Object fromElement, Object toElement) {
      fromElement.getClass();
      toElement.getClass();
      if (this.comparator.compare(fromElement, toElement) <= 0) {
         // Inclusive start and exclusive end, the SortedSet convention for two-argument ranges.
         ReadOnlySortedSet tail = this.subSetRange(this.findStartIndex(fromElement, true), this.backingList.size());
         return tail.subSetRange(0, tail.findIndex(toElement, false));
      } else {
         ImmutableErrors.invalidRange();
         return null;
      }
   }

   @Override
   public final NavigableSet tailSet(Object element, boolean inclusive) {
      element.getClass();
      return this.subSetRange(this.findStartIndex(element, inclusive), this.backingList.size());
   }

   @Override
   public final SortedSet tailSet(Object element) {
      element.getClass();
      // The single-argument tailSet includes an equal element, as SortedSet requires.
      return this.subSetRange(this.findStartIndex(element, true), this.backingList.size());
   }

   static {
      ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
      EMPTY = new ReadOnlySortedSet(ArrayReadOnlyList.EMPTY, NaturalComparator.INSTANCE);
   }
}
