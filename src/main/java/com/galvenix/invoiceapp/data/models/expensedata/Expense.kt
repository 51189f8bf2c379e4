/*
 * Holds one expense with its vendor, client, items, taxes, receipts and stored totals, mapped to
 * JSON keys by Gson's SerializedName and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence, and Creator.createFromParcel reads them
 * back in that same order, handing nested objects to their own writeToParcel and CREATOR.
 * Instances are mutable. deepCopy gives a copy with separate item and receipt lists, and duplicate
 * builds on it to make a new expense.
 */
package com.galvenix.invoiceapp.data.models.expensedata

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.Discount
import com.galvenix.invoiceapp.data.models.document.Attachment
import com.galvenix.invoiceapp.data.models.document.Tax
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * Every parameter has a default. The uuid default is "exp_" plus the 32 hex digits of a random
 * UUID with its hyphens removed, which makes 36 characters.
 */
data class Expense(
    @SerializedName("expense_id") var expenseId: Long = 0,
    @SerializedName("business_id") var businessId: Long = 0,
    @SerializedName("currency_info") var currencyInfo: CurrencyInfo = CurrencyInfo(),
    @SerializedName("expense_detail") var expenseDetail: ExpenseInfo = ExpenseInfo(),
    @SerializedName("vendor_id") var vendorId: Long = 0,
    @SerializedName("vendor_name") var vendorName: String = "",
    @SerializedName("client_id") var clientId: Long = 0,
    @SerializedName("client_name") var clientName: String = "",
    @SerializedName("expense_item_list") var items: MutableList<ExpenseItem> = mutableListOf(),
    @SerializedName("description") var description: String = "",
    @SerializedName("discount") var discount: Discount = Discount(),
    @SerializedName("tax_list") var taxList: MutableList<Tax> = mutableListOf(),
    @SerializedName("receipts") var receipts: MutableList<Attachment> = mutableListOf(),
    @SerializedName("uuid") var uuid: String = "exp_${UUID.randomUUID().toString().replace("-", "")}",
    @SerializedName("subtotal_amount") var subTotalAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total_tax_amount") var totalTaxAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total_discount_amount") var totalDiscountAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total_shipping_amount") var totalShippingAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total_amount") var totalAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("is_archived") var isArchived: Boolean = false,
    @SerializedName("archived_on") var archivedOn: Long = 0L
) : Parcelable {
    // Any field added, removed or reordered in writeToParcel must change here in the same way, or
    // every later read takes the wrong bytes.
    class Creator : Parcelable.Creator<Expense> {
        override fun createFromParcel(parcel: Parcel): Expense {
            // Kotlin evaluates these named arguments in the order written, which keeps the reads
            // in step with the writes. Each MutableList reads its count first and then runs its
            // initializer once per index, so a count of 0 reads no elements.
            return Expense(
                expenseId = parcel.readLong(),
                businessId = parcel.readLong(),
                currencyInfo = CurrencyInfo.CREATOR.createFromParcel(parcel),
                expenseDetail = ExpenseInfo.CREATOR.createFromParcel(parcel),
                vendorId = parcel.readLong(),
                vendorName = parcel.readString()!!,
                clientId = parcel.readLong(),
                clientName = parcel.readString()!!,
                items = MutableList(parcel.readInt()) { ExpenseItem.CREATOR.createFromParcel(parcel) },
                description = parcel.readString()!!,
                discount = Discount.CREATOR.createFromParcel(parcel),
                taxList = MutableList(parcel.readInt()) { Tax.CREATOR.createFromParcel(parcel) },
                receipts = MutableList(parcel.readInt()) { Attachment.CREATOR.createFromParcel(parcel) },
                uuid = parcel.readString()!!,
                subTotalAmount = parcel.readSerializable() as BigDecimal,
                totalTaxAmount = parcel.readSerializable() as BigDecimal,
                totalDiscountAmount = parcel.readSerializable() as BigDecimal,
                totalShippingAmount = parcel.readSerializable() as BigDecimal,
                totalAmount = parcel.readSerializable() as BigDecimal,
                isArchived = parcel.readInt() != 0,
                archivedOn = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Expense?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks for it
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Expense> = Creator()
    }

    // Uses the same format as the uuid default.
    private fun generateUUID(): String = "exp_${UUID.randomUUID().toString().replace("-", "")}"

    fun hasReceipts(): Boolean = receipts.isNotEmpty()

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Nested parcelables are written inline; lists as their size followed by each element.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(expenseId)
        parcel.writeLong(businessId)
        currencyInfo.writeToParcel(parcel, flags)
        expenseDetail.writeToParcel(parcel, flags)
        parcel.writeLong(vendorId)
        // The string properties are non-null, so the reader's readString()!! holds for parcels
        // written here.
        parcel.writeString(vendorName)
        parcel.writeLong(clientId)
        parcel.writeString(clientName)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        discount.writeToParcel(parcel, flags)
        parcel.writeInt(taxList.size)
        for (tax in taxList) {
            tax.writeToParcel(parcel, flags)
        }
        parcel.writeInt(receipts.size)
        for (receipt in receipts) {
            receipt.writeToParcel(parcel, flags)
        }
        parcel.writeString(uuid)
        // BigDecimal goes through Java serialization, which keeps its scale, and is cast back on
        // read.
        parcel.writeSerializable(subTotalAmount)
        parcel.writeSerializable(totalTaxAmount)
        parcel.writeSerializable(totalDiscountAmount)
        parcel.writeSerializable(totalShippingAmount)
        parcel.writeSerializable(totalAmount)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isArchived) 1 else 0)
        parcel.writeLong(archivedOn)
    }

    // Replaces the uuid in place and returns the new value.
    fun assignUUID(): String {
        uuid = generateUUID()
        return uuid
    }

    // The result has a new uuid, no expenseId, a fresh ExpenseInfo, no receipts and is unarchived.
    // Vendor, client, items, taxes and amounts are carried over, the items as copies.
    fun duplicate(): Expense {
        // deepCopy runs first so the result's items are separate objects; copy() then overrides
        // only the fields listed.
        return deepCopy().copy(
            expenseId = 0L,
            expenseDetail = ExpenseInfo(),
            receipts = mutableListOf(),
            uuid = generateUUID(),
            isArchived = false,
            archivedOn = 0L
        )
    }

    // Zero and an empty name are the defaults, which is the state of an expense with no vendor.
    fun removeVendor() {
        vendorId = 0L
        vendorName = ""
    }

    fun removeClient() {
        clientId = 0L
        clientName = ""
    }

    // Items and receipts are rebuilt as new lists of copied elements, and the number and date (which
    // the editor changes in place) are copied too. All other fields are passed on as copy() passes
    // them.
    fun deepCopy(): Expense {
        // The copy shares the original's currencyInfo, discount and taxList, so changing them on
        // the copy also changes the original.
        return this.copy(
            businessId = businessId,
            expenseDetail = expenseDetail.copy(),
            items = items.map { it.copy() }.toMutableList(),
            receipts = receipts.map { it.copy() }.toMutableList()
        )
    }
}
