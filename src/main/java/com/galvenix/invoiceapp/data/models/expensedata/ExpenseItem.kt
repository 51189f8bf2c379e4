/*
 * Models one expense line and passes it across Android Parcels: its ids, the entered values (cost,
 * quantity, unit, discount, tax rate, description), the amount, discount amount and tax amount,
 * and three flags. Parcel data carries no field names, so writeToParcel and the Parcel constructor
 * must keep the same field order. Adding or moving a field in only one of them shifts every later
 * read. BigDecimal values travel as Serializable objects, and the Discount is written inline by
 * its own writeToParcel.
 */
package com.galvenix.invoiceapp.data.models.expensedata

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.commons.Discount
import java.math.BigDecimal
import kotlin.jvm.Transient
import unnamed.xo2

data class ExpenseItem(@xo2("item_id") var itemId: Long = 0L,
                      @xo2("item_business_id") var itemBusinessId: Long = 0L,

                      @xo2("item_name") var itemName: String = "",
                      @xo2("item_cost") var itemCost: BigDecimal = BigDecimal.ZERO,
                      @xo2("item_quantity") var itemQuantity: BigDecimal = BigDecimal.ONE,
                      @xo2("item_unit") var itemUnit: String = "",
                      @xo2("item_discount") var itemDiscount : Discount = Discount(),
                      @xo2("item_tax_rate") var itemTaxRate: BigDecimal = BigDecimal.ZERO,
                      @xo2("item_description") var itemDescription: String = "",

                      @xo2("item_amount") var itemAmount: BigDecimal = BigDecimal.ZERO,
                      @xo2("discount_amount") var itemDiscountAmount: BigDecimal = BigDecimal.ZERO,
                      @xo2("tax_amount") var itemTaxAmount: BigDecimal = BigDecimal.ZERO,

                      @xo2("is_predefined") var isPredefined: Boolean = false,
                      @xo2("is_predefined_hidden") var isPredefinedHidden: Boolean = false,

                      @Transient var isSelected: Boolean = false): Parcelable {

    /**
     * Each readSerializable() result is cast to BigDecimal, so a null or a value of another type
     * at that position throws here. Each of the last three ints becomes true when it is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!,
        Discount.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeLong(itemBusinessId)
        parcel.writeString(itemName)
        parcel.writeSerializable(itemCost)
        parcel.writeSerializable(itemQuantity)
        parcel.writeString(itemUnit)
        // Discount's fields are written inline with no null marker, so the constructor must call
        // Discount.CREATOR.createFromParcel at this same position.
        itemDiscount.writeToParcel(parcel, flags)
        parcel.writeSerializable(itemTaxRate)
        parcel.writeString(itemDescription)
        parcel.writeSerializable(itemAmount)
        parcel.writeSerializable(itemDiscountAmount)
        parcel.writeSerializable(itemTaxAmount)
        // Booleans are stored as the ints 1 or 0. For example, true writes 1, and the constructor
        // reads that back as 1 != 0, which is true.
        parcel.writeInt(if (isPredefined) 1 else 0)
        parcel.writeInt(if (isPredefinedHidden) 1 else 0)
        // isSelected is marked @Transient but is still parceled, so the selection survives a trip
        // through a Parcel.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenseItem> {
        override fun createFromParcel(parcel: Parcel): ExpenseItem {
            return ExpenseItem(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseItem?> {
            return arrayOfNulls(size)
        }
    }

}
