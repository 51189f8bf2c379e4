/*
 * Holds one terms-and-conditions text of a business with its ids, selection flag, and creation and
 * update times in epoch milliseconds, under snake_case Gson keys. The mask constructor fills
 * left-out arguments, and a null text, with defaults, taking the current Calendar time for both
 * timestamps. Two objects built moments apart can therefore differ in those fields and so in
 * equals. A Parcel carries the six fields in declaration order.
 */
package com.galvenix.invoiceapp.data.models.document

import unnamed.DefaultConstructorMarker
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * A terms-and-conditions text of a business, one row of terms_conditions; the selected ones go on
 * a document.
 */
data class TermsConditions(
    @SerializedName("terms_id")
    var termsId: Long = 0,
    @SerializedName("terms_business_id")
    var termsBusinessId: Long = 0,
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
    @SerializedName("terms_conditions_desc")
    var termsAndConditionsDesc: String = "",
    @SerializedName("created_at")
    var createdAt: Long = Calendar.getInstance().timeInMillis,
    @SerializedName("updated_at")
    var updatedAt: Long = Calendar.getInstance().timeInMillis,
) : Parcelable {

    /**
     * The call Java makes to leave out arguments: each set bit of [mask] gives that argument its
     * default (bit 0 the first).
     */
    constructor(
        termsId: Long, termsBusinessId: Long, isSelected: Boolean, termsAndConditionsDesc: String?,
        createdAt: Long, updatedAt: Long, mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0) 0 else termsId,
        if (mask and 2 != 0) 0 else termsBusinessId,
        if (mask and 4 != 0) false else isSelected,
        if (mask and 8 != 0 || termsAndConditionsDesc == null) "" else termsAndConditionsDesc,
        if (mask and 16 != 0) Calendar.getInstance().timeInMillis else createdAt,
        if (mask and 32 != 0) Calendar.getInstance().timeInMillis else updatedAt,
    )

    override fun describeContents(): Int = 0

    /**
     * The order long, long, int, string, long, long must match createFromParcel, because the
     * Parcel holds only values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(termsId)
        dest.writeLong(termsBusinessId)
        // The flag goes as 1 or 0 and is read back as true for any nonzero int.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(termsAndConditionsDesc)
        dest.writeLong(createdAt)
        dest.writeLong(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsConditions> =
            object : Parcelable.Creator<TermsConditions> {
                // The description cast holds because writeToParcel writes it from a non-null
                // field; the timestamps read here replace the default current time.
                override fun createFromParcel(source: Parcel): TermsConditions =
                    TermsConditions(
                        source.readLong(),
                        source.readLong(),
                        source.readInt() != 0,
                        source.readString() as String,
                        source.readLong(),
                        source.readLong(),
                    )

                override fun newArray(size: Int): Array<TermsConditions?> = arrayOfNulls(size)
            }
    }
}
