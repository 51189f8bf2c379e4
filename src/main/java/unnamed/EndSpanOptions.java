/*
 * An immutable value pairing a flag for sampling to the local span store with an OpenCensus
 * Status. Equality, hashing and the string form all cover both fields.
 */
package unnamed;

import io.opencensus.trace.Status;

public final class EndSpanOptions {
   public final boolean sampleToLocalSpanStore;
   public final Status status;

   public EndSpanOptions(boolean sampleToLocalSpanStore, Status status) {
      this.sampleToLocalSpanStore = sampleToLocalSpanStore;
      this.status = status;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof EndSpanOptions) {
            EndSpanOptions that = (EndSpanOptions) other;
            if (this.sampleToLocalSpanStore == that.sampleToLocalSpanStore) {
               Status otherStatus = that.status;
               Status status = this.status;
               // A null status equals only another null status; otherwise Status.equals decides.
               if (status == null) {
                  if (otherStatus == null) {
                     return true;
                  }
               } else if (status.equals(otherStatus)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Uses 1231 for true and 1237 for false, as Boolean.hashCode does, multiplied after XOR with
      // 1000003. The status hash, or 0 for a null status, is then XORed in, so objects that are
      // equal always get equal hashes.
      int hash = ((this.sampleToLocalSpanStore ? 1231 : 1237) ^ 1000003) * 1000003;
      Status status = this.status;
      return (status == null ? 0 : status.hashCode()) ^ hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("EndSpanOptions{sampleToLocalSpanStore=");
      builder.append(this.sampleToLocalSpanStore);
      builder.append(", status=");
      builder.append(this.status);
      builder.append("}");
      return builder.toString();
   }
}
