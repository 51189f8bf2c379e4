/*
 * Binds one invoice list row and passes its clicks and long clicks, together with the row's
 * current adapter position, to the owning InvoiceListAdapter.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder extends BaseViewHolder implements View.OnClickListener,
        View.OnLongClickListener {
    public final InvoiceListAdapter callback;
    public final InvoiceItemBinding binding;

    public ItemViewHolder(final InvoiceListAdapter callback, final InvoiceItemBinding binding) {
        super(binding.root);
        this.callback = callback;
        this.binding = binding;
        final View cardView = binding.root;
        cardView.setOnClickListener(this);
        cardView.setLongClickable(true);
        cardView.setOnLongClickListener(this);
        // The button shares onClick with the card, so the adapter tells the two apart by the View
        // argument.
        View materialButton = binding.button;
        materialButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(v, getBindingAdapterPosition());
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no ordinary click follows it.
        callback.onItemLongClick(v, getBindingAdapterPosition());
        return true;
    }
}
