package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in, for TypedDelegate's library cases, of RecyclerView's LayoutManager as the bounds check reads it: n is its width, I and J its paddings, u a child, A and D a child's edges. */
public abstract class yd2 extends RecyclerView.LayoutManager {
    public int n;

    public static int A(View view) {
        return view.getLeft();
    }

    public static int D(View view) {
        return view.getRight();
    }

    public View u(int index) {
        return getChildAt(index);
    }

    public int I() {
        return getPaddingLeft();
    }

    public int J() {
        return getPaddingRight();
    }
}
