/*
 * A Predicate that returns false for every input whatever its type code. It first casts the input
 * to Candidate, so a non-null value of another type throws ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

public final class NeverMatchPredicate implements Predicate {
   public final int type;

   public NeverMatchPredicate(int type) {
      this.type = type;
   }

   @Override
   public final boolean test(Object value) {
      switch (this.type) {
         case 0: {
            Candidate candidate = (Candidate) value;
            return false;
         }
         case 1: {
            Candidate candidate = (Candidate) value;
            return false;
         }
         default: {
            Candidate candidate = (Candidate) value;
            return false;
         }
      }
   }
}
