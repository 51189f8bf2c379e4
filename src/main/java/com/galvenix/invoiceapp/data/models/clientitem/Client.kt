/*
 * Holds one client's ids, contact details, billing and shipping addresses, free-text detail and
 * tax fields, plus a selection flag, each stored property tagged with a snake_case key.
 * getClientAddress and getTaxInfo turn the stored fields into display strings. writeToParcel and
 * CREATOR must keep the same field order so that a Client can be passed through an Android Parcel
 * and rebuilt intact.
 */
package com.galvenix.invoiceapp.data.models.clientitem

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import unnamed.qw2
import unnamed.xo2
import unnamed.xw2

/**
 * Every property has a default, so Client() builds an empty record with both ids at 0; the two tax
 * fields are the only nullable ones.
 */
data class Client (
    @xo2("client_id")
    var clientId: Long = 0,
    @xo2("client_business_id")
    var clientBusinessId : Long = 0,
    @xo2("client_name")
    var clientName : String = "",
    @xo2("client_email")
    var clientEmail : String = "",
    @xo2("client_phone")
    var clientPhone : String = "",
    @xo2("client_billing_address_l1")
    var clientBillingAddressL1 : String = "",
    @xo2("client_billing_address_l2")
    var clientBillingAddressL2 : String = "",
    @xo2("client_shipping_address_l1")
    var clientShippingAddressL1 : String = "",
    @xo2("client_shipping_address_l2")
    var clientShippingAddressL2 : String = "",
    @xo2("client_detail")
    var clientDetail : String = "",
    @xo2("client_tax_name")
    var clientTaxName: String? = "",
    @xo2("client_tax_id")
    var clientTaxId: String? = "",
    @Transient
    var isSelected: Boolean = false
) : Parcelable {

    fun getClientAddress(context: Context): String{
        // The check on the first billing line decides the result. If it holds, the second line is
        // returned alone; otherwise the second line's check chooses between the first line alone
        // and both lines joined, for example "12 Main St" and "Suite 4" give "12 Main St, Suite
        // 4".
        val address = if (qw2.O(clientBillingAddressL1)){
            clientBillingAddressL2
        }else{
            if (qw2.O(clientBillingAddressL2)){
                clientBillingAddressL1
            }else{
                "$clientBillingAddressL1, $clientBillingAddressL2"
            }
        }
        return address
    }

    fun getTaxInfo(context: Context): String{
        // A null or empty tax id yields an empty string, whatever the tax name holds.
        if(clientTaxId.isNullOrEmpty()){
            return ""
        }else{
            var name = clientTaxName.orEmpty()
            // A null or empty tax name falls back to a localized resource string, so the label is
            // never blank.
            if (name.isEmpty())name = context.getString(R.string.text_tax_name_auto)
            // The check on ":" decides whether a colon separator is added; when it fails, name
            // "VAT" and id "991" give "VAT: 991".
            return if (xw2.D(name, ":", false)){
                "$name $clientTaxId"
            }else{
                "$name: $clientTaxId"
            }
        }
    }

    // Written by hand in the order of the constructor; createFromParcel reads the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(clientId)
        parcel.writeLong(clientBusinessId)
        parcel.writeString(clientName)
        parcel.writeString(clientEmail)
        parcel.writeString(clientPhone)
        parcel.writeString(clientBillingAddressL1)
        parcel.writeString(clientBillingAddressL2)
        parcel.writeString(clientShippingAddressL1)
        parcel.writeString(clientShippingAddressL2)
        parcel.writeString(clientDetail)
        parcel.writeString(clientTaxName)
        parcel.writeString(clientTaxId)
        // The selection flag is parcelled as 1 or 0 and read back as nonzero, so it is carried
        // across even though the field is marked transient.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Client> =
            object : Parcelable.Creator<Client> {
                // Reads the values back in exactly the order writeToParcel wrote them. The eight
                // non-null strings are cast, so reading a null there would throw, while the two
                // tax strings stay nullable.
                override fun createFromParcel(parcel: Parcel): Client =
                    Client(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0
                    )

                // Returns an array of the requested size filled with nulls, as the
                // Parcelable.Creator contract expects.
                override fun newArray(size: Int): Array<Client?> = arrayOfNulls(size)
            }
    }
}
