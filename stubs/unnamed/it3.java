package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Stand-in, for TypedDelegate's library cases, of the parcel helper: writes a binder callback. */
public final class it3 {
    private it3() {
    }

    public static void c(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
