/*
 * Base for wrappers defined entirely by their value: equals, hashCode and toString all defer to
 * getValue, so wrappers of different subclasses are equal when their values are.
 */
package unnamed;

public abstract class ValueWrapper {
   public ValueWrapper() {
   }

   public abstract SnapshotValue getValue();

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ValueWrapper)) {
         return false;
      } else {
         ValueWrapper other = (ValueWrapper)obj;
         // getValue must not return null here or in hashCode and toString, or a
         // NullPointerException follows.
         return this.getValue().equals(other.getValue());
      }
   }

   @Override
   public final int hashCode() {
      return this.getValue().hashCode();
   }

   @Override
   public final String toString() {
      return this.getValue().toString();
   }

   /**
    * The int argument is ignored; this builds the same object as the no-argument constructor.
    */
   public ValueWrapper(int ignored) {
   }
}
