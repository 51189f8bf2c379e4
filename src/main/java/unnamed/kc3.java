/*
 * Holds two ordinal-indexed case tables for the page builder: the item tax/discount mode table
 * filled below, and the DocType table reused from DocTypeSwitchMap.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.commons.ItemTaxDiscountMode;

/** The page builder's switch tables: tax/discount display mode (1 percentage, 2 amount, 3 both), DocType (DocTypeSwitchMap). */
public final class kc3 {
    /**
     * Any mode other than the three set below keeps 0.
     */
    public static final int[] $SwitchMap$com$galvenix$invoiceapp$data$models$commons$ItemTaxDiscountMode =
            new int[ItemTaxDiscountMode.values().length];
    /**
     * This is the same array object as DocTypeSwitchMap.VALUES, not a copy, so a write through
     * either name shows in both.
     */
    public static final int[] $SwitchMap$unnamed$jc3 = DocTypeSwitchMap.VALUES;

    static {
        $SwitchMap$com$galvenix$invoiceapp$data$models$commons$ItemTaxDiscountMode[ItemTaxDiscountMode.PERCENTAGE.ordinal()] = 1;
        $SwitchMap$com$galvenix$invoiceapp$data$models$commons$ItemTaxDiscountMode[ItemTaxDiscountMode.AMOUNT.ordinal()] = 2;
        $SwitchMap$com$galvenix$invoiceapp$data$models$commons$ItemTaxDiscountMode[ItemTaxDiscountMode.BOTH.ordinal()] = 3;
    }

    private kc3() {
    }
}
