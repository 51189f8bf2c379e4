/*
 * Shows expense receipt attachments as cards in a list adapter, loading each one from its URI with
 * Glide and cropping it to fill the card. In editable mode the list ends with an extra cell for
 * adding a receipt, and attachment cards show a remove button. In read-only mode only the
 * attachments appear. onCreateViewHolder inflates one layout for both cell kinds, and
 * onBindViewHolder restyles each recycled holder to match the kind that getItemViewType picks for
 * its position. Callers replace the whole list through setAttachments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public final class AttachmentAdapter extends BaseAdapter {
    /**
     * Holds Attachment objects in display order, and their positions in this list match adapter
     * positions.
     */
    public final ArrayList attachments = new ArrayList();
    public final Function0<Object> addClickListener;
    /**
     * When true, the list has no add cell and remove buttons stay hidden.
     */
    public final boolean readOnly;
    public final int surfaceColor;
    public final kotlin.jvm.functions.Function1 selectionCallback;
    public final Function2<Object, Object, Object> itemClickListener;
    public final int whiteColor;

    /**
     * readOnly is final, so the row count and view types keep one scheme for the adapter's whole
     * life. The two card colors are resolved once here from the given context.
     */
    public AttachmentAdapter(Context context, boolean z, Function2<Object, Object, Object> itemClickHandler, Function0<Object> addReceiptCallback, ExpenseEditCallback expenseEditCallback) {
        this.readOnly = z;
        this.itemClickListener = itemClickHandler;
        this.addClickListener = addReceiptCallback;
        this.selectionCallback = expenseEditCallback;
        // The shared theme helper is created on first use.
        if (MeasurementFlags2.cachedInstance == null) {
            MeasurementFlags2.cachedInstance = new MeasurementFlags2(1);
        }
        this.surfaceColor = MeasurementFlags2.resolveAttributeData(context, R.attr.colorSurface);
        this.whiteColor = context.getResources().getColor(R.color.white, context.getTheme());
    }

    /**
     * The document editors' form (estimate: kind 1): the attachments are only shown, with no add
     * cell and no remove button; the editor adds them through its own card.
     */
    public AttachmentAdapter(Context context, int kind) {
        this(context, true, null, null, null);
    }

    /** Shows the given attachments in place of the current ones. */
    public final void setAttachments(java.util.List list) {
        this.attachments.clear();
        this.attachments.addAll(list);
        notifyDataSetChanged();
    }

    @Override // unnamed.BaseAdapter
    public int getItemCount() {
        // Example: with 3 attachments, read-only mode gives 3 rows, and editable mode gives 4 with
        // the add cell last.
        if (this.readOnly) {
            return this.attachments.size();
        }
        return this.attachments.size() + 1;
    }

    @Override // unnamed.BaseAdapter
    public int getItemViewType(int position) {
        // Type 1 applies only to the slot just past the last attachment, and only when editable;
        // with 3 attachments that is position 3.
        return (this.readOnly || position != this.attachments.size()) ? 0 : 1;
    }

    @Override // unnamed.BaseAdapter
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) holder;
        AttachmentAdapter adapter = attachmentViewHolder.adapter;
        DialogBinding dialogBinding = attachmentViewHolder.dialogBinding;
        // The DialogBinding slots hold the root layout (first), the remove button (second), the
        // receipt image (third), the tint view (fourth) and the card (fifth), as built in
        // onCreateViewHolder.
        if (getItemViewType(position) == 1) {
            ConstraintLayout constraintLayout = (ConstraintLayout) dialogBinding.first;
            ImageView imageView = (ImageView) dialogBinding.third;
            // This is 24 dp converted to pixels and truncated; at density 2.0 it gives 48 px of
            // padding on each side.
            int density = (int) (constraintLayout.getResources().getDisplayMetrics().density * 24.0f);
            // The holder may have shown an attachment before, so its Glide request is cleared;
            // otherwise a load still in flight could replace the add icon when it finishes.
            Glide.with(imageView).clear(imageView);
            imageView.setImageResource(R.drawable.ic_add_circle);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setPadding(density, density, density, density);
            ((MaterialCardView) dialogBinding.fifth).setCardBackgroundColor(adapter.surfaceColor);
            ((ImageView) dialogBinding.second).setVisibility(8);
            ((View) dialogBinding.fourth).setVisibility(8);
            ((ConstraintLayout) dialogBinding.first).setOnClickListener(new ClickListener(12, this.addClickListener));
            return;
        }
        Attachment attachment = (Attachment) this.attachments.get(position);
        ImageView imageView2 = (ImageView) dialogBinding.third;
        ImageView imageView3 = (ImageView) dialogBinding.second;
        // Padding, scale type and card color are reset because a recycled holder may have been
        // styled as the add cell.
        imageView2.setPadding(0, 0, 0, 0);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((MaterialCardView) dialogBinding.fifth).setCardBackgroundColor(adapter.whiteColor);
        boolean z = adapter.readOnly;
        // 8 is View.GONE and 0 is View.VISIBLE, so the remove button and its tint show only in
        // editable mode.
        imageView3.setVisibility(z ? 8 : 0);
        ((View) dialogBinding.fourth).setVisibility(z ? 8 : 0);
        RequestBuilder<Drawable> requestBuilderN = Glide.with(imageView2).load(Uri.parse(attachment.getUriPath()));
        RequestBuilder<Drawable> glideRequest = requestBuilderN.centerCrop();
        glideRequest.into(imageView2);
        ((ConstraintLayout) dialogBinding.first).setOnClickListener(new AttachmentClickListener(this.itemClickListener, attachment, attachmentViewHolder));
        imageView3.setOnClickListener(new ClickAction(11, adapter, attachmentViewHolder));
    }

    @Override // unnamed.BaseAdapter
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.layout_expense_attach_receipt, parent, false);
        // missingId always names the view being looked up, so the error reports the first one that
        // is absent.
        int missingId = R.id.btnRemove;
        ImageView btnRemove = (ImageView) w81.D(view, R.id.btnRemove);
        if (btnRemove != null) {
            missingId = R.id.ivReceipt;
            ImageView ivReceipt = (ImageView) w81.D(view, R.id.ivReceipt);
            if (ivReceipt != null) {
                missingId = R.id.ivReceiptTint;
                View ivReceiptTint = w81.D(view, R.id.ivReceiptTint);
                if (ivReceiptTint != null) {
                    missingId = R.id.receiptCard;
                    MaterialCardView receiptCard = (MaterialCardView) w81.D(view, R.id.receiptCard);
                    if (receiptCard != null) {
                        DialogBinding dialogBinding = new DialogBinding((ConstraintLayout) view, btnRemove, ivReceipt, ivReceiptTint, receiptCard, 15);
                        return new AttachmentViewHolder(this, dialogBinding);
                    }
                }
            }
        }
        // This is reached only when one of the four required views is absent from the inflated
        // layout.
        ExceptionUtils.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
