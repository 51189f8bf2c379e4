/*
 * Holds a name, a long timestamp and an int index, and writes them to an Android Parcel as a
 * framed object with three numbered fields; CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableNamedLong extends AbstractParcelable {
   public static final Parcelable.Creator<ParcelableNamedLong> CREATOR = new SafeParcelCreator(4);
   public final String name;
   public final long timestamp;
   public final int index;

   public ParcelableNamedLong(int index, String name, long timestamp) {
      this.name = name;
      this.timestamp = timestamp;
      this.index = index;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned here must be passed to finishObjectHeader after the last field, so
      // the framing covers all three fields.
      int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 1, this.name);
      // Each fixed-size field gets a header giving its byte size, 8 for the long and 4 for the
      // int, right before the raw value.
      ParcelWriter.writeHeader(parcel, 2, 8);
      parcel.writeLong(this.timestamp);
      ParcelWriter.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.index);
      ParcelWriter.finishObjectHeader(parcel, headerPosition);
   }
}
