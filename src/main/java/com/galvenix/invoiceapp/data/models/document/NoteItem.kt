/*
 * Holds a note as a data class that Gson can map through its serialized field names and Android
 * can pass as a Parcelable. Unset timestamps come from the clock at construction, and updatedOn
 * copies createdOn. A Java-facing constructor resolves the default mask and hands off to a private
 * one that settles updatedOn last. writeToParcel and CREATOR keep the same six-field order.
 */
package com.galvenix.invoiceapp.data.models.document

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import unnamed.DefaultConstructorMarker

/**
 * createdOn is epoch milliseconds taken when the object is built; updatedOn starts equal to it
 * unless given.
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

    /**
     * The call Java makes to leave out arguments: each set bit of [mask] gives that argument its
     * default (bit 0 the first); updatedOn defaults to createdOn.
     */
    constructor(
        noteId: Long, noteBusinessId: Long, isSelected: Boolean, note: String?,
        createdOn: Long, updatedOn: Long, mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0) 0 else noteId,
        if (mask and 2 != 0) 0 else noteBusinessId,
        if (mask and 4 != 0) false else isSelected,
        if (mask and 8 != 0 || note == null) "" else note,
        if (mask and 16 != 0) Calendar.getInstance().timeInMillis else createdOn,
        updatedOn, mask,
    )

    /**
     * updatedOn is settled here, after createdOn is resolved, so with mask 48 both fields get the
     * same fresh clock reading rather than two different ones.
     */
    private constructor(noteId: Long, noteBusinessId: Long, isSelected: Boolean, note: String, createdOn: Long, updatedOn: Long, mask: Int) :
        this(noteId, noteBusinessId, isSelected, note, createdOn, if (mask and 32 != 0) createdOn else updatedOn)
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in createFromParcel exactly; isSelected travels as
     * an int, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(noteId)
        parcel.writeLong(noteBusinessId)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(note)
        parcel.writeLong(createdOn)
        parcel.writeLong(updatedOn)
    }

    companion object CREATOR : Parcelable.Creator<NoteItem> {
        /**
         * Reads the fields back in write order; a null string in the parcel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): NoteItem {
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
