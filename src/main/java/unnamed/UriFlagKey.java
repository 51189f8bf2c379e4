/*
 * Acts as a value key combining a Uri and a boolean. Equality requires exactly this class with an
 * equal Uri and flag, so subclasses never compare equal, and the hash combines the Uri's hash
 * times 31 with the flag's hash.
 */
package unnamed;

import android.net.Uri;

public final class UriFlagKey {

    public final boolean flag;
    public final Uri uri;

    public UriFlagKey(Uri uri, boolean flag) {
        this.uri = uri;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj != null ? obj.getClass() : null) == UriFlagKey.class) {
            obj.getClass();
            UriFlagKey uriFlagKey = (UriFlagKey) obj;
            return this.uri.equals(uriFlagKey.uri) && this.flag == uriFlagKey.flag;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so one Uri with different flags
        // yields hashes that differ by 6.
        return Boolean.hashCode(this.flag) + (this.uri.hashCode() * 31);
    }
}
