package unnamed;

/** The database's type converters under the name part of the query code uses; see {@link Converters}. */
public class AttachmentConverter extends Converters {

    /** The receipts of an expense row (ArchivedExpenseQuery). */
    public static java.util.List<com.galvenix.invoiceapp.data.models.document.Attachment> fromString(String json) {
        return toAttachmentList(json);
    }
}
