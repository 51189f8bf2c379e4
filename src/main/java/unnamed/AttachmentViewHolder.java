package unnamed;

import android.view.View;

/**
 * A cell of {@link AttachmentAdapter}: its binding (layout_expense_attach_receipt: the cell, the
 * remove button, the receipt image, its tint and the card) and the adapter it belongs to.
 */
public final class AttachmentViewHolder extends BaseViewHolder {
    public final AttachmentAdapter adapter;
    public final DialogBinding dialogBinding;

    public AttachmentViewHolder(AttachmentAdapter adapter, DialogBinding dialogBinding) {
        super((View) dialogBinding.first);
        this.adapter = adapter;
        this.dialogBinding = dialogBinding;
    }

    /** The cell's position in the adapter (RecyclerView.NO_POSITION while it is laid out anew). */
    public int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
