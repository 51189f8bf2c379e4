/*
 * Gives a SerialDescriptor for a value, writes the value through handle and reads one back through
 * fetch.
 */
package unnamed;

public interface StateHolder {
   SerialDescriptor getDescriptor();

   void handle(JsonStateWriter jsonStateWriter, Object value);

   Object fetch(BackgroundTintHelper helper);
}
