/*
 * Converts an invoice status to and from its stored text, the enum constant's name; null maps to
 * null both ways, and every other method delegates to these two, so all of them read and write the
 * same form.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.document.Invoice;

/** InvoiceStatus is stored by its name; the query code reads it back under several method names. */
public final class InvoiceStatusConverter {
    public static String fromStatus(Invoice.InvoiceStatus status) {
        return status == null ? null : status.name();
    }

    public static Invoice.InvoiceStatus toStatus(String name) {
        // valueOf throws IllegalArgumentException for any text that is not exactly a constant's
        // name, case included.
        return name == null ? null : Invoice.InvoiceStatus.valueOf(name);
    }

    public String toDbValue(Invoice.InvoiceStatus status) {
        return fromStatus(status);
    }

    public static Invoice.InvoiceStatus fromDbValue(String name) {
        return toStatus(name);
    }

    public static Invoice.InvoiceStatus parse(String name) {
        return toStatus(name);
    }

    public static Invoice.InvoiceStatus parseInvoiceStatus(String name) {
        return toStatus(name);
    }

    public static Invoice.InvoiceStatus toInvoiceStatus(String name) {
        return toStatus(name);
    }

    public static Invoice.InvoiceStatus getInvoiceStatus(String name) {
        return toStatus(name);
    }
}
