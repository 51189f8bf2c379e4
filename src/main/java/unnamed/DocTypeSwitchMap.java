package unnamed;

import com.galvenix.invoiceapp.data.models.commons.DocType;

/** The page builder's switch table over DocType: 1 estimate, 2 invoice, 3 delivery note. */
public final class DocTypeSwitchMap {
    public static final int[] VALUES = new int[DocType.values().length];

    static {
        VALUES[DocType.ESTIMATE.ordinal()] = 1;
        VALUES[DocType.INVOICE.ordinal()] = 2;
        VALUES[DocType.DELIVERY_NOTE.ordinal()] = 3;
    }

    private DocTypeSwitchMap() {
    }
}
