package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView.Adapter of the app's lists whose rows are BaseViewHolders. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
