/*
 * Carries a backup file's id and name between screens by writing both strings to a Parcel and
 * reading them back through CREATOR in the same order.
 */
package com.galvenix.invoiceapp.data.models.backup

import android.os.Parcel
import android.os.Parcelable

/**
 * A backup file kept on Drive: its file id and name, handed between the backup screens.
 */
data class BackupFile(
    val id: String = "",
    val name: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order, id then name, must match the read order in createFromParcel, because a
     * Parcel keeps values only and no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackupFile> =
            object : Parcelable.Creator<BackupFile> {
                override fun createFromParcel(source: Parcel): BackupFile =
                    BackupFile(source.readString() as String, source.readString() as String)

                override fun newArray(size: Int): Array<BackupFile?> = arrayOfNulls(size)
            }
    }
}
