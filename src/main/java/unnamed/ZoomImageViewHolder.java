/*
 * Item view holder for ReceiptsPagerAdapter. Its root, cast from lockFileHolder.root, must be a
 * ZoomImageView; the adapter and holder are kept as fields.
 */
package unnamed;

import com.galvenix.invoiceapp.ui.custom.ZoomImageView;

public final class ZoomImageViewHolder extends BaseViewHolder {
    public final ReceiptsPagerAdapter owner;
    public final LockFileHolder holder;

    public ZoomImageViewHolder(ReceiptsPagerAdapter notesAdapter, LockFileHolder lockFileHolder) {
        super((ZoomImageView) lockFileHolder.root);
        this.owner = notesAdapter;
        this.holder = lockFileHolder;
    }
}
