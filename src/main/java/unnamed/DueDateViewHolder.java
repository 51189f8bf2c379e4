/*
 * Wires an estimate row's root view and action button to the list adapter: clicks and long clicks
 * are forwarded with the holder's current adapter position, and the badge is hidden when the
 * holder is created.
 */
package unnamed;

import android.view.View;

/** An estimate row of the due-date list type; the row and its status button click through to the adapter. */
public final class DueDateViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final EstimateListAdapter listener;
    public final ItemEstimateBinding binding;

    public DueDateViewHolder(EstimateListAdapter adapter, ItemEstimateBinding itemBinding) {
        super(itemBinding.root);
        this.listener = adapter;
        this.binding = itemBinding;
        itemBinding.root.setOnClickListener(this);
        itemBinding.root.setLongClickable(true);
        itemBinding.root.setOnLongClickListener(this);
        itemBinding.badge.setVisibility(View.GONE);
        itemBinding.action.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(view, this.getAdapterPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        this.listener.onItemLongClick(view, this.getAdapterPosition());
        // Returning true consumes the long press so the plain click listener does not also fire.
        return true;
    }
}
