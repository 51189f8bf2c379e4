/*
 * Value type pairing a rollout id with a variant id. Equality, hashing and the text form all use
 * both fields, so two instances with the same ids are interchangeable as map keys.
 */
package unnamed;

public final class RolloutVariant extends AbstractRolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof AbstractRolloutVariant) {
            RolloutVariant other = (RolloutVariant) ((AbstractRolloutVariant) o);
            return this.rolloutId.equals(other.rolloutId) && this.variantId.equals(other.variantId);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Xors the rollout hash with 1000003 and multiplies by it, then xors in the variant hash,
        // so swapping the two ids usually changes the result.
        int hash = (this.rolloutId.hashCode() ^ 1000003) * 1000003;
        return this.variantId.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RolloutVariant{rolloutId=");
        builder.append(this.rolloutId);
        builder.append(", variantId=");
        builder.append(this.variantId);
        builder.append("}");
        return builder.toString();
    }
}
