package unnamed;

import android.os.Build;

public abstract class PendingFlags {
    /**
     * 0x2000000 on API level 31 and above, otherwise 0, fixed once at class load.
     */
    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 0x2000000 : 0;
}
