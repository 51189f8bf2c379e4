/*
 * Creates an object from a description, coercion and initializer.
 */
package unnamed;

public interface ObjectFactory {
    Object create(String description, Coercion coerce, Initializer initializer);
}
