/*
 * Holds a lookup table from Estimate status ordinal to a switch case number: PENDING gives 1,
 * APPROVED gives 2 and CANCEL gives 3. Any other status keeps 0 and so reaches the switch's
 * default branch.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.document.Estimate;

public abstract class EstimateStatusMap {
    public static final int[] $SwitchMap$com$galvenix$invoiceapp$data$models$document$Estimate$EstimateStatus;

    // Maps each estimate status to its switch index; statuses missing at runtime are skipped.
    static {
        // Sizing the array from values() keeps every current ordinal in range, and every slot
        // starts at 0.
        int[] indices = new int[Estimate.EstimateStatus.values().length];
        try {
            indices[Estimate.EstimateStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[Estimate.EstimateStatus.APPROVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[Estimate.EstimateStatus.CANCEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$galvenix$invoiceapp$data$models$document$Estimate$EstimateStatus = indices;
    }
}
