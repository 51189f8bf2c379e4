/*
 * Holds a payment method description as a Gson-mapped Parcelable data class. Default timestamps
 * come from the clock at construction, and updatedOn follows createdOn unless given. A constructor
 * with a bit mask fills in omitted arguments, then a private constructor resolves updatedOn from
 * the already-settled createdOn. Parceling writes and reads six fields in one fixed order.
 */
package com.galvenix.invoiceapp.data.models.document

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import unnamed.DefaultConstructorMarker

/**
 * paymentMethodDesc defaults to an empty string; createdOn and updatedOn are epoch milliseconds.
 */
data class PaymentMethod (
    @SerializedName("payment_id")
    val paymentId: Long = 0,
    @SerializedName("payment_business_id")
    var paymentBusinessId: Long = 0,
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
    @SerializedName("payment_method_desc")
    var paymentMethodDesc: String = "",
    @SerializedName("created_at")
    val createdOn: Long = Calendar.getInstance().timeInMillis,
    @SerializedName("updated_at")
    var updatedOn: Long = createdOn,
):Parcelable{

    /**
     * The call Java makes to leave out arguments: each set bit of [mask] gives that argument its
     * default (bit 0 the first); updatedOn defaults to createdOn.
     */
    constructor(
        paymentId: Long, paymentBusinessId: Long, isSelected: Boolean, paymentMethodDesc: String?,
        createdOn: Long, updatedOn: Long, mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        if (mask and 1 != 0) 0 else paymentId,
        if (mask and 2 != 0) 0 else paymentBusinessId,
        if (mask and 4 != 0) false else isSelected,
        if (mask and 8 != 0 || paymentMethodDesc == null) "" else paymentMethodDesc,
        if (mask and 16 != 0) Calendar.getInstance().timeInMillis else createdOn,
        updatedOn, mask,
    )

    /**
     * Bit 32 stands for updatedOn; it copies the createdOn resolved one step earlier, so with mask
     * 16 or 48 the created time is the current clock.
     */
    private constructor(paymentId: Long, paymentBusinessId: Long, isSelected: Boolean, paymentMethodDesc: String, createdOn: Long, updatedOn: Long, mask: Int) :
        this(paymentId, paymentBusinessId, isSelected, paymentMethodDesc, createdOn, if (mask and 32 != 0) createdOn else updatedOn)
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel: two ids, isSelected as 1 or 0, the description, then both
     * timestamps.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(paymentId)
        parcel.writeLong(paymentBusinessId)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(paymentMethodDesc)
        parcel.writeLong(createdOn)
        parcel.writeLong(updatedOn)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        /**
         * The !! on readString turns a null description in the parcel into an exception.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        /**
         * Returns an array of nulls of the given size, for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
