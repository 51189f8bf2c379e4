/*
 * Holds signature bytes with their ids as a Gson-mapped Parcelable data class. Because the
 * generated data class equality would compare the ByteArray by reference, equals, hashCode and
 * toString are written out to use the array contents. Parceling writes the bytes length-prefixed
 * between the ids and the bold flag.
 */
package com.galvenix.invoiceapp.data.models.document

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * signatureData has no default, so every construction must supply the bytes.
 */
data class Signature(
    @SerializedName("signature_id")
    val signatureId: Long = 0,
    @SerializedName("signature_business_id")
    val signatureBusinessId: Long = 0,
    @SerializedName("signature_data")
    val signatureData: ByteArray,
    @SerializedName("make_auto_bold")
    val makeAutoBold: Boolean = true,
    @SerializedName("created_at")
    val createdOn: Long = Calendar.getInstance().timeInMillis,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the two ids and the byte contents decide equality; two signatures differing just in
     * makeAutoBold or createdOn are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Signature

        if (signatureId != other.signatureId) return false
        if (signatureBusinessId != other.signatureBusinessId) return false
        if (!signatureData.contentEquals(other.signatureData)) return false

        return true
    }

    /**
     * Hashes the same three fields equals compares, so equal signatures always share a hash.
     */
    override fun hashCode(): Int {
        var result = signatureId.hashCode()
        result = 31 * result + signatureBusinessId.hashCode()
        result = 31 * result + signatureData.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "Signature(signatureId=$signatureId, signatureBusinessId=$signatureBusinessId, signatureData=${signatureData.contentToString()}, makeAutoBold=$makeAutoBold, createdOn=$createdOn)"
    }

    /**
     * writeByteArray stores the length with the bytes, which createByteArray reads back in this
     * same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(signatureId)
        parcel.writeLong(signatureBusinessId)
        parcel.writeByteArray(signatureData)
        parcel.writeInt(if (makeAutoBold) 1 else 0)
        parcel.writeLong(createdOn)
    }

    companion object CREATOR : Parcelable.Creator<Signature> {
        override fun createFromParcel(parcel: Parcel): Signature {
            return Signature(
                parcel.readLong(),
                parcel.readLong(),
                parcel.createByteArray()!!,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Signature?> {
            return arrayOfNulls(size)
        }
    }

}
