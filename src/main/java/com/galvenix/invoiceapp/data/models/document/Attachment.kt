/*
 * Records an attached file as a URI path string plus a file name, and makes the record Parcelable.
 * writeToParcel writes the path and then the name, and createFromParcel reads them back in that
 * same order. Reordering either side alone would swap the two fields.
 */
package com.galvenix.invoiceapp.data.models.document

import android.os.Parcel
import android.os.Parcelable

data class Attachment(
    val uriPath: String,
    val fileName: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> =
            object : Parcelable.Creator<Attachment> {
                override fun createFromParcel(source: Parcel): Attachment =
                    Attachment(
                        source.readString() as String,
                        source.readString() as String,
                    )

                override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(uriPath)
        dest.writeString(fileName)
    }
}
