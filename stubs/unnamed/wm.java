package unnamed;

import android.view.View;

/** Stand-in, for TypedDelegate's library cases, of RecyclerView's ViewBoundsCheck.Callback: the parent's edges and a child's decorated edges. */
public interface wm {
    int a();

    View p(int index);

    int q();

    int e(View view);

    int u(View view);
}
