package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Item rows of the estimate editor: name, quantity times price, and the amount in the estimate's
 * currency. A tap opens the item for editing; the handle starts a drag that reorders the items.
 */
public final class EstimateItemsAdapter extends RecyclerView.Adapter<EstimateItemsAdapter.Holder> {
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
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_document_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Item item = (Item) items.get(position);
        holder.name.setText(item.getItemName());
        holder.detail.setText(item.getItemQuantity().stripTrailingZeros().toPlainString() + " x "
                + AmountFormatter.formatAmount(formatter, item.getItemPrice(), currencyInfo));
        holder.amount.setText(AmountFormatter.formatAmount(formatter, item.getItemAmount(), currencyInfo));
    }

    /** Moves a dragged row; the estimate's own list keeps the same order. */
    public final void moveItem(int from, int to) {
        Collections.swap(items, from, to);
        Collections.swap(activity.estimate.getItems(), from, to);
        notifyItemMoved(from, to);
    }

    public final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView detail;
        public final TextView amount;

        @SuppressLint("ClickableViewAccessibility")
        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvEmptyTitle);
            detail = view.findViewById(R.id.tvEmptyDescription);
            amount = view.findViewById(R.id.tvItemAmount);
            view.setOnClickListener(v -> {
                // The row is remembered so the edited item comes back to the same place.
                activity.pendingRequestCode = getBindingAdapterPosition();
                Intent intent = new Intent(activity, CreateOrEditItemActivity.class);
                intent.putExtra("intent_for_edit", true);
                activity.getEstimateViewModel().singleLiveEvent.setValue(intent);
            });
            view.findViewById(R.id.ivEmptyIcon).setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dragHelper.startDrag(this);
                }
                return false;
            });
        }
    }
}
