/*
 * Holds a rooted flag beside the running OS release and codename. It reads those two values from
 * Build.VERSION on each use instead of storing them, and refuses construction when either is null.
 */
package unnamed;

import android.os.Build;

public final class OsData {
    public OsData(boolean z) {
        String str = Build.VERSION.RELEASE;
        String str2 = Build.VERSION.CODENAME;
        if (str != null) {
            if (str2 != null) {
                this.rooted = z;
                return;
            }
            // If throwNullPointer returns, throw null still raises a NullPointerException, so no
            // instance is ever built while either value is null.
            Logger2.throwNullPointer("Null osCodeName");
            throw null;
        }
        Logger2.throwNullPointer("Null osRelease");
        throw null;
    }

    public final boolean rooted;

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof OsData) || !Build.VERSION.RELEASE.equals(Build.VERSION.RELEASE) || !Build.VERSION.CODENAME.equals(Build.VERSION.CODENAME) || this.rooted != ((OsData) obj).rooted) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each part is XORed in and the running value is multiplied by 1000003. The flag adds 1231
        // for true and 1237 for false, the same values Boolean.hashCode uses.
        return (((((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003) ^ Build.VERSION.CODENAME.hashCode()) * 1000003) ^ (this.rooted ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + Build.VERSION.RELEASE + ", osCodeName=" + Build.VERSION.CODENAME + ", isRooted=" + this.rooted + "}";
    }
}
