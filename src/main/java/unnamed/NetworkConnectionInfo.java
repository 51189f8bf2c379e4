/*
 * Immutable value holding a network type and a mobile subtype, either of which may be null.
 * Equality, hashing and text form use both fields.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final NetworkType networkType;

    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConnectionInfo) {
            ConnectionInfo networkConnectionInfo = (ConnectionInfo) obj;
            NetworkType type = this.networkType;
            // A null network type equals only a null type.
            if (type == null ? ((NetworkConnectionInfo) networkConnectionInfo).networkType == null : type.equals(((NetworkConnectionInfo) networkConnectionInfo).networkType)) {
                MobileSubtype subtype = this.mobileSubtype;
                MobileSubtype otherSubtype = ((NetworkConnectionInfo) networkConnectionInfo).mobileSubtype;
                // Same null-aware rule for the subtype, checked only after the types match.
                if (subtype != null ? subtype.equals(otherSubtype) : otherSubtype == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType type = this.networkType;
        // The type's hash, or 0 when null, is XORed with 1000003 and multiplied by 1000003. The
        // subtype's hash, or 0, is then XORed in, so equal values hash alike.
        int hashCode = (((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003);
        MobileSubtype subtype = this.mobileSubtype;
        return hashCode ^ (subtype != null ? subtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
