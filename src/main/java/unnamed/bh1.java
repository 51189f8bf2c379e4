package unnamed;

/** Kotlin's Ref.ObjectRef under its short name: a holder a background job may fill. */
public final class bh1 {
    public Object element;
}
