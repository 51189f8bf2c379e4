/*
 * Makes a Parcelable that carries a version number and two nested payloads, with CREATOR as its
 * reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHolder extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableHolder> CREATOR = new ParcelableCreator(3);
    public final int version;
    public final SharedPayload primary;
    public final NestedPayload secondary;

    public ParcelableHolder(int version, SharedPayload primary, NestedPayload secondary) {
        this.version = version;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written with ids 1, 2 and 3 in that order, and the value returned by this
        // opening call is handed to the closing call. Changing an id or the order changes the
        // written layout.
        int start = ParcelWriter.K(parcel, 20293);
        ParcelWriter.J(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.C(parcel, 2, this.primary, flags);
        ParcelWriter.C(parcel, 3, this.secondary, flags);
        ParcelWriter.O(parcel, start);
    }
}
