package unnamed;

/** The kinds of serial descriptor that the JSON name lookup tells apart (DispatchAction 3). */
public final class DescriptorKinds {
    /** An enum class: its elements are enum values, not properties. */
    public static final Object ENUM = new Object() {
        @Override
        public String toString() {
            return "ENUM";
        }
    };

    private DescriptorKinds() {
    }
}
