package unnamed;

import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;

import kotlin.jvm.functions.Function1;

/**
 * The line the document editors show for one entry of a joined list, after the bullet prefix
 * (empty for a single entry). kind picks the entry type: 5 and 7 a note, 2 and 10 a payment method,
 * 4, 6 and 9 a tax (its display name), 3 and 8 terms and conditions; any other kind the
 * entry as text.
 */
public final class TaxFormatter implements Function1<Object, CharSequence> {
    public final String prefix;
    public final int kind;

    public TaxFormatter(String prefix, int kind) {
        this.prefix = prefix;
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object entry) {
        switch (kind) {
            case 5:
            case 7:
                return prefix + ((NoteItem) entry).getNote();
            case 2:
            case 10:
                return prefix + ((PaymentMethod) entry).getPaymentMethodDesc();
            case 3:
            case 8:
                return prefix + ((TermsConditions) entry).getTermsAndConditionsDesc();
            case 4:
            case 6:
            case 9:
                return prefix + ((Tax) entry).getTaxDisplayName();
            default:
                return prefix + entry;
        }
    }
}
