package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in, for TypedDelegate's library cases, of RecyclerView's LayoutParams. */
public class zd2 extends RecyclerView.LayoutParams {
    public zd2(int width, int height) {
        super(width, height);
    }
}
