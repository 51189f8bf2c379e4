package unnamed;

/** A compiled statement under the name part of the query code uses; see {@link cj2}. */
public interface DatabaseStatement extends cj2 {
}
