/*
 * Handles a click on a CollapsibleSheet according to the kind set at construction. Kind 0 calls
 * every primary listener with the clicked view and then dismisses the sheet. Kind 1 does the same
 * with the secondary listeners. Any other kind flips the sheet's toggleMode between 0 and 1 and
 * reapplies it to the sheet's toggle target.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

public final class SheetClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final CollapsibleSheet sheet;

    public SheetClickDispatcher(CollapsibleSheet collapsibleSheet, int kind) {
        this.kind = kind;
        this.sheet = collapsibleSheet;
    }

    @Override
    public final void onClick(View view) {
        // mode first holds kind for the switch; the default branch then reuses it for the new
        // toggle value.
        int mode = this.kind;
        CollapsibleSheet collapsibleSheet = this.sheet;
        switch (mode) {
            case 0:
                // Listeners run in iteration order, and all of them run before the sheet is
                // dismissed.
                Iterator it = collapsibleSheet.primaryClickListeners.iterator();
                while (it.hasNext()) {
                    ((View.OnClickListener) it.next()).onClick(view);
                }
                collapsibleSheet.dismissSheet(false, false);
                return;
            case 1:
                Iterator it2 = collapsibleSheet.secondaryClickListeners.iterator();
                while (it2.hasNext()) {
                    ((View.OnClickListener) it2.next()).onClick(view);
                }
                collapsibleSheet.dismissSheet(false, false);
                return;
            default:
                // Only 0 becomes 1; any non-zero value, such as 1 or 2, becomes 0.
                int current = collapsibleSheet.toggleMode;
                boolean wasZero = false;
                if (current == 0) {
                    wasZero = true;
                }
                if (wasZero) {
                    mode = 1;
                } else {
                    mode = 0;
                }
                collapsibleSheet.toggleMode = mode;
                collapsibleSheet.applyToggleMode(collapsibleSheet.toggleTarget);
                return;
        }
    }
}
