/*
 * Vendor holds one vendor's identity, contact, address and tax fields, keyed to snake_case JSON
 * names for Gson and passed between Android components as a Parcelable. The parcel writer and the
 * CREATOR must move the fields in the same order. The selection flag is left out of JSON but kept
 * in the parcel. getTaxInfo builds a display label from the tax fields.
 */
package com.galvenix.invoiceapp.data.models.vendordata

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.google.gson.annotations.SerializedName

data class Vendor(
    @SerializedName("vendor_id") var vendorId: Long = 0L,
    @SerializedName("vendor_business_id") var vendorBusinessId: Long = 0L,
    @SerializedName("vendor_name") var vendorName: String = "",
    @SerializedName("vendor_email") var vendorEmail: String = "",
    @SerializedName("vendor_phone") var vendorPhone: String = "",
    @SerializedName("vendor_address_l1") var vendorAddressL1: String = "",
    @SerializedName("vendor_address_l2") var vendorAddressL2: String = "",
    @SerializedName("vendor_detail") var vendorDetail: String = "",
    @SerializedName("vendor_tax_name") var vendorTaxName: String = "",
    @SerializedName("vendor_tax_id") var vendorTaxId: String = "",
    // UI selection state, not serialized
    @Transient var isSelected: Boolean = false
) : Parcelable {

    /**
     * Fields go out in constructor order, and createFromParcel reads them back by position, so
     * adding or reordering a property means changing both methods identically.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vendorId)
        parcel.writeLong(vendorBusinessId)
        parcel.writeString(vendorName)
        parcel.writeString(vendorEmail)
        parcel.writeString(vendorPhone)
        parcel.writeString(vendorAddressL1)
        parcel.writeString(vendorAddressL2)
        parcel.writeString(vendorDetail)
        parcel.writeString(vendorTaxName)
        parcel.writeString(vendorTaxId)
        // The selection flag is stored as an int, 1 or 0, since this writer has no boolean write.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Vendor> {
        /**
         * Each string read is asserted non-null with !!, so a parcel holding a null in any string
         * slot throws here.
         */
        override fun createFromParcel(parcel: Parcel): Vendor = Vendor(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<Vendor?> = arrayOfNulls(size)
    }

    /**
     * An empty tax id yields "". Otherwise the name, or the auto string resource when the name is
     * blank, is joined to the id, adding ": " only if the name lacks a colon: "VAT" with id "123"
     * gives "VAT: 123", and "GST:" with "123" gives "GST: 123".
     */
    fun getTaxInfo(context: Context): String {
        if (vendorTaxId.isEmpty()) return ""
        var name = vendorTaxName
        if (name.isEmpty()) name = context.getString(R.string.text_tax_name_auto)
        return if (name.contains(":")) "$name $vendorTaxId" else "$name: $vendorTaxId"
    }
}
