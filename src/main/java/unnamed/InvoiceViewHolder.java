package unnamed;

import android.view.View;

/** The invoice list's row holder for the invoice view type; a tap or long press goes to the adapter. */
public final class InvoiceViewHolder extends BaseViewHolder implements View.OnClickListener,
        View.OnLongClickListener {
    public final InvoiceListAdapter callback;
    public final InvoiceItemBinding binding;

    public InvoiceViewHolder(InvoiceListAdapter callback, InvoiceItemBinding binding) {
        super(binding.root);
        this.callback = callback;
        this.binding = binding;
        binding.root.setOnClickListener(this);
        binding.root.setLongClickable(true);
        binding.root.setOnLongClickListener(this);
        binding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(v, getBindingAdapterPosition());
    }

    @Override
    public boolean onLongClick(View v) {
        callback.onItemLongClick(v, getBindingAdapterPosition());
        return true;
    }
}
