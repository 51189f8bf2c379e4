package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorBehavior {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(int i) {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        layoutChild(coordinatorLayout, view, i);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        viewOffsetHelper.layoutTop = ((View) viewOffsetHelper.view).getTop();
        viewOffsetHelper.layoutLeft = ((View) viewOffsetHelper.view).getLeft();
        this.offsetHelper.applyOffsets();
        int i2 = this.pendingOffset;
        if (i2 == 0) {
            return true;
        }
        ViewOffsetHelper viewOffsetHelper2 = this.offsetHelper;
        if (viewOffsetHelper2.offset != i2) {
            viewOffsetHelper2.offset = i2;
            viewOffsetHelper2.applyOffsets();
        }
        this.pendingOffset = 0;
        return true;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.onLayoutChild(view, i);
    }

    public final int getOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.offset;
        }
        return 0;
    }
}
