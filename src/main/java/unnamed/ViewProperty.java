/*
 * Exposes two view values as one Property so transition animators can read and write them; kind
 * chooses which.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/** A View property for transitions: kind 11 is the transition alpha, kind 12 the clip bounds. */
public final class ViewProperty extends Property<View, Object> {
    public final int kind;

    public ViewProperty(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        if (this.kind == 11) {
            return ViewUtils.impl.getAlpha(view);
        }
        return view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        // Any kind other than 11 uses clip bounds, so set needs a Float for kind 11 and a Rect
        // otherwise, else the cast throws.
        if (this.kind == 11) {
            ViewUtils.impl.setAlpha(view, (Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
