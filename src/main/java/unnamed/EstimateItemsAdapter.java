package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;

import java.util.ArrayList;

/**
 * Item rows of the estimate editor, the invoice editor's row (InvoiceItemsAdapter.bindLine): name,
 * amount, "quantity unit x price", and the discount and tax rows when they apply. A tap opens the
 * item for editing; a long press drags the row (ItemClickCallback 1) to reorder the items.
 */
public final class EstimateItemsAdapter extends RecyclerView.Adapter<InvoiceItemsAdapter.Holder> {
    public final CreateOrEditEstimateActivity activity;
    public final ItemDragHelper dragHelper;
    public final AmountFormatter formatter;
    public CurrencyInfo currencyInfo;
    public final int kind;
    public final ArrayList items = new ArrayList();

    public EstimateItemsAdapter(CreateOrEditEstimateActivity activity, ItemDragHelper dragHelper, AmountFormatter formatter, CurrencyInfo currencyInfo, int kind) {
        this.activity = activity;
        this.dragHelper = dragHelper;
        this.formatter = formatter;
        this.currencyInfo = currencyInfo;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InvoiceItemsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceItemsAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_in_expense_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(InvoiceItemsAdapter.Holder holder, int position) {
        InvoiceItemsAdapter.bindLine(holder, (Item) items.get(position), formatter, currencyInfo);
        holder.itemView.setOnClickListener(v -> {
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The row is remembered so the edited item comes back to the same place.
            activity.pendingRequestCode = holder.getBindingAdapterPosition();
            Intent intent = new Intent(activity, CreateOrEditItemActivity.class);
            intent.putExtra("intent_for_edit", true);
            activity.getEstimateViewModel().singleLiveEvent.setValue(intent);
        });
    }
}
