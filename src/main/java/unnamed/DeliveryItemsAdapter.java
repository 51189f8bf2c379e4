package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;

import java.util.ArrayList;

/**
 * Item rows of the delivery note editor (DeliveryNoteItemHolder): name and quantity; a delivery
 * note carries no amounts.
 */
public final class DeliveryItemsAdapter extends RecyclerView.Adapter<DeliveryNoteItemHolder> {
    public final CreateOrEditDeliveryNoteActivity host;
    public final ArrayList items = new ArrayList();

    public DeliveryItemsAdapter(CreateOrEditDeliveryNoteActivity host) {
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DeliveryNoteItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliveryNoteItemHolder(this, EmptyLayoutBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_document_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(DeliveryNoteItemHolder holder, int position) {
        Item item = (Item) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.getItemName());
        ((TextView) holder.itemView.findViewById(R.id.description)).setText(
                item.getItemQuantity().stripTrailingZeros().toPlainString() + " " + item.getItemUnit());
    }
}
