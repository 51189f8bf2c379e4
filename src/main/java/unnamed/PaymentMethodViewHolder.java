package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Dialog;
import android.view.View;

import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity;

import java.util.ArrayList;

public final class PaymentMethodViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final NotesAdapter adapter;
    public final CardItemViews binding;

    public PaymentMethodViewHolder(NotesAdapter adapter, CardItemViews binding) {
        super(binding.card);
        this.adapter = adapter;
        this.binding = binding;
        binding.card.setOnClickListener(this);
        binding.image.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        ArrayList items = this.adapter.items;
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (v.getId() == R.id.btnEdit) {
            int position = getAdapterPosition();
            PaymentMethodSelectActivity activity = (PaymentMethodSelectActivity) this.adapter.activity;
            PaymentMethod method = (PaymentMethod) items.get(position);
            Dialog dialog = (BaseNoteDialog) new NoteEditDialog(activity, false, method, new MenuActionHandler(position, 8, activity)).dialog;
            if (dialog != null) {
                dialog.show();
            }
            return;
        }
        ((PaymentMethod) items.get(getAdapterPosition())).setSelected(!((PaymentMethod) items.get(getAdapterPosition())).isSelected());
        this.adapter.notifyItemChanged(getAdapterPosition());
    }
}
