/*
 * An immutable list backed by an array whose first length slots are its elements. The offset is
 * always 0, and size, copyIntoArray and get only look at those slots. The array itself is exposed
 * through internalArray.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends BaseImmutableList {

  public final transient Object[] elements;
  public final transient int length;

  /**
   * The shared empty instance, with length 0 over a zero-length array.
   */
  public static final RegularImmutableList EMPTY =
      new RegularImmutableList(0, new Object[0]);

  public RegularImmutableList(int length, Object[] elements) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public int copyIntoArray(Object[] dst) {
    // dst must have at least length slots, or arraycopy throws.
    System.arraycopy(elements, 0, dst, 0, length);
    return length;
  }

  @Override
  public Object[] internalArray() {
    return elements;
  }

  @Override
  public int getOffset() {
    return 0;
  }

  @Override
  public int getLength() {
    return length;
  }

  @Override
  public Object get(int index) {
    // The index is checked against length rather than elements.length, so slots beyond length
    // cannot be reached.
    FileHelper.checkElementIndex(index, length);
    Object element = elements[index];
    // A null slot throws NullPointerException instead of being returned.
    Objects.requireNonNull(element);
    return element;
  }

}
