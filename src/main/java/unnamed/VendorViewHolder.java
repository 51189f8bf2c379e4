/*
 * Row holder for the vendor list. A click on the row selects the vendor at the holder's current
 * position through the VendorActivity's view model. The row's button delegates to a ClickAction
 * built from the adapter and this holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.galvenix.invoiceapp.ui.vendors.VendorActivity;

public final class VendorViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final ExpenseVendorAdapter adapter;
    public final ViewHolderBinding binding;

    public VendorViewHolder(ExpenseVendorAdapter expenseVendorAdapter, ViewHolderBinding viewHolderBinding) {
        super(viewHolderBinding.root);
        this.adapter = expenseVendorAdapter;
        this.binding = viewHolderBinding;
        viewHolderBinding.root.setOnClickListener(this);
        viewHolderBinding.root.setLongClickable(true);
        viewHolderBinding.root.setOnLongClickListener(this);
        viewHolderBinding.button.setOnClickListener(new ClickAction(16, expenseVendorAdapter, this));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        view.getClass();
        int adapterPosition = getAdapterPosition();
        // NO_POSITION is returned when the row has been removed or its adapter change is not yet
        // laid out, and such clicks are ignored.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The cast assumes the adapter's activity is a VendorActivity, and the items are indexed
        // by adapter position.
        ExpenseVendorAdapter expenseVendorAdapter = this.adapter;
        ((VendorActivity) expenseVendorAdapter.activity).getVendorViewModel().select((Vendor) expenseVendorAdapter.items.get(adapterPosition));
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Returning true consumes the long press without doing anything else.
        return true;
    }
}
