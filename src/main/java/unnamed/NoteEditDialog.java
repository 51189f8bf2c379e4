/*
 * Builds one of two dialogs around a shared item. The currency constructor fills dialogBuilder
 * with a single-choice list and leaves input and dialog null. The text constructor fills input and
 * dialog and leaves dialogBuilder null, so callers read the field their constructor set. In the
 * text editor the positive button runs save, which trims the field, copies the text into the item
 * by its type and passes that same item to the callback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.FrameLayout;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The editor of one note, terms entry or payment method: one text field, prefilled when editing.
 * Save writes the text into the item and hands the item to the callback; an empty text saves
 * nothing.
 */
public final class NoteEditDialog {
    public final Object item;
    public final TextInputEditText input;
    public final BaseNoteDialog dialog;
    /** The currency picker's dialog (the document editors' currency card); null for the text editor. */
    public final DialogBuilder dialogBuilder;

    /**
     * The currency picker of the document editors: the currencies one a row (code, country,
     * symbol), the current one checked; a tap hands the chosen currency to the callback and closes
     * the picker.
     */
    public NoteEditDialog(Context context, CurrencyInfo selected, List currencies, Function1 onPicked) {
        this.item = selected;
        this.input = null;
        this.dialog = null;
        // One row per currency in list order, so the index the picker reports maps straight back
        // into currencies.
        CharSequence[] rows = new CharSequence[currencies.size()];
        int checked = -1;
        for (int i = 0; i < rows.length; i++) {
            CurrencyInfo currency = (CurrencyInfo) currencies.get(i);
            rows[i] = currency.getCurrencyCode() + "  " + currency.getCurrencyCountry() + " (" + currency.getCurrencySymbol() + ")";
            // The first currency whose country matches the selected one is checked, matching by
            // country rather than code; if none matches, checked stays -1 and no row starts
            // checked.
            if (checked < 0 && currency.getCurrencyCountry().equals(selected.getCurrencyCountry())) {
                checked = i;
            }
        }
        dialogBuilder = new DialogBuilder(context, 0);
        dialogBuilder.setTitle(R.string.text_currency);
        dialogBuilder.setSingleChoiceItems(rows, checked, (d, which) -> {
            onPicked.invoke(currencies.get(which));
            d.dismiss();
        });
        dialogBuilder.setNegativeButton(R.string.text_cancel, (d, which) -> d.dismiss());
    }

    public NoteEditDialog(Context context, boolean isNew, Object item, Function1 onSave) {
        this.item = item;
        this.dialogBuilder = null;
        input = new TextInputEditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        int titleNew;
        int titleEdit;
        String text;
        // The item's type picks the titles and the prefill text; anything that is not terms or a
        // payment method must be a NoteItem for the cast below.
        if (item instanceof TermsConditions) {
            titleNew = R.string.text_terms_new;
            titleEdit = R.string.text_terms_edit;
            text = ((TermsConditions) item).getTermsAndConditionsDesc();
        } else if (item instanceof PaymentMethod) {
            titleNew = R.string.text_payment_method_new;
            titleEdit = R.string.text_payment_method_edit;
            text = ((PaymentMethod) item).getPaymentMethodDesc();
        } else {
            titleNew = R.string.text_note_new;
            titleEdit = R.string.text_note_edit;
            text = ((NoteItem) item).getNote();
        }
        // A new item opens with an empty field even if it already holds text.
        if (!isNew) {
            input.setText(text);
        }
        FrameLayout container = new FrameLayout(context);
        // 20 dp turned into pixels; at density 2.0 this gives 40 px on the sides and 20 px on top.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(input);
        dialog = new BaseNoteDialog(context);
        dialog.setTitle(isNew ? titleNew : titleEdit);
        dialog.setView(container);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.text_save), (d, which) -> save(onSave));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.text_cancel), (d, which) -> d.dismiss());
    }

    private void save(Function1 onSave) {
        CharSequence entered = input.getText();
        // A null or all-whitespace entry becomes the empty string and stops here, leaving the item
        // unchanged.
        String text = entered == null ? "" : entered.toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (item instanceof TermsConditions) {
            ((TermsConditions) item).setTermsAndConditionsDesc(text);
        } else if (item instanceof PaymentMethod) {
            ((PaymentMethod) item).setPaymentMethodDesc(text);
        } else {
            ((NoteItem) item).setNote(text);
        }
        // The callback gets the very object passed in, now holding the trimmed text.
        onSave.invoke(item);
    }
}
