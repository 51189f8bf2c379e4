/*
 * Shows the attachments of the invoice being edited as thumbnails that Glide loads from their URI
 * paths. submit replaces the adapter's own list. A cell's remove button deletes the entry from
 * that list and from the invoice's attachment list, then asks the activity to update the
 * attachments' visibility. Because the adapter keeps its own copy, the two lists stay in step only
 * while removal goes through that button. kind is stored but not read here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachments of the invoice being edited, as thumbnails with a remove button. Removing one
 * takes it off the invoice too.
 */
public final class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.Holder> {
    public final CreateOrEditInvoiceActivity activity;
    public final int kind;
    public final ArrayList<Attachment> attachments = new ArrayList<>();

    public AttachmentsAdapter(CreateOrEditInvoiceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Shows a copy of the given list. */
    public final void submit(List<Attachment> list) {
        // Clearing and re-adding copies the entries, so later changes to the caller's list do not
        // show until the next submit. notifyDataSetChanged then redraws every cell, because no
        // diff is computed.
        attachments.clear();
        attachments.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expense_attach_receipt, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Attachment attachment = attachments.get(position);
        com.bumptech.glide.Glide.with(holder.image).load(android.net.Uri.parse(attachment.getUriPath())).centerCrop().into(holder.image);
        holder.remove.setOnClickListener(v -> {
            // The position is read at click time rather than at bind, because earlier removals
            // shift the indexes. A negative value such as NO_POSITION, or a stale index past the
            // end, is ignored.
            int index = holder.getBindingAdapterPosition();
            if (index < 0 || index >= attachments.size()) {
                return;
            }
            Attachment removed = attachments.remove(index);
            notifyItemRemoved(index);
            List<Attachment> current = activity.invoice.getAttachments();
            if (current != null) {
                // List.remove(Object) matches by equals on Attachment. A null invoice list is left
                // untouched.
                current.remove(removed);
            }
            activity.updateAttachmentsVisibility();
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View remove;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ivReceipt);
            remove = view.findViewById(R.id.btnRemove);
        }
    }
}
