/*
 * Immutable pair of an int index and its float weight.
 */
package unnamed;

public final class WeightEntry {
    public final int index;
    public final float weight;

    public WeightEntry(int index, float weight) {
        this.index = index;
        this.weight = weight;
    }
}
