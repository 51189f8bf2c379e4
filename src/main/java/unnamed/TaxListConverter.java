package unnamed;

/** The database's type converters under the name part of the query code uses; see {@link Converters}. */
public class TaxListConverter extends Converters {

    /** The tax list of an expense row (ArchivedExpenseQuery). */
    public static java.util.List<com.galvenix.invoiceapp.data.models.document.Tax> fromString(String json) {
        return toTaxList(json);
    }
}
