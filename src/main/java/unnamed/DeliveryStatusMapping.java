/*
 * Lookup table that maps each delivery-status constant to a small case number, used by switch
 * code. PENDING, DELIVERED and CANCEL get 1, 2 and 3.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;

public abstract class DeliveryStatusMapping {
    // Maps each delivery status ordinal to its switch case index.
    public static final int[] $SwitchMap$com$galvenix$invoiceapp$data$models$document$delivery$DeliveryNote$DeliveryStatus;

    static {
        // Sized to the enum's count, so unmapped ordinals stay 0, a value no case uses.
        int[] indexes = new int[DeliveryNote.DeliveryStatus.values().length];
        // Each store is guarded by NoSuchFieldError, so a missing constant leaves its slot 0
        // instead of failing class setup.
        try {
            indexes[DeliveryNote.DeliveryStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[DeliveryNote.DeliveryStatus.DELIVERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[DeliveryNote.DeliveryStatus.CANCEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvenix$invoiceapp$data$models$document$delivery$DeliveryNote$DeliveryStatus = indexes;
    }
}
