/*
 * Saved view state that adds a single checked flag to what SavedStateBase stores.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckedSavedState extends SavedStateBase {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new SavedStateCreator(2);
    public boolean checked;

    public CheckedSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The flag is read after the base data, matching the order writeToParcel uses. A stored 1
        // means true and any other int means false.
        this.checked = parcel.readInt() == 1;
    }

    public CheckedSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written last, after the base state, so the parcel constructor finds it in the same
        // position.
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
