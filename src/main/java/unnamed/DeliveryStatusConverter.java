/*
 * Converts a delivery status to and from the text stored for it: fromStatus gives the constant's
 * name, toStatus looks that name up again, null passes through as null both ways, and every other
 * method only delegates to these two.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;

/** DeliveryStatus is stored by its name; the query code reads it back under several method names. */
public final class DeliveryStatusConverter {
    public static String fromStatus(DeliveryNote.DeliveryStatus status) {
        return status == null ? null : status.name();
    }

    public static DeliveryNote.DeliveryStatus toStatus(String name) {
        // valueOf throws IllegalArgumentException for text that names no DeliveryStatus constant;
        // the lookup is case-sensitive.
        return name == null ? null : DeliveryNote.DeliveryStatus.valueOf(name);
    }

    /**
     * Unlike the rest, this one is an instance method, so callers need a converter object.
     */
    public String toDbValue(DeliveryNote.DeliveryStatus status) {
        return fromStatus(status);
    }

    public static DeliveryNote.DeliveryStatus parse(String name) {
        return toStatus(name);
    }

    public static DeliveryNote.DeliveryStatus parseDeliveryStatus(String name) {
        return toStatus(name);
    }

    public static DeliveryNote.DeliveryStatus toDeliveryStatus(String name) {
        return toStatus(name);
    }

    public static DeliveryNote.DeliveryStatus deliveryStatus(String name) {
        return toStatus(name);
    }
}
