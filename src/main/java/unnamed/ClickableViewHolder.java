/*
 * Ties one list row to its adapter: clicks on the row or on its action view, and long clicks on
 * the row, are passed on with the row's adapter position. The adapter tells the sources apart by
 * the view it receives.
 */
package unnamed;

import android.view.View;

public final class ClickableViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final EstimateListAdapter listener;

    public final ItemBinding binding;

    public ClickableViewHolder(EstimateListAdapter adapter, ItemBinding itemBinding) {
        super(itemBinding.root);
        this.listener = adapter;
        this.binding = itemBinding;
        View root = itemBinding.root;
        root.setOnClickListener(this);
        root.setLongClickable(true);
        root.setOnLongClickListener(this);
        // 8 is View.GONE, so every row starts with the badge hidden.
        itemBinding.badge.setVisibility(8);
        // The action view shares this listener, so its clicks also go to onItemClick, with the
        // action view as the argument.
        itemBinding.action.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(view, this.getAdapterPosition());
    }

    @Override
    public final boolean onLongClick(View view) {
        this.listener.onItemLongClick(view, this.getAdapterPosition());
        // Returning true marks the long click as consumed, so no further handling follows.
        return true;
    }
}
