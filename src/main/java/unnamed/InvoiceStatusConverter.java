package unnamed;

import com.galvenix.invoiceapp.data.models.document.Invoice;

/** An invoice status is stored by its name. */
public final class InvoiceStatusConverter {
    public static String fromStatus(Invoice.InvoiceStatus status) {
        return status == null ? null : status.name();
    }

    public static Invoice.InvoiceStatus toStatus(String name) {
        return name == null ? null : Invoice.InvoiceStatus.valueOf(name);
    }

    public String toDbValue(Invoice.InvoiceStatus status) {
        return fromStatus(status);
    }
}
