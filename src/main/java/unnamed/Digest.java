package unnamed;

/** Makes a new digest (or holder) of the implementor's kind. */
public interface Digest {
    Object createDigest();
}
