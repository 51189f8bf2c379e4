package unnamed;

/** The value AppUtils.sharedHolder holds; nothing of the app sets or reads it yet. */
public final class SharedHolder {
}
