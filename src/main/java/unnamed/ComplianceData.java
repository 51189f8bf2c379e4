/*
 * Value object that carries an external privacy context together with a product id origin that is
 * always EVENT_OVERRIDE. Because the origin is fixed, equals, hashCode and toString vary only with
 * the privacy context.
 */
package unnamed;

public final class ComplianceData extends AbstractComplianceData {
    public final ExternalPrivacyContext privacyContext;

    public ComplianceData(ExternalPrivacyContext privacyContext) {
        super();
        ProductIdOrigin productIdOrigin = ProductIdOrigin.EVENT_OVERRIDE;
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AbstractComplianceData)) {
            return false;
        }
        ComplianceData that = (ComplianceData) other;
        ExternalPrivacyContext otherContext = that.privacyContext;
        // privacyContext must not be null, since equals is called on it.
        boolean sameContext = this.privacyContext.equals(otherContext);
        if (!sameContext) {
            return false;
        }
        ProductIdOrigin productIdOrigin = ProductIdOrigin.EVENT_OVERRIDE;
        // The origin is compared with itself, so this check always passes and privacyContext alone
        // decides equality.
        boolean sameOrigin = productIdOrigin.equals(productIdOrigin);
        if (!sameOrigin) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int contextHash = this.privacyContext.hashCode();
        // The context hash is XORed with 1000003 and multiplied by it before the origin hash is
        // XORed in.
        int mix = (contextHash ^ 1000003) * 1000003;
        ProductIdOrigin productIdOrigin = ProductIdOrigin.EVENT_OVERRIDE;
        int originHash = productIdOrigin.hashCode();
        return mix ^ originHash;
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + ProductIdOrigin.EVENT_OVERRIDE + "}";
    }
}
