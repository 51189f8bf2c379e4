/*
 * Converts EstimateStatus to and from its enum name, mapping null to null both ways; every reader
 * alias delegates to toStatus, and toDbValue is the only instance method.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.document.Estimate;

/** EstimateStatus is stored by its name; the query code reads it back under several method names. */
public final class EstimateStatusConverter {
    public static String fromStatus(Estimate.EstimateStatus status) {
        return status == null ? null : status.name();
    }

    public static Estimate.EstimateStatus toStatus(String name) {
        // valueOf throws IllegalArgumentException for a name matching no constant, including text
        // in a different case.
        return name == null ? null : Estimate.EstimateStatus.valueOf(name);
    }

    public String toDbValue(Estimate.EstimateStatus status) {
        return fromStatus(status);
    }

    public static Estimate.EstimateStatus parse(String name) {
        return toStatus(name);
    }

    public static Estimate.EstimateStatus parseEstimateStatus(String name) {
        return toStatus(name);
    }

    public static Estimate.EstimateStatus toEstimateStatus(String name) {
        return toStatus(name);
    }

    public static Estimate.EstimateStatus getEstimateStatus(String name) {
        return toStatus(name);
    }
}
