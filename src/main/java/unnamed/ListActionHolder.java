/*
 * Adapter for a list of saved signatures held in items, which signatures names as the same list
 * object. Rows are ImageViews built in code and bound to the decoded signature bytes. A long press
 * opens a confirm dialog. Once the view model reports a deletion, the row is removed and
 * SignaturesActivity refreshes its empty state.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.ArrayList;

/**
 * The rows of the signature list screen: each shows the saved signature image; a long press asks
 * whether to delete it, and a deleted signature leaves the list (the screen then updates its empty
 * state and free-signature count through its {@code updateEmptyState}).
 */
public class ListActionHolder extends RecyclerView.Adapter<ListActionHolder.Holder> {
    public final android.app.Activity activity;
    public final SignatureViewModel viewModel;
    /**
     * Entries are cast to Signature on bind and in confirmDelete, and any other type throws there.
     */
    public final ArrayList items = new ArrayList();
    /** The same list under the pick screen's name. */
    public final ArrayList signatures = items;

    public ListActionHolder(android.app.Activity activity, SignatureViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // This is 96 dp in pixels: at density 2.0, Math.round(192.0) gives 192 px.
        int height = Math.round(96 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        byte[] data = ((Signature) items.get(position)).getSignatureData();
        holder.image.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    /**
     * These wrappers serve callers that change items outside the adapter; the delete path calls
     * notifyItemRemoved directly.
     */
    public final void notifyAllChanged() {
        notifyDataSetChanged();
    }

    public final void notifyRemoved(int position) {
        notifyItemRemoved(position);
    }

    public final void notifyInserted(int position) {
        notifyItemInserted(position);
    }

    /** Asks before deleting the signature at the row. */
    void confirmDelete(int position) {
        // The object, not the position, is kept because the list may shift before the delete
        // result arrives.
        Signature signature = (Signature) items.get(position);
        new AlertDialog.Builder(activity)
                .setMessage(R.string.text_delete)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.text_delete, (dialog, which) ->
                        viewModel.delete(signature).observe((LifecycleOwner) activity, count -> {
                            // The index is found again when the result arrives; a signature that
                            // is already gone gives -1, and nothing is removed.
                            int index = items.indexOf(signature);
                            // A null or zero count means nothing was deleted.
                            if (count != null && count > 0 && index >= 0) {
                                items.remove(index);
                                notifyItemRemoved(index);
                                onRemoved();
                            }
                        }))
                .show();
    }

    /** After a deletion: the list screen refreshes its empty state and free count. */
    void onRemoved() {
        // Other activities get only the list update.
        if (activity instanceof com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity) {
            ((com.galvenix.invoiceapp.ui.document.signature.SignaturesActivity) activity).updateEmptyState();
        }
    }

    void onRowClick(int position) {
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
            image.setOnLongClickListener(v -> {
                // NO_POSITION means the row has no adapter position, such as during its removal,
                // so the event is ignored.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    confirmDelete(position);
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            });
            image.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onRowClick(position);
                }
            });
        }
    }
}
