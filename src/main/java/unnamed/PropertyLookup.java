/*
 * One-method lookup that returns an object for a string key.
 */
package unnamed;

public interface PropertyLookup
{
    Object lookup(String key);
}
