package unnamed;

import com.galvenix.invoiceapp.data.models.document.Tax;

import kotlin.jvm.functions.Function1;

/** One line of a document's tax list (the expense detail, kind 14): the prefix, then the tax's name and rate. */
public final class TaxLineFormatter implements Function1<Object, CharSequence> {
    public final String prefix;
    public final int kind;

    public TaxLineFormatter(String prefix, int kind) {
        this.prefix = prefix;
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object entry) {
        return prefix + ((Tax) entry).getTaxDisplayName();
    }
}
