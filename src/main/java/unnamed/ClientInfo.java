/*
 * Value type for a client whose type is fixed to ANDROID_FIREBASE, so equality rests on
 * androidInfo alone.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {
    public final AndroidClientInfo androidInfo;

    public ClientInfo(AndroidClientInfo androidInfo) {
        this.androidInfo = androidInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientInfoBase) || !ClientType.ANDROID_FIREBASE.equals(ClientType.ANDROID_FIREBASE)) {
            return false;
        }
        return this.androidInfo.equals(((ClientInfo) ((ClientInfoBase) obj)).androidInfo);
    }

    public int hashCode() {
        // Mixes the constant type's hash with androidInfo's hash using the multiplier 1000003, so
        // equal androidInfo values give equal hashes.
        return ((ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003) ^ this.androidInfo.hashCode();
    }

    public String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidInfo + "}";
    }
}
