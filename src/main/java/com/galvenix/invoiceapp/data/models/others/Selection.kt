/*
 * Holds an icon resource int, a name and a premium flag, and makes them Parcelable.
 */
package com.galvenix.invoiceapp.data.models.others

import android.os.Parcel
import android.os.Parcelable

data class Selection(val icon: Int, val name: String, val displayPremium: Boolean = false): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(name)
        // The Boolean is stored as 1 or 0, and createFromParcel reads any nonzero value back as
        // true.
        parcel.writeInt(if (displayPremium) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Selection> {
        override fun createFromParcel(parcel: Parcel): Selection {
            // Field order must match writeToParcel, and a null name throws here.
            return Selection(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Selection?> {
            return arrayOfNulls(size)
        }
    }
}
