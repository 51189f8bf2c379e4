/*
 * Pairs a dispatcher with a new DeliveryNoteDao built with 13.
 */
package unnamed;

public final class CacheWrapper {
   public final DeliveryNoteDao cache;
   public final Dispatcher source;

   public CacheWrapper(Dispatcher source) {
      this.source = source;
      this.cache = new DeliveryNoteDao(13);
   }
}
