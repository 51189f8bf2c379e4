/*
 * Mutable record for one chain of i40 items. The constructor fixes anchor, orientation and the
 * vertical flag. Every other public field starts at its default (null, 0, 0.0f or false) until
 * callers fill it in.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainState {
    public i40 first;
    public i40 last;
    public float totalWeight = 0.0f;
    public ArrayList widgets;
    public i40 head;
    public int lastIndex;
    public int firstIndex;
    public boolean centered;
    public boolean spread;
    public final i40 anchor;
    public final int orientation;
    public final boolean vertical;
    public i40 start;
    public i40 end;
    public boolean firstMatchConstrained;
    public boolean lastMatchConstrained;
    public i40 tail;

    public ChainState(i40 widget, int orientation, boolean chainIsVertical) {
        this.anchor = widget;
        this.orientation = orientation;
        this.vertical = chainIsVertical;
    }
}
