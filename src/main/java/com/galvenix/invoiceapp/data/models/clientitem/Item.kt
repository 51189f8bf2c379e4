/*
 * An invoice line item model: price, quantity, unit, discount, tax rate and the computed amount,
 * discount and tax totals, with each field except isSelected tagged by an xo2 key. It is
 * Parcelable: writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in that same order. The nested Discount is written into and read from the same parcel
 * stream.
 */
package com.galvenix.invoiceapp.data.models.clientitem

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.commons.Discount
import java.math.BigDecimal
import unnamed.xo2

/**
 * Data class for Item
 *
 * @property itemId Item Id
 * @property itemBusinessId Business Id
 * @property itemName Item Name
 * @property itemPrice Item Price
 * @property itemQuantity Item Quantity
 * @property itemUnit Item Unit
 * @property itemDiscount Item Discount
 * @property itemTaxRate Item Tax Rate
 * @property itemDescription Item Description
 * @property itemAmount Item Amount
 * @property itemDiscountAmount Item Discount Amount
 * @property itemTaxAmount Item Tax Amount
 * @property isSelected Whether the item is selected
 */
data class Item(
    @xo2("item_id")
    var itemId: Long = 0,
    @xo2("item_business_id")
    var itemBusinessId: Long = 0,
    @xo2("item_name")
    var itemName: String = "",
    @xo2("item_price")
    var itemPrice: BigDecimal = BigDecimal.ZERO,
    @xo2("item_quantity")
    var itemQuantity: BigDecimal = BigDecimal.ONE,
    @xo2("item_unit")
    var itemUnit: String = "",
    @xo2("item_discount")
    var itemDiscount: Discount = Discount(),
    @xo2("item_tax_rate")
    var itemTaxRate: BigDecimal = BigDecimal.ZERO,
    @xo2("item_description")
    var itemDescription: String = "",
    @xo2("item_amount")
    var itemAmount: BigDecimal = BigDecimal.ZERO,
    @xo2("discount_amount")
    var itemDiscountAmount: BigDecimal = BigDecimal.ZERO,
    @xo2("tax_amount")
    var itemTaxAmount: BigDecimal = BigDecimal.ZERO,
    @Transient
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly; adding, removing or reordering one
     * field without the same change there shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeLong(itemBusinessId)
        parcel.writeString(itemName)
        parcel.writeSerializable(itemPrice)
        parcel.writeSerializable(itemQuantity)
        parcel.writeString(itemUnit)
        // Discount writes its fields inline, so Discount.CREATOR must consume exactly those values
        // before itemTaxRate is read.
        itemDiscount.writeToParcel(parcel, flags)
        parcel.writeSerializable(itemTaxRate)
        parcel.writeString(itemDescription)
        parcel.writeSerializable(itemAmount)
        parcel.writeSerializable(itemDiscountAmount)
        parcel.writeSerializable(itemTaxAmount)
        // true is stored as 1 and false as 0; reading treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Item> {
        /**
         * The !! assertions throw if a null string comes back, and each BigDecimal cast throws if
         * the next serialized value is another type.
         */
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                itemId = parcel.readLong(),
                itemBusinessId = parcel.readLong(),
                itemName = parcel.readString()!!,
                itemPrice = parcel.readSerializable() as BigDecimal,
                itemQuantity = parcel.readSerializable() as BigDecimal,
                itemUnit = parcel.readString()!!,
                itemDiscount = Discount.CREATOR.createFromParcel(parcel),
                itemTaxRate = parcel.readSerializable() as BigDecimal,
                itemDescription = parcel.readString()!!,
                itemAmount = parcel.readSerializable() as BigDecimal,
                itemDiscountAmount = parcel.readSerializable() as BigDecimal,
                itemTaxAmount = parcel.readSerializable() as BigDecimal,
                isSelected = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of empty slots of the given size for the platform to fill.
         */
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }
}
