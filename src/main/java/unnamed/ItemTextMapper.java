package unnamed;

import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;

import kotlin.jvm.functions.Function1;

/**
 * The text of one document line as the page lists it: 26 a terms-and-conditions entry, 28 a
 * payment method, 27 and 29 a note.
 */
public final class ItemTextMapper implements Function1<Object, CharSequence> {
    public final int kind;

    public ItemTextMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        switch (this.kind) {
            case 26:
                return ((TermsConditions) item).getTermsAndConditionsDesc();
            case 28:
                return ((PaymentMethod) item).getPaymentMethodDesc();
            default:
                return ((NoteItem) item).getNote();
        }
    }
}
