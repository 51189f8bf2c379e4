/*
 * Row holder for the delivery-note item list. A click on the card opens the item editor for that
 * row, and the row's icon gets a drag touch listener from the adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

public final class DeliveryNoteItemHolder extends BaseViewHolder implements View.OnClickListener {
    public final DeliveryItemsAdapter adapter;

    public final EmptyLayoutBinding binding;

    public DeliveryNoteItemHolder(DeliveryItemsAdapter deliveryItemsAdapter, EmptyLayoutBinding emptyLayoutBinding) {
        super((MaterialCardView) emptyLayoutBinding.root);
        this.adapter = deliveryItemsAdapter;
        this.binding = emptyLayoutBinding;
        MaterialCardView card = (MaterialCardView) emptyLayoutBinding.root;
        card.setOnClickListener(this);
        ImageView imageView = (ImageView) emptyLayoutBinding.icon;
        // The drag listener gets the adapter, this holder and mode 0, so touches on the icon go
        // through the adapter's drag handling.
        imageView.setOnTouchListener(new DragTouchListener(deliveryItemsAdapter, this, 0));
    }

    @Override
    public final void onClick(View view) {
        // Throws a NullPointerException on a null view before anything else runs.
        view.getClass();
        int position = getBindingAdapterPosition();
        // The position can be NO_POSITION while the list is changing; such clicks are ignored
        // rather than editing a wrong row.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The adapter's host must be the delivery-note activity; any other host fails this cast
        // with a ClassCastException.
        CreateOrEditDeliveryNoteActivity createOrEditDeliveryNoteActivity = (CreateOrEditDeliveryNoteActivity) this.adapter.host;
        // Records which row was clicked on the activity before the edit intent is posted.
        createOrEditDeliveryNoteActivity.selectedItemIndex = position;
        DeliveryNoteViewModel deliveryNoteViewModel = createOrEditDeliveryNoteActivity.getDeliveryNoteViewModel();
        // Throws if the view model holds no application.
        Intent intent = new Intent(Objects.requireNonNull(deliveryNoteViewModel.getApplication()), CreateOrEditItemActivity.class);
        // Marks the intent so the item screen opens in edit mode.
        intent.putExtra("intent_for_edit", true);
        // The intent is posted through the view model's event instead of being started here.
        deliveryNoteViewModel.getIntentEvent().setValue(intent);
    }

}
