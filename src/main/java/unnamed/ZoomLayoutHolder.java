/*
 * Immutable wrapper around a single ZoomLayout view, fixed at construction.
 */
package unnamed;

import com.otaliastudios.zoom.ZoomLayout;

public final class ZoomLayoutHolder {

     public final ZoomLayout zoomLayout;

     public ZoomLayoutHolder(ZoomLayout zoomLayout) {
          this.zoomLayout = zoomLayout;
     }
}
