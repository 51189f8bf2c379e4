/*
 * Single-method interface that reports whether an implementer is checked.
 */
package unnamed;

public interface Checkable {
    boolean isChecked();
}
