/*
 * Estimate holds a quote's business, client, items, taxes, totals, status and archive state. Gson
 * maps its fields to the JSON keys given in @SerializedName, and Android's Parcel carries it
 * between components. writeToParcel and the Parcel constructor must read and write the fields in
 * exactly the same order and format, because a Parcel has no field names and any mismatch shifts
 * every value after it. deepCopy and duplicate build copies that share no mutable lists with the
 * source, getUUID assigns an "est_" identifier when none exists, and toInvoice hands the estimate
 * to Invoice.fromEstimate.
 */
package com.galvenix.invoiceapp.data.models.document

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.clientitem.Client
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.commons.Discount
import com.galvenix.invoiceapp.data.models.commons.RoundOffMethod
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * Every parameter has a default, so Estimate() is an empty pending estimate. The Parcel
 * constructor passes its values to this(...) by position, so reordering or inserting a parameter
 * here also requires changing that call and writeToParcel.
 */
data class Estimate(
    @SerializedName("estimate_id") var estimateId: Long = 0,
    @SerializedName("business_info") var businessInfo : Business = Business(),
    @SerializedName("estimate_detail") var estimateDetail: DetailInfo = DetailInfo(),
    @SerializedName("client_info") var clientInfo: Client = Client(),
    @SerializedName("discount") var discount : Discount = Discount(),
    @SerializedName("signature") var signature: Signature? = null,
    @SerializedName("item_list") var items: MutableList<Item> = mutableListOf(),
    @SerializedName("subtotal_amount") var subTotalAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total_amount") var totalAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total_tax_amount") var totalTaxAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total_discount_amount") var totalDiscountAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total_shipping_amount") var totalShippingAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("tax_list") var taxList: MutableList<Tax> = mutableListOf<Tax>(),
    @SerializedName("payment_method_list") var paymentMethodList: MutableList<PaymentMethod> = mutableListOf<PaymentMethod>(),
    @SerializedName("terms_conditions_list") var termsConditionsList: MutableList<TermsConditions> = mutableListOf<TermsConditions>(),
    @SerializedName("estimate_status") var estimateStatus: EstimateStatus = EstimateStatus.PENDING,
    @SerializedName("is_invoice_created") var isInvoiceCreated: Boolean = false,
    @SerializedName("export_count") var exportCount: Int = 0,
    @SerializedName("attachments") var attachments: MutableList<Attachment>? = mutableListOf(),
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("round_off_amount") var roundOffAmount: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("round_off_method") var roundOffMethod: RoundOffMethod? = RoundOffMethod.NO_ROUNDING,
    @SerializedName("is_archived") var isArchived: Boolean = false,
    @SerializedName("archived_on") var archivedOn: Long = 0L,
    @SerializedName("note_list") var noteList: MutableList<NoteItem>? = mutableListOf()
) : Parcelable {
    // Statuses go into the parcel by name and come back through valueOf, so renaming a constant
    // makes reading an already written parcel that uses the old name throw
    // IllegalArgumentException.
    enum class EstimateStatus{
        PENDING,
        APPROVED,
        CANCEL
    }

    // True only when attachments is non-null and holds at least one element; both null and an
    // empty list give false.
    fun hasAttachments(): Boolean = !attachments.isNullOrEmpty()

    // Lists are read as a size followed by the items; nullable parts carry a leading 0/1 flag
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        Business.CREATOR.createFromParcel(parcel),
        DetailInfo.CREATOR.createFromParcel(parcel),
        Client.CREATOR.createFromParcel(parcel),
        Discount.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Signature.CREATOR.createFromParcel(parcel),
        MutableList(parcel.readInt()) { Item.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        MutableList(parcel.readInt()) { Tax.CREATOR.createFromParcel(parcel) },
        MutableList(parcel.readInt()) { PaymentMethod.CREATOR.createFromParcel(parcel) },
        MutableList(parcel.readInt()) { TermsConditions.CREATOR.createFromParcel(parcel) },
        EstimateStatus.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Attachment.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        if (parcel.readInt() == 0) null else RoundOffMethod.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { NoteItem.CREATOR.createFromParcel(parcel) }
    )

    // Each nullable object or list is written as an int flag, 0 for null or 1 for present,
    // followed by its data. Each list is written as its size followed by its elements. For
    // example, two attachments write 1, 2 and then two attachment records, while null attachments
    // write only 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(estimateId)
        businessInfo.writeToParcel(parcel, flags)
        estimateDetail.writeToParcel(parcel, flags)
        clientInfo.writeToParcel(parcel, flags)
        discount.writeToParcel(parcel, flags)

        // The flag written here is read back by the constructor's `readInt() == 0` check before it
        // builds a Signature.
        if (signature == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            signature!!.writeToParcel(parcel, flags)
        }

        // items is non-null, so it carries no flag, only a size. An empty list writes 0, and
        // MutableList(0) reads it back as an empty list.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        // The five amounts go through Java serialization and are cast back to BigDecimal on read,
        // in this same order: subtotal, total, tax, discount, shipping.
        parcel.writeSerializable(subTotalAmount)
        parcel.writeSerializable(totalAmount)
        parcel.writeSerializable(totalTaxAmount)
        parcel.writeSerializable(totalDiscountAmount)
        parcel.writeSerializable(totalShippingAmount)
        parcel.writeInt(taxList.size)
        for (tax in taxList) {
            tax.writeToParcel(parcel, flags)
        }
        parcel.writeInt(paymentMethodList.size)
        for (method in paymentMethodList) {
            method.writeToParcel(parcel, flags)
        }
        parcel.writeInt(termsConditionsList.size)
        for (conditions in termsConditionsList) {
            conditions.writeToParcel(parcel, flags)
        }
        // Written by name rather than ordinal, so reordering the enum constants does not change
        // how a status reads back.
        parcel.writeString(estimateStatus.name)
        // Booleans travel as ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isInvoiceCreated) 1 else 0)
        parcel.writeInt(exportCount)

        // Attachments need both a presence flag and a size, because null and an empty list must
        // stay distinct when read back.
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments!!.size)
            for (attachment in attachments!!) {
                attachment.writeToParcel(parcel, flags)
            }
        }

        // uuid may be null, and writeString and readString carry a null string without an extra
        // flag.
        parcel.writeString(uuid)
        // roundOffAmount is nullable but gets no flag, because writeSerializable records a null
        // and readSerializable returns it, which is why the reader casts to BigDecimal?.
        parcel.writeSerializable(roundOffAmount)

        // The flag is needed because a null roundOffMethod has no name to write.
        if (roundOffMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(roundOffMethod!!.name)
        }

        // Archive state follows the same int encoding as isInvoiceCreated, then archivedOn goes
        // out as a long.
        parcel.writeInt(if (isArchived) 1 else 0)
        parcel.writeLong(archivedOn)

        // Notes are written last, with the same flag-then-size layout as attachments, matching the
        // final argument of the constructor.
        if (noteList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noteList!!.size)
            for (item in noteList!!) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    // Returns 0 because none of the written fields are marked as special contents such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Builds "est_" plus the 32 hex characters of a random UUID with its four hyphens removed, so
    // the result is 36 characters. It stores this in uuid and returns it, replacing any existing
    // value on each call.
    fun assignUUID(): String {
        val newUUID = "est_" + UUID.randomUUID().toString().replace("-", "")
        uuid = newUUID
        return newUUID
    }


    // Reuses a non-empty uuid. If uuid is null or empty, this calls assignUUID, so the first call
    // changes the estimate, and later calls return the same value.
    fun getUUID(): String {
        return if (uuid.isNullOrEmpty()) assignUUID() else uuid!!
    }

    // Parcelable requires this CREATOR. createFromParcel delegates to the Parcel constructor, and
    // newArray returns an array filled with nulls.
    companion object CREATOR : Parcelable.Creator<Estimate> {
        override fun createFromParcel(parcel: Parcel): Estimate {
            return Estimate(parcel)
        }

        override fun newArray(size: Int): Array<Estimate?> {
            return arrayOfNulls(size)
        }
    }

    // Creates a new Invoice and lets its fromEstimate fill it from this estimate, passing copyAll
    // through unchanged.
    fun toInvoice(copyAll: Boolean = true): Invoice {
        return Invoice().fromEstimate(this, copyAll)
    }

    /**
     * Creates a deep copy of this Estimate
     */
    fun deepCopy(): Estimate {
        // Items, taxes, payment methods, terms, attachments and notes get new element instances,
        // and businessInfo, estimateDetail, clientInfo, discount and signature are copied too.
        return this.copy(
            businessInfo = this.businessInfo.copy(),
            estimateDetail = this.estimateDetail.copy(),
            clientInfo = this.clientInfo.copy(),
            discount = this.discount.copy(),
            signature = this.signature?.copy(),
            items = this.items.map { it.copy() }.toMutableList(),
            taxList = this.taxList.map { it.copy() }.toMutableList(),
            paymentMethodList = this.paymentMethodList.map { it.copy() }.toMutableList(),
            termsConditionsList = this.termsConditionsList.map { it.copy() }.toMutableList(),
            attachments = this.attachments?.map { it.copy() }?.toMutableList(),
            noteList = this.noteList?.map { it.copy() }?.toMutableList()
        )
    }

    /**
     * Duplicates this estimate for a new estimate with reset fields
     */
    fun duplicate(): Estimate {
        // Built on a deep copy, so changing the copy's lists leaves the original's unchanged.
        return this.deepCopy().copy(
            estimateId = 0,
            uuid = null,
            estimateStatus = EstimateStatus.PENDING,
            isInvoiceCreated = false,
            exportCount = 0,
            estimateDetail = DetailInfo(dueDays = this.estimateDetail.dueDays),
            isArchived = false,
            archivedOn = 0L
        )
    }
}
