package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;

public final class AttachmentClickListener implements View.OnClickListener {
    public final int type;
    public final Object holder;
    public final Object extra;
    public final Object owner;

    public AttachmentClickListener(View.OnCreateContextMenuListener listener, Object extra, Object owner, int type) {
        this.type = type;
        this.holder = listener;
        this.extra = extra;
        this.owner = owner;
    }

    public AttachmentClickListener(kotlin.jvm.functions.Function2 callback, Attachment attachment, AttachmentViewHolder viewHolder) {
        this.type = 1;
        this.owner = callback;
        this.holder = attachment;
        this.extra = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.owner;
        Object extra = this.extra;
        Object holder = this.holder;
        switch (this.type) {
            case 0: {
                InvoiceStatusDialog dialog = (InvoiceStatusDialog) holder;
                Context context = (Context) extra;
                SuspendFunction2 callback = (SuspendFunction2) owner;
                BigDecimal amount;
                Invoice invoice = dialog.invoice;
                StatusDialogBinding binding = dialog.binding;
                switch (dialog.selectedStatus) {
                    case PARTIALLY_PAID: {
                        Editable text = ((TextInputEditText) binding.amountInput).getText();
                        String input;
                        if (text != null) {
                            input = text.toString();
                        } else {
                            input = null;
                        }

                        AmountFormatter formatter = dialog.amountFormatter;
                        if (input == null) {
                            input = "";
                        }

                        amount = formatter.parseAmount(input, invoice.getBusinessInfo().getCurrencyInfo(), true);
                        break;
                    }
                    default:
                        amount = BigDecimal.ZERO;
                        break;
                }

                if (dialog.selectedStatus == Invoice.InvoiceStatus.PARTIALLY_PAID && (amount.compareTo(BigDecimal.ZERO) <= 0 || amount.compareTo(invoice.getTotalAmount()) >= 0)) {
                    ((TextInputLayout) binding.amountInputLayout).setError(context.getString(R.string.text_partially_amount_error));
                    ((TextInputLayout) binding.amountInputLayout).requestFocus();
                    break;
                }

                dialog.dismiss();
                Invoice.InvoiceStatus status = dialog.selectedStatus;
                callback.invoke(status, amount);
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) owner;
                Attachment attachment = (Attachment) holder;
                AttachmentViewHolder viewHolder = (AttachmentViewHolder) extra;
                if (callback != null) {
                    int position = viewHolder.getItemPosition();
                    callback.invoke(attachment, position);
                }
                break;
            }
            default:
                FeedbackDialogFragment fragment = (FeedbackDialogFragment) holder;
                Editable feedback = (Editable) extra;
                View rootView = (View) owner;
                if (feedback != null && feedback.length() > 0) {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{fragment.supportEmail});
                    StringBuilder subject = new StringBuilder();
                    int appNameRes = R.string.app_name;
                    subject.append(fragment.getString(appNameRes));
                    subject.append(" App Rating...!");
                    intent.putExtra("android.intent.extra.SUBJECT", subject.toString());
                    StringBuilder body = new StringBuilder();
                    body.append("Stars: ");
                    body.append(fragment.rating);
                    body.append("\n\nFeedback: ");
                    body.append(feedback);
                    body.append("\n\n");
                    body.append(fragment.deviceInfo);
                    intent.putExtra("android.intent.extra.TEXT", body.toString());
                    PackageManager packageManager = fragment.requireContext().getPackageManager();
                    if (packageManager.resolveActivity(intent, 0) != null) {
                        fragment.startActivity(intent);
                    }
                } else {
                    if (view.getId() == R.id.bt_feedbackSend) {
                        holder = rootView.findViewById(R.id.text_input);
                        ((TextInputLayout) holder).setError(fragment.getString(R.string.please_enter_at_least_10_characters));
                        return;
                    }
                }

                fragment.dismiss();
        }

    }
}
