package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

/**
 * The document editors' discount dialog: the kind (percentage or flat amount, R.array.discount_types)
 * and the value, prefilled from the current discount. Save hands a new Discount to the callback; a
 * percentage is at most 100 and a flat amount at most the subtotal.
 */
public final class DiscountEditDialog {
    public final Spinner type;
    public final TextInputEditText input;
    public final BaseNoteDialog dialog;

    public DiscountEditDialog(Context context, BigDecimal subTotal, CurrencyInfo currencyInfo, Discount discount,
            AmountFormatter formatter, Function1 onSave) {
        type = new Spinner(context);
        type.setId(R.id.etDiscountType);
        type.setAdapter(ArrayAdapter.createFromResource(context, R.array.discount_types, android.R.layout.simple_spinner_dropdown_item));
        type.setSelection(discount.getDiscountType().ordinal());
        input = new TextInputEditText(context);
        input.setId(R.id.etDiscount);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // As the item editor's discount field: a percentage takes two decimals, a flat amount the
        // currency's (the shipping and advance fields' limit).
        DecimalInputWatcher watcher = new DecimalInputWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                digits = type.getSelectedItemPosition() == DiscountType.PERCENTAGE.ordinal() ? 2 : currencyInfo.getDecimalDigits();
                super.afterTextChanged(s);
            }
        };
        DecimalInputWatcher.bindWithDigits(watcher, input, currencyInfo.getDecimalDigits());
        if (discount.getDiscountValue().signum() != 0) {
            // A percentage keeps its decimals, as the item editor's percent field does whatever the currency's.
            String value = discount.getDiscountValue().toPlainString();
            input.setText(discount.getDiscountType() == DiscountType.PERCENTAGE ? AmountFormatter.formatNumber(value)
                    : AmountFormatter.formatForCurrency(formatter, value, currencyInfo));
        }
        input.addTextChangedListener(watcher);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(type);
        container.addView(input);
        dialog = new BaseNoteDialog(context);
        dialog.setTitle(R.string.text_discount);
        dialog.setView(container);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.text_save), (d, which) -> save(subTotal, currencyInfo, formatter, onSave));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.text_cancel), (d, which) -> d.dismiss());
    }

    private void save(BigDecimal subTotal, CurrencyInfo currencyInfo, AmountFormatter formatter, Function1 onSave) {
        DiscountType discountType = DiscountType.values()[type.getSelectedItemPosition()];
        CharSequence entered = input.getText();
        BigDecimal value = formatter.parseAmount(entered == null ? "" : entered.toString(), currencyInfo, true);
        BigDecimal limit = discountType == DiscountType.PERCENTAGE ? BigDecimal.valueOf(100) : subTotal;
        if (value.compareTo(limit) > 0) {
            value = limit;
        }
        onSave.invoke(new Discount(value.max(BigDecimal.ZERO), discountType));
    }
}
