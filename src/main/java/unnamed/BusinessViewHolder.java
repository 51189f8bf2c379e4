package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.ui.business.BusinessesActivity;
import com.galvenix.invoiceapp.ui.business.CreateBusinessActivity;

/**
 * One business card of the businesses screen: a tap marks it as the business to switch to (saved
 * by the toolbar's save), its edit button opens the business details.
 */
public final class BusinessViewHolder extends BaseViewHolder {
    public final BusinessListAdapter adapter;
    public final LayoutBusinessBinding binding;
    /** The card's stroke width as laid out, given back when it is no longer the selected card. */
    public final int strokeWidth;

    public BusinessViewHolder(BusinessListAdapter adapter, LayoutBusinessBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.strokeWidth = binding.card.getStrokeWidth();
        binding.card.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position < 0) {
                return;
            }
            int previous = adapter.selectedPosition;
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(previous);
            adapter.notifyItemChanged(position);
        });
        binding.btnEdit.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position < 0) {
                return;
            }
            BusinessesActivity activity = adapter.activity;
            Intent intent = new Intent(activity, CreateBusinessActivity.class);
            intent.putExtra("business", (Business) adapter.items.get(position));
            activity.newBusinessLauncher.launch(intent);
        });
    }
}
