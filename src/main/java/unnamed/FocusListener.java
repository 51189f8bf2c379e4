package unnamed;

import android.view.View;
import android.widget.EditText;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;

/**
 * Focus listener of the amount dialogs; the kind picks the field. 5 the tax dialog's rate, 6 the
 * shipping dialog's amount (both on a DialogBinding): when the field loses focus its text is
 * tidied the way the dialog prefilled it, with the dialog's watcher held off meanwhile.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus || (kind != 5 && kind != 6)) return;
        DialogBinding binding = (DialogBinding) target;
        EditText field = (EditText) view;
        String text = field.getText().toString();
        if (text.isEmpty()) return;
        String tidy = kind == 5
                ? AmountFormatter.formatNumber(text)
                : AmountFormatter.formatForCurrency((AmountFormatter) binding.second,
                        ((AmountFormatter) binding.second).parseAmount(text, (CurrencyInfo) binding.first, false).toPlainString(),
                        (CurrencyInfo) binding.first);
        DecimalInputWatcher watcher = (DecimalInputWatcher) binding.fifth;
        field.removeTextChangedListener(watcher);
        field.setText(tidy);
        field.addTextChangedListener(watcher);
    }
}
