/*
 * Holds an InvoicesFragment and an index, passes 0 to its superclass, and returns the fragment
 * from getOwner.
 */
package unnamed;

public final class ParentHolder extends LambdaBase implements Provider2 {
   public final int index;
   public final InvoicesFragment owner;

   public ParentHolder(InvoicesFragment owner, int index) {
      super(0);
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object getOwner() {
      return this.owner;
   }
}
