package unnamed;

import com.galvenix.invoiceapp.data.models.document.Tax;

import kotlin.jvm.functions.Function1;

/** The name of a tax as the page's tax total lists it. */
public final class TaxTextMapper implements Function1<Object, CharSequence> {
    public final int kind;

    public TaxTextMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object tax) {
        return ((Tax) tax).getTaxDisplayNameForTemplate();
    }
}
