package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter over the app's BaseViewHolder rows; d() redraws every row. */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final void d() {
        notifyDataSetChanged();
    }
}
