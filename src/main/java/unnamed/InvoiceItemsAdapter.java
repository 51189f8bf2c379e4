/*
 * Shows the line items of the invoice under edit in a RecyclerView, one
 * layout_item_in_expense_detail row each. The public items list is the adapter's only data.
 * onBindViewHolder casts each entry to Item and passes it to bindLine with the shared formatter
 * and currency. A tap stores the row's position on the activity before routing an edit intent
 * through CreateOrEditInvoiceCallback kind 0.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The items of the invoice being edited: name, amount, "quantity unit x price", and the discount
 * and tax rows when they apply. A tap opens the item for editing.
 */
public final class InvoiceItemsAdapter extends RecyclerView.Adapter<InvoiceItemsAdapter.Holder> {
    public final CreateOrEditInvoiceActivity activity;
    public final ItemDragHelper dragHelper;
    public final AmountFormatter formatter;
    /**
     * Not final, so the currency can be replaced, but rows show it only after notifyChanged.
     */
    public CurrencyInfo currencyInfo;
    public final int kind;
    /**
     * Raw list whose entries must each be an Item, or binding that row fails on the cast.
     */
    public final ArrayList items = new ArrayList();

    public InvoiceItemsAdapter(CreateOrEditInvoiceActivity activity, ItemDragHelper dragHelper, AmountFormatter formatter, CurrencyInfo currencyInfo, int kind) {
        this.activity = activity;
        this.dragHelper = dragHelper;
        this.formatter = formatter;
        this.currencyInfo = currencyInfo;
        this.kind = kind;
    }

    /** Redraws every row, e.g. after the list or the currency changed. */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, because viewType is not read.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_in_expense_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindLine(holder, (Item) items.get(position), formatter, currencyInfo);
        holder.itemView.setOnClickListener(v -> {
            // The position is read again at tap time because rows may have moved or been removed
            // since binding. NO_POSITION means the row is gone, so the tap is ignored.
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The item screen gets the tapped item through the activity's intent routing.
            activity.editingItemPosition = holder.getBindingAdapterPosition();
            Intent intent = new Intent(activity, CreateOrEditItemActivity.class);
            intent.putExtra("intent_for_edit", true);
            new CreateOrEditInvoiceCallback(activity, 0).invoke(intent);
        });
    }

    /** Fills a line's row (the estimate editor's too): name, amount, "quantity unit x price", and its discount and tax rows. */
    static void bindLine(Holder holder, Item item, AmountFormatter formatter, CurrencyInfo currencyInfo) {
        holder.name.setText(item.getItemName());
        holder.amount.setText(AmountFormatter.format(formatter, item.getItemAmount(), currencyInfo));
        // toPlainString keeps quantities out of exponent form. For example, quantity 2, unit "kg"
        // and price formatted as P give "2 kg x P", and an empty unit gives "2 x P".
        StringBuilder priceQty = new StringBuilder(item.getItemQuantity().toPlainString());
        if (item.getItemUnit().length() > 0) {
            priceQty.append(" ").append(item.getItemUnit());
        }
        priceQty.append(" x ").append(AmountFormatter.format(formatter, item.getItemPrice(), currencyInfo));
        holder.priceQty.setText(priceQty.toString());
        String discountLabel = holder.itemView.getContext().getString(R.string.text_discount);
        // The discount row shows only for a value above zero. A percentage discount of 10 reads as
        // the label with the formatted 10 in brackets, while any other type shows just the label;
        // the amount always gets a leading minus.
        if (item.getItemDiscount().getDiscountValue().compareTo(BigDecimal.ZERO) > 0) {
            holder.discountRow.setVisibility(View.VISIBLE);
            holder.discountText.setText(item.getItemDiscount().getDiscountType() == DiscountType.PERCENTAGE
                    ? discountLabel + " (" + AmountFormatter.formatPercent(item.getItemDiscount().getDiscountValue().toPlainString()) + ")" : discountLabel);
            holder.discountAmount.setText("-" + AmountFormatter.format(formatter, item.getItemDiscountAmount(), currencyInfo));
        } else {
            // Rows are recycled, so both rows must be set back to GONE explicitly, or a discount
            // or tax from an earlier bind would stay visible.
            holder.discountRow.setVisibility(View.GONE);
        }
        // The tax row likewise appears only for a rate above zero, labelled with the formatted
        // rate in brackets.
        if (item.getItemTaxRate().compareTo(BigDecimal.ZERO) > 0) {
            holder.taxRow.setVisibility(View.VISIBLE);
            holder.taxText.setText(holder.itemView.getContext().getString(R.string.text_tax) + " (" + AmountFormatter.formatPercent(item.getItemTaxRate().toPlainString()) + ")");
            holder.taxAmount.setText(AmountFormatter.format(formatter, item.getItemTaxAmount(), currencyInfo));
        } else {
            holder.taxRow.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the row's sub-views up once at creation, so each bind reuses them.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView amount;
        final TextView priceQty;
        final View discountRow;
        final TextView discountText;
        final TextView discountAmount;
        final View taxRow;
        final TextView taxText;
        final TextView taxAmount;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvItemName);
            amount = view.findViewById(R.id.tvItemAmount);
            priceQty = view.findViewById(R.id.tvItemPriceQty);
            discountRow = view.findViewById(R.id.llDiscount);
            discountText = view.findViewById(R.id.tvDiscountText);
            discountAmount = view.findViewById(R.id.tvDiscountAmount);
            taxRow = view.findViewById(R.id.llTax);
            taxText = view.findViewById(R.id.tvTaxText);
            taxAmount = view.findViewById(R.id.tvTaxAmount);
        }
    }
}
