/*
 * Fans Glide lifecycle events out to each registered LifecycleListener. The set is backed by a
 * WeakHashMap, so it holds listeners weakly, and a listener referenced nowhere else can vanish
 * without being removed.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleListener {
   public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

   @Override
   public final void onDestroy() {
      // Iterates a snapshot copy, so listeners may join or leave during a callback without
      // breaking iteration of the live set.
      Iterator iterator = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();

      while(iterator.hasNext()) {
         ((LifecycleListener)iterator.next()).onDestroy();
      }

   }

   @Override
   public final void onStart() {
      Iterator iterator = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();

      while(iterator.hasNext()) {
         ((LifecycleListener)iterator.next()).onStart();
      }

   }

   @Override
   public final void onStop() {
      Iterator iterator = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();

      while(iterator.hasNext()) {
         ((LifecycleListener)iterator.next()).onStop();
      }

   }
}
