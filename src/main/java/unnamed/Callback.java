package unnamed;

/** Marker of the callbacks told of an outcome; ErrorCallback is the one told of a failure. */
public interface Callback {
}
