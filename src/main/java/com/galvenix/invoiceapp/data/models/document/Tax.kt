/*
 * Holds one tax of a business: its ids, selection flag, names, BigDecimal rate, and creation and
 * update times in epoch milliseconds, named for Gson by the snake_case keys. The mask constructor
 * gives any left-out argument, and any null string or rate, its default; the timestamps come from
 * Calendar at the moment of the call. A Parcel carries the fields in declaration order, and
 * CREATOR reads them back in that order.
 */
package com.galvenix.invoiceapp.data.models.document

import unnamed.DefaultConstructorMarker
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Calendar

/**
 * A tax of a business, one row of taxes; the selected ones apply to a document.
 */
data class Tax(
    @SerializedName("tax_id")
    var taxId: Long = 0,
    @SerializedName("tax_business_id")
    var taxBusinessId: Long = 0,
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
    @SerializedName("tax_name")
    var taxName: String = "",
    @SerializedName("tax_display_name")
    var taxDisplayName: String = "",
    @SerializedName("tax_display_name_for_template")
    var taxDisplayNameForTemplate: String = "",
    @SerializedName("tax_rate")
    var taxRate: BigDecimal = BigDecimal.ZERO,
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
        taxId: Long, taxBusinessId: Long, isSelected: Boolean, taxName: String?, taxDisplayName: String?,
        taxDisplayNameForTemplate: String?, taxRate: BigDecimal?, createdAt: Long, updatedAt: Long,
        mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0) 0 else taxId,
        if (mask and 2 != 0) 0 else taxBusinessId,
        if (mask and 4 != 0) false else isSelected,
        if (mask and 8 != 0 || taxName == null) "" else taxName,
        if (mask and 16 != 0 || taxDisplayName == null) "" else taxDisplayName,
        if (mask and 32 != 0 || taxDisplayNameForTemplate == null) "" else taxDisplayNameForTemplate,
        if (mask and 64 != 0 || taxRate == null) BigDecimal.ZERO else taxRate,
        if (mask and 128 != 0) Calendar.getInstance().timeInMillis else createdAt,
        if (mask and 256 != 0) Calendar.getInstance().timeInMillis else updatedAt,
    )

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel: two longs, an int, three strings, a
     * serializable, then two longs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(taxId)
        dest.writeLong(taxBusinessId)
        // isSelected is sent as 1 or 0, and createFromParcel reads any nonzero int back as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(taxName)
        dest.writeString(taxDisplayName)
        dest.writeString(taxDisplayNameForTemplate)
        // The rate goes as a serialized BigDecimal, which keeps its unscaled value and scale, so
        // 7.50 comes back as 7.50 rather than 7.5; the read side casts it back to BigDecimal.
        dest.writeSerializable(taxRate)
        dest.writeLong(createdAt)
        dest.writeLong(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tax> =
            object : Parcelable.Creator<Tax> {
                // Calls the primary constructor with every value read, so the timestamps come from
                // the Parcel and no current time is taken.
                override fun createFromParcel(source: Parcel): Tax =
                    Tax(
                        source.readLong(),
                        source.readLong(),
                        source.readInt() != 0,
                        source.readString() as String,
                        source.readString() as String,
                        source.readString() as String,
                        source.readSerializable() as BigDecimal,
                        source.readLong(),
                        source.readLong(),
                    )

                override fun newArray(size: Int): Array<Tax?> = arrayOfNulls(size)
            }
    }
}
