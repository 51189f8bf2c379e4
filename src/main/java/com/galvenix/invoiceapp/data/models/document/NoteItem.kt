package com.galvenix.invoiceapp.data.models.document

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * createdOn is read from the device clock at construction. updatedOn defaults to it, so a new note
 * starts with both timestamps equal.
 */
data class NoteItem(
    @SerializedName("note_id")
    val noteId: Long = 0,
    @SerializedName("note_business_id")
    var noteBusinessId: Long = 0,
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
    @SerializedName("note")
    var note: String = "",
    @SerializedName("created_at")
    val createdOn: Long = Calendar.getInstance().timeInMillis,
    @SerializedName("updated_at")
    var updatedOn: Long = createdOn,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(noteId)
        parcel.writeLong(noteBusinessId)
        // A Boolean is written as an int: 1 for true, 0 for false. Any nonzero value reads back as
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(note)
        parcel.writeLong(createdOn)
        parcel.writeLong(updatedOn)
    }

    companion object CREATOR : Parcelable.Creator<NoteItem> {
        override fun createFromParcel(parcel: Parcel): NoteItem {
            // Reads must follow the same order as writeToParcel. A null note string in the parcel
            // throws here.
            return NoteItem(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<NoteItem?> {
            return arrayOfNulls(size)
        }
    }
}
