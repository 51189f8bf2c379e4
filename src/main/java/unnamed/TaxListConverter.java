package unnamed;

/** The database's type converters under the name part of the query code uses; see {@link Converters}. */
public class TaxListConverter extends Converters {
    /** Which merged role an instance plays (TaskRunner's dispatcher is 8, MultiFacade's clock 7). */
    public final int kind;

    public TaxListConverter() {
        this(0);
    }

    public TaxListConverter(int kind) {
        this.kind = kind;
    }

    /** The tax list of an expense row (ArchivedExpenseQuery). */
    public static java.util.List<com.galvenix.invoiceapp.data.models.document.Tax> fromString(String json) {
        return toTaxList(json);
    }
}
