/*
 * Holds a date, a time span, two strings and a width and height, and writes them to a Parcel as
 * numbered fields. CREATOR is a ParcelableCreator built with argument 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends AbstractParcelable {

    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelableCreator(4);

    public final int year;
    public final int month;
    public final int day;
    public final long startMillis;
    public final long endMillis;
    public final String title;
    public final String subtitle;
    public final int width;
    public final int height;

    public ParcelableSettings(int year, int month, int day, long startMillis, long endMillis, String title, String subtitle, int width, int height) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.title = title;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader needs the returned start position at the end, so the whole object is
        // framed between these two calls.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Each fixed-size field gets a header with its id and byte size, 4 for the ints and 8 for
        // the longs. Ids run from 1 to 9 in field order, and a reader has to use the same ones.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(year);

        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(month);

        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(day);

        ParcelWriter.writeHeader(dest, 4, 8);
        dest.writeLong(startMillis);

        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(endMillis);

        // Strings go through ParcelWriter.writeString with ids 6 and 7 instead of a fixed-size
        // header.
        ParcelWriter.writeString(dest, 6, title);
        ParcelWriter.writeString(dest, 7, subtitle);

        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(width);

        ParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(height);

        ParcelWriter.finishObjectHeader(dest, start);
    }
}
