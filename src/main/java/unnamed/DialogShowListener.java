package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0: the advance payment dialog (CrashlyticsFileStore kind 2) once shown. Its save button
 * hands the typed amount to the callback and closes the dialog; an amount that reaches the grand
 * total is refused on the field (the editor's recalculateTotals would clear it), in the words the
 * partial payment's refusal of the total gives (AttachmentClickListener 0).
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final CrashlyticsFileStore holder;
    public final Function1<Object, Object> callback;

    public DialogShowListener(int kind, CrashlyticsFileStore holder, Function1<Object, Object> callback) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        DialogAdvancePaymentBinding binding = (DialogAdvancePaymentBinding) holder.reportsDir;
        CurrencyInfo currency = (CurrencyInfo) holder.rootDir;
        AmountFormatter formatter = (AmountFormatter) holder.crashlyticsDir;
        BigDecimal grandTotal = (BigDecimal) holder.openSessionsDir;
        save.setOnClickListener(view -> {
            String text = String.valueOf(binding.etAdvance.getText());
            BigDecimal amount = text.isEmpty() ? BigDecimal.ZERO : formatter.parseAmount(text, currency, false);
            if (amount.signum() > 0 && amount.compareTo(grandTotal) >= 0) {
                binding.etAdvance.setError(view.getContext().getString(R.string.text_partially_amount_error));
                return;
            }
            callback.invoke(amount);
            dialog.dismiss();
        });
    }
}
