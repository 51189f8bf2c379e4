/*
 * Reports whether something is enabled, and supplies its options as an EmptyResult.
 */
package unnamed;

public interface SelectionProvider {
   boolean isEnabled();

   EmptyResult getOptions();
}
