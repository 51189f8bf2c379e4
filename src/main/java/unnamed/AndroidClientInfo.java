/*
 * Holds Android device, locale, carrier and application-build details as twelve public final
 * fields fixed at construction, and gives them value semantics. The constructor stores each
 * argument as given. toString prints every field in declaration order. equals compares all twelve
 * one by one, and hashCode folds the same twelve in the same order, so objects that equal each
 * other also hash alike.
 */
package unnamed;

public final class AndroidClientInfo extends AbstractClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores each argument without checks. Both equals and hashCode call methods on every field of
     * this object, so callers should pass non-null values for all twelve.
     */
    public AndroidClientInfo(
            Integer sdkVersion,
            String model,
            String hardware,
            String device,
            String product,
            String osBuild,
            String manufacturer,
            String fingerprint,
            String locale,
            String country,
            String mccMnc,
            String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public String toString() {
        // Output follows declaration order: a build with sdkVersion 30 starts with
        // AndroidClientInfo{sdkVersion=30, and a null field prints as null.
        return "AndroidClientInfo{"
                + "sdkVersion="
                + sdkVersion
                + ", model="
                + model
                + ", hardware="
                + hardware
                + ", device="
                + device
                + ", product="
                + product
                + ", osBuild="
                + osBuild
                + ", manufacturer="
                + manufacturer
                + ", fingerprint="
                + fingerprint
                + ", locale="
                + locale
                + ", country="
                + country
                + ", mccMnc="
                + mccMnc
                + ", applicationBuild="
                + applicationBuild
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        // The same reference counts as equal at once, which skips the twelve field comparisons.
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractClientInfo) {
            AndroidClientInfo that = (AndroidClientInfo) o;
            // Fields are compared in declaration order and joined with &&, so the first mismatch
            // ends the check; a null field on the other object gives false.
            return this.sdkVersion.equals(that.sdkVersion)
                    && this.model.equals(that.model)
                    && this.hardware.equals(that.hardware)
                    && this.device.equals(that.device)
                    && this.product.equals(that.product)
                    && this.osBuild.equals(that.osBuild)
                    && this.manufacturer.equals(that.manufacturer)
                    && this.fingerprint.equals(that.fingerprint)
                    && this.locale.equals(that.locale)
                    && this.country.equals(that.country)
                    && this.mccMnc.equals(that.mccMnc)
                    && this.applicationBuild.equals(that.applicationBuild);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
        // changes the result. With sdkVersion 30, the first step gives 1 * 1000003 = 1000003, then
        // 1000003 ^ 30 = 1000029.
        int hash = 1;
        hash *= 1000003;
        hash ^= sdkVersion.hashCode();
        hash *= 1000003;
        hash ^= model.hashCode();
        hash *= 1000003;
        hash ^= hardware.hashCode();
        hash *= 1000003;
        hash ^= device.hashCode();
        hash *= 1000003;
        hash ^= product.hashCode();
        hash *= 1000003;
        hash ^= osBuild.hashCode();
        hash *= 1000003;
        hash ^= manufacturer.hashCode();
        hash *= 1000003;
        hash ^= fingerprint.hashCode();
        hash *= 1000003;
        hash ^= locale.hashCode();
        hash *= 1000003;
        hash ^= country.hashCode();
        hash *= 1000003;
        hash ^= mccMnc.hashCode();
        hash *= 1000003;
        hash ^= applicationBuild.hashCode();
        // The repeated multiplications overflow int and wrap around, which this mixing accepts.
        return hash;
    }
}
