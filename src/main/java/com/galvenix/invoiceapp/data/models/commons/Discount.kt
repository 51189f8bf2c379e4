/*
 * Holds a discount amount and its DiscountType, which is a percentage by default, with Gson field
 * names for JSON and Parcelable support so it can be passed between Android components.
 * writeToParcel writes the value and then the type, and CREATOR reads them back in that same
 * order.
 */
package com.galvenix.invoiceapp.data.models.commons

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Discount(
    @SerializedName("discount_value")
    var discountValue: BigDecimal = BigDecimal.ZERO,
    @SerializedName("discount_type")
    var discountType: DiscountType = DiscountType.PERCENTAGE,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> =
            object : Parcelable.Creator<Discount> {
                override fun createFromParcel(source: Parcel): Discount =
                    Discount(
                        source.readSerializable() as BigDecimal,
                        DiscountType.valueOf(source.readString() as String),
                    )

                override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeSerializable(discountValue)
        // The type is written by its enum name so createFromParcel can rebuild it with valueOf,
        // which throws if the name is not a DiscountType constant.
        dest.writeString(discountType.name)
    }
}
