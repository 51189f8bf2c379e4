/*
 * Parcelable scroll state holding an adapter position and a top offset. writeToParcel writes them
 * as two ints with the position first, so the IndexedCreator behind CREATOR must read them back in
 * that order. toString prints both fields between angle brackets.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new IndexedCreator(25);
    public int firstViewAdapterPosition;
    public int firstViewTop;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order of these two writes is the parcel format; swapping them would exchange the two
        // values on restore.
        parcel.writeInt(this.firstViewAdapterPosition);
        parcel.writeInt(this.firstViewTop);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("<");
        sb.append(SavedState.class.getCanonicalName());
        sb.append(" firstViewAdapterPosition: ");
        sb.append(this.firstViewAdapterPosition);
        sb.append(" firstViewTop: ");
        return StringUtils2.appendAndClose(this.firstViewTop, ">", sb);
    }
}
