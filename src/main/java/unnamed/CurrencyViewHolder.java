package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;

/**
 * One row of the currency picker (layout_currency): its binding holds the row layout, country,
 * code and symbol views. A tap makes the row's currency the selected one, which the adapter then
 * draws highlighted.
 */
public final class CurrencyViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final CurrencyListAdapter adapter;
    public final DialogBinding binding;

    public CurrencyViewHolder(CurrencyListAdapter adapter, DialogBinding binding) {
        super((View) binding.first);
        this.adapter = adapter;
        this.binding = binding;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getBindingAdapterPosition();
        if (position != -1) {
            adapter.setSelectedCurrency((CurrencyInfo) adapter.currencies.get(position));
        }
    }
}
