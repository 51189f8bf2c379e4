/*
 * Immutable holder exposing an ExtensionValue through a ValueSource-typed field.
 */
package unnamed;

public final class ValueHolder2 {
    public final ValueSource value;

    public ValueHolder2(ExtensionValue extensionValue) {
        this.value = extensionValue;
    }
}
