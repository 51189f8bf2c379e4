package unnamed;

import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;

import kotlin.jvm.functions.Function1;

/**
 * The line of one note, term, tax or payment method in the editors' summaries: the prefix ("● " when
 * there are two or more entries) and the entry's text. kind 7 note, 8 terms, 9 tax, 10 payment method
 * (invoice editor).
 */
public final class TaxFormatter implements Function1<Object, CharSequence> {
    private final String prefix;
    private final int kind;

    public TaxFormatter(String prefix, int kind) {
        this.prefix = prefix;
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        switch (kind) {
            case 7:
                return prefix + ((NoteItem) item).getNote();
            case 8:
                return prefix + ((TermsConditions) item).getTermsAndConditionsDesc();
            case 9:
                return prefix + ((Tax) item).getTaxDisplayName();
            case 10:
                return prefix + ((PaymentMethod) item).getPaymentMethodDesc();
            default:
                return prefix + item;
        }
    }
}
