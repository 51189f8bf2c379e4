/*
 * Keeps a HashMap beside EntryMap so find is one hash lookup; remove clears both so neither keeps
 * a removed key.
 */
package unnamed;

import java.util.HashMap;

public final class KeyedCache extends EntryMap {
   public final HashMap cache = new HashMap();

   @Override
   public final CacheEntry find(Object key) {
      return (CacheEntry)this.cache.get(key);
   }

   @Override
   public final Object remove(Object key) {
      Object removed = super.remove(key);
      this.cache.remove(key);
      return removed;
   }
}
